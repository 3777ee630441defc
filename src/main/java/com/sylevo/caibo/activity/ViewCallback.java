/*
 * Declares callbacks for loading, resetting, clicks and per-item actions on a PullListController
 * list.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.windo.widget.PullListController;

public interface ViewCallback {
	void onLoad();

	void onItemAction(PullListController controller, View view, int idx);

	void onReset();

	void onClick(View v, int id);
}
