/*
 * Binds a collection row's title TextView and cover ImageView into a CollectionHolder, looked up
 * by id in the item view. unbind sets both fields to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ZhanbaoFragment1$CollectionAdapter$CollectionHolder_ViewBinding<T extends ZhanbaoFragment1.CollectionAdapter.CollectionHolder> implements Unbinder {
  protected T target;

  public ZhanbaoFragment1$CollectionAdapter$CollectionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mCoverIv = null;

    this.target = null;
  }
}
