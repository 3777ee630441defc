/*
 * Wires NewForgetPassWordActivity's views into its fields once its layout is set. Clicks on the
 * submit and back views go to the activity's onViewClicked, which switches on the view id. A
 * missing or wrongly typed required view makes binding fail. unbind clears each field and listener
 * set here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class NewForgetPassWordActivity_ViewBinding<T extends NewForgetPassWordActivity> extends BaseActivity_ViewBinding<T> {

    private View registerView;
    private View backView;

    public NewForgetPassWordActivity_ViewBinding(final T binding, View source) {
        super(binding, source);
        binding.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        binding.etVerification = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etVerification'", EditText.class);
        binding.etPassword = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPassword'", EditText.class);
        binding.btnGetcode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'btnGetcode'", TextView.class);
        // The submit view is looked up once and serves both as the btnOk field, cast through
        // castView, and as the click source.
        registerView = Utils.findRequiredView(source, R.id.btn_register, "field 'btnOk' and method 'onViewClicked'");
        binding.btnOk = Utils.castView(registerView, R.id.btn_register, "field 'btnOk'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, so
        // one quick double tap does not submit twice.
        registerView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                binding.onViewClicked(p0);
            }

        });
        binding.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
        // The back view gets no field; it is kept here only so unbind can detach its listener.
        backView = Utils.findRequiredView(source, R.id.id_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                binding.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        // Fields are nulled and both listeners removed, so the views keep no reference to the
        // activity after unbinding.
        T binding = (T) this.target;
        super.unbind();
        binding.etPhone = null;
        binding.etVerification = null;
        binding.etPassword = null;
        binding.btnGetcode = null;
        binding.btnOk = null;
        binding.mLogoIv = null;
        registerView.setOnClickListener(null);
        registerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
