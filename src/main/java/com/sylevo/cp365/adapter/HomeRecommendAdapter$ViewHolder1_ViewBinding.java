/*
 * Attaches the views of one recommendation row to the public fields of a ViewHolder1 and later
 * releases them. `ButterKnife.bind` in the holder's constructor resolves and runs this class. The
 * constructor looks up each view by id inside the row's view and writes it into the matching
 * field. `unbind` nulls those same fields and then drops the holder reference, so each binding can
 * be released once.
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

/**
 * The type parameter accepts ViewHolder1 or any subclass, so the same lookups fill a subclass's
 * inherited fields.
 */
public class HomeRecommendAdapter$ViewHolder1_ViewBinding<T extends HomeRecommendAdapter.ViewHolder1>
  implements Unbinder
{
  /**
   * The holder whose fields are written; while it is non-null the bindings are live, and `unbind`
   * sets it to null to mark them cleared.
   */
  protected T target;

  /**
   * Each lookup searches the row's view tree for the id. If the view is absent or has the wrong
   * class, Butter Knife throws an exception whose message includes the quoted field description.
   * So the inflated layout must contain every id listed here.
   */
  public HomeRecommendAdapter$ViewHolder1_ViewBinding(T target, View view)
  {
    this.target = target;
    // Header area that the adapter gives its own click listener, separate from the row click.
    target.itemExpertinfoLayout = Utils.findRequiredViewAsType(view, R.id.item_expertinfo_layout, "field 'itemExpertinfoLayout'", RelativeLayout.class);
    target.itemHeadIv = Utils.findRequiredViewAsType(view, R.id.item_head_Iv, "field 'itemHeadIv'", ImageView.class);
    target.itemNickTv = Utils.findRequiredViewAsType(view, R.id.item_nick_tv, "field 'itemNickTv'", TextView.class);
    target.itemDesTv = Utils.findRequiredViewAsType(view, R.id.item_des_tv, "field 'itemDesTv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.idEvenCount = Utils.findRequiredViewAsType(view, R.id.id_even_count, "field 'idEvenCount'", TextView.class);
    target.markLabelTv = Utils.findRequiredViewAsType(view, R.id.mark_label_tv, "field 'markLabelTv'", TextView.class);
    target.itemMatchinfoOneTv = Utils.findRequiredViewAsType(view, R.id.item_matchinfo_one_tv, "field 'itemMatchinfoOneTv'", TextView.class);
    target.itemOnevsLeftnameTv = Utils.findRequiredViewAsType(view, R.id.item_onevs_leftname_tv, "field 'itemOnevsLeftnameTv'", TextView.class);
    target.itemOnevsRightnameTv = Utils.findRequiredViewAsType(view, R.id.item_onevs_rightname_tv, "field 'itemOnevsRightnameTv'", TextView.class);
    target.itemMatchinfoTwoTv = Utils.findRequiredViewAsType(view, R.id.item_matchinfo_two_tv, "field 'itemMatchinfoTwoTv'", TextView.class);
    target.itemTwovsLayout = Utils.findRequiredViewAsType(view, R.id.item_twovs_layout, "field 'itemTwovsLayout'", RelativeLayout.class);
    target.itemOnevsLeftlogoIv = Utils.findRequiredViewAsType(view, R.id.item_onevs_leftlogo_iv, "field 'itemOnevsLeftlogoIv'", ImageView.class);
    target.itemOnevsRightlogoIv = Utils.findRequiredViewAsType(view, R.id.item_onevs_rightlogo_iv, "field 'itemOnevsRightlogoIv'", ImageView.class);
    target.itemTwovsLeftlogoIv = Utils.findRequiredViewAsType(view, R.id.item_twovs_leftlogo_iv, "field 'itemTwovsLeftlogoIv'", ImageView.class);
    target.itemTwovsRightlogoIv = Utils.findRequiredViewAsType(view, R.id.item_twovs_rightlogo_iv, "field 'itemTwovsRightlogoIv'", ImageView.class);
    target.itemTwovsLeftnameTv = Utils.findRequiredViewAsType(view, R.id.item_twovs_leftname_tv, "field 'itemTwovsLeftnameTv'", TextView.class);
    target.itemTwovsRightnameTv = Utils.findRequiredViewAsType(view, R.id.item_twovs_rightname_tv, "field 'itemTwovsRightnameTv'", TextView.class);
    target.mRefundHintTv = Utils.findRequiredViewAsType(view, R.id.refund_hint_tv, "field 'mRefundHintTv'", TextView.class);
    target.mNumberNameTv = Utils.findRequiredViewAsType(view, R.id.number_name_tv, "field 'mNumberNameTv'", TextView.class);
    target.mNumberDeadlineTv = Utils.findRequiredViewAsType(view, R.id.number_deadline_tv, "field 'mNumberDeadlineTv'", TextView.class);
    // The number panel and the betting panel below are shown one at a time by the adapter,
    // depending on the lottery class code.
    target.mItemNumberView = Utils.findRequiredViewAsType(view, R.id.item_number_view, "field 'mItemNumberView'", RelativeLayout.class);
    target.mItemBettingView = Utils.findRequiredViewAsType(view, R.id.item_betting_view, "field 'mItemBettingView'", LinearLayout.class);
    target.mHadTakeIv = Utils.findRequiredViewAsType(view, R.id.had_take_iv, "field 'mHadTakeIv'", ImageView.class);
    target.mTimeBeforeTv = Utils.findRequiredViewAsType(view, R.id.time_before_tv, "field 'mTimeBeforeTv'", TextView.class);
    target.mLeftPriceTv = Utils.findRequiredViewAsType(view, R.id.left_price_tv, "field 'mLeftPriceTv'", TextView.class);
    target.mRightPriceTv = Utils.findRequiredViewAsType(view, R.id.right_price_tv, "field 'mRightPriceTv'", TextView.class);
    // The plain `findRequiredView` is used with no type check because the field is declared as a
    // plain View rather than a widget subclass.
    target.mSpaceLine = Utils.findRequiredView(view, R.id.space_line_tv, "field 'mSpaceLine'");
    target.mHistoryHitStateIv = Utils.findRequiredViewAsType(view, R.id.history_hit_state_iv, "field 'mHistoryHitStateIv'", ImageView.class);
    target.item_matchinfo_ll_two = Utils.findRequiredViewAsType(view, R.id.item_matchinfo_ll_two, "field 'item_matchinfo_ll_two'", LinearLayout.class);
    target.plan_label_iv_one = Utils.findRequiredViewAsType(view, R.id.plan_label_iv_one, "field 'plan_label_iv_one'", ImageView.class);
    target.plan_label_iv_two = Utils.findRequiredViewAsType(view, R.id.plan_label_iv_two, "field 'plan_label_iv_two'", ImageView.class);
    // Container for the hit-rate badge; the adapter toggles this view, while `hint_value_tv`
    // inside it receives the number.
    target.hint_value_view = Utils.findRequiredViewAsType(view, R.id.hint_value_view, "field 'hint_value_view'", RelativeLayout.class);
    target.hint_value_tv = Utils.findRequiredViewAsType(view, R.id.hint_value_tv, "field 'hint_value_tv'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // The field is copied into a local so the null check and the clearing below all act on the
    // same holder reference.
    T target = this.target;
    // A null target means `unbind` already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling every field set in the constructor stops the holder from keeping references to the
    // row's views after unbinding.
    target.itemExpertinfoLayout = null;
    target.itemHeadIv = null;
    target.itemNickTv = null;
    target.itemDesTv = null;
    target.tvContent = null;
    target.idEvenCount = null;
    target.markLabelTv = null;
    target.itemMatchinfoOneTv = null;
    target.itemOnevsLeftnameTv = null;
    target.itemOnevsRightnameTv = null;
    target.itemMatchinfoTwoTv = null;
    target.itemTwovsLayout = null;
    target.itemOnevsLeftlogoIv = null;
    target.itemOnevsRightlogoIv = null;
    target.itemTwovsLeftlogoIv = null;
    target.itemTwovsRightlogoIv = null;
    target.itemTwovsLeftnameTv = null;
    target.itemTwovsRightnameTv = null;
    target.mRefundHintTv = null;
    target.mNumberNameTv = null;
    target.mNumberDeadlineTv = null;
    target.mItemNumberView = null;
    target.mItemBettingView = null;
    target.mHadTakeIv = null;
    target.mTimeBeforeTv = null;
    target.mLeftPriceTv = null;
    target.mRightPriceTv = null;
    target.mSpaceLine = null;
    target.mHistoryHitStateIv = null;
    target.item_matchinfo_ll_two = null;
    target.plan_label_iv_one = null;
    target.plan_label_iv_two = null;
    target.hint_value_view = null;
    target.hint_value_tv = null;
    // Cleared last, after the fields, so a repeated call reaches the null check above and throws.
    this.target = null;
  }
}
