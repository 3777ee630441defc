/*
 * Wraps the item_conversion_record layout so callers reach its award image, award name, exchange
 * date and detail views as fields without lookups. bind() checks the root's layout tag and calls
 * the constructor, which has mapBindings fill a five-slot array: the root in slot 0 and slots 1 to
 * 4 as listed in sViewsWithIds. No data is bound, so the dirty flags only move between nonzero
 * after construction and zero after executeBindings().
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

public class ConversionRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView awardImg;
    @NonNull
    public final TextView awardName;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView exchangeDate;
    /**
     * Starting at -1, with all bits set, makes the binding count as pending even before the
     * constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public ConversionRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the highest index in sViewsWithIds, 4, plus slot 0 for the root; a
        // smaller array could not hold index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ConversionRecordBinding.sIncludes, ConversionRecordBinding.sViewsWithIds);
        this.awardImg = (ImageView) bindings[1];
        this.awardName = (TextView) bindings[2];
        this.detail = (TextView) bindings[4];
        this.exchangeDate = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ConversionRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or a different string fails the equals test and raises the exception, so only
        // views inflated from this layout are accepted.
        if (!"layout/item_conversion_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversionRecordBinding(bindingComponent, view);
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
        ConversionRecordBinding.sViewsWithIds.put(R.id.award_img, 1);
        ConversionRecordBinding.sViewsWithIds.put(R.id.award_name, 2);
        ConversionRecordBinding.sViewsWithIds.put(R.id.exchange_date, 3);
        ConversionRecordBinding.sViewsWithIds.put(R.id.detail, 4);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change is reported.
        return false;
    }
}
