/*
 * Binds a LinearLayout layout with a toolbar, tabs, an expandable list, a grid, several action
 * text views and a ViewStub. Views found by mapBindings become public final fields. The stub is
 * wrapped in a ViewStubProxy so that, once it is inflated, its own binding can be reached and run
 * from executeBindings. The layout has no variables or observed fields, so the only work in a
 * rebind pass is forwarding to an inflated stub.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class SortEventBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Thirteen entries map to slots 1 to 13, with the root in slot 0, which sets the size of 14.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout allLayout;
    @NonNull
    public final TextView checkAll;
    @NonNull
    public final TextView clear;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView fiveLeague;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final ExpandableListView leagueList;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Wraps the ViewStub in slot 8. Before inflation it has no binding, and after inflation the
     * stub is replaced by the inflated view.
     */
    @NonNull
    public final ViewStubProxy sidebarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;

    static {
        viewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        viewsWithIds.put(R.id.theme_toolbar_return, 2);
        viewsWithIds.put(R.id.toolbar_name, 3);
        viewsWithIds.put(R.id.confirm, 4);
        viewsWithIds.put(R.id.tablayout, 5);
        viewsWithIds.put(R.id.all_layout, 6);
        viewsWithIds.put(R.id.league_list, 7);
        viewsWithIds.put(R.id.sidebar_layout, 8);
        viewsWithIds.put(R.id.gridview, 9);
        viewsWithIds.put(R.id.emptytext, 10);
        viewsWithIds.put(R.id.five_league, 11);
        viewsWithIds.put(R.id.check_all, 12);
        viewsWithIds.put(R.id.clear, 13);
    }

    public SortEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the tree once. For example, the view with id gridview lands in slot 9 and becomes
        // gridView.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.allLayout = (RelativeLayout) bindings[6];
        this.checkAll = (TextView) bindings[12];
        this.clear = (TextView) bindings[13];
        this.confirm = (TextView) bindings[4];
        this.emptyText = (TextView) bindings[10];
        this.fiveLeague = (TextView) bindings[11];
        this.gridView = (GridView) bindings[9];
        this.leagueList = (ExpandableListView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the activity_sort_event marker, so bind rejects this root from now on.
        this.rootLayout.setTag(null);
        this.sidebarLayout = new ViewStubProxy((ViewStub) bindings[8]);
        // Links the proxy to this binding so that a binding created on inflation is attached here.
        this.sidebarLayout.setContainingBinding(this);
        this.tabLayout = (TabLayout) bindings[5];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SortEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_sort_event_0".equals(view.getTag())) {
            return new SortEventBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, then the stub work runs outside it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The stub's binding only exists once the ViewStub has been inflated
        if (this.sidebarLayout.getBinding() != null) {
            executeBindingsOn(this.sidebarLayout.getBinding());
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked. Work pending in an inflated stub's binding
            // is not included.
            return this.mDirtyFlags != 0;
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
