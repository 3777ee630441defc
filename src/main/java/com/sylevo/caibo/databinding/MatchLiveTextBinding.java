/*
 * Gives typed access to the single id-marked text view of the item_match_live_text layout, plus
 * its root. The constructor maps the tree into a two-slot array and casts each slot into its
 * field. A dirty flag guarded by the object lock tracks pending rebinds. invalidateAll raises the
 * flag and schedules a rebind, and executeBindings only clears it because the layout binds no
 * expressions.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class MatchLiveTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, so the binding counts as pending until its first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final TextView content;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.item_textlive_content_tv, 1);
    }

    public MatchLiveTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 for the root and index 1, taken from viewIds, for
        // item_textlive_content_tv.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.content = (TextView) bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Drops the layout tag from the root, so a later bind on this view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read value is discarded; swapping under the lock just marks the binding as up to
            // date.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public static MatchLiveTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one already bound, fails here with a
        // RuntimeException.
        if (!"layout/item_match_live_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchLiveTextBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }
}
