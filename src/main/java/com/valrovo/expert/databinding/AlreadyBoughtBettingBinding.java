/*
 * Wraps a layout whose LinearLayout root holds a pull-to-refresh frame, a RecyclerView and an
 * empty-state TextView, and exposes each as a final field. The constructor has mapBindings fill a
 * four-slot array using the static id-to-slot table, then casts each slot into its field. bind()
 * checks the root's layout tag before it builds an instance. No variables or observed fields
 * exist, so the only state is the dirty flag, which invalidateAll() sets and executeBindings()
 * clears.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AlreadyBoughtBettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts with bindings of their own.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the ids take slots 1 to 3.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(com.valrovo.expert.R.id.emptyView, 3);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout root;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() is true before invalidateAll() sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AlreadyBoughtBettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass there are no observed local fields, which is why
        // onFieldChange() never has anything to handle.
        super(bindingComponent, root, 0);
        // The size 4 is the three mapped ids plus the root in slot 0. A smaller size would leave
        // no slot for emptyView at index 3.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds);
        emptyView = (TextView) bindings[3];
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.ptrFrameLayout = ((PtrFrameLayout) bindings[1]);
        this.recyclerView = ((RecyclerView) bindings[2]);
        // Stores this binding on the root view, so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AlreadyBoughtBettingBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With the constant on the left, a null tag fails the check instead of throwing
        // NullPointerException. The RuntimeException message then ends in "null".
        if (!"layout/already_bought_betting_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new AlreadyBoughtBettingBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
