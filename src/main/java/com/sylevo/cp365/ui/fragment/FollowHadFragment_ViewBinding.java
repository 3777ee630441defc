/*
 * Looks up the four required views of FollowHadFragment by id and casts them into its fields.
 * unbind nulls those fields again. No click listeners are set here.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FollowHadFragment_ViewBinding<T extends FollowHadFragment> extends BaseFragment_ViewBinding<T> {
  public FollowHadFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy keeps the fragment for the field clearing that follows the base class's
    // unbind.
    super.unbind();

    target.mTitleView = null;
    target.mEmptyTv = null;
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
  }
}
