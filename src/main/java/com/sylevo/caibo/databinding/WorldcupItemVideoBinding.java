/*
 * Collects the views of a video item inside a RelativeLayout root: a TXCloudVideoView, a
 * CustomControl, a cover image, a play button, and title and time texts. The constructor runs
 * mapBindings over seven slots and casts each to its field. It then tags the root and calls
 * invalidateAll(). bind() refuses any view whose tag is not this layout's. The binding has no
 * variables, so setVariable() and onFieldChange() both return false and rebinding only clears the
 * dirty flags.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class WorldcupItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomControl control;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.mTXCloudVideoView, 1);
        sViewsWithIds.put(R.id.control, 2);
        sViewsWithIds.put(R.id.cover_iv, 3);
        sViewsWithIds.put(R.id.playbutton, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
    }

    public WorldcupItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set until the invalidateAll() call below sets it to 1.
        this.mDirtyFlags = -1;
        // Seven slots; for example, mTXCloudVideoView is registered at 1, so videoView is cast
        // from bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view found under that id is of another class.
        this.control = (CustomControl) bindings[2];
        this.coverIv = (ImageView) bindings[3];
        this.videoView = (TXCloudVideoView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Nulls the root's layout tag, so bind() on the same view a second time fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) bindings[4];
        this.timeTv = (TextView) bindings[6];
        this.titleTv = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/worldcup_item_video_0".equals(view.getTag())) {
            return new WorldcupItemVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind() is called only after the flag is set and the lock released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id; this layout has no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
