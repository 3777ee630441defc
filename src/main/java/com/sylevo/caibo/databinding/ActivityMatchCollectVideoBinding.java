/*
 * Gives typed access to the views of the activity_match_collect_video layout: a toolbar with a
 * return icon and title, a PtrFrameLayout, a RecyclerView, an empty-state text and a loading row
 * with a progress bar. The static table assigns slots 1 to 8, and the constructor casts each slot
 * of the mapBindings array into a final field, with slot 0 as the root LinearLayout. The layout
 * has no variables, so rebinding only sets and clears a single dirty flag under the object lock.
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

public class ActivityMatchCollectVideoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    /**
     * All bits set at start, so a rebind counts as pending until executeBindings first clears the
     * flag.
     */
    private long mDirtyFlags = -1;
    static {
        // Eight ids take slots 1 to 8, so the constructor requests 9 entries. For example,
        // R.id.emptytext is put at 6, and bindings[6] becomes the emptyText field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.ptrFrameLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptytext, 6);
        sViewsWithIds.put(R.id.ll_loading, 7);
        sViewsWithIds.put(R.id.include_loading_progressbar, 8);
    }

    /**
     * Each cast expects the view under that id to have the declared type. A mismatch throws
     * ClassCastException while the binding is being built.
     */
    public ActivityMatchCollectVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[6];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[8];
        this.llLoading = (LinearLayout) bindings[7];
        this.root = (LinearLayout) bindings[0];
        // With the layout tag cleared, a second bind() on this root fails the tag check in bind
        // and throws.
        this.root.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        // Called only after all fields are set, so the first pending rebind sees a complete
        // binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings, so the flag cannot be set
                // between that method's read and its reset.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityMatchCollectVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_match_collect_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchCollectVideoBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
