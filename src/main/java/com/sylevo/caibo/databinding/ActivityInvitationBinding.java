/*
 * Wraps the invitation layout, whose only bound view is its ConstraintLayout root. inflate builds
 * the view tree from R.layout.activity_invitation and bind checks its layout tag. The constructor
 * then maps the single root slot and clears that tag. Rebinding has nothing to apply; the dirty
 * flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.caibo.R;

public class ActivityInvitationBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * A null table means no view ids are mapped, so the one slot mapBindings fills is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    private long dirtyFlags;
    
    public ActivityInvitationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // With a 1-slot array, slot 0 is the root view.
        this.rootLayout = (ConstraintLayout)mapBindings(bindingComponent, root, 1, ActivityInvitationBinding.sIncludes, ActivityInvitationBinding.sViewsWithIds)[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller attaches it itself.
        return bind(inflater.inflate(R.layout.activity_invitation, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_invitation_0".equals(root.getTag())) {
            return new ActivityInvitationBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
