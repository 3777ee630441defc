/*
 * Holds direct references to a TabLayout, a pull-to-refresh frame, a RecyclerView and an
 * empty-state TextView inside a LinearLayout root. The constructor asks mapBindings for a
 * five-slot array keyed by the static id table, then casts slots 0 to 4 into fields. bind() guards
 * construction with a layout-tag check. Dirty state is one long flag, set by invalidateAll() and
 * cleared by executeBindings(); no variables or observables feed it.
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

public class FragmentAlreadyBoughtSeasoningBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because nothing is included from other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the four ids are numbered 1 to 4.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        // The emptyView id comes from com.valrovo.expert.R, while the others use the imported
        // com.sylevo.caibo.R.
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

    public FragmentAlreadyBoughtSeasoningBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids put in the static block. emptyView, put with 4,
        // is the highest index read.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds);
        emptyView = (TextView) bindings[4];
        this.root = ((LinearLayout) bindings[0]);
        // Clears the layout tag string once mapping has used it.
        this.root.setTag(null);
        ptrFrameLayout = (PtrFrameLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        tabLayout = (TabLayout) bindings[1];
        setRootTag(root);
        // Called last, so the dirty flag is set and a rebind is requested only after every field
        // exists.
        invalidateAll();
    }

    @NonNull
    public static FragmentAlreadyBoughtSeasoningBinding bind(@NonNull View view,
                                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this equals check and throws a RuntimeException that
        // includes the tag.
        if (!"layout/fragment_already_bought_seasoning_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new FragmentAlreadyBoughtSeasoningBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock, so hasPendingBindings() reports false until
        // invalidateAll() runs again.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed, whether from the -1 start value or from
            // invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    /**
     * 0x1 is the only flag this binding sets; invalidateAll() sets it under the lock and then calls requestRebind()
     * outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because no variable is declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is ignored.
        return false;
    }
}
