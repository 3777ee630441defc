/*
 * Wraps a small item layout: a RelativeLayout root holding one ImageView and two TextViews. The
 * constructor maps them into a four-slot array using the static id table and casts each slot into
 * its field. bind() accepts only a root tagged for this layout. No variables or observables exist,
 * so invalidateAll() and executeBindings() only set and clear the dirty flag.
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

public class ItemBallRecommendExpertBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, as the layout has no includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids take slots 1 to 3; slot 0 is the root.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.item_recommend_head_iv, 1);
        sViewsWithIds.put(R.id.item_recommend_nickName_tv, 2);
        sViewsWithIds.put(R.id.item_recommend_label_iv, 3);
    }

    @NonNull
    public final ImageView itemRecommendHeadIv;
    @NonNull
    public final TextView itemRecommendLabelIv;
    @NonNull
    public final TextView itemRecommendNicknameTv;
    @NonNull
    private final RelativeLayout root;
    /**
     * Starts with every bit set. The constructor's invalidateAll() narrows it to 0x1, and only executeBindings() brings it
     * to 0.
     */
    private long dirtyFlags = -1;

    public ItemBallRecommendExpertBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the three ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        itemRecommendHeadIv = (ImageView) bindings[1];
        // The field is declared as a TextView, so the view with the item_recommend_label_iv id
        // must be a TextView, or this cast throws ClassCastException.
        itemRecommendLabelIv = (TextView) bindings[3];
        itemRecommendNicknameTv = (TextView) bindings[2];
        this.root = ((RelativeLayout) bindings[0]);
        // Clears the layout tag now that bind() and mapping have used it.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so the flag becomes 0x1 and a rebind is requested only after the fields are
        // set.
        invalidateAll();
    }

    @NonNull
    public static ItemBallRecommendExpertBinding bind(@NonNull View view,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws before any cast runs.
        if (!"layout/item_ball_recommend_expert_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new ItemBallRecommendExpertBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The reset happens under the same lock that the other flag methods use.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets after construction.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never handled.
        return false;
    }
}
