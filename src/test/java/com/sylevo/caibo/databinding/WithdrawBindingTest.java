/*
 * Inflates activity_withdraw through DataBindingUtil and checks what the generated WithdrawBinding
 * holds. The binding must be the one registered on its root view, its fields must point at the
 * views with the matching ids, and the included toolbar layout must appear as its own nested
 * binding.
 */
package com.sylevo.caibo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.sylevo.caibo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawBindingTest {

    @Test
    public void inflateReturnsTheBindingWithItsViewsAndTheIncludedToolbar() {
        // Inflation goes through a context wrapped in R.style.AppTheme, so the layout's theme
        // attributes resolve against the app theme rather than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        WithdrawBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, null, false);

        assertNotNull(binding);
        // getBinding on the root returns the same object only if inflate attached the binding to
        // that view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals(R.id.etSum, binding.etSum.getId());
        assertEquals(R.id.btnApply, binding.btnApply.getId());
        assertEquals(R.id.tvCode, binding.tvCode.getId());
        assertNotNull(binding.includedToolbar);
        assertEquals(R.id.treasuretitle, binding.includedToolbar.treasuretitle.getId());
        // The included layout's root view is the toolbar itself, so the nested binding's getRoot()
        // and its toolbar field must be one object.
        assertSame(binding.includedToolbar.getRoot(), binding.includedToolbar.toolbar);
    }
}
