/*
 * Holds the views of the ji_shi_qiu_content_layout layout and runs the rebind bookkeeping for it.
 * The layout is a ConstraintLayout root holding guidelines, text views and the rvGailv
 * RecyclerView. The static table maps thirteen view ids to bindings slots 1 to 13. The constructor
 * reads the array filled by mapBindings, casts each slot into a field and tags the root with this
 * binding. invalidateAll sets dirtyFlags and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, all under the instance lock.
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

public class JiShiQiuContentLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the puts, not the numeric suffixes in the view names:
     * guideline4 is 4, but guideline6 is 5 and guideline5 is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.textView31, 2);
        sViewsWithIds.put(R.id.textView30, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.guideline6, 5);
        sViewsWithIds.put(R.id.guideline5, 6);
        sViewsWithIds.put(R.id.textView27, 7);
        sViewsWithIds.put(R.id.textView28, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.textView26, 10);
        sViewsWithIds.put(R.id.textView32, 11);
        sViewsWithIds.put(R.id.textView33, 12);
        sViewsWithIds.put(R.id.rvGailv, 13);
    }
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvGailv;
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
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    /**
     * -1 keeps every bit set until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public JiShiQiuContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the highest slot, 13 for rvGailv, plus one. A view whose id is missing from the
        // tree leaves its slot null, and the cast keeps that null.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.constraintLayout2 = (ConstraintLayout) bindings[1];
        this.guideline = (Guideline) bindings[9];
        this.guideline4 = (Guideline) bindings[4];
        // guideline5 comes from slot 6 and guideline6 from slot 5, matching the table rather than
        // the names.
        this.guideline5 = (Guideline) bindings[6];
        this.guideline6 = (Guideline) bindings[5];
        this.root = (ConstraintLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag stores this binding on it.
        this.root.setTag(null);
        this.rvGailv = (RecyclerView) bindings[13];
        this.textView26 = (TextView) bindings[10];
        this.textView27 = (TextView) bindings[7];
        this.textView28 = (TextView) bindings[8];
        this.textView30 = (TextView) bindings[3];
        this.textView31 = (TextView) bindings[2];
        this.textView32 = (TextView) bindings[11];
        this.textView33 = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static JiShiQiuContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the layout's _0 tag; otherwise a RuntimeException naming the actual
        // tag is thrown.
        if ("layout/ji_shi_qiu_content_layout_0".equals(view.getTag())) {
            return new JiShiQiuContentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is the one flag this class uses.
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
        // No variables exist, so false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }
}
