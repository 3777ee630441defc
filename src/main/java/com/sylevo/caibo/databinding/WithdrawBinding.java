/*
 * Binds a ConstraintLayout form layout with an included toolbar, five EditTexts each in its own
 * LinearLayout, an apply Button and two text views. The static block registers the toolbar
 * include, mapBindings puts its nested binding in slot 1, and the class forwards invalidation,
 * execution and pending checks to it. The superclass is told of one local observable field, but
 * onFieldChange ignores all changes, so rebinds come only from invalidateAll.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WithdrawBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;
    @NonNull
    public final EditText etBank;
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSum;
    @Nullable
    public final IncludeCrazyToolbarActionbarBinding includedToolbar;
    /**
     * Include table, built in the static block before any constructor runs.
     */
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView tvCode;

    static {
        // 15 matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include sits under the root (index 0), and its binding takes slot 1.
        includes.setIncludes(0, new String[]{"include_crazy_toolbar_actionbar"}, new int[]{1}, new int[]{R.layout.include_crazy_toolbar_actionbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout9, 2);
        viewsWithIds.put(R.id.etSum, 3);
        viewsWithIds.put(R.id.linearLayout5, 4);
        viewsWithIds.put(R.id.etName, 5);
        viewsWithIds.put(R.id.linearLayout6, 6);
        // The id is etID while the field below is etId, and the slot 7 pairing is what joins them.
        viewsWithIds.put(R.id.etID, 7);
        viewsWithIds.put(R.id.linearLayout7, 8);
        viewsWithIds.put(R.id.etBank, 9);
        viewsWithIds.put(R.id.linearLayout8, 10);
        viewsWithIds.put(R.id.etPhone, 11);
        viewsWithIds.put(R.id.tvCode, 12);
        viewsWithIds.put(R.id.btnApply, 13);
        viewsWithIds.put(R.id.textView18, 14);
    }

    public WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one local observable field slot.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.btnApply = (Button) bindings[13];
        this.etBank = (EditText) bindings[9];
        this.etId = (EditText) bindings[7];
        this.etName = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[11];
        this.etSum = (EditText) bindings[3];
        // Slot 1 holds the nested toolbar binding created from the include, which is then attached
        // to this binding.
        this.includedToolbar = (IncludeCrazyToolbarActionbarBinding) bindings[1];
        setContainedBinding(this.includedToolbar);
        this.linearLayout5 = (LinearLayout) bindings[4];
        this.linearLayout6 = (LinearLayout) bindings[6];
        this.linearLayout7 = (LinearLayout) bindings[8];
        this.linearLayout8 = (LinearLayout) bindings[10];
        this.linearLayout9 = (LinearLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView18 = (TextView) bindings[14];
        this.tvCode = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_withdraw_0".equals(view.getTag())) {
            return new WithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Rebinds the toolbar after this binding's own flags are cleared.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses value 2, the bit after the single local field slot reserved in the constructor.
            // hasPendingBindings only tests for non-zero, so the binding reads as pending.
            this.mDirtyFlags = 2;
        }
        // Cascades the invalidation, so the toolbar rebinds in the same scheduled pass.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the toolbar's pending work makes this binding
        // pending too.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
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
