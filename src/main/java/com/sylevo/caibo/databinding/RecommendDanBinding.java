/*
 * Gives typed access to the four id-marked views of the item_recommend_dan layout, plus its root.
 * The static block assigns slots 1 to 4 to the view ids. The constructor has mapBindings fill a
 * five-slot array from the tree and casts the slots into fields. A dirty flag under the object
 * lock tracks pending rebinds. executeBindings only clears it, because nothing in the layout is
 * bound to data.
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

public class RecommendDanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final TextView hintMarkTv;
    @NonNull
    public final TextView hintValueTv;
    @NonNull
    public final RelativeLayout hintValueView;
    @NonNull
    public final ImageView historyHitStateIv;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slots are assigned in this order, not in field order. Example: R.id.hint_mark_tv maps to
        // slot 4 and becomes hintMarkTv.
        viewIds.put(R.id.history_hit_state_iv, 1);
        viewIds.put(R.id.hint_value_view, 2);
        viewIds.put(R.id.hint_value_tv, 3);
        viewIds.put(R.id.hint_mark_tv, 4);
    }

    public RecommendDanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0 plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.hintMarkTv = (TextView) bindings[4];
        this.hintValueTv = (TextView) bindings[3];
        // Slot 2, the id hint_value_view, is cast to RelativeLayout. Its text lives in hintValueTv
        // in slot 3.
        this.hintValueView = (RelativeLayout) bindings[2];
        this.historyHitStateIv = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's layout tag, so bind rejects this view afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the scheduled rebind only sees fully assigned fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is discarded; resetting to zero under the lock is what ends the pending
            // state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would do, since hasPendingBindings only compares with zero.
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
    public static RecommendDanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails here with a RuntimeException.
        if (!"layout/item_recommend_dan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendDanBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variableId is left unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
