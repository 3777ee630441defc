/*
 * Binds the four views of one price cell to the view holder's fields by looking each one up by id
 * in the item view, and clears them again later. The constructor must run first. Unbind then sets
 * every field and the stored target to null, so a second unbind throws.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class VIPCenterBuyActivity$VIPInfoAdapter$VIPInfoViewHolder_ViewBinding<T extends VIPCenterBuyActivity.VIPInfoAdapter.VIPInfoViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at bind time if the id is missing or its view is not the expected type. The
   * quoted string names the field in that error.
   */
  public VIPCenterBuyActivity$VIPInfoAdapter$VIPInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemVipDesc0 = Utils.findRequiredViewAsType(source, R.id.item_vip_desc_0, "field 'mItemVipDesc0'", TextView.class);
    target.mItemVipDesc1 = Utils.findRequiredViewAsType(source, R.id.item_vip_desc_1, "field 'mItemVipDesc1'", TextView.class);
    target.mItemVipDesc2 = Utils.findRequiredViewAsType(source, R.id.item_vip_desc_2, "field 'mItemVipDesc2'", TextView.class);
    target.mItemVipView = Utils.findRequiredViewAsType(source, R.id.item_vip_view, "field 'mItemVipView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemVipDesc0 = null;
    target.mItemVipDesc1 = null;
    target.mItemVipDesc2 = null;
    target.mItemVipView = null;

    this.target = null;
  }
}
