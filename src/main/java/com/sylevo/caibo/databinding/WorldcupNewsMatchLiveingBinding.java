/*
 * Exposes the views of a match item: a RelativeLayout named coverView, left and right images, a
 * hot_tv text and a title text. The constructor maps six slots with mapBindings and assigns each
 * to its field. It then tags the root and calls invalidateAll(). bind() is the entry from an
 * inflated view and checks its tag first. Dirty state is one long: invalidateAll() and
 * executeBindings() write it and hasPendingBindings() reads it, each inside synchronized(this).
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

import com.sylevo.caibo.R;

public class WorldcupNewsMatchLiveingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout coverView;
    @NonNull
    public final TextView hotTv;
    @NonNull
    public final ImageView leftIv;
    @NonNull
    public final ImageView rightIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cover_view, 1);
        sViewsWithIds.put(R.id.left_iv, 2);
        sViewsWithIds.put(R.id.right_iv, 3);
        sViewsWithIds.put(R.id.hot_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
    }

    public WorldcupNewsMatchLiveingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll() below replaces this with 1.
        this.mDirtyFlags = -1;
        // Six slots; coverView, registered at 1, is cast from bindings[1] as a RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverView = (RelativeLayout) bindings[1];
        this.hotTv = (TextView) bindings[4];
        this.leftIv = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind() on the same view throws.
        this.rootLayout.setTag(null);
        this.rightIv = (ImageView) bindings[3];
        this.titleTv = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupNewsMatchLiveingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, reaches the RuntimeException that prints the tag found.
        if ("layout/worldcup_news_match_liveing_0".equals(view.getTag())) {
            return new WorldcupNewsMatchLiveingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Sets the flags to 0 under the lock; nothing else happens on a rebind.
        synchronized (this) {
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
            // Stays true after construction until executeBindings() clears the flags.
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
