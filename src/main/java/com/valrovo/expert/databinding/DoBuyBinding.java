/*
 * Turns the activity_do_buy layout into typed view references, with no data variables: the
 * LinearLayout root in slot 0 and five id-mapped views in slots 1 to 5. The constructor marks the
 * binding dirty and requests a rebind, and that pass only clears the flag.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class DoBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: buy_x_iv is given slot 2, so buyXIv reads views[2]. Every slot must stay below
        // the array size of 6.
        sViewsWithIds.put(R.id.buy_space_view, 1);
        sViewsWithIds.put(R.id.buy_x_iv, 2);
        sViewsWithIds.put(R.id.result_count_tv, 3);
        sViewsWithIds.put(R.id.pay_way_0, 4);
        sViewsWithIds.put(R.id.pay_way_1, 5);
    }

    @NonNull
    public final View buySpaceView;
    @NonNull
    public final ImageView buyXIv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView payWay0;
    @NonNull
    public final TextView payWay1;
    @NonNull
    public final TextView resultCountTv;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public DoBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A cast that fails here means the view's class in the layout differs from the field type.
        // A missing id leaves the field null.
        Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        buySpaceView = (View) views[1];
        buyXIv = (ImageView) views[2];
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        payWay0 = (TextView) views[4];
        payWay1 = (TextView) views[5];
        resultCountTv = (TextView) views[3];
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
            // Any invalidation sets the one bit this binding uses, and the lock orders that write
            // against the clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DoBuyBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/activity_do_buy_0, or a RuntimeException naming the
        // tag it found is thrown.
        if (!"layout/activity_do_buy_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DoBuyBinding(bindingComponent, root);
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
