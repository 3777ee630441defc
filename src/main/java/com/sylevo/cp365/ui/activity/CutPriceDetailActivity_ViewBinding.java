/*
 * Binds the cut-price screen's list, pull-to-refresh frame and share text to the activity's fields
 * by id. It adds these fields on top of the base binding, and unbind clears them after the base
 * class unbinds. No click handlers are wired, so no views need to be kept.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CutPriceDetailActivity_ViewBinding<T extends CutPriceDetailActivity> extends BaseActivity_ViewBinding<T> {
    public CutPriceDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mCutRecyclerView = Utils.findRequiredViewAsType(source, R.id.cut_recyclerView, "field 'mCutRecyclerView'", RecyclerView.class);
        target.mCutPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.cut_ptrFrameLayout, "field 'mCutPtrFrameLayout'", PtrFrameLayout.class);
        target.mRightShareTv = Utils.findRequiredViewAsType(source, R.id.right_share_tv, "field 'mRightShareTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind so the three fields can still be cleared
        // afterward.
        T target = (T) this.target;
        super.unbind();

        target.mCutRecyclerView = null;
        target.mCutPtrFrameLayout = null;
        target.mRightShareTv = null;
    }
}
