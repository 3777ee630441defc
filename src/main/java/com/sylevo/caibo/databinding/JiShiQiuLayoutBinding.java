/*
 * Exposes the text views and guidelines of the item_ji_shi_qiu_layout layout, along with its
 * ConstraintLayout root as a public field. bind() verifies the root's layout tag and calls the
 * constructor. The constructor has mapBindings fill a ten-slot array from the id table in the
 * static block. Nothing is bound from data, so executeBindings() only clears the flags that
 * invalidateAll() sets.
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

public class JiShiQiuLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public, so callers can reach the root ConstraintLayout directly; it is taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final TextView tvGuestJinQiu;
    @NonNull
    public final TextView tvGuestShiQiu;
    @NonNull
    public final TextView tvHostJinQiu;
    @NonNull
    public final TextView tvHostShiQiu;
    @NonNull
    public final TextView tvShiDuan;
    /**
     * Starts with every bit set. It is set to 1 by invalidateAll() in the constructor and cleared only by executeBindings().
     */
    private long mDirtyFlags = -1;

    public JiShiQiuLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 for the root and 1 to 9 for the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, JiShiQiuLayoutBinding.sIncludes, JiShiQiuLayoutBinding.sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots follow the id table, not field order: R.id.guideline6 maps to 4, so guideline6 =
        // bindings[4], while guideline5 takes 5 and guideline takes 8.
        this.guideline = (Guideline) bindings[8];
        this.guideline4 = (Guideline) bindings[3];
        this.guideline5 = (Guideline) bindings[5];
        this.guideline6 = (Guideline) bindings[4];
        this.tvGuestJinQiu = (TextView) bindings[6];
        this.tvGuestShiQiu = (TextView) bindings[7];
        this.tvHostJinQiu = (TextView) bindings[2];
        this.tvHostShiQiu = (TextView) bindings[1];
        this.tvShiDuan = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static JiShiQiuLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other layout name fails the equals test and raises the exception
        // before any cast is attempted.
        if (!"layout/item_ji_shi_qiu_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JiShiQiuLayoutBinding(bindingComponent, view);
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Renumbering an entry here needs the same change in the constructor's bindings index, and
        // an index past 9 would also need a larger size passed to mapBindings.
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.tvHostShiQiu, 1);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.tvHostJinQiu, 2);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.guideline4, 3);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.guideline6, 4);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.guideline5, 5);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.tvGuestJinQiu, 6);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.tvGuestShiQiu, 7);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.guideline, 8);
        JiShiQiuLayoutBinding.sViewsWithIds.put(R.id.tvShiDuan, 9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no change is reported.
        return false;
    }
}
