package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;

/**
 * Binds a list and its empty view; three slots, with the root at 0.
 */
public class FragmentBasketballLiveTextBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentBasketballLiveTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        super(bindingComponent, root, 0);
        // empty_view maps to 2 and recyclerView to 1, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (NestedScrollView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        a(root);
        d();
    }

    /**
     * -1 keeps e() true until c() first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView emptyView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Swap under the lock so a d() from another thread is not wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void d() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // d() always sets the flags to 1 before g(), so e() reports pending afterwards until c()
        // clears them.
        g();
    }

    @Override
    public boolean e() {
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

}
