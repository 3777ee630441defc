/*
 * Holds typed references to a contact row under a ConstraintLayout root: name and phone TextViews
 * and an invite Button. mapBindings fills a four-slot array, with the root at slot 0 and the three
 * ids from viewIds at slots 1 to 3, and the constructor casts each slot into its field. With no
 * variables bound, a rebind pass only clears the dirty flags, so text and click handling are left
 * to callers. The static bind method builds the binding only when the root carries the matching
 * layout tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ItemContactBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Button btnInvite;
    /**
     * Starts at -1 so the binding reads as dirty until the first pass completes.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    static {
        viewIds.put(R.id.tvName, 1);
        viewIds.put(R.id.tvPhone, 2);
        viewIds.put(R.id.btnInvite, 3);
    }

    public ItemContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.btnInvite = (Button) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been read.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvPhone = (TextView) bindings[2];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public static ItemContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the check and leads to the exception.
        if ("layout/item_contact_0".equals(view.getTag())) {
            return new ItemContactBinding(bindingComponent, view);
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
