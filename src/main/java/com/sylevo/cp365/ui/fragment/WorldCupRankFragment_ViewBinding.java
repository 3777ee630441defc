/*
 * After the base views, binds one click: the year selector view calls selectYear through a
 * debounced listener. unbind detaches that listener after the base has cleared the target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of WorldCupRankFragment by id and sends their clicks to the @OnClick methods.
 */
public class WorldCupRankFragment_ViewBinding<T extends WorldCupRankFragment> extends BaseFragment_ViewBinding<T> {

  private View viewSelectYearTv;

  public WorldCupRankFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Required, so binding fails at once for a layout without selectYearTv.
    view = Utils.findRequiredView(source, R.id.selectYearTv, "method 'selectYear'");
    viewSelectYearTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectYear();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();


    // Runs only on the first unbind, because super.unbind throws on a repeat call.
    viewSelectYearTv.setOnClickListener(null);
    viewSelectYearTv = null;
  }
}
