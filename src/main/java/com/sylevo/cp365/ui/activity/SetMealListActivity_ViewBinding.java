/*
 * Binds the activity's RecyclerView and PtrFrameLayout from the layout after the base binding has
 * run. On unbind it clears the base bindings first, then nulls these two fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SetMealListActivity_ViewBinding<T extends SetMealListActivity> extends BaseActivity_ViewBinding<T> {
  public SetMealListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mMealRecyclerview = Utils.findRequiredViewAsType(source, R.id.meal_recyclerview, "field 'mMealRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so these fields can be nulled afterwards
    // without the base's own reference.
    T target = this.target;

    super.unbind();

    target.mMealRecyclerview = null;
    target.mPtrFrameLayout = null;
  }
}
