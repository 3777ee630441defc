/*
 * Gives typed access to the views of the activity_my_gold_bean layout: a toolbar with return icon
 * and title, a lucky_draw text, a PtrFrameLayout, a GridView, an empty-state text and a loading
 * row with a progress bar. Each view id maps to one slot of the array that mapBindings fills from
 * the view tree, and the constructor casts those slots into final fields, with slot 0 as the root
 * LinearLayout. The layout has no variables, so rebinding only sets and clears one dirty flag.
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

public class ActivityMyGoldBeanBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final TextView luckyDraw;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start until executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1;
    static {
        // Nine ids fill slots 1 to 9 and slot 0 is the root, giving the 10 entries the constructor
        // requests. For example, R.id.lucky_draw is put at 4, and bindings[4] becomes luckyDraw.
        // R.id.gridview is put at 6, and bindings[6] becomes gridview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.lucky_draw, 4);
        sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        sViewsWithIds.put(R.id.gridview, 6);
        sViewsWithIds.put(R.id.emptytext, 7);
        sViewsWithIds.put(R.id.ll_loading, 8);
        sViewsWithIds.put(R.id.include_loading_progressbar, 9);
    }

    /**
     * Every cast depends on the layout's view type under each id. A different type throws
     * ClassCastException here.
     */
    public ActivityMyGoldBeanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[7];
        this.gridview = (GridView) bindings[6];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[9];
        this.llLoading = (LinearLayout) bindings[8];
        this.luckyDraw = (TextView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clearing the layout tag means that calling bind() again on this same root throws instead
        // of creating a second binding.
        this.root.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        // Placed after every field assignment, so the first rebind it requests runs against a
        // fully built binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares a lock with executeBindings, so an invalidation cannot be lost between
                // that method's read and its reset.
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
    public static ActivityMyGoldBeanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_gold_bean_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyGoldBeanBinding(bindingComponent, view);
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
