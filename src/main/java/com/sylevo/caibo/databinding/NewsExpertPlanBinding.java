/*
 * Gives typed access to the four id-marked views of the item_news_exper_plan layout, plus its
 * root. The static block fills viewIds with slot numbers 1 to 4 when the class is initialized. The
 * constructor passes that table to mapBindings and casts the five resulting slots into fields. A
 * dirty flag guarded by the object lock records whether a rebind is pending. executeBindings only
 * resets it, because the layout binds no expressions or variables.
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

public class NewsExpertPlanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigned in the static block at the bottom of the class. Static initialization finishes
     * before any constructor runs, so the table is full when mapBindings reads it.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView expertHead;
    @NonNull
    public final TextView planPrice;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * Left at zero by default and set to -1 in the constructor, so a new binding counts as
     * pending.
     */
    private long dirtyFlags;

    public NewsExpertPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots: root at 0, then title_tv, expert_head_iv, time_tv and expert_plan_price_tv
        // at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.expertHead = (ImageView) bindings[2];
        this.planPrice = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root, so bind refuses this view afterwards.
        this.rootLayout.setTag((Object) null);
        this.time = (TextView) bindings[3];
        this.title = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @NonNull
    public static NewsExpertPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Must match the root's tag exactly as written here; a mismatch or null tag throws.
        if (!"layout/item_news_exper_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new NewsExpertPlanBinding(bindingComponent, view);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_tv, 1);
        viewIds.put(R.id.expert_head_iv, 2);
        viewIds.put(R.id.time_tv, 3);
        viewIds.put(R.id.expert_plan_price_tv, 4);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only the reset to zero matters; the value read is unused.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never asks for a rebind.
        return false;
    }
}
