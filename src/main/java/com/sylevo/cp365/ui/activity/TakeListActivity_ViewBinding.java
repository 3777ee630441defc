/*
 * Binds the activity's list and pull-to-refresh views on top of the base activity bindings, and
 * clears both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TakeListActivity_ViewBinding<T extends TakeListActivity> extends BaseActivity_ViewBinding<T> {
    public TakeListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mTakeRecyclerview = Utils.findRequiredViewAsType(source, R.id.take_recyclerview, "field 'mTakeRecyclerview'", RecyclerView.class);
        target.mTakePtrframelayout = Utils.findRequiredViewAsType(source, R.id.take_ptrframelayout, "field 'mTakePtrframelayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so these two fields can still be nulled after the base
        // class releases its own reference.
        T target = this.target;

        super.unbind();

        target.mTakeRecyclerview = null;
        target.mTakePtrframelayout = null;
    }
}
