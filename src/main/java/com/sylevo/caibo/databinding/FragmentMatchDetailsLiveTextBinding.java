/*
 * Wraps a layout with a RecyclerView and a NestedScrollView under a RelativeLayout root, exposing
 * the two as final fields once bind() has confirmed the root's layout tag. The constructor maps
 * three slots (root plus two ids), stores them, tags the root and calls invalidateAll(). With no
 * variables, executeBindings() only resets the dirty flag that hasPendingBindings() checks.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;

public class FragmentMatchDetailsLiveTextBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two entries, in slots 1 and 2; slot 0 is the root, so mapBindings(...) is given 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView liveTextList;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollView notStartedHint;
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.livetext_recyclerView, 1);
        sViewsWithIds.put(R.id.notStarted_hint, 2);
    }

    public FragmentMatchDetailsLiveTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.liveTextList = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout string that bind() matched, so binding this
        // view a second time throws.
        this.rootLayout.setTag(null);
        this.notStartedHint = (NestedScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentMatchDetailsLiveTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this exact tag, null included, is rejected before any view lookup
        // happens.
        if (!"layout/fragment_match_details_live_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchDetailsLiveTextBinding(bindingComponent, view);
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
