/*
 * Binds a FrameLayout root that holds one ImageView exposed as itemEmojiIv. mapBindings finds both
 * views once during construction, and the root's marker tag is then cleared and replaced by the
 * binding record from setRootTag. Without variables or observed fields, invalidateAll and
 * executeBindings only toggle the dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylevo.caibo.R;

public class EmojiItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Filled in the static block. The one entry puts item_emoji_iv in slot 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView itemEmojiIv;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        viewsWithIds.put(R.id.item_emoji_iv, 1);
    }

    public EmojiItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: 0 for the root and 1 for the image view. The size must cover the highest slot
        // in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.itemEmojiIv = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Nulling the tag drops the emoji_item_layout marker, so bind on this same root afterwards
        // throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EmojiItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. equals is called on the literal, so a null tag
        // returns false rather than throwing here.
        if ("layout/emoji_item_layout_0".equals(view.getTag())) {
            return new EmojiItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is read and zeroed atomically. No view values follow from it.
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
