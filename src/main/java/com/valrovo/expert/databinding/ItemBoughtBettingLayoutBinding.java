/*
 * Holds references to every view of a bought item: a RelativeLayout root with two rows of logo,
 * name, vs and name views, a play-type TextView, price and recommend views, a refund ImageView and
 * a LinearLayout. The constructor lets mapBindings fill an eighteen-slot array from the static id
 * table, then casts each of the seventeen mapped slots, plus the root, into a field. bind() checks
 * the root tag before constructing. No variables or observed fields exist, so invalidateAll(),
 * executeBindings() and hasPendingBindings() only manage one dirty flag.
 */
package com.valrovo.expert.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class ItemBoughtBettingLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: nothing is included from other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen ids take slots 1 to 17; slot 0 is kept for the root. The ids of the second row
        // end in 2 and take slots 10 to 14.
        sViewsWithIds =
                new SparseIntArray();
        sViewsWithIds.put(R.id.bought_first_info, 1);
        sViewsWithIds.put(R.id.left_logo, 2);
        sViewsWithIds.put(R.id.team_left, 3);
        sViewsWithIds.put(R.id.team_vs, 4);
        sViewsWithIds.put(R.id.team_right, 5);
        sViewsWithIds.put(R.id.right_logo, 6);
        sViewsWithIds.put(R.id.basketball_playType, 7);
        sViewsWithIds.put(R.id.bought_second_layout, 8);
        sViewsWithIds.put(R.id.bought_second_info, 9);
        sViewsWithIds.put(R.id.left_logo2, 10);
        sViewsWithIds.put(R.id.team_left2, 11);
        sViewsWithIds.put(R.id.team_vs2, 12);
        sViewsWithIds.put(R.id.team_right2, 13);
        sViewsWithIds.put(R.id.right_logo2, 14);
        sViewsWithIds.put(R.id.bought_recommend, 15);
        sViewsWithIds.put(R.id.bought_price, 16);
        sViewsWithIds.put(R.id.item_refund, 17);
    }

    @NonNull
    public final TextView basketballPlayType;
    @NonNull
    public final TextView boughtFirstInfo;
    @NonNull
    public final TextView boughtPrice;
    @NonNull
    public final ImageView boughtRecommend;
    @NonNull
    public final TextView boughtSecondInfo;
    @NonNull
    public final LinearLayout boughtSecondLayout;
    @NonNull
    public final ImageView itemRefund;
    @NonNull
    public final ImageView leftLogo;
    @NonNull
    public final ImageView leftLogo2;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView rightLogo;
    @NonNull
    public final ImageView rightLogo2;
    @NonNull
    public final TextView teamLeft;
    @NonNull
    public final TextView teamLeft2;
    @NonNull
    public final TextView teamRight;
    @NonNull
    public final TextView teamRight2;
    @NonNull
    public final TextView teamVs;
    @NonNull
    public final TextView teamVs2;
    private long dirtyFlags = -1;

    public ItemBoughtBettingLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: seventeen ids plus the root. item_refund was put with 17, the highest
        // index read.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Indices follow the static table, not field order: basketballPlayType reads 7 because
        // basketball_playType was put with 7.
        basketballPlayType = (TextView) bindings[7];
        boughtFirstInfo = (TextView) bindings[1];
        boughtPrice = (TextView) bindings[16];
        boughtRecommend = (ImageView) bindings[15];
        boughtSecondInfo = (TextView) bindings[9];
        // The only LinearLayout cast; the view with the bought_second_layout id must be a
        // LinearLayout, or construction throws ClassCastException.
        boughtSecondLayout = (LinearLayout) bindings[8];
        itemRefund = (ImageView) bindings[17];
        leftLogo = (ImageView) bindings[2];
        leftLogo2 = (ImageView) bindings[10];
        this.root = ((RelativeLayout) bindings[0]);
        // Clears the layout tag after mapping, once bind() has checked it.
        this.root.setTag(null);
        rightLogo = (ImageView) bindings[6];
        rightLogo2 = (ImageView) bindings[14];
        teamLeft = (TextView) bindings[3];
        teamLeft2 = (TextView) bindings[11];
        teamRight = (TextView) bindings[5];
        teamRight2 = (TextView) bindings[13];
        teamVs = (TextView) bindings[4];
        teamVs2 = (TextView) bindings[12];
        // Attaches this binding to the root, so the root view can later return it.
        setRootTag(root);
        // Runs after every field is assigned, marking the binding dirty and requesting a rebind.
        invalidateAll();
    }

    @NonNull
    public static ItemBoughtBettingLayoutBinding bind(@NonNull View view,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws here, before any of the eighteen casts
        // run.
        if (!"layout/item_bought_betting_layout_0".equals(view.getTag()))
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        return new ItemBoughtBettingLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The lock makes this reset atomic with respect to invalidateAll() and
        // hasPendingBindings().
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, because no variables or observed fields add bits of their own.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; no fields are observed for changes.
        return false;
    }
}
