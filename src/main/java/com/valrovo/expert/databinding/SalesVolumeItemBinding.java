/*
 * Holds typed references to the six text views of the item_sales_volume data-binding layout: date,
 * lottery class, first and second plan, price and income. The constructor fills a 7-slot array
 * through mapBindings from the static id-to-slot table and casts each slot into its field; slot 0
 * is the root LinearLayout. Because the layout declares no variables, executeBindings just clears
 * the dirty flag, and setVariable and onFieldChange always return false.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class SalesVolumeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6, and the constructor's casts rely on these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView income;

    @NonNull
    public final TextView lotteryClass;

    @NonNull
    public final TextView planFirst;

    @NonNull
    public final TextView planSecond;

    @NonNull
    public final TextView price;

    @NonNull
    private final LinearLayout root;
    /**
     * -1 marks the new binding as pending until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_sales_date, 1);
        sViewsWithIds.put(R.id.item_sales_lotteryClass, 2);
        sViewsWithIds.put(R.id.item_sales_plan_first, 3);
        sViewsWithIds.put(R.id.item_sales_plan_second, 4);
        sViewsWithIds.put(R.id.item_sales_price, 5);
        sViewsWithIds.put(R.id.item_sales_income, 6);
    }

    public SalesVolumeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 7 slots: the root at 0 and the six text views at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        this.income = (TextView) bindings[6];
        this.lotteryClass = (TextView) bindings[2];
        this.planFirst = (TextView) bindings[3];
        this.planSecond = (TextView) bindings[4];
        this.price = (TextView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag consumed by mapBindings before setRootTag links the binding to the
        // view.
        this.root.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and asks for a rebind, which only clears them.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any flag bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @NonNull
    public static SalesVolumeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_sales_volume_0". Any other tag, null included,
        // throws with the tag in the message.
        if ("layout/item_sales_volume_0".equals(view.getTag())) {
            return new SalesVolumeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Reset under the lock shared with invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes never dirty this binding.
        return false;
    }
}
