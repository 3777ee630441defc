/*
 * Binds MyNewsDetailActivity's views and routes taps on tv_go and iv_back to onViewClicked through
 * debounced listeners. Both clicked views are kept in fields so unbind can remove their listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyNewsDetailActivity_ViewBinding<T extends MyNewsDetailActivity> extends BaseActivity_ViewBinding<T> {
	/**
	 * Kept only so unbind can detach this view's listener.
	 */
	private View tvGoView;
	private View ivBackView;

	public MyNewsDetailActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
		target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
		View view;
		// Looked up untyped first because the same view is both cast into mTvGo and given the
		// click listener.
		view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
		target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
		tvGoView = view;
		// DebouncingOnClickListener ignores further clicks that come in quick succession, so one
		// tap runs handleJump once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// iv_back has no field in the activity, only the click method.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// The target is held in a local so its fields can still be cleared after super.unbind().
		T target = this.target;

		super.unbind();

		target.icon = null;
		target.mTvTitle = null;
		target.mTvName = null;
		target.mTvTime = null;
		target.mTvText = null;
		target.mTvGo = null;

		// Removing the listeners drops the anonymous listeners' references to the activity.
		tvGoView.setOnClickListener(null);
		tvGoView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
