/*
 * Binds the sai_qian_content_layout layout: a ConstraintLayout root plus tvHostName, llHostInfo,
 * tvGuestName and llGuestInfo. The id table gives these views slots 1 to 4, and mapBindings fills
 * a five-entry array. The constructor casts each slot into its public field, attaches this binding
 * to the root and marks it dirty. invalidateAll, executeBindings and hasPendingBindings coordinate
 * only through dirtyFlags under the instance lock, and with no variables a pass writes nothing to
 * the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class SaiQianContentLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Host and guest name views take the odd slots 1 and 3, and their info layouts the even slots
     * 2 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvHostName, 1);
        sViewsWithIds.put(R.id.llHostInfo, 2);
        sViewsWithIds.put(R.id.tvGuestName, 3);
        sViewsWithIds.put(R.id.llGuestInfo, 4);
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout llGuestInfo;
    @NonNull
    public final LinearLayout llHostInfo;
    @NonNull
    public final TextView tvGuestName;
    @NonNull
    public final TextView tvHostName;
    private long dirtyFlags = -1L;

    public SaiQianContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the highest slot, 4 for llGuestInfo, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind matched, so setRootTag can place this binding on the
        // root.
        this.root.setTag(null);
        this.llGuestInfo = (LinearLayout) bindings[4];
        this.llHostInfo = (LinearLayout) bindings[2];
        this.tvGuestName = (TextView) bindings[3];
        this.tvHostName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SaiQianContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag.
        if ("layout/sai_qian_content_layout_0".equals(view.getTag())) {
            return new SaiQianContentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 under the lock ends the pending state; nothing else happens in a
            // pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change leads to a rebind.
        return false;
    }
}
