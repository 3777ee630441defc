/*
 * Holds direct references to the views of one item: a RelativeLayout root with four TextViews and
 * an ImageView. The constructor asks mapBindings for a six-slot array keyed by the static id
 * table, then casts each slot into a final field. bind() validates the root's layout tag before
 * construction. With no variables or observed fields, the single dirty flag is the only state, set
 * by invalidateAll() and cleared by executeBindings().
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

public class ItemBettingDetailSpecBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids use slots 1 to 5, with slot 0 reserved for the root.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.item_spec_title, 1);
        sViewsWithIds.put(R.id.item_spec_time, 2);
        sViewsWithIds.put(R.id.item_spec_content, 3);
        sViewsWithIds.put(R.id.item_spec_all, 4);
        sViewsWithIds.put(R.id.item_spec_iv, 5);
    }

    @NonNull
    public final TextView itemSpecAll;
    @NonNull
    public final TextView itemSpecContent;
    @NonNull
    public final ImageView itemSpecIv;
    @NonNull
    public final TextView itemSpecTime;
    @NonNull
    public final TextView itemSpecTitle;
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public ItemBettingDetailSpecBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. item_spec_iv was put with 5, the last index read.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Indices match the static table, not field order: itemSpecAll reads 4 because
        // item_spec_all was put with 4.
        itemSpecAll = (TextView) bindings[4];
        itemSpecContent = (TextView) bindings[3];
        itemSpecIv = (ImageView) bindings[5];
        itemSpecTime = (TextView) bindings[2];
        itemSpecTitle = (TextView) bindings[1];
        this.root = ((RelativeLayout) bindings[0]);
        // Clears the layout tag string that the bind() check relied on.
        this.root.setTag(null);
        setRootTag(root);
        // Placed after all assignments, so the requested rebind works on a complete binding.
        invalidateAll();
    }

    @NonNull
    public static ItemBettingDetailSpecBinding bind(@NonNull View view,
                                                    @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag passes. A null or other tag throws a RuntimeException naming the tag.
        if (!"layout/item_betting_detail_spec_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new ItemBettingDetailSpecBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock so it stays consistent with hasPendingBindings().
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() has run since the last invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind() is called outside the lock.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id; no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False always, as no fields are observed.
        return false;
    }
}
