/*
 * Binds a RelativeLayout layout that holds a TXCloudVideoView, a CustomControl and a play
 * ImageView. mapBindings resolves the three views and the root once in the constructor, and they
 * are then read through fields. No variables or observable fields are declared, so rebinding only
 * resets the dirty flag.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class VideoFullBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomControl customControl;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TXCloudVideoView videoView;

    static {
        // Slots 1 to 3 go to the video view, the control and the play button. Slot 0 stays with
        // the root.
        viewsWithIds.put(R.id.video_view, 1);
        viewsWithIds.put(R.id.customcontrol, 2);
        viewsWithIds.put(R.id.playbtn, 3);
    }

    public VideoFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 4 covers the root plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.customControl = (CustomControl) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the activity_videofull marker that bind tested, so the same root cannot be bound
        // twice.
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) bindings[3];
        this.videoView = (TXCloudVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VideoFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag but this one, null included, leads to the exception.
        if ("layout/activity_videofull_0".equals(view.getTag())) {
            return new VideoFullBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are consumed under the lock. No bound views need updating.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
