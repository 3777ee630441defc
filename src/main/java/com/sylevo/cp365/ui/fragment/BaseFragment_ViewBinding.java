/*
 * Subclass bindings call this constructor first and call super.unbind before clearing their own
 * fields. That way the target is set and cleared in one place.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the three optional views every fragment may have: the loading row, the list and the swipe
 * refresh. A layout without them leaves the fields null.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but a view of the wrong type
    // still throws.
    target.ll_loading = Utils.findOptionalViewAsType(source, R.id.include_ll_loading, "field 'll_loading'", LinearLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again. Subclasses that read this.target before
    // calling super.unbind reach this check through that call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_loading = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
