/*
 * Connects each view field of an UltimateAdapter.UltimateViewHolder to its view in an inflated
 * row, and clears those fields again on unbind. The constructor does every lookup at once against
 * the given source view, so the holder's fields can be used as soon as it returns. The binding is
 * used through the Unbinder interface. unbind may follow construction at most once, because it
 * nulls the stored target and a second call throws.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class UltimateAdapter$UltimateViewHolder_ViewBinding<T extends UltimateAdapter.UltimateViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills, kept so unbind can reach it. Null after unbind,
   * and that null is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup searches source's view tree by id and casts the result to the given class. If an
   * id is missing or its view has another type, ButterKnife throws IllegalStateException and names
   * the field through the quoted description string. A layout edit that drops or retypes one of
   * these ids therefore fails when the holder is created, not later when the field is first used.
   */
  public UltimateAdapter$UltimateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemHeadIv = Utils.findRequiredViewAsType(source, R.id.item_head_Iv, "field 'mItemHeadIv'", ImageView.class);
    target.mItemNickTv = Utils.findRequiredViewAsType(source, R.id.item_nick_tv, "field 'mItemNickTv'", TextView.class);
    target.mItemDesTv = Utils.findRequiredViewAsType(source, R.id.item_des_tv, "field 'mItemDesTv'", TextView.class);
    target.mIdEvenCount = Utils.findRequiredViewAsType(source, R.id.id_even_count, "field 'mIdEvenCount'", TextView.class);
    target.mMarkLabelTv = Utils.findRequiredViewAsType(source, R.id.mark_label_tv, "field 'mMarkLabelTv'", TextView.class);
    target.mItemExpertinfoLayout = Utils.findRequiredViewAsType(source, R.id.item_expertinfo_layout, "field 'mItemExpertinfoLayout'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecommendTitleLl = Utils.findRequiredViewAsType(source, R.id.recommend_title_ll, "field 'mRecommendTitleLl'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mItemOnevsLeftlogoIv = Utils.findRequiredViewAsType(source, R.id.item_onevs_leftlogo_iv, "field 'mItemOnevsLeftlogoIv'", ImageView.class);
    target.mItemOnevsLeftnameTv = Utils.findRequiredViewAsType(source, R.id.item_onevs_leftname_tv, "field 'mItemOnevsLeftnameTv'", TextView.class);
    target.mVs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'mVs'", TextView.class);
    target.mItemOnevsRightnameTv = Utils.findRequiredViewAsType(source, R.id.item_onevs_rightname_tv, "field 'mItemOnevsRightnameTv'", TextView.class);
    target.mItemOnevsRightlogoIv = Utils.findRequiredViewAsType(source, R.id.item_onevs_rightlogo_iv, "field 'mItemOnevsRightlogoIv'", ImageView.class);
    target.mItemPlayType = Utils.findRequiredViewAsType(source, R.id.item_play_type, "field 'mItemPlayType'", TextView.class);
    target.mItemMatchinfoOneTv = Utils.findRequiredViewAsType(source, R.id.item_matchinfo_one_tv, "field 'mItemMatchinfoOneTv'", TextView.class);
    target.mItemTwovsLeftlogoIv = Utils.findRequiredViewAsType(source, R.id.item_twovs_leftlogo_iv, "field 'mItemTwovsLeftlogoIv'", ImageView.class);
    target.mItemTwovsLeftnameTv = Utils.findRequiredViewAsType(source, R.id.item_twovs_leftname_tv, "field 'mItemTwovsLeftnameTv'", TextView.class);
    target.mVs2 = Utils.findRequiredViewAsType(source, R.id.vs_2, "field 'mVs2'", TextView.class);
    target.mItemTwovsRightnameTv = Utils.findRequiredViewAsType(source, R.id.item_twovs_rightname_tv, "field 'mItemTwovsRightnameTv'", TextView.class);
    target.mItemTwovsRightlogoIv = Utils.findRequiredViewAsType(source, R.id.item_twovs_rightlogo_iv, "field 'mItemTwovsRightlogoIv'", ImageView.class);
    target.mItemTwovsLayout = Utils.findRequiredViewAsType(source, R.id.item_twovs_layout, "field 'mItemTwovsLayout'", RelativeLayout.class);
    target.mItemMatchinfoTwoTv = Utils.findRequiredViewAsType(source, R.id.item_matchinfo_two_tv, "field 'mItemMatchinfoTwoTv'", TextView.class);
    // The number panel, the betting panel and the cut-price views are all required even though a
    // bound row shows only some of them. A view set to GONE stays in the tree, so these lookups
    // still find it.
    target.mBettingView = Utils.findRequiredViewAsType(source, R.id.betting_view, "field 'mBettingView'", LinearLayout.class);
    target.mNumberNameTv = Utils.findRequiredViewAsType(source, R.id.number_name_tv, "field 'mNumberNameTv'", TextView.class);
    target.mNumberDeadlineTv = Utils.findRequiredViewAsType(source, R.id.number_deadline_tv, "field 'mNumberDeadlineTv'", TextView.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'mNumberView'", RelativeLayout.class);
    target.mVsRl = Utils.findRequiredViewAsType(source, R.id.vs_rl, "field 'mVsRl'", RelativeLayout.class);
    target.mCutStateIv = Utils.findRequiredViewAsType(source, R.id.cut_state_iv, "field 'mCutStateIv'", ImageView.class);
    target.mCutBottomLl = Utils.findRequiredViewAsType(source, R.id.cut_bottom_ll, "field 'mCutBottomLl'", LinearLayout.class);
    target.mGoCutDetailTv = Utils.findRequiredViewAsType(source, R.id.go_cut_detail_tv, "field 'mGoCutDetailTv'", TextView.class);
    target.mGoCutBuyTv = Utils.findRequiredViewAsType(source, R.id.go_cut_buy_tv, "field 'mGoCutBuyTv'", TextView.class);
    target.mGoCutPlandetailTv = Utils.findRequiredViewAsType(source, R.id.go_cut_plandetail_tv, "field 'mGoCutPlandetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and all the clearing below act on one reference.
    T target = this.target;
    // A repeated unbind reaches this throw, because the last step of an earlier unbind set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, so a discarded layout
    // is not kept reachable through the holder.
    target.mItemHeadIv = null;
    target.mItemNickTv = null;
    target.mItemDesTv = null;
    target.mIdEvenCount = null;
    target.mMarkLabelTv = null;
    target.mItemExpertinfoLayout = null;
    target.mTvContent = null;
    target.mRecommendTitleLl = null;
    target.mTvPrice = null;
    target.mItemOnevsLeftlogoIv = null;
    target.mItemOnevsLeftnameTv = null;
    target.mVs = null;
    target.mItemOnevsRightnameTv = null;
    target.mItemOnevsRightlogoIv = null;
    target.mItemPlayType = null;
    target.mItemMatchinfoOneTv = null;
    target.mItemTwovsLeftlogoIv = null;
    target.mItemTwovsLeftnameTv = null;
    target.mVs2 = null;
    target.mItemTwovsRightnameTv = null;
    target.mItemTwovsRightlogoIv = null;
    target.mItemTwovsLayout = null;
    target.mItemMatchinfoTwoTv = null;
    target.mBettingView = null;
    target.mNumberNameTv = null;
    target.mNumberDeadlineTv = null;
    target.mNumberView = null;
    target.mVsRl = null;
    target.mCutStateIv = null;
    target.mCutBottomLl = null;
    target.mGoCutDetailTv = null;
    target.mGoCutBuyTv = null;
    target.mGoCutPlandetailTv = null;

    // Cleared only after every field, which is what makes the check above reject a repeated call.
    this.target = null;
  }
}
