/*
 * Binds the lucky-draw screen into typed fields: a toolbar with back image and title, a record
 * text, a pull-to-refresh grid with empty text, and a loading row with a progress bar. bind checks
 * for the "layout/activity_lucky_draw_0" tag. The constructor then maps 10 slots using the id
 * table and casts each one. No data is bound; the dirty flag only tracks whether executeBindings
 * has run since the last invalidateAll.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityLuckyDrawBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 9 and slot 0 stays for the root, giving the 10 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero while a rebind is pending: -1 from construction, then 1.
     */
    private long dirtyFlags;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final TextView record;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    
    static {
        // Slot 6 must hold a GridView and slot 9 a ContentLoadingProgressBar to match the casts
        // below; a type mismatch fails at construction with ClassCastException.
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.toolbar_name, 3);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.record, 4);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.gridview, 6);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.emptytext, 7);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.ll_loading, 8);
        ActivityLuckyDrawBinding.sViewsWithIds.put(R.id.include_loading_progressbar, 9);
    }
    
    public ActivityLuckyDrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set before mapBindings so the binding reads as dirty from the start.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, ActivityLuckyDrawBinding.sIncludes, ActivityLuckyDrawBinding.sViewsWithIds);
        this.emptyText = (TextView)bindings[7];
        this.gridview = (GridView)bindings[6];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar)bindings[9];
        this.llLoading = (LinearLayout)bindings[8];
        this.rootLayout = (LinearLayout)bindings[0];
        // After this the root no longer carries the layout tag, so bind rejects it on any later
        // call.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout)bindings[5];
        this.record = (TextView)bindings[4];
        this.themeToolbarActionbar = (Toolbar)bindings[1];
        this.themeToolbarReturn = (ImageView)bindings[2];
        this.toolbarName = (TextView)bindings[3];
        // Lets view-based lookups in the library find this binding from its root.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLuckyDrawBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_lucky_draw_0".equals(root.getTag())) {
            return new ActivityLuckyDrawBinding(bindingComponent, root);
        }
        // Reached, for example, with a root from another layout or a null tag.
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until it runs.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A locked read, so it sees the latest write from invalidateAll or executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }
}
