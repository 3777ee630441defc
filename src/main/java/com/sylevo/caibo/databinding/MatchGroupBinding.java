/*
 * Exposes two parallel view groups of the item_match_group layout, each a RelativeLayout holding
 * an image, a name and a number. bind() checks the root's layout tag before constructing. The
 * constructor maps nine slots: the root at 0, the left group at 1 to 4 and the right group at 5 to
 * 8. No data is bound, so the flags only record whether a pass is pending.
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

public class MatchGroupBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index; the static block below fills it when the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView header;
    @NonNull
    public final ImageView headerRight;
    @NonNull
    public final RelativeLayout leftRl;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameRight;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView numRight;
    @NonNull
    public final RelativeLayout rightRl;
    /**
     * All bits set marks the binding dirty from the start. The constructor's invalidateAll() changes it to 2,
     * still nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public MatchGroupBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids in the static block, the highest being 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, MatchGroupBinding.sIncludes, MatchGroupBinding.sViewsWithIds);
        // Each view is read from the index its id has in sViewsWithIds: R.id.header maps to 2, so
        // header = bindings[2], and its right-hand counterpart header_right maps to 6.
        this.header = (ImageView) bindings[2];
        this.headerRight = (ImageView) bindings[6];
        this.leftRl = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout-name tag that bind() checked; setRootTag(root) then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.nameRight = (TextView) bindings[7];
        this.num = (TextView) bindings[4];
        this.numRight = (TextView) bindings[8];
        this.rightRl = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MatchGroupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other layout name fails the equals test, so only a view from this
        // layout is cast below.
        if (!"layout/item_match_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchGroupBinding(bindingComponent, view);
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
            // 2 is written here instead of 1. hasPendingBindings() only tests for nonzero, so either marks the
            // binding dirty.
            this.mDirtyFlags = 2L;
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
        // The left group uses indices 1 to 4 and the right group 5 to 8, both in the order
        // container, image, name, number.
        MatchGroupBinding.sViewsWithIds.put(R.id.left_rl, 1);
        MatchGroupBinding.sViewsWithIds.put(R.id.header, 2);
        MatchGroupBinding.sViewsWithIds.put(R.id.name, 3);
        MatchGroupBinding.sViewsWithIds.put(R.id.num, 4);
        MatchGroupBinding.sViewsWithIds.put(R.id.right_rl, 5);
        MatchGroupBinding.sViewsWithIds.put(R.id.header_right, 6);
        MatchGroupBinding.sViewsWithIds.put(R.id.name_right, 7);
        MatchGroupBinding.sViewsWithIds.put(R.id.num_right, 8);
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
