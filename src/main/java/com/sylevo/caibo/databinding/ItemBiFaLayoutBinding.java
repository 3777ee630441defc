/*
 * Holds typed references to a ConstraintLayout row made of six TextViews positioned against five
 * Guideline views. Unlike most bindings here, the root layout is a public field, so callers can
 * reach the ConstraintLayout directly. The viewIds table assigns slots 1 to 11, mapBindings fills
 * a twelve-slot array from the view tree, and the constructor casts each slot into its field. No
 * variables are bound, so a rebind pass only resets the dirty flags and every text is set by
 * callers.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ItemBiFaLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * The slot numbers follow the order of this table, not the field names; for example guideline4
     * is slot 3 and guideline8 is slot 5.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline8;
    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvChengJiaoBi;
    @NonNull
    public final TextView tvChengJiaoJia;
    @NonNull
    public final TextView tvChengJiaoLiang;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final TextView tvZhuangJia;

    static {
        viewIds.put(R.id.tvChengJiaoLiang, 1);
        viewIds.put(R.id.tvChengJiaoJia, 2);
        viewIds.put(R.id.guideline4, 3);
        viewIds.put(R.id.guideline6, 4);
        viewIds.put(R.id.guideline8, 5);
        viewIds.put(R.id.guideline5, 6);
        viewIds.put(R.id.tvZhuangJia, 7);
        viewIds.put(R.id.tvHot, 8);
        viewIds.put(R.id.guideline, 9);
        viewIds.put(R.id.tvChengJiaoBi, 10);
        viewIds.put(R.id.tvItem, 11);
    }

    public ItemBiFaLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root after it has been matched.
        this.rootLayout.setTag(null);
        // The guidelines are fetched like any other view so their positions can be read or changed
        // at runtime.
        this.guideline = (Guideline) bindings[9];
        this.guideline4 = (Guideline) bindings[3];
        this.guideline5 = (Guideline) bindings[6];
        this.guideline6 = (Guideline) bindings[4];
        this.guideline8 = (Guideline) bindings[5];
        this.tvChengJiaoBi = (TextView) bindings[10];
        this.tvChengJiaoJia = (TextView) bindings[2];
        this.tvChengJiaoLiang = (TextView) bindings[1];
        this.tvHot = (TextView) bindings[8];
        this.tvItem = (TextView) bindings[11];
        this.tvZhuangJia = (TextView) bindings[7];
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
            // Sets one dirty bit and schedules a pass that will clear it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBiFaLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag reaches the exception, whose message includes the tag
        // found.
        if ("layout/item_bi_fa_layout_0".equals(view.getTag())) {
            return new ItemBiFaLayoutBinding(bindingComponent, view);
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
