/*
 * Holds typed references to a toolbar layout whose root is the Toolbar itself, with one title
 * TextView inside it. mapBindings fills a two-slot array, with the toolbar at slot 0 by its layout
 * tag and the title at slot 1 from viewIds. No variables are bound, so a rebind pass only resets
 * the dirty flags. The static bind method accepts only a root carrying the matching layout tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class IncludeCrazyToolbarActionbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reads as dirty until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasuretitle;

    static {
        viewIds.put(R.id.treasuretitle, 1);
    }

    public IncludeCrazyToolbarActionbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        // Here the root slot is exposed as a public field, so callers get the toolbar itself
        // rather than a private container.
        this.toolbar = (Toolbar) bindings[0];
        // Clears the layout tag from the toolbar after it has been matched.
        this.toolbar.setTag(null);
        this.treasuretitle = (TextView) bindings[1];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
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
    public static IncludeCrazyToolbarActionbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and leads to the exception.
        if ("layout/include_crazy_toolbar_actionbar_0".equals(view.getTag())) {
            return new IncludeCrazyToolbarActionbarBinding(bindingComponent, view);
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
