/*
 * Attaches the list activity's recycler view, pull-to-refresh frame and bottom button after the
 * base binding, and sets them to null on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class KnowledgeListActivity_ViewBinding<T extends KnowledgeListActivity> extends BaseActivity_ViewBinding<T> {

    public KnowledgeListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each view is required and must have the given type, or binding fails when the activity's
        // views are bound.
        target.mKnowledgeRecyclerview = Utils.findRequiredViewAsType(source, R.id.knowledge_recyclerview, "field 'mKnowledgeRecyclerview'", RecyclerView.class);
        target.mKnowledgePtrframelayout = Utils.findRequiredViewAsType(source, R.id.knowledge_ptrframelayout, "field 'mKnowledgePtrframelayout'", PtrFrameLayout.class);
        target.mBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.bottom_btn_tv, "field 'mBottomBtnTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind(), so the three fields can still be set to null
        // afterwards.
        T target = this.target;

        super.unbind();

        target.mKnowledgeRecyclerview = null;
        target.mKnowledgePtrframelayout = null;
        target.mBottomBtnTv = null;
    }
}
