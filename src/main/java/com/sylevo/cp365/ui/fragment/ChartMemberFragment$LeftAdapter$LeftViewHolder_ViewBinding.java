/*
 * The constructor stores the holder and binds its single description TextView from the row view.
 * unbind clears it.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of ChartMemberFragment.LeftAdapter.LeftViewHolder by id.
 */
public class ChartMemberFragment$LeftAdapter$LeftViewHolder_ViewBinding<T extends ChartMemberFragment.LeftAdapter.LeftViewHolder> implements Unbinder {
  protected T target;

  public ChartMemberFragment$LeftAdapter$LeftViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if left_desc_tv is missing or is not a TextView.
    target.mLeftDescTv = Utils.findRequiredViewAsType(source, R.id.left_desc_tv, "field 'mLeftDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftDescTv = null;
  }
}
