/*
 * Exposes the image and name views of the item_follow_head layout as fields. bind() accepts only a
 * view tagged with this layout's name and calls the constructor. The constructor maps the tree
 * into a three-slot array: the root at 0, follow_head_iv at 1 and follow_head_name at 2. Nothing
 * is bound from data, so the flag field only tracks whether executeBindings() has run since the
 * last invalidateAll().
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FollowHeadBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView followHeadIv;
    @NonNull
    public final TextView followHeadName;
    /**
     * All bits set means the binding starts dirty. invalidateAll() below resets it to 1, so hasPendingBindings() stays true
     * until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Static initialization runs once when the class loads, so the table is filled before any
        // constructor hands it to mapBindings.
        FollowHeadBinding.sViewsWithIds.put(R.id.follow_head_iv, 1);
        FollowHeadBinding.sViewsWithIds.put(R.id.follow_head_name, 2);
    }

    public FollowHeadBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 means no observable fields are watched, matching onFieldChange() below, which
        // reports no change for any field.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two registered ids at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FollowHeadBinding.sIncludes, FollowHeadBinding.sViewsWithIds);
        this.followHeadIv = (ImageView) bindings[1];
        this.followHeadName = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request comes after every view field has been assigned.
        invalidateAll();
    }

    @NonNull
    public static FollowHeadBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/item_follow_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowHeadBinding(bindingComponent, view);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
