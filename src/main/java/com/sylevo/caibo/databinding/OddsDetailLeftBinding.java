/*
 * Gives typed access to the one id-marked text view of the item_odds_detail_left layout, plus its
 * root. The constructor maps the tree into two slots and casts them into fields. A dirty flag
 * guarded by the object lock tracks pending rebinds. invalidateAll raises the flag and schedules a
 * rebind, and executeBindings clears it without binding anything.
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

public class OddsDetailLeftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final TextView itemName;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.item_name, 1);
    }

    public OddsDetailLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 is item_name from viewIds, hence the size of 2.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.itemName = (TextView) bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Removes the root's layout tag, so bind on this view throws from now on.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Done after the fields are set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied value is never read; clearing it under the lock is the whole effect.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The exact nonzero value does not matter, since only the zero test in
                // hasPendingBindings looks at it.
                dirtyFlags = 0x02L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static OddsDetailLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Null or foreign tags fail the check and throw before any view is cast.
        if (!"layout/item_odds_detail_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OddsDetailLeftBinding(bindingComponent, view);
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
