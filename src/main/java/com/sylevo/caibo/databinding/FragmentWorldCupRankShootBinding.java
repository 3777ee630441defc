/*
 * Gives typed access to the fragment_world_cup_rank_shoot layout: a FrameLayout root holding a
 * LinearLayout data area, a pull-to-refresh frame, a list and an empty-state text. The constructor
 * resolves each view by slot through mapBindings and casts it to its field type. Nothing is bound,
 * so the refresh cycle only sets and clears a flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupRankShootBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // dataView takes slot 1, ptrFrameLayout 2, recyclerView 3 and empty 4. The root's slot 0
        // comes from its layout tag.
        VIEWS_WITH_IDS.put(R.id.dataView, 1);
        VIEWS_WITH_IDS.put(R.id.ptrFrameLayout, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.empty, 4);
    }

    @NonNull
    public final LinearLayout dataView;
    @NonNull
    public final TextView empty;
    @NonNull
    private final FrameLayout rootFrameLayout;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    /**
     * Starts at -1, becomes 1 when the constructor calls invalidateAll, and becomes 0 after each
     * executeBindings.
     */
    private long pendingFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWorldCupRankShootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the four id-listed views.
        Object[] objs = mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.dataView = (LinearLayout) objs[1];
        this.empty = (TextView) objs[4];
        this.rootFrameLayout = (FrameLayout) objs[0];
        // Clears the root's slot tag once it has been found.
        this.rootFrameLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) objs[2];
        this.recyclerView = (RecyclerView) objs[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorldCupRankShootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged fragment_world_cup_rank_shoot, variant 0, gets a binding. Anything
        // else throws.
        if ("layout/fragment_world_cup_rank_shoot_0".equals(view.getTag())) {
            return new FragmentWorldCupRankShootBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            // No views are updated, so the pass only clears the flag under the lock.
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
            // True until a pass has cleared the flag.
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
