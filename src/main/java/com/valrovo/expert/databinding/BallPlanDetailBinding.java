/*
 * Holds typed references to the views of activity_ball_plan_detail and binds no data. mapBindings
 * fills 40 slots. Slot 0 is the root, slot 1 is a child found by its binding tag, and the rest
 * come through the id table. The constructor casts each slot into its field and then calls
 * invalidateAll, which marks one dirty bit and schedules executeBindings; that pass only clears
 * the bit. bind guards creation by checking the root's layout tag.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

/**
 * Fields follow slot numbers, not declaration order, so each field reads the slot its id was given
 * in the table below.
 */
public class BallPlanDetailBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings binds nothing inside them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots. The table starts at slot 2 because slot 0 is the
     * root and slot 1 is not keyed by id; that view is matched through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: detail_betting_view is given slot 2, so detailBettingView below reads views[2].
        sViewsWithIds.put(R.id.detail_betting_view, 2);
        sViewsWithIds.put(R.id.detail_basketball_view, 3);
        sViewsWithIds.put(R.id.basketball_dan_iv, 4);
        sViewsWithIds.put(R.id.basketball_ccid, 5);
        sViewsWithIds.put(R.id.basketball_vs_rl, 6);
        sViewsWithIds.put(R.id.basketball_vs_tv, 7);
        sViewsWithIds.put(R.id.basketball_guestLogo, 8);
        sViewsWithIds.put(R.id.basketball_hostLogo, 9);
        sViewsWithIds.put(R.id.basketball_guestName, 10);
        sViewsWithIds.put(R.id.basketball_hostName, 11);
        sViewsWithIds.put(R.id.basketball_recommend_result, 12);
        sViewsWithIds.put(R.id.method1_rl_1, 13);
        sViewsWithIds.put(R.id.basketball_odds_left, 14);
        sViewsWithIds.put(R.id.method1_bid1, 15);
        sViewsWithIds.put(R.id.method1_rl_2, 16);
        sViewsWithIds.put(R.id.basketball_odds_value, 17);
        sViewsWithIds.put(R.id.method1_bid2, 18);
        sViewsWithIds.put(R.id.method1_rl_3, 19);
        sViewsWithIds.put(R.id.basketball_odds_right, 20);
        sViewsWithIds.put(R.id.method1_bid3, 21);
        sViewsWithIds.put(R.id.detail_nine_view, 22);
        sViewsWithIds.put(R.id.nine_deadline_tv, 23);
        sViewsWithIds.put(R.id.nine_issue_tv, 24);
        sViewsWithIds.put(R.id.nine_title_view, 25);
        sViewsWithIds.put(R.id.nine_title_vs, 26);
        sViewsWithIds.put(R.id.nine_layout, 27);
        sViewsWithIds.put(R.id.recommend_reason_title, 28);
        sViewsWithIds.put(R.id.recommend_reason_content, 29);
        sViewsWithIds.put(R.id.count_down_view, 30);
        sViewsWithIds.put(R.id.count_down_h, 31);
        sViewsWithIds.put(R.id.count_down_mark_0, 32);
        sViewsWithIds.put(R.id.count_down_m, 33);
        sViewsWithIds.put(R.id.count_down_mark_1, 34);
        sViewsWithIds.put(R.id.count_down_s, 35);
        sViewsWithIds.put(R.id.refuse_reason_title, 36);
        sViewsWithIds.put(R.id.refuse_reason_content, 37);
        sViewsWithIds.put(R.id.other_recommend_title_tv, 38);
        // Slot 39 is the highest, which is why the constructor asks for an array of 40.
        sViewsWithIds.put(R.id.other_recyclerview, 39);
    }

    @NonNull
    public final TextView basketballCcid;
    @NonNull
    public final ImageView basketballDanIv;
    @NonNull
    public final ImageView basketballGuestLogo;
    @NonNull
    public final TextView basketballGuestName;
    @NonNull
    public final ImageView basketballHostLogo;
    @NonNull
    public final TextView basketballHostName;
    @NonNull
    public final TextView basketballOddsLeft;
    @NonNull
    public final TextView basketballOddsRight;
    @NonNull
    public final TextView basketballOddsValue;
    @NonNull
    public final LinearLayout basketballRecommendResult;
    @NonNull
    public final RelativeLayout basketballVsRl;
    @NonNull
    public final TextView basketballVsTv;
    @NonNull
    public final TextView countDownH;
    @NonNull
    public final TextView countDownM;
    @NonNull
    public final TextView countDownMark0;
    @NonNull
    public final TextView countDownMark1;
    @NonNull
    public final TextView countDownS;
    @NonNull
    public final FrameLayout countDownView;
    @NonNull
    public final RelativeLayout detailBasketballView;
    @NonNull
    public final LinearLayout detailBettingView;
    @NonNull
    public final LinearLayout detailNineView;
    /**
     * The slot-1 container, which is private, so outside code reaches it only through the root or
     * by id.
     */
    @NonNull
    private final LinearLayout detailRootLl;
    @NonNull
    public final ImageView method1Bid1;
    @NonNull
    public final ImageView method1Bid2;
    @NonNull
    public final ImageView method1Bid3;
    @NonNull
    public final RelativeLayout method1Rl1;
    @NonNull
    public final RelativeLayout method1Rl2;
    @NonNull
    public final RelativeLayout method1Rl3;
    @NonNull
    public final TextView nineDeadlineTv;
    @NonNull
    public final TextView nineIssueTv;
    @NonNull
    public final LinearLayout nineLayout;
    @NonNull
    public final RelativeLayout nineTitleView;
    @NonNull
    public final ImageView nineTitleVs;
    @NonNull
    public final TextView otherRecommendTitleTv;
    @NonNull
    public final RecyclerView otherRecyclerview;
    /**
     * Slot 0, the inflated root, which is public, unlike the slot-1 container.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView recommendReasonContent;
    @NonNull
    public final TextView recommendReasonTitle;
    @NonNull
    public final TextView refuseReasonContent;
    @NonNull
    public final TextView refuseReasonTitle;
    /**
     * Begins with all bits set (-1), so a new binding reports pending bindings before its first
     * pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Passing 0 to super registers no observable fields for this layout.
     */
    public BallPlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 40 must exceed the largest slot, 39. An id that is missing from the inflated
        // tree leaves its slot null, and the field it feeds is null too.
        Object[] views = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // If a view's class differs from its cast, a ClassCastException is thrown here, before the
        // binding exists.
        basketballCcid = (TextView) views[5];
        basketballDanIv = (ImageView) views[4];
        basketballGuestLogo = (ImageView) views[8];
        basketballGuestName = (TextView) views[10];
        basketballHostLogo = (ImageView) views[9];
        basketballHostName = (TextView) views[11];
        basketballOddsLeft = (TextView) views[14];
        basketballOddsRight = (TextView) views[20];
        basketballOddsValue = (TextView) views[17];
        basketballRecommendResult = (LinearLayout) views[12];
        basketballVsRl = (RelativeLayout) views[6];
        basketballVsTv = (TextView) views[7];
        countDownH = (TextView) views[31];
        countDownM = (TextView) views[33];
        countDownMark0 = (TextView) views[32];
        countDownMark1 = (TextView) views[34];
        countDownS = (TextView) views[35];
        countDownView = (FrameLayout) views[30];
        detailBasketballView = (RelativeLayout) views[3];
        detailBettingView = (LinearLayout) views[2];
        detailNineView = (LinearLayout) views[22];
        detailRootLl = (LinearLayout) views[1];
        // Both tagged views, this slot-1 container and the root below, have their binding tags
        // cleared once they are mapped.
        detailRootLl.setTag(null);
        method1Bid1 = (ImageView) views[15];
        method1Bid2 = (ImageView) views[18];
        method1Bid3 = (ImageView) views[21];
        method1Rl1 = (RelativeLayout) views[13];
        method1Rl2 = (RelativeLayout) views[16];
        method1Rl3 = (RelativeLayout) views[19];
        nineDeadlineTv = (TextView) views[23];
        nineIssueTv = (TextView) views[24];
        nineLayout = (LinearLayout) views[27];
        nineTitleView = (RelativeLayout) views[25];
        nineTitleVs = (ImageView) views[26];
        otherRecommendTitleTv = (TextView) views[38];
        otherRecyclerview = (RecyclerView) views[39];
        rootLayout = (RelativeLayout) views[0];
        rootLayout.setTag(null);
        recommendReasonContent = (TextView) views[29];
        recommendReasonTitle = (TextView) views[28];
        refuseReasonContent = (TextView) views[37];
        refuseReasonTitle = (TextView) views[36];
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Stays after all assignments because it queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // One bit suffices because, with no variables, any invalidation covers the whole layout.
        // requestRebind is then called outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BallPlanDetailBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_ball_plan_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BallPlanDetailBinding(bindingComponent, root);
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
