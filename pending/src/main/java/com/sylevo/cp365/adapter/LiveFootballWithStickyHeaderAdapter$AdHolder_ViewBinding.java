package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Finds each AdHolder view by id. A required view missing from the layout throws, and the
 * message names the field.
 */
public class LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.AdHolder>
        implements Unbinder {
    protected T target;

    public LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ad = null;
        target.delete = null;

        this.target = null;
    }
}
