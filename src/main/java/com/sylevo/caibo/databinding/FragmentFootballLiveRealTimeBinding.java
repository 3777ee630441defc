/*
 * Wraps an inflated layout in typed fields: a pull-to-refresh frame, a recycler view, empty text
 * and a loading row holding a progress bar. The constructor maps six slots, casts each into its
 * field, tags the root with this binding and calls invalidateAll() to ask for a first pass. No
 * data is bound, so passes only reset the dirty flag that hasPendingBindings() reports on.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentFootballLiveRealTimeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 go to these ids; slot 0 is the root, hence six slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
    }

    public FragmentFootballLiveRealTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on each id being the stated view type; otherwise a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.progressBar = (ContentLoadingProgressBar) bindings[5];
        this.loadingLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Moves the flag from -1 to 1 and requests the first pass.
        invalidateAll();
    }

    /**
     * -1 means pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locked read-and-clear so a concurrent invalidateAll() is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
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
    public static FragmentFootballLiveRealTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ("layout/fragment_football_live_real_time_0".equals(tag)) {
            return new FragmentFootballLiveRealTimeBinding(bindingComponent, view);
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
