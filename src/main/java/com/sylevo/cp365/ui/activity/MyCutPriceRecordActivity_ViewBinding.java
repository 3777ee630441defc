/*
 * Binds MyCutPriceRecordActivity's four views by id after the base class bindings, and clears them
 * again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCutPriceRecordActivity_ViewBinding<T extends MyCutPriceRecordActivity> extends BaseActivity_ViewBinding<T> {
	public MyCutPriceRecordActivity_ViewBinding(T target, View source) {
		super(target, source);

		// findRequiredViewAsType throws if the id is missing from the layout or the view has a
		// different type.
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
		target.mCutRecyclerView = Utils.findRequiredViewAsType(source, R.id.cut_recyclerView, "field 'mCutRecyclerView'", RecyclerView.class);
		target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
		target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
	}

	@Override
	public void unbind() {
		// The target is held in a local so its fields can still be cleared after super.unbind().
		T target = this.target;

		super.unbind();

		target.mTabLayout = null;
		target.mCutRecyclerView = null;
		target.mPtrFrameLayout = null;
		target.mEmptyTv = null;
	}
}
