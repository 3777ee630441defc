/*
 * Gives typed access to the views of the activity_mybalance layout: a title bar with a back icon
 * and a balance-detail text, plus the balance count, money unit, charge and buy texts. The
 * constructor walks the view tree once through mapBindings, using the static id-to-slot table, and
 * casts each slot into a final field. Slot 0 is the root RelativeLayout. The layout has no
 * variables, so the rebind cycle only sets and clears one dirty flag.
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

public class ActivityMybalanceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView balanceCount;
    @NonNull
    public final TextView balanceDetail;
    @NonNull
    public final TextView buyProgramme;
    @NonNull
    public final TextView chargeMoney;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView moneyUnit;
    @NonNull
    public final RelativeLayout titleRl;
    /**
     * -1 marks a rebind as pending from the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    static {
        // Seven ids use slots 1 to 7 and slot 0 is the root, so the constructor requests 8
        // entries. For example, R.id.balance_count is put at 4, and bindings[4] becomes
        // balanceCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.balance_detail, 3);
        sViewsWithIds.put(R.id.balance_count, 4);
        sViewsWithIds.put(R.id.money_unit, 5);
        sViewsWithIds.put(R.id.charge_money, 6);
        sViewsWithIds.put(R.id.buy_programme, 7);
    }

    /**
     * Each cast assumes the view under that id has the declared type. A mismatch throws
     * ClassCastException during construction.
     */
    public ActivityMybalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.balanceCount = (TextView) bindings[4];
        this.balanceDetail = (TextView) bindings[3];
        this.buyProgramme = (TextView) bindings[7];
        this.chargeMoney = (TextView) bindings[6];
        this.iconBack = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Once the layout tag is cleared, bind() on this same root fails its tag check and throws.
        this.root.setTag(null);
        this.moneyUnit = (TextView) bindings[5];
        this.titleRl = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Written under the lock that executeBindings also takes, so the flag cannot be set
        // between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityMybalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mybalance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMybalanceBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
