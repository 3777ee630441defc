/*
 * Binds the five TextViews of one knowledge list row to its view holder, and unbind clears them
 * again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class KnowledgeListActivity$KnowledgeAdapter$KnowledgeViewHolder_ViewBinding<T extends KnowledgeListActivity.KnowledgeAdapter.KnowledgeViewHolder> implements Unbinder {

    /**
     * Set to null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    public KnowledgeListActivity$KnowledgeAdapter$KnowledgeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each view must exist in the row layout with the given type, otherwise binding fails when
        // the holder is created.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIssueTv = Utils.findRequiredViewAsType(source, R.id.issue_tv, "field 'mIssueTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mPriceFraudTv = Utils.findRequiredViewAsType(source, R.id.price_fraud_tv, "field 'mPriceFraudTv'", TextView.class);
        target.mPriceRealTv = Utils.findRequiredViewAsType(source, R.id.price_real_tv, "field 'mPriceRealTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mIssueTv = null;
        target.mSummaryTv = null;
        target.mPriceFraudTv = null;
        target.mPriceRealTv = null;

        this.target = null;
    }
}
