/*
 * Wraps a list item whose RelativeLayout root contains an inner RelativeLayout, two ImageViews and
 * five TextViews, exposing each as a final field. The constructor lets mapBindings fill a
 * nine-slot array from the static id table and casts the slots into fields. bind() checks the root
 * tag first. The binding has no variables, so its state is one dirty flag that invalidateAll()
 * sets, executeBindings() clears and hasPendingBindings() tests.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class ItemBallAttentionLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the item includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot from 1 to 8, leaving slot 0 for the root.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.item_attention_head, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.item_attention_nickName, 3);
        sViewsWithIds.put(R.id.item_attention_label_iv, 4);
        sViewsWithIds.put(R.id.item_attention_label_tv, 5);
        sViewsWithIds.put(R.id.item_attention_introduction, 6);
        sViewsWithIds.put(R.id.item_attention_sale_num, 7);
        sViewsWithIds.put(R.id.item_attention_fans, 8);
    }

    @NonNull
    public final RelativeLayout info;
    @NonNull
    public final TextView itemAttentionFans;
    @NonNull
    public final ImageView itemAttentionHead;
    @NonNull
    public final TextView itemAttentionIntroduction;
    @NonNull
    public final ImageView itemAttentionLabelIv;
    @NonNull
    public final TextView itemAttentionLabelTv;
    @NonNull
    public final TextView itemAttentionNickName;
    @NonNull
    public final TextView itemAttentionSaleNum;
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public ItemBallAttentionLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are eight ids plus the root. item_attention_fans was put with 8, the highest
        // index read.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots are taken from the static table: info is read from 2, after item_attention_head at
        // 1.
        info = (RelativeLayout) bindings[2];
        itemAttentionFans = (TextView) bindings[8];
        itemAttentionHead = (ImageView) bindings[1];
        itemAttentionIntroduction = (TextView) bindings[6];
        itemAttentionLabelIv = (ImageView) bindings[4];
        itemAttentionLabelTv = (TextView) bindings[5];
        // The field itemAttentionNickName is bound from the id item_attention_nickName, linked
        // only by slot 3.
        itemAttentionNickName = (TextView) bindings[3];
        itemAttentionSaleNum = (TextView) bindings[7];
        this.root = ((RelativeLayout) bindings[0]);
        // Clears the layout tag string after mapping.
        this.root.setTag(null);
        setRootTag(root);
        // Must come after every field assignment, because it requests a rebind of the finished
        // binding.
        invalidateAll();
    }

    @NonNull
    public static ItemBallAttentionLayoutBinding bind(@NonNull View view,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag exactly; a null or different tag throws a
        // RuntimeException.
        if (!"layout/item_ball_attention_layout_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new ItemBallAttentionLayoutBinding(bindingComponent, view);
    }

    /**
     * Resets under the same lock that hasPendingBindings() and invalidateAll() use, so hasPendingBindings() is false right after this returns,
     * until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero covers both the -1 start value and the 0x1 set by invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes under the lock so hasPendingBindings() never sees a torn long.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; there are no observed fields to report on.
        return false;
    }
}
