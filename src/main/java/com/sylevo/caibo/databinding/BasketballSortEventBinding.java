/*
 * Holds typed references to the views of the activity_basketball_sort_event layout and runs the
 * data binding rebind cycle for it. The static id table tells mapBindings which array slot each
 * found view goes into. The constructor casts those slots into the public fields, tags the root
 * with this binding and marks everything dirty. invalidateAll and executeBindings share dirtyFlags
 * under the instance lock: the first sets it and asks for a rebind, and the second clears it and
 * then runs any binding owned by the inflated sidebar stub. The layout declares no binding
 * variables, so setVariable rejects every id.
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

public class BasketballSortEventBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the highest slot is 12 and the array built in the constructor has 13 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.all_layout, 6);
        sViewsWithIds.put(R.id.league_list, 7);
        sViewsWithIds.put(R.id.sidebar_layout, 8);
        sViewsWithIds.put(R.id.gridview, 9);
        sViewsWithIds.put(R.id.emptytext, 10);
        sViewsWithIds.put(R.id.check_all, 11);
        sViewsWithIds.put(R.id.clear, 12);
    }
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
    public final GridView gridview;
    @NonNull
    public final ExpandableListView leagueList;
    @NonNull
    private final LinearLayout root;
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
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public BasketballSortEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once. For example, the view with id gridview is found in the table
        // as 9 and stored at bindings[9]. The root lands in slot 0 because its layout tag ends in
        // _0.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allLayout = (RelativeLayout) bindings[6];
        this.checkAll = (TextView) bindings[11];
        this.clear = (TextView) bindings[12];
        this.confirm = (TextView) bindings[4];
        this.emptyText = (TextView) bindings[10];
        this.gridview = (GridView) bindings[9];
        this.leagueList = (ExpandableListView) bindings[7];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root view.
        this.root.setTag(null);
        this.sidebarLayout = new ViewStubProxy((ViewStub) bindings[8]);
        // Lets a binding created when the stub is inflated be linked back to this one.
        this.sidebarLayout.setContainingBinding(this);
        this.tabLayout = (TabLayout) bindings[5];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BasketballSortEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null tag or one from another layout falls through to the
        // exception.
        if ("layout/activity_basketball_sort_event_0".equals(view.getTag())) {
            return new BasketballSortEventBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under the lock means a concurrent invalidateAll is not lost: it
            // is either consumed by this pass or leaves the flag nonzero for the next one.
            this.dirtyFlags = 0;
        }
        // runs the pending bindings of the inflated sidebar stub
        if (this.sidebarLayout.getBinding() != null) {
            executeBindingsOn(this.sidebarLayout.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty state used here; any nonzero value counts as pending.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is refused, and false tells the
        // caller the value was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
}
