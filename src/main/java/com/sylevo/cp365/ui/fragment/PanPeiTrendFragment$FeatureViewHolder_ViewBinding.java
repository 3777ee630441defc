/*
 * Wires a FeatureViewHolder's six view fields to the matching views inside one inflated item row,
 * and clears them again on unbind. The constructor looks each view up by id in the given row view
 * and fails if any is missing or of another type. Unbind nulls every field and the stored target,
 * so the binding can be released only once.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PanPeiTrendFragment$FeatureViewHolder_ViewBinding<T extends PanPeiTrendFragment.FeatureViewHolder>
        implements Unbinder {
    protected T target;

    public PanPeiTrendFragment$FeatureViewHolder_ViewBinding(T target, View object) {
        this.target = target;
        target.mLeftTv = Utils.findRequiredViewAsType(object, R.id.feature_left_tv, "field 'mLeftTv'", TextView.class);
        target.mLeftIndex = Utils.findRequiredViewAsType(object, R.id.feature_index_left, "field 'mLeftIndex'", ImageView.class);
        target.mCenterTv = Utils.findRequiredViewAsType(object, R.id.feature_center_tv, "field 'mCenterTv'", TextView.class);
        target.mRightIndex = Utils.findRequiredViewAsType(object, R.id.feature_index_right, "field 'mRightIndex'", ProgressBar.class);
        target.mRightTv = Utils.findRequiredViewAsType(object, R.id.feature_right_tv, "field 'mRightTv'", TextView.class);
        target.mLeftView = Utils.findRequiredViewAsType(object, R.id.feature_index_left_view, "field 'mLeftView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, and clearing twice is treated as a state error
        // rather than being ignored.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.mLeftTv = null;
        t.mLeftIndex = null;
        t.mCenterTv = null;
        t.mRightIndex = null;
        t.mRightTv = null;
        t.mLeftView = null;
        this.target = null;
    }
}
