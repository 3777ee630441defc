/*
 * Holds typed references to a detail screen's views: a toolbar, a description, a product block
 * with an image and a name, and two key/value rows whose values sit in EditText fields. The
 * constructor asks mapBindings for a twelve-slot array and assigns each slot to its field by the
 * index registered in the static block. It then tags the root and marks the binding dirty. bind()
 * is the checked entry point from an already inflated view. With no variables or observed fields,
 * after construction the dirty flags only move between 1 and 0 through invalidateAll() and
 * executeBindings().
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityConversionRecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView awardImg;
    @NonNull
    public final TextView awardName;
    @NonNull
    public final EditText cardCode;
    @NonNull
    public final TextView cardCodeKey;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final TextView pwdKey;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.product_layout, 5);
        sViewsWithIds.put(R.id.award_img, 6);
        sViewsWithIds.put(R.id.award_name, 7);
        sViewsWithIds.put(R.id.card_code_key, 8);
        sViewsWithIds.put(R.id.card_code, 9);
        sViewsWithIds.put(R.id.pwd_key, 10);
        sViewsWithIds.put(R.id.pwd, 11);
    }

    public ActivityConversionRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 registers no observed fields, which matches onFieldChange() returning false
        // for every call.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots, with the root at 0 and the registered ids after it; for example, the view
        // with id pwd lands in slot 11 and becomes the pwd field.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.awardImg = (ImageView) bindings[6];
        this.awardName = (TextView) bindings[7];
        this.cardCode = (EditText) bindings[9];
        this.cardCodeKey = (TextView) bindings[8];
        this.description = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the tag check in bind() fails if the same
        // view is bound again.
        this.rootLayout.setTag(null);
        this.productLayout = (LinearLayout) bindings[5];
        this.pwd = (EditText) bindings[11];
        this.pwdKey = (TextView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityConversionRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact tag match proceeds; any other tag, or none, reaches the RuntimeException
        // that reports the tag found.
        if ("layout/activity_conversion_record_detail_0".equals(view.getTag())) {
            return new ActivityConversionRecordDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Flags go to 0 under the lock; with no variables there is nothing to write to the views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the constructor's invalidateAll() call leaves it at 1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
