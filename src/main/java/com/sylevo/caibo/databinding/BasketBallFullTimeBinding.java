/*
 * Holds typed references to the views of a screen layout: a toolbar with a return icon and a
 * title, a sort label, a calendar icon, a horizontal scroll view holding an issue-date strip, a
 * pull-to-refresh frame around a recycler view, an empty-state text, and a loading row with a
 * progress bar. The static viewIds table assigns each resource id a slot; mapBindings fills an
 * array from the view tree using it, and the constructor casts each slot into a field. No
 * variables are bound, so a rebind only clears the dirty flags. The static bind method checks the
 * root's layout tag before building the binding.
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

public class BasketBallFullTimeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final ImageView calender;
    @NonNull
    public final TextView emptytext;
    @NonNull
    public final HorizontalScrollView idHorizontalScrollView;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final IssueDateLayout issueDate;
    @NonNull
    public final LinearLayout llLoading;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from the moment it exists;
     * invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView sort;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final View view;

    static {
        viewIds.put(R.id.theme_toolbar_actionbar, 1);
        viewIds.put(R.id.theme_toolbar_return, 2);
        viewIds.put(R.id.toolbar_name, 3);
        viewIds.put(R.id.sort, 4);
        viewIds.put(R.id.calender, 5);
        viewIds.put(R.id.view, 6);
        viewIds.put(R.id.id_horizontal_scroll_view, 7);
        viewIds.put(R.id.issue_date, 8);
        viewIds.put(R.id.ptrFrameLayout, 9);
        viewIds.put(R.id.recyclerView, 10);
        viewIds.put(R.id.emptytext, 11);
        viewIds.put(R.id.ll_loading, 12);
        viewIds.put(R.id.include_loading_progressbar, 13);
    }

    public BasketBallFullTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 14 is the root at slot 0 plus the thirteen ids registered above; adding a
        // view to viewIds with a higher slot needs this size raised too, or the array is indexed
        // out of bounds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIds);
        this.calender = (ImageView) bindings[5];
        this.emptytext = (TextView) bindings[11];
        this.idHorizontalScrollView = (HorizontalScrollView) bindings[7];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[13];
        this.issueDate = (IssueDateLayout) bindings[8];
        this.llLoading = (LinearLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root now that it has been read, so the tag no longer
        // marks the view once the binding exists.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.sort = (TextView) bindings[4];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        this.view = (View) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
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
        // Only schedules a pass; the flags stay at 1 until executeBindings runs and sets them to
        // 0.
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
    public static BasketBallFullTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call is made on the constant, so a null tag fails the check rather than
        // throwing NullPointerException; the message then ends in "null".
        if ("layout/activity_basket_ball_full_time_0".equals(view.getTag())) {
            return new BasketBallFullTimeBinding(bindingComponent, view);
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
