/*
 * Holds the views of the previledge_item_layout layout: a RelativeLayout root with an image view
 * ivHead and two text views, tvTitle and tvContent. mapBindings places these in slots 1 to 3 of a
 * four-entry array, with the root at 0. The constructor casts them into fields, tags the root with
 * this binding and calls invalidateAll. The rebind methods share only dirtyFlags under the
 * instance lock, and there are no variables to apply.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class PreviledgeItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * ivHead is slot 1, tvTitle 2 and tvContent 3. The constructor reads the views by these
     * numbers, so changing a slot here means changing the matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    private long dirtyFlags = -1L;

    public PreviledgeItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // The layout tag is dropped from the root before setRootTag attaches this binding to it.
        this.root.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PreviledgeItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/previledge_item_layout_0".equals(view.getTag())) {
            // Views from another layout, or with no tag, are rejected with an exception.
            return new PreviledgeItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind makes hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
