/*
 * Gives typed access to the fragment_world_cup_rank_score layout: a LinearLayout root holding a
 * pull-to-refresh frame, a list and an empty-state text. The constructor resolves each view by
 * slot through mapBindings and casts it to its field type. Nothing is bound, so the refresh
 * methods only set, test and clear one flag.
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

public class FragmentWorldCupRankScoreBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 3 come from these ids. Slot 0 is the root, located by its layout tag.
        VIEWS_WITH_IDS.put(R.id.ptrFrameLayout, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
        VIEWS_WITH_IDS.put(R.id.empty, 3);
    }

    @NonNull
    public final TextView empty;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 1 after invalidateAll and 0 after executeBindings, always accessed under synchronized(this).
     */
    private long pendingFlags = -1;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWorldCupRankScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in total: the root and the three id-listed views.
        Object[] objs = mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.empty = (TextView) objs[3];
        this.rootLayout = (LinearLayout) objs[0];
        // Clears the root's slot tag once mapping is done.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) objs[1];
        this.recyclerView = (RecyclerView) objs[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorldCupRankScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_world_cup_rank_score_0".equals(view.getTag())) {
            // Throws unless the view is tagged as the fragment_world_cup_rank_score root, variant
            // 0.
            return new FragmentWorldCupRankScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            // Only the flag is consumed, because no views need updating.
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
            // True between invalidateAll and the next executeBindings.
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
