/*
 * Binds the two views of an advertising item inside a RelativeLayout root: an image and a second
 * image named advertisingX. The constructor maps three slots and assigns the two images and the
 * root. It then tags the root with this binding and marks it dirty. bind() is the tag-checked way
 * in from an inflated view. invalidateAll() sets the dirty flags and executeBindings() clears them
 * under the instance lock; no variables or observed fields are involved.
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

import com.sylevo.caibo.R;

public class WorldcupNewsItemAdvertisingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only two ids are registered, in slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView advertisingIv;
    @NonNull
    public final ImageView advertisingX;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.advertising_iv, 1);
        sViewsWithIds.put(R.id.advertising_x, 2);
    }

    public WorldcupNewsItemAdvertisingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: the root at 0, advertising_iv at 1 and advertising_x at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.advertisingIv = (ImageView) bindings[1];
        this.advertisingX = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After mapping, the root's layout tag is cleared; a repeat bind() on this view then
        // throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupNewsItemAdvertisingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Exact match only; a missing tag gives a message ending in null.
        if ("layout/worldcup_news_item_advertising_0".equals(view.getTag())) {
            return new WorldcupNewsItemAdvertisingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Under the lock the flags drop to 0, which hasPendingBindings() reports as nothing pending.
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
            // True from construction on, since the constructor's invalidateAll() call leaves the flags at 1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
