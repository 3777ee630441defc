/*
 * Binds the log-off screen's title bar, pull-to-refresh list with its empty text, and a bottom
 * panel of phone and wx rows into typed fields. bind accepts only a root tagged
 * "layout/activity_log_off_0". The constructor then maps 16 slots through the id table and casts
 * each one. The pending-rebind state lives in titleLineandroidBackgroundColor: invalidateAll sets
 * it to 1 and schedules a rebind, executeBindings zeroes it, and hasPendingBindings tests it for
 * nonzero.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityLogOffBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids fill slots 1 to 15 and slot 0 is the root, which is why mapBindings is asked for
     * 16 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ballMatchReturn;
    @NonNull
    public final RelativeLayout bottomRl;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final TextView getBtnTv;
    @NonNull
    public final TextView hintTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView phoneDial;
    @NonNull
    public final LinearLayout phoneLl;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View titleLine;
    /**
     * Holds this binding's dirty flags: -1 at construction, 1 after invalidateAll and 0 after
     * executeBindings. Every read and write after construction happens under synchronized(this).
     */
    private long titleLineandroidBackgroundColor;
    @NonNull
    public final TextView wxDial;
    @NonNull
    public final LinearLayout wxLl;
    @NonNull
    public final TextView wxTv;
    
    static {
        // R.id.title fills slot 1, which the constructor casts to RelativeLayout as titleLayout; a
        // view of another type under that id would fail the cast.
        ActivityLogOffBinding.sViewsWithIds.put(R.id.title, 1);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.ball_match_return, 2);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.ptrFrameLayout, 3);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.recyclerView, 4);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.empty_tv, 5);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.title_line, 6);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.bottom_rl, 7);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.get_btn_tv, 8);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.hint_tv, 9);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.phone_ll, 10);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.phone_tv, 11);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.phone_dial, 12);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.wx_ll, 13);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.wx_tv, 14);
        ActivityLogOffBinding.sViewsWithIds.put(R.id.wx_dial, 15);
    }
    
    public ActivityLogOffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so the binding is dirty before invalidateAll narrows the value to 1.
        this.titleLineandroidBackgroundColor = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 16, ActivityLogOffBinding.sIncludes, ActivityLogOffBinding.sViewsWithIds);
        this.ballMatchReturn = (ImageView)bindings[2];
        this.bottomRl = (RelativeLayout)bindings[7];
        this.emptyTv = (TextView)bindings[5];
        this.getBtnTv = (TextView)bindings[8];
        this.hintTv = (TextView)bindings[9];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clearing the root's tag means a later bind on this view throws.
        this.rootLayout.setTag(null);
        this.phoneDial = (TextView)bindings[12];
        this.phoneLl = (LinearLayout)bindings[10];
        this.phoneTv = (TextView)bindings[11];
        this.ptrFrameLayout = (PtrFrameLayout)bindings[3];
        this.recyclerView = (RecyclerView)bindings[4];
        this.titleLayout = (RelativeLayout)bindings[1];
        this.titleLine = (View)bindings[6];
        this.wxDial = (TextView)bindings[15];
        this.wxLl = (LinearLayout)bindings[13];
        this.wxTv = (TextView)bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLogOffBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_log_off_0".equals(root.getTag())) {
            return new ActivityLogOffBinding(bindingComponent, root);
        }
        // Also reached for a null tag, since equals on the literal returns false rather than
        // failing.
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked write in invalidateAll, so an
            // invalidation racing this call is either consumed or left pending.
            long flags = this.titleLineandroidBackgroundColor;
            this.titleLineandroidBackgroundColor = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.titleLineandroidBackgroundColor = 1L;
        }
        // Runs outside the lock; the flag is already set when the rebind is scheduled.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.titleLineandroidBackgroundColor != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
