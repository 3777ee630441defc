/*
 * Binds the full-time screen's layout by resolving each view once into public final fields, so
 * callers reach every widget without looking it up by id. bind checks the root's layout tag. The
 * constructor then has mapBindings walk the tree using the static id-to-slot table and casts each
 * slot to its widget type. No variables or observed fields exist, so rebinding only toggles the
 * dirty flags: invalidateAll sets them and schedules a rebind, executeBindings clears them, and
 * hasPendingBindings reports whether a clear is still outstanding.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IssueDateLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityFullTimeBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 13 and mapBindings is asked for 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView calender;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final HorizontalScrollView idHorizontalScrollView;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final IssueDateLayout issueDate;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-rebind bits; nonzero means executeBindings still has to run.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView sort;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    
    static {
        // Each slot number here must match the index the constructor casts for that field, or the
        // field receives the wrong view.
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.toolbar_name, 3);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.sort, 4);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.calender, 5);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.view, 6);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.id_horizontal_scroll_view, 7);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.issue_date, 8);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.ptrFrameLayout, 9);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.recyclerView, 10);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.emptytext, 11);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.ll_loading, 12);
        ActivityFullTimeBinding.sViewsWithIds.put(R.id.include_loading_progressbar, 13);
    }
    
    public ActivityFullTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 14, ActivityFullTimeBinding.sIncludes, ActivityFullTimeBinding.sViewsWithIds);
        this.calender = (ImageView)bindings[5];
        this.dividerView = (View)bindings[6];
        this.emptyText = (TextView)bindings[11];
        this.idHorizontalScrollView = (HorizontalScrollView)bindings[7];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar)bindings[13];
        this.issueDate = (IssueDateLayout)bindings[8];
        this.llLoading = (LinearLayout)bindings[12];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag that bind matched on, so calling bind on this root again throws.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout)bindings[9];
        this.recyclerView = (RecyclerView)bindings[10];
        this.sort = (TextView)bindings[4];
        this.themeToolbarActionbar = (Toolbar)bindings[1];
        this.themeToolbarReturn = (ImageView)bindings[2];
        this.toolbarName = (TextView)bindings[3];
        // Stores this binding on the root view so later lookups from that view return it.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityFullTimeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also copes with a null tag, which falls through to the
        // exception, for example with the message "view tag isn't correct on view:null".
        if ("layout/activity_full_time_0".equals(root.getTag())) {
            return new ActivityFullTimeBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting happen under the same lock that invalidateAll uses. An
            // invalidation therefore lands either before the clear and is consumed, or after it
            // and stays pending.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with the single bit 1; any nonzero value reads as pending.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
