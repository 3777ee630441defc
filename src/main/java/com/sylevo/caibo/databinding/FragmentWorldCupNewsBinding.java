/*
 * Gives typed access to the fragment_world_cup_news layout, whose root view is the pull-to-refresh
 * frame and which holds a single list. There is no separate private root field: the public
 * ptrFrameLayout is slot 0. The refresh cycle only sets and clears a pending flag, because no
 * values are bound.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupNewsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    static {
        // Only the list needs an id entry. The root is located by its layout tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
    }

    /**
     * Becomes 1 through the constructor's invalidateAll and 0 after executeBindings. It is guarded
     * by synchronized(this).
     */
    private long pendingFlags = -1;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWorldCupNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in 0 and the list in 1.
        Object[] objs = mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.ptrFrameLayout = (PtrFrameLayout) objs[0];
        // The root's slot tag is cleared once mapping is done.
        this.ptrFrameLayout.setTag(null);
        this.recyclerView = (RecyclerView) objs[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorldCupNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not the fragment_world_cup_news root, variant 0.
        if ("layout/fragment_world_cup_news_0".equals(view.getTag())) {
            return new FragmentWorldCupNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            // There are no view updates to apply, so the pass only clears the flag.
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
            // Reports work only between invalidateAll and the next executeBindings.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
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
