/*
 * Binds the six row views of a koi record list item to the view holder's fields, and releases them
 * again. The constructor finds each view by id inside the row view and casts it to the field's
 * type. unbind() clears every field and then the target, so the holder no longer keeps the row
 * views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class KoiDetailActivity$KoiRecordAdapter$KoiRecordViewHolder_ViewBinding<T extends KoiDetailActivity.KoiRecordAdapter.KoiRecordViewHolder> implements Unbinder {
  protected T target;

  public KoiDetailActivity$KoiRecordAdapter$KoiRecordViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the row layout lacks one of these ids or holds
    // a different view type there.
    target.mItemHeadIv = Utils.findRequiredViewAsType(source, R.id.item_head_iv, "field 'mItemHeadIv'", ImageView.class);
    target.mItemHeadKoiIv = Utils.findRequiredViewAsType(source, R.id.item_head_koi_iv, "field 'mItemHeadKoiIv'", ImageView.class);
    target.mItemNicknameTv = Utils.findRequiredViewAsType(source, R.id.item_nickname_tv, "field 'mItemNicknameTv'", TextView.class);
    target.mItemAmountTv = Utils.findRequiredViewAsType(source, R.id.item_amount_tv, "field 'mItemAmountTv'", TextView.class);
    target.mItemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'mItemStateTv'", TextView.class);
    target.mItemAwakenTv = Utils.findRequiredViewAsType(source, R.id.item_awaken_tv, "field 'mItemAwakenTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemHeadIv = null;
    target.mItemHeadKoiIv = null;
    target.mItemNicknameTv = null;
    target.mItemAmountTv = null;
    target.mItemStateTv = null;
    target.mItemAwakenTv = null;

    this.target = null;
  }
}
