/*
 * The constructor stores the holder and fills its four view fields from the item view. It fails if
 * any of the ids is missing. unbind sets those fields to null once and throws if it is called
 * again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of BasketballCountFragment.CountAdapter.CountHolder by id.
 */
public class BasketballCountFragment$CountAdapter$CountHolder_ViewBinding<T extends BasketballCountFragment.CountAdapter.CountHolder> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value means the binding is already
   * unbound.
   */
  protected T target;

  public BasketballCountFragment$CountAdapter$CountHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // All four ids must exist in the row layout with these types. Otherwise construction throws,
    // and the message names the field.
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mIndexPb = Utils.findRequiredViewAsType(source, R.id.index_pb, "field 'mIndexPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
    target.mDescribeTv = null;
    target.mRightTv = null;
    target.mIndexPb = null;
  }
}
