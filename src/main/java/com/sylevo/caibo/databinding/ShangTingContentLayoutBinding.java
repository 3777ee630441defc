/*
 * Holds the views of the shang_ting_content_layout layout and runs the rebind bookkeeping for it.
 * The layout is a ConstraintLayout root with two inner constraint layouts, several guidelines and
 * text views, the plain View divider4, and the host and guest RecyclerViews. The static table
 * assigns twenty-one view ids to slots 1 to 21. mapBindings fills a twenty-two-entry array, and
 * the constructor casts each slot into its field, then tags the root and calls invalidateAll.
 * shangTingGuestEmpty and shangTingHostEmpty are the only fields marked @Nullable, so code using
 * them must allow null.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ShangTingContentLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the put order, not the names: guideline4 is 5, guideline5 is 6, guideline is 9,
     * guideline3 is 16, guideline2 is 17 and guideline23 is 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shangTingGuestEmpty, 1);
        sViewsWithIds.put(R.id.shangTingHostEmpty, 2);
        sViewsWithIds.put(R.id.tvShangTingHostName, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.guideline4, 5);
        sViewsWithIds.put(R.id.guideline5, 6);
        sViewsWithIds.put(R.id.textView27, 7);
        sViewsWithIds.put(R.id.textView28, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.textView26, 10);
        sViewsWithIds.put(R.id.textView29, 11);
        sViewsWithIds.put(R.id.rvShangTingHost, 12);
        sViewsWithIds.put(R.id.tvShangTingGuestName, 13);
        sViewsWithIds.put(R.id.divider4, 14);
        sViewsWithIds.put(R.id.constraintLayout3, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline23, 18);
        sViewsWithIds.put(R.id.textView36, 19);
        sViewsWithIds.put(R.id.textView39, 20);
        sViewsWithIds.put(R.id.rvShangTingGuest, 21);
    }
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final View divider4;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline23;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvShangTingGuest;
    @NonNull
    public final RecyclerView rvShangTingHost;
    @Nullable
    public final View shangTingGuestEmpty;
    @Nullable
    public final View shangTingHostEmpty;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView36;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView tvShangTingGuestName;
    @NonNull
    public final TextView tvShangTingHostName;
    /**
     * -1 leaves every bit set, so the binding is pending from creation.
     */
    private long dirtyFlags = -1L;

    public ShangTingContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the highest slot, 21 for rvShangTingGuest, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.constraintLayout2 = (ConstraintLayout) bindings[4];
        this.constraintLayout3 = (ConstraintLayout) bindings[15];
        this.divider4 = (View) bindings[14];
        this.guideline = (Guideline) bindings[9];
        this.guideline2 = (Guideline) bindings[17];
        this.guideline23 = (Guideline) bindings[18];
        this.guideline3 = (Guideline) bindings[16];
        this.guideline4 = (Guideline) bindings[5];
        this.guideline5 = (Guideline) bindings[6];
        this.root = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.root.setTag(null);
        this.rvShangTingGuest = (RecyclerView) bindings[21];
        this.rvShangTingHost = (RecyclerView) bindings[12];
        // A cast of null yields null, so these two fields are null when their views are absent
        // rather than failing.
        this.shangTingGuestEmpty = (View) bindings[1];
        this.shangTingHostEmpty = (View) bindings[2];
        this.textView26 = (TextView) bindings[10];
        this.textView27 = (TextView) bindings[7];
        this.textView28 = (TextView) bindings[8];
        this.textView29 = (TextView) bindings[11];
        this.textView36 = (TextView) bindings[19];
        this.textView39 = (TextView) bindings[20];
        this.tvShangTingGuestName = (TextView) bindings[13];
        this.tvShangTingHostName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShangTingContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; a null or different tag ends in the exception.
        if ("layout/shang_ting_content_layout_0".equals(view.getTag())) {
            return new ShangTingContentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Read and cleared together under the lock, so an invalidateAll on another thread is
            // either consumed now or left for the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used; hasPendingBindings treats any nonzero value as pending.
            this.dirtyFlags = 1;
        }
        // Queues executeBindings for later instead of running it immediately.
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
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notice never asks for a rebind.
        return false;
    }
}
