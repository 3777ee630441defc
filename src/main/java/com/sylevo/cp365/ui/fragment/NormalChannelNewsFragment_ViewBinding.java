/*
 * Finds the recyclerView, ptrFrameLayout and empty views by id and assigns them to the fragment's
 * fields; unbind calls the parent unbind first and then nulls all three fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NormalChannelNewsFragment_ViewBinding<T extends NormalChannelNewsFragment> extends BaseFragment_ViewBinding<T> {
  public NormalChannelNewsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mEmpty = null;
  }
}
