/*
 * Connects the three views of the expert-list layout to the fragment's fields after the base
 * binding has run, and nulls them again on unbind. Butterknife's findRequiredViewAsType fails if
 * an id is missing or has a different view type, so a layout change surfaces as soon as the
 * fragment binds.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyTakeExpertFragment_ViewBinding<T extends MyTakeExpertFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The base constructor runs first, then each field is looked up in the inflated view by its
     * id.
     */
    public MyTakeExpertFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mTakeRecyclerview = Utils.findRequiredViewAsType(source, R.id.take_recyclerview, "field 'mTakeRecyclerview'", RecyclerView.class);
        target.mTakePtrframelayout = Utils.findRequiredViewAsType(source, R.id.take_ptrframelayout, "field 'mTakePtrframelayout'", PtrFrameLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so these fields are still cleared
        // on the same fragment even if the base resets its stored target.
        T target = this.target;

        super.unbind();

        target.mTakeRecyclerview = null;
        target.mTakePtrframelayout = null;
        target.mEmptyTv = null;
    }
}
