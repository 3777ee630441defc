/*
 * Binds a LinearLayout layout made of a toolbar with a return image and a name, a confirm text
 * view, and two rows each holding a CheckBox. The constructor resolves all views in one
 * mapBindings pass and exposes them as public fields. Without variables or observed fields, the
 * dirty-flag cycle clears a flag and writes nothing to the views. bind accepts only a root tagged
 * for this layout.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class TipRangeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Eight ids take slots 1 to 8. Slot 0 is reserved for the root, which gives the size of 9.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final CheckBox cbConcern;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llConcern;
    /**
     * Non-zero means pending. Guarded by synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;

    static {
        viewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        viewsWithIds.put(R.id.theme_toolbar_return, 2);
        viewsWithIds.put(R.id.toolbar_name, 3);
        viewsWithIds.put(R.id.confirm, 4);
        viewsWithIds.put(R.id.ll_all, 5);
        viewsWithIds.put(R.id.cb_all, 6);
        viewsWithIds.put(R.id.ll_concern, 7);
        viewsWithIds.put(R.id.cb_concern, 8);
    }

    public TipRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // For example, cb_all is registered at slot 6 and is read back below as cbAll.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.cbAll = (CheckBox) bindings[6];
        this.cbConcern = (CheckBox) bindings[8];
        this.confirm = (TextView) bindings[4];
        this.llAll = (LinearLayout) bindings[5];
        this.llConcern = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the root no longer carries the activity_tip_range marker, so a repeated bind
        // throws.
        this.rootLayout.setTag(null);
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.themeToolbarReturn = (ImageView) bindings[2];
        this.toolbarName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TipRangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag skips construction and throws with the tag value.
        if ("layout/activity_tip_range_0".equals(view.getTag())) {
            return new TipRangeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears pending bits. No expressions are bound, so no view changes.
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
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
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
