/*
 * Gives typed access to a video news item under a LinearLayout root: title and time texts, a
 * hot_tv text, a TXCloudVideoView with a CustomControl, a cover image and a play button. bind()
 * accepts only a view tagged with this layout and hands it to the constructor. The constructor
 * fills an eight-slot array with mapBindings and casts each slot to its field. It then tags the
 * root and calls invalidateAll(). The long dirty flag, guarded by the instance lock, is the only
 * mutable field.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class WorldcupNewsItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids in slots 1 to 7; the root keeps slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomControl control;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TextView hotTv;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.mTXCloudVideoView, 2);
        sViewsWithIds.put(R.id.control, 3);
        sViewsWithIds.put(R.id.cover_iv, 4);
        sViewsWithIds.put(R.id.playbutton, 5);
        sViewsWithIds.put(R.id.hot_tv, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
    }

    public WorldcupNewsItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, hence onFieldChange() returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots; for example, title_tv is registered at 1, so titleTv is read from
        // bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.control = (CustomControl) bindings[3];
        this.coverIv = (ImageView) bindings[4];
        this.hotTv = (TextView) bindings[6];
        this.videoView = (TXCloudVideoView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so bind() cannot be called a second time on this
        // view.
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) bindings[5];
        this.timeTv = (TextView) bindings[7];
        this.titleTv = (TextView) bindings[1];
        // Saves this binding on the root under a keyed tag, separate from the cleared plain tag.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupNewsItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/worldcup_news_item_video_0".equals(view.getTag())) {
            return new WorldcupNewsItemVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0; with no variables there is no view to update.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock; requestRebind() runs afterwards, outside it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
