/*
 * Adds the record screen's RecyclerView, PtrFrameLayout and empty TextView to the base activity
 * binding. Each id must exist with the cast type, or findRequiredViewAsType throws. unbind runs
 * the base unbind before nulling these three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SetMealRecordActivity_ViewBinding<T extends SetMealRecordActivity> extends BaseActivity_ViewBinding<T> {
  public SetMealRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'mRecordRecyclerView'", RecyclerView.class);
    target.mRecordPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.record_ptrFrameLayout, "field 'mRecordPtrFrameLayout'", PtrFrameLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields can still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.mRecordRecyclerView = null;
    target.mRecordPtrFrameLayout = null;
    target.mEmpty = null;
  }
}
