/*
 * Connects FindHomeFragment's annotated fields and click handlers to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and stores it in the fragment.
 * It gives the four shortcut views listeners that call the fragment's handler methods. unbind
 * reverses this by nulling the fragment's fields and removing those listeners.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class FindHomeFragment_ViewBinding<T extends FindHomeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The four shortcut views are kept here, apart from the fragment's own fields, so unbind can
   * still remove their listeners after nulling those fields.
   */
  private View viewKnowlege;

  private View viewResultInfo;

  private View viewCalculator;

  private View viewData;

  public FindHomeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with an exception whose message names this field and method when the
    // id is missing from the layout. castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.knowlege_view, "field 'mKnowlegeView' and method 'goKnowledge'");
    target.mKnowlegeView = Utils.castView(view, R.id.knowlege_view, "field 'mKnowlegeView'", TextView.class);
    viewKnowlege = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goKnowledge();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_info_view, "field 'mResultInfoView' and method 'goResult'");
    target.mResultInfoView = Utils.castView(view, R.id.result_info_view, "field 'mResultInfoView'", TextView.class);
    viewResultInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator_view, "field 'mCalculatorView' and method 'goCalculator'");
    target.mCalculatorView = Utils.castView(view, R.id.calculator_view, "field 'mCalculatorView'", TextView.class);
    viewCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCalculator();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_view, "field 'mDataView' and method 'goData'");
    target.mDataView = Utils.castView(view, R.id.data_view, "field 'mDataView'", TextView.class);
    viewData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goData();
      }
    });
    // These six views only need a lookup and a cast, so findRequiredViewAsType does both in one
    // call and no listener is set.
    target.mNewsTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tabLayout, "field 'mNewsTabLayout'", XTabLayout.class);
    target.mNewsViewpager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'mNewsViewpager'", ViewPager.class);
    target.mFindAppbar = Utils.findRequiredViewAsType(source, R.id.find_appbar, "field 'mFindAppbar'", AppBarLayout.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
    target.mCastrateUpgradeHintX = Utils.findRequiredViewAsType(source, R.id.castrate_upgrade_hint_x, "field 'mCastrateUpgradeHintX'", ImageView.class);
    target.mCastrateUpgradeHintView = Utils.findRequiredViewAsType(source, R.id.castrate_upgrade_hint_view, "field 'mCastrateUpgradeHintView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local before super.unbind(), so the clearing below does not
    // depend on what the base class does with its target field.
    T target = this.target;
    super.unbind();

    target.mKnowlegeView = null;
    target.mResultInfoView = null;
    target.mCalculatorView = null;
    target.mDataView = null;
    target.mNewsTabLayout = null;
    target.mNewsViewpager = null;
    target.mFindAppbar = null;
    target.mTopLl = null;
    target.mCastrateUpgradeHintX = null;
    target.mCastrateUpgradeHintView = null;

    // Each listener is removed before its view reference is dropped, so the views can no longer
    // call back into the fragment.
    viewKnowlege.setOnClickListener(null);
    viewKnowlege = null;
    viewResultInfo.setOnClickListener(null);
    viewResultInfo = null;
    viewCalculator.setOnClickListener(null);
    viewCalculator = null;
    viewData.setOnClickListener(null);
    viewData = null;
  }
}
