/*
 * Gives typed access to the fragment_world_cup_rank layout: a year text, a radio group with four
 * sort buttons, and a view pager. The constructor casts each slot from mapBindings to its field
 * type and keeps the LinearLayout root private. No variables or expressions are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentWorldCupRankBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot order: selectYearTv 1, sortRg 2, the four buttons 3 to 6, viewpager 7. The
        // constructor's casts depend on these numbers.
        VIEWS_WITH_IDS.put(R.id.selectYearTv, 1);
        VIEWS_WITH_IDS.put(R.id.sortRg, 2);
        VIEWS_WITH_IDS.put(R.id.scoreRb, 3);
        VIEWS_WITH_IDS.put(R.id.shootRb, 4);
        VIEWS_WITH_IDS.put(R.id.teamRb, 5);
        VIEWS_WITH_IDS.put(R.id.vsRb, 6);
        VIEWS_WITH_IDS.put(R.id.viewpager, 7);
    }

    @NonNull
    public final RadioButton scoreRb;
    @NonNull
    public final TextView selectYearTv;
    @NonNull
    public final RadioButton shootRb;
    @NonNull
    public final RadioGroup sortRg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton teamRb;
    @NonNull
    public final ViewPager viewpager;
    /**
     * -1 only until the constructor's invalidateAll sets it to 1. executeBindings clears it.
     */
    private long pendingFlags = -1;
    @NonNull
    public final RadioButton vsRb;

    public FragmentWorldCupRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0 plus the seven ids above.
        Object[] objs = mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) objs[0];
        // The root's slot tag is cleared once it has been found.
        this.rootLayout.setTag(null);
        this.scoreRb = (RadioButton) objs[3];
        this.selectYearTv = (TextView) objs[1];
        this.shootRb = (RadioButton) objs[4];
        this.sortRg = (RadioGroup) objs[2];
        this.teamRb = (RadioButton) objs[5];
        this.viewpager = (ViewPager) objs[7];
        this.vsRb = (RadioButton) objs[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWorldCupRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged fragment_world_cup_rank, variant 0, is accepted. Any other tag
        // throws.
        if ("layout/fragment_world_cup_rank_0".equals(view.getTag())) {
            return new FragmentWorldCupRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            // The flag is cleared under the lock. No views change.
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending and asks for it to be scheduled.
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed.
            return this.pendingFlags != 0;
        }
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
