/*
 * Binds the recharge screen's list, state and hint text views, plus two layouts, into fields in
 * one pass over the view tree. After bind confirms the "layout/activity_live_my_recharge_0" tag,
 * mapBindings fills 6 slots. The root takes slot 0, an inner layout takes slot 1, and the four
 * id-mapped views take slots 2 to 5. Dirty flags set by invalidateAll are cleared by
 * executeBindings, with no data applied in between.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityLiveMyRechargeBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The id table starts at slot 2, because slot 1 is not tied to any id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView hintTv;
    @NonNull
    private final LinearLayout rechargeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView sportsCrystalRechargeState;
    @NonNull
    public final TextView sportsRechargeCrystalTv;
    private long dirtyFlags;
    
    static {
        ActivityLiveMyRechargeBinding.sViewsWithIds.put(R.id.recyclerView, 2);
        ActivityLiveMyRechargeBinding.sViewsWithIds.put(R.id.sports_crystal_recharge_state, 3);
        ActivityLiveMyRechargeBinding.sViewsWithIds.put(R.id.sports_recharge_crystal_tv, 4);
        ActivityLiveMyRechargeBinding.sViewsWithIds.put(R.id.hint_tv, 5);
    }
    
    public ActivityLiveMyRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The 6 is the highest slot, 5, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityLiveMyRechargeBinding.sIncludes, ActivityLiveMyRechargeBinding.sViewsWithIds);
        this.hintTv = (TextView)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no id entry, so mapBindings fills it from the view's binding tag, and that
        // tag is then cleared just like the root's.
        this.rechargeLayout = (LinearLayout)bindings[1];
        this.rechargeLayout.setTag(null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.sportsCrystalRechargeState = (TextView)bindings[3];
        this.sportsRechargeCrystalTv = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLiveMyRechargeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_live_my_recharge_0".equals(root.getTag())) {
            return new ActivityLiveMyRechargeBinding(bindingComponent, root);
        }
        // Reached, for example, with a root from a different layout or one already bound here.
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Gives a nonzero result, for example 1 after invalidateAll, and 0 after
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so this returns false for every id.
        return false;
    }

    /**
     * Nothing is observed, so change callbacks never dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
