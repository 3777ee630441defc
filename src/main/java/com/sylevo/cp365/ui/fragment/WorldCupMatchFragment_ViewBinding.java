/*
 * Binds no fields of its own. After the base views are bound, it attaches debounced click
 * listeners to three views, which call last, lunci and next on the fragment. Each clickable view
 * is kept in a field so that unbind can remove its listener after the base has cleared the target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of WorldCupMatchFragment by id and sends their clicks to the @OnClick methods.
 */
public class WorldCupMatchFragment_ViewBinding<T extends WorldCupMatchFragment> extends BaseFragment_ViewBinding<T> {

  /**
   * These three fields hold the clickable views only for use in unbind.
   */
  private View viewLast;

  private View viewLunci;

  private View viewNext;

  public WorldCupMatchFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.last_tv, "method 'last'");
    viewLast = view;
    // The listener captures target, so unbind must remove it to stop clicks from reaching an
    // unbound fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.last();
      }
    });
    view = Utils.findRequiredView(source, R.id.lunci_tv, "method 'lunci'");
    viewLunci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lunci();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();


    // Reached only on the first unbind, because super.unbind throws on a repeat call, so these
    // fields are never null here.
    viewLast.setOnClickListener(null);
    viewLast = null;

    viewLunci.setOnClickListener(null);
    viewLunci = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
