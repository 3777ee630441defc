/*
 * Generated ButterKnife binding for PresenterViewHolder: the constructor finds the avatar image
 * and description text inside the item view and stores them on the holder. unbind nulls both
 * fields and drops the holder reference.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PresenterVIPActivity$PresenterAdapter$PresenterViewHolder_ViewBinding<T extends PresenterVIPActivity.PresenterAdapter.PresenterViewHolder> implements Unbinder {
    protected T target;

    public PresenterVIPActivity$PresenterAdapter$PresenterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemPresenterHeadIv = Utils.findRequiredViewAsType(source, R.id.item_presenter_head_iv, "field 'mItemPresenterHeadIv'", ImageView.class);
        target.mItemPresenterDescTv = Utils.findRequiredViewAsType(source, R.id.item_presenter_desc_tv, "field 'mItemPresenterDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the reference already cleared and throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemPresenterHeadIv = null;
        target.mItemPresenterDescTv = null;

        this.target = null;
    }
}
