/*
 * Wraps a layout whose LinearLayout root holds a RadioGroup with two RadioButtons, each paired
 * with a TextView, plus a pull-to-refresh frame, a RecyclerView, an empty-state ImageView and a
 * Button. mapBindings fills a ten-slot array from the static table, and the constructor casts each
 * slot into a final field. bind() accepts only a root carrying this layout's tag. The binding has
 * no variables and no observed fields, so invalidateAll(), executeBindings() and
 * hasPendingBindings() only set, clear and test one flag.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrovo.expert.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AlreadyReleasedBettingBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are created during mapping.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids from the local R and from com.sylevo.caibo.R share one map; if two ids had the same
        // integer value, the later put would replace the earlier entry.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.rg_released_head, 1);
        sViewsWithIds.put(com.sylevo.caibo.R.id.rb_new, 2);
        sViewsWithIds.put(com.sylevo.caibo.R.id.arrow_new, 3);
        sViewsWithIds.put(com.sylevo.caibo.R.id.rb_history, 4);
        sViewsWithIds.put(com.sylevo.caibo.R.id.arrow_history, 5);
        sViewsWithIds.put(com.sylevo.caibo.R.id.ptrFrameLayout, 6);
        sViewsWithIds.put(com.sylevo.caibo.R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.go_release, 9);
    }

    @NonNull
    public final TextView arrowHistory;
    @NonNull
    public final TextView arrowNew;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final Button goRelease;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RadioButton rbHistory;
    @NonNull
    public final RadioButton rbNew;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup rgReleasedHead;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public AlreadyReleasedBettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots are the nine ids from the static table plus the root at index 0. For example,
        // go_release was put with 9, so it needs the last slot.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each index comes from the static table, not from field order: arrowHistory reads slot 5
        // because arrow_history was put with 5. Changing a number in the table means changing the
        // matching index here.
        arrowHistory = (TextView) bindings[5];
        arrowNew = (TextView) bindings[3];
        // This cast requires the view with the emptyView id to be an ImageView; any other view
        // type throws ClassCastException when the binding is built.
        emptyView = (ImageView) bindings[8];
        goRelease = (Button) bindings[9];
        this.root = ((LinearLayout) bindings[0]);
        // Clears the layout tag string that bind() compared, now that mapping has read it.
        this.root.setTag(null);
        ptrFrameLayout = (PtrFrameLayout) bindings[6];
        rbHistory = (RadioButton) bindings[4];
        rbNew = (RadioButton) bindings[2];
        recyclerView = (RecyclerView) bindings[7];
        rgReleasedHead = (RadioGroup) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests never sees an unset
        // field.
        invalidateAll();
    }

    @NonNull
    public static AlreadyReleasedBettingBinding bind(@NonNull View view,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for a different layout, or a view with no tag, is rejected here before any
        // cast can fail.
        if (!"layout/already_released_betting_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new AlreadyReleasedBettingBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that this binding declares no variable to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make the binding dirty.
        return false;
    }
}
