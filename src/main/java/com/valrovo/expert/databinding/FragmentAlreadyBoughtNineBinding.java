/*
 * Wraps a layout whose LinearLayout root holds a TabLayout, a pull-to-refresh frame, a
 * RecyclerView and an empty-state TextView. The constructor has mapBindings fill a five-slot array
 * from the static id table and casts the slots into public final fields. bind() checks the root
 * tag first. A single dirty flag is set by invalidateAll() and cleared by executeBindings(), and
 * hasPendingBindings() tests it under the same lock.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentAlreadyBoughtNineBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: the layout has no include tags to bind separately.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(com.valrovo.expert.R.id.emptyView, 4);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public FragmentAlreadyBoughtNineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is four mapped ids plus the root. Each id's number in the static table is its
        // index here.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds);
        emptyView = (TextView) bindings[4];
        this.root = ((LinearLayout) bindings[0]);
        // Clears the layout tag that bind() checked.
        this.root.setTag(null);
        ptrFrameLayout = (PtrFrameLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        // The field is tabLayout, but its slot comes from the id R.id.tablayout, which the static
        // table mapped to 1.
        tabLayout = (TabLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAlreadyBoughtNineBinding bind(@NonNull View view,
                                                        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other tag, including null, throws before
        // construction.
        if (!"layout/fragment_already_bought_nine_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new FragmentAlreadyBoughtNineBinding(bindingComponent, view);
    }

    /**
     * Reads and resets the flags under the lock, so a concurrent hasPendingBindings() sees either the old value or
     * 0, never a half-written long.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock, so it agrees with whatever invalidateAll() or
            // executeBindings() last wrote.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: with zero observed fields passed to the superclass, there is no change to react
        // to.
        return false;
    }
}
