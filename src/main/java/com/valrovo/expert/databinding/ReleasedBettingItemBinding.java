/*
 * Holds typed references to the views of the released_betting_item_layout data-binding layout. It
 * covers two match rows, each with info text, two logos, two team names and a vs label, plus a
 * play-type label, a nine view with issue and content text, a recommend-state image and a price.
 * The constructor fills a 21-slot array through mapBindings from the static id-to-slot table and
 * casts each slot into its field; slot 0 is the root LinearLayout. No layout variables exist, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange always return
 * false.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class ReleasedBettingItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids map to slots 1 to 20. The first row uses 1 to 8, the second row 9 to 15, the nine
     * view 16 to 18, and the state image and price 19 and 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Comes from the view with id basketball_playType, slot 8.
     */
    @NonNull
    public final TextView playType;

    @NonNull
    public final ImageView leftLogo;

    @NonNull
    public final ImageView leftLogo2;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView firstInfo;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView nineIssue;

    @NonNull
    public final TextView nineRecommendContent;

    @NonNull
    public final LinearLayout nineView;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView recommendState;

    @NonNull
    public final TextView secondInfo;

    @NonNull
    public final LinearLayout secondLayout;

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
    /**
     * Starts at -1 so the new binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.released_first_layout, 1);
        sViewsWithIds.put(R.id.released_first_info, 2);
        sViewsWithIds.put(R.id.left_logo, 3);
        sViewsWithIds.put(R.id.team_left, 4);
        sViewsWithIds.put(R.id.team_vs, 5);
        sViewsWithIds.put(R.id.team_right, 6);
        sViewsWithIds.put(R.id.right_logo, 7);
        sViewsWithIds.put(R.id.basketball_playType, 8);
        sViewsWithIds.put(R.id.released_second_layout, 9);
        sViewsWithIds.put(R.id.released_second_info, 10);
        sViewsWithIds.put(R.id.left_logo2, 11);
        sViewsWithIds.put(R.id.team_left2, 12);
        sViewsWithIds.put(R.id.team_vs2, 13);
        sViewsWithIds.put(R.id.team_right2, 14);
        sViewsWithIds.put(R.id.right_logo2, 15);
        sViewsWithIds.put(R.id.released_nine_view, 16);
        sViewsWithIds.put(R.id.released_nine_issue, 17);
        sViewsWithIds.put(R.id.released_nine_recommend_content, 18);
        sViewsWithIds.put(R.id.released_recommend_state, 19);
        sViewsWithIds.put(R.id.released_price, 20);
    }

    public ReleasedBettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 21 slots: the root at 0 plus twenty mapped views. The count must stay above the highest
        // index, 20.
        Object[] bindings = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);
        // Each cast index must match the slot given to that id in the static block. For example,
        // teamLeft reads slot 4, the one assigned to team_left.
        this.playType = (TextView) bindings[8];
        this.leftLogo = (ImageView) bindings[3];
        this.leftLogo2 = (ImageView) bindings[11];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout tag used by mapBindings, then setRootTag links the binding to the root
        // view.
        this.root.setTag(null);
        this.firstInfo = (TextView) bindings[2];
        this.firstLayout = (LinearLayout) bindings[1];
        this.nineIssue = (TextView) bindings[17];
        this.nineRecommendContent = (TextView) bindings[18];
        this.nineView = (LinearLayout) bindings[16];
        this.price = (TextView) bindings[20];
        this.recommendState = (ImageView) bindings[19];
        this.secondInfo = (TextView) bindings[10];
        this.secondLayout = (LinearLayout) bindings[9];
        this.rightLogo = (ImageView) bindings[7];
        this.rightLogo2 = (ImageView) bindings[15];
        this.teamLeft = (TextView) bindings[4];
        this.teamLeft2 = (TextView) bindings[12];
        this.teamRight = (TextView) bindings[6];
        this.teamRight2 = (TextView) bindings[14];
        this.teamVs = (TextView) bindings[5];
        this.teamVs2 = (TextView) bindings[13];
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, which only resets the flags.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @NonNull
    public static ReleasedBettingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/released_betting_item_layout_0" is accepted. Other tags, null
        // included, throw a RuntimeException naming the tag.
        if ("layout/released_betting_item_layout_0".equals(view.getTag())) {
            return new ReleasedBettingItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Taken and reset under the lock that invalidateAll also holds, so the two never
            // interleave.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so this never requests a rebind.
        return false;
    }
}
