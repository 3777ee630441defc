/*
 * Binds the four views of a payment-list row to the holder's fields when constructed, and clears
 * them again in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SetMealBuyActivity$PaymentAdapter$ViewHolder_ViewBinding<T extends SetMealBuyActivity.PaymentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SetMealBuyActivity$PaymentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mPaymentLogoIv = Utils.findRequiredViewAsType(source, R.id.payment_logo_iv, "field 'mPaymentLogoIv'", ImageView.class);
    target.mPaymentDescTv = Utils.findRequiredViewAsType(source, R.id.payment_desc_tv, "field 'mPaymentDescTv'", TextView.class);
    target.mSelectLabelIv = Utils.findRequiredViewAsType(source, R.id.select_label_iv, "field 'mSelectLabelIv'", ImageView.class);
    target.mItemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'mItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaymentLogoIv = null;
    target.mPaymentDescTv = null;
    target.mSelectLabelIv = null;
    target.mItemRl = null;

    this.target = null;
  }
}
