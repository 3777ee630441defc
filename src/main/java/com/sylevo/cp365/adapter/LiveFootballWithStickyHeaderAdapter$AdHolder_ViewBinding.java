/*
 * Puts the ad and delete image views of an ad row into the holder's fields when constructed, and
 * sets both back to null in unbind so the holder stops pointing at that row's views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of LiveFootballWithStickyHeaderAdapter.AdHolder by id.
 */
public class LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.AdHolder> implements Unbinder {
  protected T target;

  public LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
    target.delete = null;
  }
}
