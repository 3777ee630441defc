/*
 * Binds the master_attention_item_layout layout: a RelativeLayout root with three image views and
 * two text views reached through public fields. The id table fixes a slot for each of the five
 * views, and mapBindings fills an array of six with the root at slot 0. The constructor casts each
 * slot into its field before tagging the root and calling invalidateAll. dirtyFlags, guarded by
 * the instance lock, is the only state the rebind methods share, and since the layout has no
 * variables a pass only clears it.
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

public class MasterAttentionItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the put order: head 1, select 2, name 3, label 4, charm 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.master_item_head_iv, 1);
        sViewsWithIds.put(R.id.master_item_select_iv, 2);
        sViewsWithIds.put(R.id.master_item_name_tv, 3);
        sViewsWithIds.put(R.id.master_item_label_iv, 4);
        sViewsWithIds.put(R.id.master_item_charm_tv, 5);
    }
    @NonNull
    public final TextView masterItemCharmTv;
    @NonNull
    public final ImageView masterItemHeadIv;
    @NonNull
    public final ImageView masterItemLabelIv;
    @NonNull
    public final TextView masterItemNameTv;
    @NonNull
    public final ImageView masterItemSelectIv;
    @NonNull
    private final RelativeLayout root;
    /**
     * Nonzero from the start, so a new binding counts as pending.
     */
    private long dirtyFlags = -1L;

    public MasterAttentionItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the highest slot, 5 for master_item_charm_tv, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.masterItemCharmTv = (TextView) bindings[5];
        this.masterItemHeadIv = (ImageView) bindings[1];
        this.masterItemLabelIv = (ImageView) bindings[4];
        this.masterItemNameTv = (TextView) bindings[3];
        this.masterItemSelectIv = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag so setRootTag can link the root to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MasterAttentionItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; otherwise a RuntimeException with the found tag is thrown.
        if ("layout/master_attention_item_layout_0".equals(view.getTag())) {
            return new MasterAttentionItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is read and cleared in one locked step, so a concurrent invalidateAll is
            // either consumed now or seen by the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist on this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
