/*
 * super binds the optional base views, and then the data list and the empty-state scroll view are
 * bound as required views. unbind clears the base fields first, then these two.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of ZhanbaoFragment1 by id.
 */
public class ZhanbaoFragment1_ViewBinding<T extends ZhanbaoFragment1> extends BaseFragment_ViewBinding<T> {

  public ZhanbaoFragment1_ViewBinding(final T target, View source) {
    super(target, source);

    target.mDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recyclerView, "field 'mDataRecyclerView'", RecyclerView.class);
    // empty_view must be a NestedScrollView, or the typed lookup throws.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mDataRecyclerView = null;
    target.mEmptyView = null;
  }
}
