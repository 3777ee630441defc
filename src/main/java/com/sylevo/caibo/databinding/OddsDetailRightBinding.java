/*
 * Gives typed access to the nine id-marked views of the item_odds_detail_right layout, plus its
 * root. mapBindings places each view into the slot viewIds gives its id, with the root at slot 0.
 * The constructor then casts the ten slots into fields. There are four init text views. The third
 * sits next to its own wrapping layout, and the fourth next to a separator line and a layout. A
 * lock-guarded dirty flag is the only binding state, because the layout binds no expressions or
 * variables.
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

public class OddsDetailRightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 9 must stay unique and below 10, the size given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Nonzero from creation, so the binding reports work pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final LinearLayout content4Layout;
    @NonNull
    public final View contentLine4;
    @NonNull
    public final TextView init1;
    @NonNull
    public final TextView init2;
    @NonNull
    public final TextView init3;
    @NonNull
    public final LinearLayout init3Layout;
    @NonNull
    public final TextView init4;
    @NonNull
    public final View lineHorizontal;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout oddsContent;

    static {
        // Example: R.id.item_init_3_ll maps to slot 5 and becomes init3Layout, while item_init_3
        // maps to slot 6 and becomes init3.
        viewIds.put(R.id.line_horizontal, 1);
        viewIds.put(R.id.odds_content, 2);
        viewIds.put(R.id.item_init_1, 3);
        viewIds.put(R.id.item_init_2, 4);
        viewIds.put(R.id.item_init_3_ll, 5);
        viewIds.put(R.id.item_init_3, 6);
        viewIds.put(R.id.item_content_line_4, 7);
        viewIds.put(R.id.item_content_4, 8);
        viewIds.put(R.id.item_init_4, 9);
    }

    public OddsDetailRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the highest slot (9) plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        // Slot 8, the id item_content_4, is cast to LinearLayout; the text view of that column is
        // init4 in slot 9.
        this.content4Layout = (LinearLayout) bindings[8];
        this.contentLine4 = (View) bindings[7];
        this.init1 = (TextView) bindings[3];
        this.init2 = (TextView) bindings[4];
        this.init3 = (TextView) bindings[6];
        this.init3Layout = (LinearLayout) bindings[5];
        this.init4 = (TextView) bindings[9];
        // Cast only to View, so any view type works for line_horizontal.
        this.lineHorizontal = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared from the root, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.oddsContent = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Read and reset in one locked step; the value read is unused.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a rebind pending, because hasPendingBindings only tests
            // against zero.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @NonNull
    public static OddsDetailRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this exact tag string is accepted; anything else throws.
        if (!"layout/item_odds_detail_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OddsDetailRightBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
