/*
 * super first binds the optional loading row, list and refresh views, and then five required views
 * are bound. unbind clears the base fields through super before clearing these five.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of ChartMemberFragment by id.
 */
public class ChartMemberFragment_ViewBinding<T extends ChartMemberFragment> extends BaseFragment_ViewBinding<T> {

  public ChartMemberFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Unlike the optional views in the base, these are required, and binding fails if the layout
    // lacks any of them.
    target.mTotalNameTv = Utils.findRequiredViewAsType(source, R.id.total_name_tv, "field 'mTotalNameTv'", TextView.class);
    target.test_nm_tv = Utils.findRequiredViewAsType(source, R.id.test_nm_tv, "field 'test_nm_tv'", TextView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'mRightRecyclerView'", RecyclerView.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local variable because super.unbind sets this.target to null.
    T target = this.target;

    // Also throws if this binding was already unbound, before any field here is cleared.
    super.unbind();

    target.mTotalNameTv = null;
    target.test_nm_tv = null;
    target.mRightRecyclerView = null;
    target.mLeftRecyclerView = null;
    target.emptyView = null;
  }
}
