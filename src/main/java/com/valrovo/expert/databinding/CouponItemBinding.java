/*
 * Holds typed references to the views of the item_coupon_layout data-binding layout, looked up
 * once from the inflated tree. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor casts each slot into its field; slot 0 is the root. The
 * layout declares no variables, so executeBindings only clears the dirty flag and setVariable and
 * onFieldChange always return false. bind checks the root view's layout tag before constructing.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class CouponItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indices
     * cast in the constructor, or the fields get the wrong views or a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView classTypeIv;

    @NonNull
    public final TextView deadline;

    @NonNull
    public final TextView details;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final TextView flag;

    @NonNull
    public final View line;

    @NonNull
    public final TextView priceDescription;

    @NonNull
    public final LinearLayout priceView;

    @NonNull
    public final TextView useDescription;

    @NonNull
    public final TextView useState;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RelativeLayout couponItemView;

    @NonNull
    public final RelativeLayout labelInfo;
    /**
     * Starts at -1 (every bit set) so a new binding counts as pending. invalidateAll sets it to 1
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.coupon_item_details_tv, 1);
        sViewsWithIds.put(R.id.coupon_item_view, 2);
        sViewsWithIds.put(R.id.coupon_item_price_view, 3);
        sViewsWithIds.put(R.id.coupon_item_price_description, 4);
        sViewsWithIds.put(R.id.coupon_item_use_description, 5);
        sViewsWithIds.put(R.id.coupon_item_line, 6);
        sViewsWithIds.put(R.id.label_info_ll, 7);
        sViewsWithIds.put(R.id.class_type_iv, 8);
        sViewsWithIds.put(R.id.coupon_item_flag, 9);
        sViewsWithIds.put(R.id.coupon_item_deadline, 10);
        sViewsWithIds.put(R.id.coupon_item_details, 11);
        sViewsWithIds.put(R.id.coupon_item_use_sate, 12);
    }

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 13 slots: the root at index 0 plus the twelve mapped ids at 1 to 12. The count must
        // exceed the largest index in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.classTypeIv = (ImageView) bindings[8];
        this.deadline = (TextView) bindings[10];
        this.details = (TextView) bindings[11];
        this.detailsTv = (TextView) bindings[1];
        this.flag = (TextView) bindings[9];
        this.line = (View) bindings[6];
        this.priceDescription = (TextView) bindings[4];
        this.priceView = (LinearLayout) bindings[3];
        this.useDescription = (TextView) bindings[5];
        this.useState = (TextView) bindings[12];
        this.couponItemView = (RelativeLayout) bindings[2];
        this.labelInfo = (RelativeLayout) bindings[7];
        this.root = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it. setRootTag then links
        // this binding to the view so later lookups can find it.
        this.root.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and asks for a rebind. That rebind only resets the flags, since
        // no views are bound to data.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still pending.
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
    public static CouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_coupon_layout_0" is accepted. Any other tag, null
        // included, raises a RuntimeException that names the tag.
        if ("layout/item_coupon_layout_0".equals(view.getTag())) {
            return new CouponItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Read and reset under the same lock that invalidateAll uses, so a concurrent
            // invalidate is not lost between the two steps.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }
}
