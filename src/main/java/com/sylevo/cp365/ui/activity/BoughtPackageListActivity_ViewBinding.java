/*
 * Wires BoughtPackageListActivity to its inflated layout. The constructor assigns the list, title,
 * exchange, empty-text, history and buy views to the target, and routes clicks on exchange,
 * history, buy and back to onViewClicked through debouncing listeners. The four clickable views
 * are also kept in fields, so unbind() can detach their listeners after nulling the target's view
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BoughtPackageListActivity_ViewBinding<T extends BoughtPackageListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields are kept only for unbind(); back has no activity field, so viewBack is its only
   * reference here.
   */
  private View viewExchange;
  private View viewHistory;
  private View viewGoBuyMeal;
  private View viewBack;

  public BoughtPackageListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Non-clickable views use findRequiredViewAsType; clickable ones are found first and then
    // cast, so the same view can be stored and given a listener.
    target.mMealRecyclerview = Utils.findRequiredViewAsType(source, R.id.meal_recyclerview, "field 'mMealRecyclerview'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange, "field 'mExchange' and method 'onViewClicked'");
    target.mExchange = Utils.castView(view, R.id.exchange, "field 'mExchange'", TextView.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEmptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'mEmptytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'mTvHistory' and method 'onViewClicked'");
    target.mTvHistory = Utils.castView(view, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_buy_meal_tv, "field 'mGoBuyMealTv' and method 'onViewClicked'");
    target.mGoBuyMealTv = Utils.castView(view, R.id.go_buy_meal_tv, "field 'mGoBuyMealTv'", TextView.class);
    viewGoBuyMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back only gets a click route; onViewClicked finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the clearing below goes through the local
    // reference whatever the parent does with this.target.
    T target = this.target;

    super.unbind();

    target.mMealRecyclerview = null;
    target.mTitle = null;
    target.mExchange = null;
    target.mEmptytext = null;
    target.mTvHistory = null;
    target.mGoBuyMealTv = null;

    // Detaching the listeners drops the listener objects that reference the activity before the
    // view references are cleared.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewGoBuyMeal.setOnClickListener(null);
    viewGoBuyMeal = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
