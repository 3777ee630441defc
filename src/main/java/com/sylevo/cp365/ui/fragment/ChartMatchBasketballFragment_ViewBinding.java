/*
 * Binds the fragment's list, refresh frame and empty view after the base class has bound its own
 * views, and clears these three fields again in unbind().
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChartMatchBasketballFragment_ViewBinding<T extends ChartMatchBasketballFragment> extends BaseFragment_ViewBinding<T> {
  public ChartMatchBasketballFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), which may reset the stored target, so the fields below are still
    // cleared on this fragment.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mEmpty = null;
  }
}
