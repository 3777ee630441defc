/*
 * Binds the item_sort_league_child layout. mapBindings places the root at slot 0 and the league
 * and count text views at slots 1 and 2, and the constructor casts these into fields. dirtyFlags,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings. With no
 * variables or observed fields, a rebind pass applies nothing to the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ItemSortLeagueChildBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.league, 1);
        sViewsWithIds.put(R.id.count, 2);
    }
    @NonNull
    public final TextView count;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView league;
    private long dirtyFlags = -1L;

    public ItemSortLeagueChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.count = (TextView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Root is public here, yet its layout tag is still cleared so setRootTag can mark it as
        // owned by this binding.
        this.root.setTag(null);
        this.league = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSortLeagueChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of this exact layout carries this tag; anything else,
        // including an untagged view, throws.
        if ("layout/item_sort_league_child_0".equals(view.getTag())) {
            return new ItemSortLeagueChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Swapping the flag to 0 under the lock is all this pass does, after which
            // hasPendingBindings returns false.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Queues a pass instead of clearing the flag at once.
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
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
