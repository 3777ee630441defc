/*
 * Gives typed access to the 18 id-marked views of the item_match_odds_football layout, plus its
 * root. mapBindings walks the tree once and files each view into the slot that viewIds assigns to
 * its id. The constructor then casts the slots into fields. The text views come in runs: four
 * init, three current kaili, four intime and three first kaili. They are not assigned to slots in
 * field order. A lock-guarded dirty flag is the only binding state, since no expressions or
 * variables are bound.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class MatchOddsFootballBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts nonzero, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final TextView indexName;
    @NonNull
    public final TextView currentKaili1;
    @NonNull
    public final TextView currentKaili2;
    @NonNull
    public final TextView currentKaili3;
    @NonNull
    public final TextView firstKaili1;
    @NonNull
    public final TextView firstKaili2;
    @NonNull
    public final TextView firstKaili3;
    @NonNull
    public final TextView init1;
    @NonNull
    public final TextView init2;
    @NonNull
    public final TextView init3;
    @NonNull
    public final TextView init4;
    @NonNull
    public final TextView intime1;
    @NonNull
    public final TextView intime2;
    @NonNull
    public final TextView intime3;
    @NonNull
    public final TextView intime4;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final View lineView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout oddsTitle;

    static {
        // Slots follow the order of the entries here, not the order of the fields. The init views
        // take slots 5 to 8, current kaili 9 to 11, intime 12 to 15 and first kaili 16 to 18.
        // Example: R.id.item_current_kaili_2 maps to slot 10, which becomes currentKaili2.
        viewIds.put(R.id.odds_title, 1);
        viewIds.put(R.id.index_name_tv, 2);
        viewIds.put(R.id.line_view, 3);
        viewIds.put(R.id.item_name, 4);
        viewIds.put(R.id.item_init_1, 5);
        viewIds.put(R.id.item_init_2, 6);
        viewIds.put(R.id.item_init_3, 7);
        viewIds.put(R.id.item_init_4, 8);
        viewIds.put(R.id.item_current_kaili_1, 9);
        viewIds.put(R.id.item_current_kaili_2, 10);
        viewIds.put(R.id.item_current_kaili_3, 11);
        viewIds.put(R.id.item_intime_1, 12);
        viewIds.put(R.id.item_intime_2, 13);
        viewIds.put(R.id.item_intime_3, 14);
        viewIds.put(R.id.item_intime_4, 15);
        viewIds.put(R.id.item_first_kaili_1, 16);
        viewIds.put(R.id.item_first_kaili_2, 17);
        viewIds.put(R.id.item_first_kaili_3, 18);
    }

    public MatchOddsFootballBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the highest slot (18) plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewIds);
        this.indexName = (TextView) bindings[2];
        this.currentKaili1 = (TextView) bindings[9];
        this.currentKaili2 = (TextView) bindings[10];
        this.currentKaili3 = (TextView) bindings[11];
        this.firstKaili1 = (TextView) bindings[16];
        this.firstKaili2 = (TextView) bindings[17];
        this.firstKaili3 = (TextView) bindings[18];
        this.init1 = (TextView) bindings[5];
        this.init2 = (TextView) bindings[6];
        this.init3 = (TextView) bindings[7];
        this.init4 = (TextView) bindings[8];
        this.intime1 = (TextView) bindings[12];
        this.intime2 = (TextView) bindings[13];
        this.intime3 = (TextView) bindings[14];
        this.intime4 = (TextView) bindings[15];
        this.itemName = (TextView) bindings[4];
        // Cast only to View, so the layout may use any view type for line_view.
        this.lineView = (View) bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        // bindings is already complete at this point, so the order of field assignments after
        // mapBindings does not matter.
        this.rootLayout.setTag(null);
        this.oddsTitle = (LinearLayout)bindings[1];
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled rebind finds a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock. The copy is unused because there is nothing
            // to bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would mark a pending rebind; only the zero test in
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
    public static MatchOddsFootballBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was cleared by an earlier binding, throws
        // here.
        if (!"layout/item_match_odds_football_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchOddsFootballBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
