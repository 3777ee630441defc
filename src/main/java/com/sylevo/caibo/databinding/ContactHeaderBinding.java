package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Holds the views of the item_contact_header layout. The layout binds no data, so executeBindings() only has to
 * clear the flags.
 */
public class ContactHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvHead;
    /**
     * -1 sets every bit, so the binding starts dirty. The invalidateAll() call in the constructor narrows it
     * to 1, which is still nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        ContactHeaderBinding.sViewsWithIds.put(R.id.tvHead, 1);
    }

    public ContactHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 is tvHead, the index put in sViewsWithIds. The 2 must stay
        // one above the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ContactHeaderBinding.sIncludes, ContactHeaderBinding.sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHead = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContactHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with a null tag fails this check and throws
        // rather than hitting a NullPointerException.
        if (!"layout/item_contact_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactHeaderBinding(bindingComponent, view);
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
