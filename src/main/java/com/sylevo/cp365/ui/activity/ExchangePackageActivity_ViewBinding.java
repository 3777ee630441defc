/*
 * Connects ExchangePackageActivity to its views: it fills the code field, routes clicks on the
 * exchange button to onViewClicked through a debounced listener, and undoes both in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ExchangePackageActivity_ViewBinding<T extends ExchangePackageActivity> extends BaseActivity_ViewBinding<T> {

    private View exchangeButton;

    public ExchangePackageActivity_ViewBinding(final T binding, View view) {
        super(binding, view);

        // Throws if the view is missing or is not an EditText; the quoted text names the field in
        // that error.
        binding.mEtCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mEtCode'", EditText.class);
        exchangeButton = Utils.findRequiredView(view, R.id.exchange, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so a double tap sends one exchange
        // request.
        exchangeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                binding.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, so its field can still be
        // cleared afterwards.
        T binding = this.target;

        super.unbind();

        binding.mEtCode = null;

        // Removing the listener and dropping the view reference stop the button from keeping the
        // activity reachable after unbind.
        exchangeButton.setOnClickListener(null);
        exchangeButton = null;

    }

}
