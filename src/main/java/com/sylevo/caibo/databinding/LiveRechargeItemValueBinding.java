/*
 * Gives typed access to the live_recharge_item_value layout: a FrameLayout root with a
 * LinearLayout and a TextView. mapBindings stores the root at slot 0 and the two mapped views at
 * slots 1 and 2. The constructor casts them into fields, attaches this binding to the root and
 * calls invalidateAll. A later executeBindings pass resets dirtyFlags to 0 under the same lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class LiveRechargeItemValueBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * recharge_item maps to slot 1 and recharge_item_money_tv to slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recharge_item, 1);
        sViewsWithIds.put(R.id.recharge_item_money_tv, 2);
    }
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final LinearLayout rechargeItem;
    @NonNull
    public final TextView rechargeItemMoneyTv;
    private long dirtyFlags = -1L;

    public LiveRechargeItemValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 3 is the highest slot, 2, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        // Removes the layout tag that bind matched, leaving the tag free for setRootTag.
        this.root.setTag(null);
        this.rechargeItem = (LinearLayout) bindings[1];
        this.rechargeItemMoneyTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveRechargeItemValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag falls through to the exception, which reports the tag actually
        // found.
        if ("layout/live_recharge_item_value_0".equals(view.getTag())) {
            return new LiveRechargeItemValueBinding(bindingComponent, view);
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
            // Marks the binding dirty so hasPendingBindings returns true until the next pass.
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
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
