/*
 * Binds ChangePswActivity's three input fields and its submit button, and routes clicks on the
 * submit button and the back icon to onViewClicked; unbind reverses all of it. The two clicked
 * views are kept so their listeners can be removed later.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
    protected T target;

    private View okView;
    private View backView;

    public ChangePswActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
        target.etNew1 = Utils.findRequiredViewAsType(source, R.id.et_new1, "field 'etNew1'", EditText.class);
        target.etNew2 = Utils.findRequiredViewAsType(source, R.id.et_new2, "field 'etNew2'", EditText.class);
        // The submit view is looked up once and serves both as the tvOk field and as a click
        // source.
        View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, which limits
        // repeated submits from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.etOld = null;
        target.etNew1 = null;
        target.etNew2 = null;
        target.tvOk = null;

        okView.setOnClickListener(null);
        okView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
