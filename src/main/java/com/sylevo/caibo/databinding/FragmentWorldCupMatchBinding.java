/*
 * Gives typed access to the views of the fragment_world_cup_match layout: three text views, a
 * pull-to-refresh frame, a list and an empty-state text. The constructor resolves them once, by
 * slot, through mapBindings, using only the id table because the layout has no includes. Nothing
 * is bound to the views, so the refresh cycle only sets and clears a flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupMatchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ids fill slots 1 to 6. Slot 0 is the root, which is found by its layout tag rather
        // than by an id.
        VIEWS_WITH_IDS.put(R.id.last_tv, 1);
        VIEWS_WITH_IDS.put(R.id.next_tv, 2);
        VIEWS_WITH_IDS.put(R.id.lunci_tv, 3);
        VIEWS_WITH_IDS.put(R.id.ptrFrameLayout, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 5);
        VIEWS_WITH_IDS.put(R.id.empty, 6);
    }

    @NonNull
    public final TextView empty;
    @NonNull
    public final TextView lastTv;
    @NonNull
    public final TextView lunciTv;
    @NonNull
    public final TextView nextTv;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Set to 1 by the constructor's invalidateAll and reset to 0 by executeBindings. Every access
     * is synchronized on this.
     */
    private long pendingFlags = -1;

    public FragmentWorldCupMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        Object[] objs = mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.empty = (TextView) objs[6];
        this.lastTv = (TextView) objs[1];
        this.lunciTv = (TextView) objs[3];
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.nextTv = (TextView) objs[2];
        this.ptrFrameLayout = (PtrFrameLayout) objs[4];
        this.recyclerView = (RecyclerView) objs[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorldCupMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as the fragment_world_cup_match root, variant 0, and
        // names the tag it found in the exception.
        if ("layout/fragment_world_cup_match_0".equals(view.getTag())) {
            return new FragmentWorldCupMatchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        // Only clears the pending flag, because there are no view values to update.
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return this.pendingFlags != 0;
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
