/*
 * Butter Knife binder that runs the base binding, then binds the activity's six views. It routes
 * taps on the date and type labels to selectDate and selectType through debouncing listeners.
 * unbind reverses this: it nulls the fields and detaches both listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Provides unobstructive access to {@link View} objects for a {@code AccountDetailActivity}, using
 * annotations.
 */
public class AccountDetailActivity_ViewBinding<T extends AccountDetailActivity>
    extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View dateView;
  private View typeView;

  public AccountDetailActivity_ViewBinding(final T target, View view) {
    super(target, view);

    View selectDate =
        Utils.findRequiredView(
            view, R.id.select_date_tv, "field 'mSelectDateTv' and method 'selectDate'");
    target.mSelectDateTv =
        Utils.castView(
            selectDate,
            R.id.select_date_tv,
            "field 'mSelectDateTv'",
            TextView.class);
    dateView = selectDate;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not open
    // the picker twice.
    dateView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.selectDate();
          }
        });
    View selectType =
        Utils.findRequiredView(
            view, R.id.select_type_tv, "field 'mSelectTypeTv' and method 'selectType'");
    target.mSelectTypeTv =
        Utils.castView(
            selectType,
            R.id.select_type_tv,
            "field 'mSelectTypeTv'",
            TextView.class);
    typeView = selectType;
    typeView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.selectType();
          }
        });
    target.mAccountRecyclerview =
        Utils.findRequiredViewAsType(
            view, R.id.account_recyclerview, "field 'mAccountRecyclerview'", RecyclerView.class);
    target.mAccountTitleView =
        Utils.findRequiredViewAsType(
            view, R.id.account_title_view, "field 'mAccountTitleView'", RelativeLayout.class);
    target.mAccountPtrframelayout =
        Utils.findRequiredViewAsType(
            view, R.id.account_ptrframelayout, "field 'mAccountPtrframelayout'", PtrFrameLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(view, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before super.unbind, then nulls this class's fields through that
    // local.
    final T target = this.target;
    super.unbind();

    target.mSelectDateTv = null;
    target.mSelectTypeTv = null;
    target.mAccountRecyclerview = null;
    target.mAccountTitleView = null;
    target.mAccountPtrframelayout = null;
    target.mEmptyTv = null;

    // Detaching the listeners stops the views from calling back into an activity whose bindings
    // are cleared.
    dateView.setOnClickListener(null);
    dateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
