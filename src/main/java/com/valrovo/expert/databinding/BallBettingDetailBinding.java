/*
 * Binds the activity_ball_betting_detail layout to typed view fields and carries no data
 * variables. The static table gives each view id a slot number. The constructor has mapBindings
 * walk the inflated tree and fill a 37-slot array, then casts each slot into its field.
 * Construction ends by storing the binding on the root and calling invalidateAll, which sets a
 * dirty bit and schedules executeBindings; that pass only clears the bit, because no expressions
 * are bound. bind checks the root's layout tag before creating the binding.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.valrovo.expert.R;

public class BallBettingDetailBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which is matched by its layout tag rather than by id. Slots must be unique and below
     * the array size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar_layout, 1);
        // This id and several below come from com.sylevo.caibo.R rather than com.valrovo.expert.R.
        // Each entry must use the R that holds the id the layout uses, or the slot is left empty.
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_head_iv, 2);
        sViewsWithIds.put(R.id.info_ll, 3);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_nickName_tv, 4);
        sViewsWithIds.put(com.sylevo.caibo.R.id.even_count_tv, 5);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_label_iv, 6);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_label_des, 7);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_attention_iv, 8);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_fansNum_tv, 9);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_introduce_tv, 10);
        sViewsWithIds.put(R.id.go_expert_desc_tv, 11);
        sViewsWithIds.put(R.id.expert_nb_rate_view, 12);
        sViewsWithIds.put(R.id.nb_rate_ll_1, 13);
        sViewsWithIds.put(R.id.nb_1_num_tv, 14);
        sViewsWithIds.put(R.id.nb_1_mark_tv, 15);
        sViewsWithIds.put(R.id.nb_1_desc_tv, 16);
        sViewsWithIds.put(R.id.nb_value_line, 17);
        sViewsWithIds.put(R.id.nb_rate_ll_2, 18);
        sViewsWithIds.put(R.id.nb_2_num_tv, 19);
        sViewsWithIds.put(R.id.nb_2_mark_tv, 20);
        sViewsWithIds.put(R.id.nb_2_desc_tv, 21);
        sViewsWithIds.put(R.id.go_match_distribute, 22);
        sViewsWithIds.put(R.id.match_name_tv_0, 23);
        sViewsWithIds.put(R.id.match_name_tv_1, 24);
        sViewsWithIds.put(R.id.match_name_tv_2, 25);
        sViewsWithIds.put(R.id.betting_detail_tabLayout, 26);
        sViewsWithIds.put(R.id.data_ll, 27);
        sViewsWithIds.put(R.id.onsale_recyclerView, 28);
        sViewsWithIds.put(R.id.onsale_empty_tv, 29);
        sViewsWithIds.put(R.id.history_performance, 30);
        sViewsWithIds.put(R.id.historyTitleTv, 31);
        sViewsWithIds.put(R.id.history_recyclerView, 32);
        sViewsWithIds.put(R.id.history_empty_tv, 33);
        sViewsWithIds.put(R.id.spec_ll, 34);
        sViewsWithIds.put(R.id.spec_recyclerView, 35);
        // Slot 36 is the highest, so the array passed to mapBindings needs at least 37 entries; a
        // smaller size could not hold this slot.
        sViewsWithIds.put(R.id.empty_view, 36);
    }

    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final XTabLayout bettingDetailTabLayout;
    @NonNull
    public final LinearLayout dataLl;
    @NonNull
    public final ImageView detailAttentionIv;
    @NonNull
    public final TextView detailFansNumTv;
    @NonNull
    public final ImageView detailHeadIv;
    @NonNull
    public final TextView detailIntroduceTv;
    @NonNull
    public final TextView detailLabelDes;
    @NonNull
    public final ImageView detailLabelIv;
    @NonNull
    public final TextView detailNickNameTv;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView evenCountTv;
    @NonNull
    public final RelativeLayout expertNbRateView;
    @NonNull
    public final TextView goExpertDescTv;
    @NonNull
    public final RelativeLayout goMatchDistribute;
    @NonNull
    public final TextView historyEmptyTv;
    @NonNull
    public final LinearLayout historyPerformance;
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final TextView historyTitleTv;
    @NonNull
    public final LinearLayout infoLl;
    @NonNull
    public final TextView matchNameTv0;
    @NonNull
    public final TextView matchNameTv1;
    @NonNull
    public final TextView matchNameTv2;
    @NonNull
    public final TextView nb1DescTv;
    @NonNull
    public final TextView nb1MarkTv;
    @NonNull
    public final TextView nb1NumTv;
    @NonNull
    public final TextView nb2DescTv;
    @NonNull
    public final TextView nb2MarkTv;
    @NonNull
    public final TextView nb2NumTv;
    @NonNull
    public final LinearLayout nbRateLl1;
    @NonNull
    public final LinearLayout nbRateLl2;
    @NonNull
    public final View nbValueLine;
    /**
     * Slot 0, the inflated root itself, which is public here so callers can use it directly.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView onsaleEmptyTv;
    @NonNull
    public final RecyclerView onsaleRecyclerView;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout specLl;
    @NonNull
    public final RecyclerView specRecyclerView;

    /**
     * The 0 passed to super means no observable fields are registered, which is why onFieldChange
     * never has work to do.
     */
    public BallBettingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and the other slots by looking up each view's id in
        // sViewsWithIds. If an id is not in the inflated tree, its slot stays null, and so does
        // the field it feeds, despite the field's annotation.
        Object[] views = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or a ClassCastException is thrown at
        // construction. Example: appbar_layout was given slot 1, so appbarLayout reads views[1].
        appbarLayout = (AppBarLayout) views[1];
        bettingDetailTabLayout = (XTabLayout) views[26];
        dataLl = (LinearLayout) views[27];
        detailAttentionIv = (ImageView) views[8];
        detailFansNumTv = (TextView) views[9];
        detailHeadIv = (ImageView) views[2];
        detailIntroduceTv = (TextView) views[10];
        detailLabelDes = (TextView) views[7];
        detailLabelIv = (ImageView) views[6];
        detailNickNameTv = (TextView) views[4];
        emptyView = (TextView) views[36];
        evenCountTv = (TextView) views[5];
        rootLayout = (RelativeLayout) views[0];
        // Clears the root's binding tag once the root has been matched to slot 0, so the tag is
        // free for other use.
        rootLayout.setTag(null);
        expertNbRateView = (RelativeLayout) views[12];
        goExpertDescTv = (TextView) views[11];
        goMatchDistribute = (RelativeLayout) views[22];
        historyEmptyTv = (TextView) views[33];
        historyPerformance = (LinearLayout) views[30];
        historyRecyclerView = (RecyclerView) views[32];
        historyTitleTv = (TextView) views[31];
        infoLl = (LinearLayout) views[3];
        matchNameTv0 = (TextView) views[23];
        matchNameTv1 = (TextView) views[24];
        matchNameTv2 = (TextView) views[25];
        nb1DescTv = (TextView) views[16];
        nb1MarkTv = (TextView) views[15];
        nb1NumTv = (TextView) views[14];
        nb2DescTv = (TextView) views[21];
        nb2MarkTv = (TextView) views[20];
        nb2NumTv = (TextView) views[19];
        nbRateLl1 = (LinearLayout) views[13];
        nbRateLl2 = (LinearLayout) views[18];
        nbValueLine = (View) views[17];
        onsaleEmptyTv = (TextView) views[29];
        onsaleRecyclerView = (RecyclerView) views[28];
        specLl = (FrameLayout) views[34];
        specRecyclerView = (RecyclerView) views[35];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Runs after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, read under the same lock that invalidateAll and
     * executeBindings use.
     */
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
        synchronized (this) {
            // A single bit is enough because, with no variables, one flag stands for the whole
            // layout. The lock orders this write against the read-and-clear in executeBindings.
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

    /**
     * Accepts only a root whose tag is exactly layout/activity_ball_betting_detail_0. Any other
     * tag, or no tag, throws a RuntimeException whose message shows the tag it found, or null.
     */
    @NonNull
    public static BallBettingDetailBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_ball_betting_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BallBettingDetailBinding(bindingComponent, root);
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
