/*
 * Binds the five views of a MyNewsListActivity list row's ViewHolder by id. It implements Unbinder
 * directly with no base binding, so it tracks the target itself.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyNewsListActivity$ListAdapter$ViewHolder_ViewBinding<T extends MyNewsListActivity.ListAdapter.ViewHolder>
		implements Unbinder {
	protected T target;

	public MyNewsListActivity$ListAdapter$ViewHolder_ViewBinding(final T target, View source) {
		this.target = target;


		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind fails, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.icon = null;
		target.tvName = null;
		target.tvContent = null;
		target.tvTime = null;
		target.ivUnread = null;

		// Clearing target marks the binding as released; see the check at the start of unbind.
		this.target = null;
	}
}
