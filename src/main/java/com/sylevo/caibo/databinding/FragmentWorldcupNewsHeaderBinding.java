/*
 * Holds typed references to a header layout whose root LinearLayout contains a single recycler
 * view. mapBindings fills a two-slot array, with the root at slot 0 and the recycler at slot 1
 * taken from the viewIds table, and the constructor casts both into fields. No variables are
 * bound, so a rebind pass only resets the dirty flags, and setVariable rejects every id. The
 * static bind method builds the binding only for a root carrying the matching layout tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;

public class FragmentWorldcupNewsHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final RecyclerView matchRecyclerView;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.matchRecyclerView, 1);
    }

    public FragmentWorldcupNewsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root, index 1 the recycler view registered in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.matchRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while mDirtyFlags is nonzero, which holds from construction until
        // the first pass completes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for later; nothing changes on screen because there are no
        // bound expressions.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWorldcupNewsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and triggers the exception
        // below.
        if ("layout/fragment_worldcup_news_header_0".equals(view.getTag())) {
            return new FragmentWorldcupNewsHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
