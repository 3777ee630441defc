/*
 * Gives field access to a RelativeLayout root that holds a pull-to-refresh frame, a RecyclerView
 * and an empty-state TextView. The constructor has mapBindings fill four slots from the static id
 * table and casts them into final fields. bind() validates the root tag before constructing. The
 * binding carries no variables, so its only state is a dirty flag that invalidateAll() sets and
 * executeBindings() clears.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentBallAttentionListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since the layout includes nothing that needs its own binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3; slot 0 always holds the root.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(com.valrovo.expert.R.id.empty_tv, 3);
    }

    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public FragmentBallAttentionListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three ids. For example, the empty_tv id was put with 3, so
        // emptyTv reads bindings[3].
        final Object[] bindings = mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds);
        emptyTv = (TextView) bindings[3];
        this.root = ((RelativeLayout) bindings[0]);
        // Drops the layout tag string after mapping, because bind() has already checked it.
        this.root.setTag(null);
        ptrFrameLayout = (PtrFrameLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        // Attaches this binding to the root view so that the view can later return it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBallAttentionListBinding bind(@NonNull View view,
                                                        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null tag fails the check and throws rather than reaching
        // the casts.
        if (!"layout/fragment_ball_attention_list_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new FragmentBallAttentionListBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The lock pairs this reset with the reads in hasPendingBindings() and the write in
        // invalidateAll().
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, which includes the -1 start value and the 0x1 left by
        // invalidateAll().
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind(), so a rebind scheduled by that call finds
            // pending work.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for any variable id: this layout exposes none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
