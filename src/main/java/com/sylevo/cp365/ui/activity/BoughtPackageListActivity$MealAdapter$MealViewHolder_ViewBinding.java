/*
 * Fills and clears the six view fields of a MealViewHolder. The constructor finds each required
 * view in the item layout by id, and unbind() nulls those fields and then its own target
 * reference. A second unbind() finds that reference null and throws, so it can run only once per
 * binding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BoughtPackageListActivity$MealAdapter$MealViewHolder_ViewBinding<T extends BoughtPackageListActivity.MealAdapter.MealViewHolder> implements Unbinder {
  protected T target;

  /**
   * Any missing id makes the required lookup fail, so the item layout must contain all six views.
   */
  public BoughtPackageListActivity$MealAdapter$MealViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mHint1Tv = Utils.findRequiredViewAsType(source, R.id.hint1_tv, "field 'mHint1Tv'", TextView.class);
    target.mHint2Tv = Utils.findRequiredViewAsType(source, R.id.hint2_tv, "field 'mHint2Tv'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mGoRecordTv = Utils.findRequiredViewAsType(source, R.id.go_record_tv, "field 'mGoRecordTv'", TextView.class);
    target.mGoMatchIv = Utils.findRequiredViewAsType(source, R.id.go_match_iv, "field 'mGoMatchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mHint1Tv = null;
    target.mHint2Tv = null;
    target.iv_bg = null;
    target.mGoRecordTv = null;
    target.mGoMatchIv = null;

    this.target = null;
  }
}
