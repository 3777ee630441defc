/*
 * Binds the six item views of a set-meal list row. The constructor finds each id in the inflated
 * row view and writes it into the holder's field, and unbind() nulls those fields and drops the
 * holder reference. If an id is absent or its view has another type, Butter Knife's
 * findRequiredViewAsType throws, and its message names the quoted field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SetMealListActivity$MealAdapter$MealViewHolder_ViewBinding<T extends SetMealListActivity.MealAdapter.MealViewHolder> implements Unbinder {
  protected T target;

  public SetMealListActivity$MealAdapter$MealViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mHint1Tv = Utils.findRequiredViewAsType(source, R.id.hint1_tv, "field 'mHint1Tv'", TextView.class);
    target.mHint2Tv = Utils.findRequiredViewAsType(source, R.id.hint2_tv, "field 'mHint2Tv'", TextView.class);
    target.mHint3Tv = Utils.findRequiredViewAsType(source, R.id.hint3_tv, "field 'mHint3Tv'", TextView.class);
    target.mHint4Tv = Utils.findRequiredViewAsType(source, R.id.hint4_tv, "field 'mHint4Tv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mHint1Tv = null;
    target.mHint2Tv = null;
    target.mHint3Tv = null;
    target.mHint4Tv = null;
    target.logoIv = null;

    this.target = null;
  }
}
