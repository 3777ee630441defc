/*
 * Gives typed access to the five id-marked views of the item_match_live_count layout and its root,
 * so callers can reach them without searching the tree. The constructor walks the view tree once
 * with mapBindings, which puts each view listed in viewIds into the array slot mapped to its id.
 * The constructor then casts the slots into the fields. Rebind state is one dirty flag read and
 * written under the lock on this. The layout has no expressions, variables or observed fields, so
 * executeBindings only clears that flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class MatchLiveCountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Values are array slots, not view ids. Slot 0 is taken by the root, so these five entries
     * need an array of six.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView indexLeft;
    @NonNull
    public final ProgressBar indexRight;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView guest;
    @NonNull
    public final TextView host;
    /**
     * Nonzero means a rebind is pending. Any nonzero value counts, because only hasPendingBindings
     * reads it.
     */
    private long dirtyFlags;

    public MatchLiveCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set to -1 so hasPendingBindings reports true from creation until the first
        // executeBindings.
        this.dirtyFlags = -1L;
        // Example: the view with R.id.data_index_left is placed in bindings[2] and becomes
        // indexLeft. If a view in the layout has a different type than its cast, construction
        // fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.indexLeft = (ImageView) bindings[2];
        this.indexRight = (ProgressBar) bindings[4];
        this.description = (TextView) bindings[3];
        this.guest = (TextView) bindings[5];
        this.host = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string on the root view (slot 0). After this, bind on the same
        // view fails its tag check.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @NonNull
    public static MatchLiveCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing the literal against view.getTag() also covers a null tag: the check fails and
        // the method throws, before any cast is tried.
        if (!"layout/item_match_live_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MatchLiveCountBinding(bindingComponent, view);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_football_data_host, 1);
        viewIds.put(R.id.data_index_left, 2);
        viewIds.put(R.id.item_football_data_description, 3);
        viewIds.put(R.id.data_index_right, 4);
        viewIds.put(R.id.item_football_data_guest, 5);
    }

    protected void executeBindings() {
        synchronized(this) {
            // The flag is read and reset in one locked step. The value read is unused, since there
            // is nothing to bind.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
