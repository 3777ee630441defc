/*
 * Wraps the views of a list screen in typed final fields: a toolbar, a pull-to-refresh frame
 * around a RecyclerView, an empty-state text and a loading row. The constructor walks the inflated
 * tree once through mapBindings, casts each array slot to its field, tags the root with this
 * binding and calls invalidateAll(). The dirty-flag long is the only mutable state:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it, each
 * under the instance lock. No variables or observed fields exist, so a rebind writes nothing to
 * the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityConversionRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; indexes 1 to 8 come from here and index 0
     * is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.ptrFrameLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptytext, 6);
        sViewsWithIds.put(R.id.ll_loading, 7);
        sViewsWithIds.put(R.id.include_loading_progressbar, 8);
    }

    public ActivityConversionRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set at first; invalidateAll() at the end of the constructor replaces this
        // with 1.
        this.mDirtyFlags = -1;
        // Nine slots: the root plus the eight ids above. A view whose class does not match the
        // cast below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[6];
        this.loadingProgressBar = (ContentLoadingProgressBar) bindings[8];
        this.loadingLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag once mapping is done, so calling bind() on this same view again
        // finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        // Stores this binding on the root under a keyed tag, apart from the plain tag cleared
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityConversionRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_conversion_record_0".equals(view.getTag())) {
            return new ActivityConversionRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 inside the lock; requestRebind() is called after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * No layout variables exist, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
