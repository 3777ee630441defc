/*
 * Caches the views of a layout whose root is a ConstraintLayout: an inner constraint layout, five
 * guidelines, five text views and a RecyclerView named rvBiFa. mapBindings locates every view once
 * in the constructor, and the class then exposes them as final fields. No variables or observable
 * fields exist, so rebinding only resets the dirty flag. bind is the checked entry point and
 * rejects any root not tagged for this layout.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class BiFangContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline8;
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Twelve ids map to slots 1 to 12. The root takes slot 0, which gives the array size of 13
     * used below.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Non-zero while a rebind is pending. It is guarded by this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvBiFa;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraintLayout3, 1);
        viewsWithIds.put(R.id.textView31, 2);
        viewsWithIds.put(R.id.textView30, 3);
        viewsWithIds.put(R.id.guideline4, 4);
        viewsWithIds.put(R.id.guideline6, 5);
        viewsWithIds.put(R.id.guideline8, 6);
        viewsWithIds.put(R.id.guideline5, 7);
        viewsWithIds.put(R.id.textView27, 8);
        viewsWithIds.put(R.id.textView28, 9);
        viewsWithIds.put(R.id.guideline, 10);
        viewsWithIds.put(R.id.textView26, 11);
        viewsWithIds.put(R.id.rvBiFa, 12);
    }

    public BiFangContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The field order below does not follow slot order. For example, guideline reads slot 10
        // while guideline4 reads slot 4, so each field must match its id's entry in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.constraintLayout3 = (ConstraintLayout) bindings[1];
        this.guideline = (Guideline) bindings[10];
        this.guideline4 = (Guideline) bindings[4];
        this.guideline5 = (Guideline) bindings[7];
        this.guideline6 = (Guideline) bindings[5];
        this.guideline8 = (Guideline) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the bi_fang_content_layout marker. A second bind on this root would then see a
        // null tag and throw.
        this.rootLayout.setTag(null);
        this.rvBiFa = (RecyclerView) bindings[12];
        this.textView26 = (TextView) bindings[11];
        this.textView27 = (TextView) bindings[8];
        this.textView28 = (TextView) bindings[9];
        this.textView30 = (TextView) bindings[3];
        this.textView31 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BiFangContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch, including null, skips construction and throws with the actual tag in the
        // message.
        if ("layout/bi_fang_content_layout_0".equals(view.getTag())) {
            return new BiFangContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending flags under the lock. No views depend on expressions, so nothing
        // else runs.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock before requestRebind is called, so a pass that
        // follows sees it set.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports any set bit as pending work.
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
