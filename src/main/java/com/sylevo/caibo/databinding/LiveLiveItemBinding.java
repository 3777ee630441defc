/*
 * Binds the live_live_item layout, whose RelativeLayout root holds one mapped TextView,
 * report_item_content, at slot 1. The constructor fills the fields from mapBindings, tags the root
 * with this binding and marks it dirty. invalidateAll and executeBindings then set and clear
 * dirtyFlags under the instance lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class LiveLiveItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * A single entry: report_item_content goes to slot 1, with slot 0 being the root, hence the
     * array size of 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_item_content, 1);
    }
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView reportItemContent;
    /**
     * Nonzero from creation, so the binding counts as pending before any pass.
     */
    private long dirtyFlags = -1L;

    public LiveLiveItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag so the root's tag slot is free for setRootTag.
        this.root.setTag(null);
        this.reportItemContent = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveLiveItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of this layout.
        if ("layout/live_live_item_0".equals(view.getTag())) {
            return new LiveLiveItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the lock ends the pending state that invalidateAll set; no view
            // values are written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
