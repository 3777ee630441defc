/*
 * Butter Knife binder that fills the description, time and amount TextViews of an account row
 * holder from its item view, and clears them again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Provides unobstructive access to {@link View} objects for a {@code AccountViewholder}, using
 * annotations.
 */
public class AccountDetailActivity$AccountAdapter$AccountViewholder_ViewBinding<
        T extends AccountDetailActivity.AccountAdapter.AccountViewholder>
    implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public AccountDetailActivity$AccountAdapter$AccountViewholder_ViewBinding(T target, View view) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.mItemDescTv =
        Utils.findRequiredViewAsType(view, R.id.item_desc_tv, "field 'mItemDescTv'", TextView.class);
    target.mItemTimeTv =
        Utils.findRequiredViewAsType(view, R.id.item_time_tv, "field 'mItemTimeTv'", TextView.class);
    target.mItemNumberTv =
        Utils.findRequiredViewAsType(view, R.id.item_number_tv, "field 'mItemNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind therefore throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mItemDescTv = null;
    target.mItemTimeTv = null;
    target.mItemNumberTv = null;

    this.target = null;
  }
}
