/*
 * Binds the 19 slots of the activity_sales_volume layout into typed fields, mixing framework views
 * with a PtrFrameLayout and two PickerView instances, and binds no data variables. Ids come from
 * two R classes, and each id's slot decides which field receives the view. The constructor stores
 * the binding on the root and calls invalidateAll; the scheduled executeBindings only resets the
 * dirty bits. bind rejects any root that is not tagged for this layout.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.expert.customview.PickerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Several field names do not follow their ids, so trace a field by its slot number, not by its
 * name.
 */
public class SalesVolumeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This file imports com.sylevo.caibo.R, so unqualified ids come from there and the qualified
     * ones from com.valrovo.expert.R. Each entry must use the R that holds the id in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 18 without gaps, so with the root in slot 0 the array needs 19
        // entries.
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.sales_withdraw, 3);
        sViewsWithIds.put(R.id.sales_time_select, 4);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_month, 5);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_year, 6);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_number, 7);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_income, 8);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_ptrFrameLayout, 9);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_recyclerView, 10);
        sViewsWithIds.put(com.valrovo.expert.R.id.sales_picker, 11);
        sViewsWithIds.put(R.id.tv_cancel, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
        sViewsWithIds.put(com.valrovo.expert.R.id.ll_timer, 14);
        sViewsWithIds.put(com.valrovo.expert.R.id.one, 15);
        sViewsWithIds.put(com.valrovo.expert.R.id.ll_picker_views, 16);
        // Example: pv_left is slot 17 and pv_right is slot 18, which the constructor reads into
        // leftPicker and rightPicker.
        sViewsWithIds.put(com.valrovo.expert.R.id.pv_left, 17);
        sViewsWithIds.put(com.valrovo.expert.R.id.pv_right, 18);
    }

    /**
     * Filled from slot 16, the slot given to ll_picker_views.
     */
    @NonNull
    public final LinearLayout pickerViewsLl;
    /**
     * Filled from slot 14, the slot given to ll_timer. It is declared a RelativeLayout, so the
     * layout view must be one or the cast fails.
     */
    @NonNull
    public final RelativeLayout timerLl;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Filled from slot 15, the slot given to the id one, and typed only as View.
     */
    @NonNull
    public final View oneView;
    @NonNull
    public final PickerView leftPicker;
    @NonNull
    public final PickerView rightPicker;
    @NonNull
    public final TextView salesIncome;
    @NonNull
    public final TextView salesMonth;
    @NonNull
    public final TextView salesNumber;
    @NonNull
    public final RelativeLayout salesPicker;
    @NonNull
    public final PtrFrameLayout salesPtrFrameLayout;
    @NonNull
    public final RecyclerView salesRecyclerView;
    @NonNull
    public final LinearLayout salesTimeSelect;
    @NonNull
    public final TextView salesWithdraw;
    @NonNull
    public final TextView salesYear;
    /**
     * Filled from slot 1, the slot given to toolbar_actionbar. It is the support-library Toolbar,
     * so the layout must use that class.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Filled from slot 2, the slot given to treasuretitle.
     */
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    /**
     * All bits are set at first, which makes the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public SalesVolumeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 19 covers slots 0 to 18. An id missing from the tree leaves its slot, and
        // its field, null.
        Object[] views = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        pickerViewsLl = (LinearLayout) views[16];
        timerLl = (RelativeLayout) views[14];
        rootLayout = (LinearLayout) views[0];
        // Clears the root's binding tag once the root has been matched to slot 0.
        rootLayout.setTag(null);
        oneView = (View) views[15];
        leftPicker = (PickerView) views[17];
        rightPicker = (PickerView) views[18];
        salesIncome = (TextView) views[8];
        salesMonth = (TextView) views[5];
        salesNumber = (TextView) views[7];
        salesPicker = (RelativeLayout) views[11];
        salesPtrFrameLayout = (PtrFrameLayout) views[9];
        salesRecyclerView = (RecyclerView) views[10];
        salesTimeSelect = (LinearLayout) views[4];
        salesWithdraw = (TextView) views[3];
        salesYear = (TextView) views[6];
        toolbar = (Toolbar) views[1];
        treasureTitle = (TextView) views[2];
        tvCancel = (TextView) views[12];
        tvSure = (TextView) views[13];
        // Attaches this binding to the root so that lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag this binding uses; with no variables, one bit stands for the
            // whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only resets the flags. With nothing bound, this reset is what ends the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SalesVolumeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the tag equals layout/activity_sales_volume_0; a null
        // tag fails as well.
        if (!"layout/activity_sales_volume_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SalesVolumeBinding(bindingComponent, root);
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
