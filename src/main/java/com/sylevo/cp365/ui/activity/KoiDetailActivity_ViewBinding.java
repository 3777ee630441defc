/*
 * Binds the koi detail screen's seven views to the activity's fields, after the base activity
 * binding has bound its own, and clears them on unbind. Each lookup uses findRequiredViewAsType,
 * so a missing id or a wrong view type fails at bind time instead of later inside the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class KoiDetailActivity_ViewBinding<T extends KoiDetailActivity> extends BaseActivity_ViewBinding<T> {
  public KoiDetailActivity_ViewBinding(T target, View source) {
    // The base class binds its views first.
    super(target, source);

    target.mKoiGetNumTv = Utils.findRequiredViewAsType(source, R.id.koi_get_num_tv, "field 'mKoiGetNumTv'", TextView.class);
    target.mKoiDrawNumTv = Utils.findRequiredViewAsType(source, R.id.koi_draw_num_tv, "field 'mKoiDrawNumTv'", TextView.class);
    target.mKoiDrawBtnTv = Utils.findRequiredViewAsType(source, R.id.koi_draw_btn_tv, "field 'mKoiDrawBtnTv'", TextView.class);
    target.mKoiRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.koi_record_recyclerview, "field 'mKoiRecordRecyclerview'", RecyclerView.class);
    target.mKoiPageUpTv = Utils.findRequiredViewAsType(source, R.id.koi_page_up_tv, "field 'mKoiPageUpTv'", TextView.class);
    target.mKoiPageNextTv = Utils.findRequiredViewAsType(source, R.id.koi_page_next_tv, "field 'mKoiPageNextTv'", TextView.class);
    target.mDetailRuleIv = Utils.findRequiredViewAsType(source, R.id.detail_rule_iv, "field 'mDetailRuleIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the fields below are cleared
    // through that local.
    T target = this.target;
    super.unbind();

    target.mKoiGetNumTv = null;
    target.mKoiDrawNumTv = null;
    target.mKoiDrawBtnTv = null;
    target.mKoiRecordRecyclerview = null;
    target.mKoiPageUpTv = null;
    target.mKoiPageNextTv = null;
    target.mDetailRuleIv = null;
  }
}
