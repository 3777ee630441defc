/*
 * Presents an inflated list layout as typed view fields: a pull-to-refresh frame, a recycler view,
 * empty text, a loading row, and a refresh-all button with its arrow. The constructor lets
 * mapBindings fill eight slots, casts each into its field, tags the root with this binding and
 * calls invalidateAll(). Because no data is bound, each pass only resets the dirty flag. bind() is
 * the checked way to wrap a view already inflated from this layout.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Holds the pull-to-refresh list, empty text, loading views and refresh-all button; with no
 * variables, executeBindings() only resets the flags.
 */
public class FragmentFootballLiveAllBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7; slot 0 is the root, so the array passed below has eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
        sViewsWithIds.put(R.id.refresh_all, 6);
        sViewsWithIds.put(R.id.refresh_all_arrow, 7);
    }

    public FragmentFootballLiveAllBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // A slot whose view has a different type than its field makes the cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.progressBar = (ContentLoadingProgressBar) bindings[5];
        this.loadingLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag read during mapping; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshAll = (RelativeLayout) bindings[6];
        this.refreshAllArrow = (ImageView) bindings[7];
        setRootTag(root);
        // First invalidation: the flag goes from -1 to 1 and a pass is requested.
        invalidateAll();
    }

    /**
     * -1 at creation keeps hasPendingBindings() true until the first executeBindings().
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
    @NonNull
    public final RelativeLayout refreshAll;
    @NonNull
    public final ImageView refreshAllArrow;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero together under the lock; a later invalidateAll() sets 1 again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks everything pending before requestRebind(); hasPendingBindings() then sees it pending until executeBindings() clears it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 means clean; -1 at creation and 1 after invalidateAll() both report pending.
            boolean _sw = (mDirtyFlags) != (0);
            return _sw;
        }
    }

    @NonNull
    public static FragmentFootballLiveAllBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ("layout/fragment_football_live_all_0".equals(tag)) {
            return new FragmentFootballLiveAllBinding(bindingComponent, view);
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
