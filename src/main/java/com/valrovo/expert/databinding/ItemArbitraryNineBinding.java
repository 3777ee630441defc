/*
 * Holds references to the views of a list item: a RelativeLayout root with a nested
 * RelativeLayout, three ImageViews and five TextViews. The constructor maps the inflated tree into
 * a ten-slot array using the static id table and casts each slot to its declared type. bind()
 * accepts only a root with this layout's tag. No variables are bound; the dirty flag exists only
 * so that invalidateAll(), executeBindings() and hasPendingBindings() agree on whether a rebind is
 * due.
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

public class ItemArbitraryNineBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: no included layouts in this item.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine ids take slots 1 to 9; slot 0 is the root.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.item_expertinfo_layout, 1);
        sViewsWithIds.put(R.id.item_head_Iv, 2);
        sViewsWithIds.put(R.id.item_expert_label_iv, 3);
        sViewsWithIds.put(R.id.item_nick_tv, 4);
        sViewsWithIds.put(R.id.item_fans_tv, 5);
        sViewsWithIds.put(R.id.id_grade_iv, 6);
        sViewsWithIds.put(R.id.item_grade_tv, 7);
        sViewsWithIds.put(R.id.item_price_tv, 8);
        sViewsWithIds.put(R.id.item_recommend_tv, 9);
    }

    @NonNull
    public final ImageView idGradeIv;
    @NonNull
    public final ImageView itemExpertLabelIv;
    @NonNull
    public final RelativeLayout itemExpertinfoLayout;
    @NonNull
    public final TextView itemFansTv;
    @NonNull
    public final TextView itemGradeTv;
    @NonNull
    public final ImageView itemHeadIv;
    @NonNull
    public final TextView itemNickTv;
    @NonNull
    public final TextView itemPriceTv;
    @NonNull
    public final TextView itemRecommendTv;
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public ItemArbitraryNineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: nine ids plus the root. The largest index read is 9, for item_recommend_tv.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Indices follow the static table, not field order. For example, id_grade_iv was put with
        // 6, so idGradeIv reads slot 6 even though it is assigned first here.
        idGradeIv = (ImageView) bindings[6];
        itemExpertLabelIv = (ImageView) bindings[3];
        itemExpertinfoLayout = (RelativeLayout) bindings[1];
        itemFansTv = (TextView) bindings[5];
        itemGradeTv = (TextView) bindings[7];
        // The field name itemHeadIv is bound from the id item_head_Iv; only the slot number links
        // them.
        itemHeadIv = (ImageView) bindings[2];
        itemNickTv = (TextView) bindings[4];
        itemPriceTv = (TextView) bindings[8];
        itemRecommendTv = (TextView) bindings[9];
        this.root = ((RelativeLayout) bindings[0]);
        // Clears the layout tag once it has served its purpose in bind() and mapping.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind only after every field is assigned.
        invalidateAll();
    }

    @NonNull
    public static ItemArbitraryNineBinding bind(@NonNull View view,
                                                @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag check on the root is the only validation; on a mismatch, including a null tag,
        // nothing is constructed.
        if (!"layout/item_arbitrary_nine_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new ItemArbitraryNineBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Clears under the lock, so a concurrent invalidateAll() is either fully seen or fully
        // lost, never partially applied.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings().
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets exactly one flag bit under the lock; requestRebind() runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, meaning the variable was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change marks the binding dirty.
        return false;
    }
}
