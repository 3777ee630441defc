/*
 * Wires the nine row views of a take-list item into its view holder and releases them again. The
 * constructor looks up each id inside the inflated row and assigns the typed view to the holder's
 * field. unbind() nulls those fields and then its own target reference, so each binding can be
 * released only once.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class TakeListActivity$TakeAdapter$TakeViewHolder_ViewBinding<T extends TakeListActivity.TakeAdapter.TakeViewHolder> implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind(), which is how a second unbind() is
     * detected.
     */
    protected T target;

    public TakeListActivity$TakeAdapter$TakeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field in its message, if the id is
        // absent from the row layout or the view has another type.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mMarkLabel1Tv = Utils.findRequiredViewAsType(source, R.id.mark_label1_tv, "field 'mMarkLabel1Tv'", TextView.class);
        target.mMarkLabel2Tv = Utils.findRequiredViewAsType(source, R.id.mark_label2_tv, "field 'mMarkLabel2Tv'", TextView.class);
        target.mHitRateTv = Utils.findRequiredViewAsType(source, R.id.hit_rate_tv, "field 'mHitRateTv'", TextView.class);
        target.mHitRateLl = Utils.findRequiredViewAsType(source, R.id.hit_rate_ll, "field 'mHitRateLl'", LinearLayout.class);
        target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'mIntroduceTv'", TextView.class);
        target.mTakeDoTv = Utils.findRequiredViewAsType(source, R.id.take_do_tv, "field 'mTakeDoTv'", TextView.class);
        target.mPriceDescTv = Utils.findRequiredViewAsType(source, R.id.price_desc_tv, "field 'mPriceDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadIv = null;
        target.mNicknameTv = null;
        target.mMarkLabel1Tv = null;
        target.mMarkLabel2Tv = null;
        target.mHitRateTv = null;
        target.mHitRateLl = null;
        target.mIntroduceTv = null;
        target.mTakeDoTv = null;
        target.mPriceDescTv = null;

        // Cleared last, after the fields, so a repeated call stops at the check above and throws
        // instead of touching the holder.
        this.target = null;
    }
}
