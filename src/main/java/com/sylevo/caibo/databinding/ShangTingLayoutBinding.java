/*
 * Gives typed access to the eight id-marked views of the item_shang_ting_layout layout and to its
 * ConstraintLayout root. Unlike the other fields of that kind in this package, the root field is
 * public here. mapBindings walks the tree once and stores each view at the slot viewIds assigns
 * its id, with the root at 0. The constructor then casts the nine slots, including three Guideline
 * views, into fields. A dirty flag guarded by the object lock is the only binding state, because
 * no expressions or variables are bound.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ShangTingLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 8 must stay unique and below 9, the size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Nonzero at creation, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView participate;
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView sick;

    static {
        // Slot order follows these entries, not the field names. Example: R.id.tvName maps to slot
        // 7 and becomes name, and R.id.guideline maps to slot 5.
        viewIds.put(R.id.guideline4, 1);
        viewIds.put(R.id.guideline5, 2);
        viewIds.put(R.id.tvSick, 3);
        viewIds.put(R.id.tvParticipate, 4);
        viewIds.put(R.id.guideline, 5);
        viewIds.put(R.id.tvPosition, 6);
        viewIds.put(R.id.tvName, 7);
        viewIds.put(R.id.ivHead, 8);
    }

    public ShangTingLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest slot (8) plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the layout tag on the root. Callers holding rootLayout will see a null tag, and
        // bind on this view throws.
        this.rootLayout.setTag(null);
        // The three Guideline slots must hold Guideline views from the constraint library, or the
        // casts throw ClassCastException.
        this.guideline = (Guideline) bindings[5];
        this.guideline4 = (Guideline) bindings[1];
        this.guideline5 = (Guideline) bindings[2];
        this.head = (ImageView) bindings[8];
        this.name = (TextView) bindings[7];
        this.participate = (TextView) bindings[4];
        this.position = (TextView) bindings[6];
        this.sick = (TextView) bindings[3];
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind never sees a partial binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock; the value is unused because nothing is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind pending, because only the zero test in
                // hasPendingBindings reads it.
                dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ShangTingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this exact tag string on the root; a null or different tag throws.
        if (!"layout/item_shang_ting_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShangTingLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so the call is always reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never schedule a rebind.
        return false;
    }
}
