/*
 * Holds typed references to a text-live row under a FrameLayout root: an info RelativeLayout, a
 * mark image, and time, score and content labels. The viewIds table gives each of those five ids a
 * slot from 1 to 5, mapBindings fills a six-slot array from the view tree, and the constructor
 * casts each slot into its field. No variables are bound, so a rebind pass only clears the dirty
 * flags and callers set view contents themselves. The static bind method builds the binding only
 * for a root with the matching layout tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ItemBasketballTextliveBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final RelativeLayout infoView;
    @NonNull
    public final ImageView markIv;
    /**
     * Initial -1 means every bit is set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final TextView timeTv;

    static {
        viewIds.put(R.id.info_view, 1);
        viewIds.put(R.id.mark_iv, 2);
        viewIds.put(R.id.time_tv, 3);
        viewIds.put(R.id.score_tv, 4);
        viewIds.put(R.id.content_tv, 5);
    }

    public ItemBasketballTextliveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.contentTv = (TextView) bindings[5];
        this.infoView = (RelativeLayout) bindings[1];
        this.markIv = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has matched it.
        this.rootLayout.setTag(null);
        this.scoreTv = (TextView) bindings[4];
        this.timeTv = (TextView) bindings[3];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to a single bit and schedules a pass; that pass writes nothing to
            // views.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock hasPendingBindings uses, so it reads false once
            // this returns.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBasketballTextliveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception.
        if ("layout/item_basketball_textlive_0".equals(view.getTag())) {
            return new ItemBasketballTextliveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
