/*
 * Base of the windo dialogs: the constructors drop the window title, and subclasses call
 * inflateLayout, then setContentView(getContentLayout()), before they look up their views.
 */
package com.windo.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog without the system title whose content is a layout inflated by {@link #inflateLayout}.
 */
public class BaseDialog extends Dialog {

    private View contentLayout;

    public BaseDialog(Context context) {
        super(context);
        // This has to run before any content is set, because requestWindowFeature throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void inflateLayout(int layoutId) {
        // The layout is inflated with no parent, so its root layout params are dropped, and
        // getContentLayout stays null until this runs.
        contentLayout = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public View getContentLayout() {
        return contentLayout;
    }
}
