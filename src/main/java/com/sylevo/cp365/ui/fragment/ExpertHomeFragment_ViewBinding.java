/*
 * Finds ExpertHomeFragment's tab layout and pager by id, after the base fragment's bindings, and
 * sets both fields back to null on unbind so the fragment drops its view references.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class ExpertHomeFragment_ViewBinding<T extends ExpertHomeFragment> extends BaseFragment_ViewBinding<T> {
  public ExpertHomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Both lookups are required; a missing view or one of the wrong type fails with the field name
    // in the message.
    target.mExpertTablayout = Utils.findRequiredViewAsType(source, R.id.expert_tablayout, "field 'mExpertTablayout'",
        XTabLayout.class);
    target.mExpertViewpager =
        Utils.findRequiredViewAsType(source, R.id.expert_viewpager, "field 'mExpertViewpager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mExpertTablayout = null;
    target.mExpertViewpager = null;
  }
}
