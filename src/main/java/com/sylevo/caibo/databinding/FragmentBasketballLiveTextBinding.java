/*
 * Wraps a layout with a recycler view and a scrollable empty view under a relative-layout root in
 * typed fields. The constructor maps three slots, stores the two mapped views and the root, tags
 * the root with this binding and requests a first pass. Nothing is bound from data, so a pass only
 * resets the flag that hasPendingBindings() reads.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;

public class FragmentBasketballLiveTextBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, the list takes slot 1 and the empty view slot 2, which gives the
        // size of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentBasketballLiveTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (NestedScrollView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag after mapping; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Requests the first pass right after every field is set.
        invalidateAll();
    }

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView emptyView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock so a invalidateAll() from another thread is not wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // invalidateAll() always sets the flags to 1 before requestRebind(), so hasPendingBindings() reports pending afterwards until executeBindings()
        // clears them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean _sw = (mDirtyFlags) != (0);
            return _sw;
        }
    }

    @NonNull
    public static FragmentBasketballLiveTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ("layout/fragment_basketball_live_text_0".equals(tag)) {
            return new FragmentBasketballLiveTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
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
