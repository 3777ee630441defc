package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.valrovo.expert.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home shows five tabs on the first; under bottomRecommend tabs 0 and 1 are hidden and it opens on tab 2. */
@RunWith(RobolectricTestRunner.class)
public class BallHomeTabActivityTest {

    @Test
    public void fiveTabsAndTwoHiddenUnderBottomRecommend() throws Exception {
        StandInServer.shared();
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CustomTabLayout tabs = home.binding.tabLayout;
        ViewPager pager = home.binding.viewPager;
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, tabs.getTabVisibility(i));
        }
        assertEquals(0, pager.getCurrentItem());

        SettingsStore.saveBoolean(RuntimeEnvironment.getApplication(), "bottomRecommend", true);
        home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tabs = home.binding.tabLayout;
        pager = home.binding.viewPager;
        assertEquals(View.GONE, tabs.getTabVisibility(0));
        assertEquals(View.GONE, tabs.getTabVisibility(1));
        assertEquals(View.VISIBLE, tabs.getTabVisibility(2));
        assertEquals(2, pager.getCurrentItem());
    }
}
