/*
 * Finds DataHomeFragment's tab layout, pager and title view by id, after the base fragment's
 * bindings, and sets those fields back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class DataHomeFragment_ViewBinding<T extends DataHomeFragment> extends BaseFragment_ViewBinding<T> {
  public DataHomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails, naming the given field, when the view is missing or has the
    // wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mTitleView = null;
  }
}
