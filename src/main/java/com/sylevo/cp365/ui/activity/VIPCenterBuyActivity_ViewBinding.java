/*
 * Butter Knife view binding for the VIP purchase screen. It looks up each layout view by id,
 * stores it in the activity's fields, and sends both the top button and the bottom button to the
 * activity's buyClick. unbind reverses this: it nulls every bound field and removes the two click
 * listeners. The two button views are also kept in this object's own fields, because unbind needs
 * them after the activity's fields are cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class VIPCenterBuyActivity_ViewBinding<T extends VIPCenterBuyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can detach the click listener from the top button; bottomBtnView serves
   * the same purpose for the bottom button.
   */
  private View topBtnView;

  private View bottomBtnView;

  /**
   * Each lookup is a required one. If an id is missing from the inflated view, or the view has
   * another type, binding stops with an exception whose message uses the quoted field description.
   */
  public VIPCenterBuyActivity_ViewBinding(final T binding, View view) {
    super(binding, view);

    binding.mBackIv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    binding.mTopPresenterTv = Utils.findRequiredViewAsType(view, R.id.top_presenter_tv, "field 'mTopPresenterTv'", TextView.class);
    binding.mMyHeadIv = Utils.findRequiredViewAsType(view, R.id.my_head_iv, "field 'mMyHeadIv'", ImageView.class);
    binding.mMyNicknameTv = Utils.findRequiredViewAsType(view, R.id.my_nickname_tv, "field 'mMyNicknameTv'", TextView.class);
    binding.mMyVipLabelIv = Utils.findRequiredViewAsType(view, R.id.my_vip_label_iv, "field 'mMyVipLabelIv'", TextView.class);
    binding.mMyVipDescTv = Utils.findRequiredViewAsType(view, R.id.my_vip_desc_tv, "field 'mMyVipDescTv'", TextView.class);
    binding.mReviseRenewTv = Utils.findRequiredViewAsType(view, R.id.revise_renew_tv, "field 'mReviseRenewTv'", TextView.class);
    binding.mTopHintTv = Utils.findRequiredViewAsType(view, R.id.top_hint_tv, "field 'mTopHintTv'", TextView.class);
    binding.mVipRecyclerview = Utils.findRequiredViewAsType(view, R.id.vip_recyclerview, "field 'mVipRecyclerview'", RecyclerView.class);
    binding.mRenewCheckBox = Utils.findRequiredViewAsType(view, R.id.renew_checkBox, "field 'mRenewCheckBox'", CheckBox.class);
    binding.mRenewDescTv = Utils.findRequiredViewAsType(view, R.id.renew_desc_tv, "field 'mRenewDescTv'", TextView.class);
    // The top button is both a field and a click target. So the raw view is found first, then cast
    // for the field, and the uncast view gets the listener.
    View topBtn = Utils.findRequiredView(view, R.id.top_btn, "field 'mTopBtn' and method 'buyClick'");
    binding.mTopBtn = Utils.castView(topBtn, R.id.top_btn, "field 'mTopBtn'", TextView.class);
    topBtnView = topBtn;
    // The debouncing listener ignores repeat taps that come before it re-enables itself, so a fast
    // double tap calls buyClick only once.
    topBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        binding.buyClick();
      }
    });
    binding.mRightsRecyclerview = Utils.findRequiredViewAsType(view, R.id.rights_recyclerview, "field 'mRightsRecyclerview'", RecyclerView.class);
    binding.mServiceStatementTv = Utils.findRequiredViewAsType(view, R.id.service_statement_tv, "field 'mServiceStatementTv'", TextView.class);
    binding.mServiceStatementLl = Utils.findRequiredViewAsType(view, R.id.service_statement_ll, "field 'mServiceStatementLl'", LinearLayout.class);
    binding.mAgreementTv = Utils.findRequiredViewAsType(view, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    // The bottom button calls the same buyClick as the top one, so both buttons start the same
    // purchase flow.
    View bottomBtn = Utils.findRequiredView(view, R.id.bottom_btn_tv, "field 'mBottomBtnTv' and method 'buyClick'");
    binding.mBottomBtnTv = Utils.castView(bottomBtn, R.id.bottom_btn_tv, "field 'mBottomBtnTv'", TextView.class);
    bottomBtnView = bottomBtn;
    bottomBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        binding.buyClick();
      }
    });
    binding.mVipCenterToolbar = Utils.findRequiredViewAsType(view, R.id.vip_center_toolbar, "field 'mVipCenterToolbar'", Toolbar.class);
    binding.mVipCenterCollapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.vip_center_collapsingToolbarLayout, "field 'mVipCenterCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    binding.mVipCenterAppbarLayout = Utils.findRequiredViewAsType(view, R.id.vip_center_appbarLayout, "field 'mVipCenterAppbarLayout'", AppBarLayout.class);
    binding.mVipCenterNestedscrollview = Utils.findRequiredViewAsType(view, R.id.vip_center_nestedscrollview, "field 'mVipCenterNestedscrollview'", NestedScrollView.class);
    binding.mMyVipLabelView = Utils.findRequiredViewAsType(view, R.id.my_vip_label_view, "field 'mMyVipLabelView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the fields below can still be cleared whatever
    // the base class does with this.target.
    VIPCenterBuyActivity binding = this.target;

    super.unbind();

    // Every view field bound in the constructor is cleared here, so the activity keeps no
    // reference to its views after unbinding.
    binding.mBackIv = null;
    binding.mTopPresenterTv = null;
    binding.mMyHeadIv = null;
    binding.mMyNicknameTv = null;
    binding.mMyVipLabelIv = null;
    binding.mMyVipDescTv = null;
    binding.mReviseRenewTv = null;
    binding.mTopHintTv = null;
    binding.mVipRecyclerview = null;
    binding.mRenewCheckBox = null;
    binding.mRenewDescTv = null;
    binding.mTopBtn = null;
    binding.mRightsRecyclerview = null;
    binding.mServiceStatementTv = null;
    binding.mServiceStatementLl = null;
    binding.mAgreementTv = null;
    binding.mBottomBtnTv = null;
    binding.mVipCenterToolbar = null;
    binding.mVipCenterCollapsingToolbarLayout = null;
    binding.mVipCenterAppbarLayout = null;
    binding.mVipCenterNestedscrollview = null;
    binding.mMyVipLabelView = null;
    // The anonymous listeners capture the activity through binding. Removing them cuts the link
    // from the views back to the activity.
    topBtnView.setOnClickListener(null);
    topBtnView = null;

    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
