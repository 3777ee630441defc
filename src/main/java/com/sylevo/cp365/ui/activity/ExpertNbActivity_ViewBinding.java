/*
 * Finds each view the activity's fields need by its id inside the given source view and assigns it
 * after a type check, so the activity can use those fields after setting its layout. unbind
 * reverses this by clearing every field once the superclass unbind has run.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExpertNbActivity_ViewBinding<T extends ExpertNbActivity> extends BaseActivity_ViewBinding<T> {
    public ExpertNbActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the view is missing or of another type, with a message that names
        // the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", TextView.class);
        target.mLeftRb = Utils.findRequiredViewAsType(source, R.id.left_rb, "field 'mLeftRb'", RadioButton.class);
        target.mRightRb = Utils.findRequiredViewAsType(source, R.id.right_rb, "field 'mRightRb'", RadioButton.class);
        target.mNbRg = Utils.findRequiredViewAsType(source, R.id.nb_rg, "field 'mNbRg'", RadioGroup.class);
    }

    /**
     * The target goes into a local before the superclass unbind runs, and the fields are cleared
     * through that local.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
        target.mEmptyView = null;
        target.mLeftRb = null;
        target.mRightRb = null;
        target.mNbRg = null;
    }
}
