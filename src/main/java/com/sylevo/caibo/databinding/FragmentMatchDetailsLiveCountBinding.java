/*
 * Collects the forty-eight id-tagged views of a layout into public final fields, with a
 * NestedScrollView as the private root. These include RingProgressBars, paired left and right
 * TextViews and ImageViews, two ProgressBars, a RecyclerView and a row of
 * DrawableLeftCenterTextView labels. bind() accepts a view only if its tag equals the layout
 * string. The constructor then runs mapBindings(...) over a forty-nine-slot array and copies each
 * slot into its field before tagging the root and invalidating. The binding has no variables, so
 * executeBindings() does no view work and only resets mDirtyFlags, which each method that touches
 * it reads or writes inside synchronized (this).
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.DrawableLeftCenterTextView;
import com.sylevo.cp365.customview.RingProgressBar;

public class FragmentMatchDetailsLiveCountBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings(...) gets null here and maps views only
     * through sViewsWithIds and the root.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to slot in the bindings array; the forty-eight entries take slots 1 to
     * 48, slot 0 is the root, and the 49 passed to mapBindings(...) is that total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView controlDes;
    @NonNull
    public final TextView controlLeft;
    @NonNull
    public final TextView controlRight;
    @NonNull
    public final RingProgressBar controlRing;
    @NonNull
    public final LinearLayout eventBottomView;
    @NonNull
    public final LinearLayout eventContentView;
    @NonNull
    public final TextView eventEmptyView;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final ImageView flagLeftIcon;
    @NonNull
    public final ImageView flagRightIcon;
    @NonNull
    public final ImageView redCardLeftIcon;
    @NonNull
    public final ImageView redCardRightIcon;
    @NonNull
    public final ImageView yellowCardLeftIcon;
    @NonNull
    public final ImageView yellowCardRightIcon;
    @NonNull
    public final DrawableLeftCenterTextView penaltyLabel;
    @NonNull
    public final DrawableLeftCenterTextView redCardLabel;
    @NonNull
    public final DrawableLeftCenterTextView yellowCardLabel;
    @NonNull
    public final DrawableLeftCenterTextView cornerLabel;
    @NonNull
    public final DrawableLeftCenterTextView goalLabel;
    @NonNull
    public final DrawableLeftCenterTextView doubleYellowLabel;
    @NonNull
    public final DrawableLeftCenterTextView foulLabel;
    @NonNull
    public final DrawableLeftCenterTextView offsideLabel;
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    public final ProgressBar aboveProgress;
    @NonNull
    public final ProgressBar belowProgress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RingProgressBar attackRing;
    @NonNull
    public final RingProgressBar dangerRing;
    @NonNull
    public final ImageView timeHelpIcon;
    @NonNull
    public final LinearLayout ringProgressLayout;
    @NonNull
    public final LinearLayout tcmCaseView;
    @NonNull
    public final ImageView statsHelpIcon;
    @NonNull
    public final TextView attackText;
    @NonNull
    public final TextView attackLeftText;
    @NonNull
    public final TextView attackRightText;
    @NonNull
    public final TextView dangerText;
    @NonNull
    public final TextView dangerLeftText;
    @NonNull
    public final TextView dangerRightText;
    @NonNull
    public final TextView flagLeftNum;
    @NonNull
    public final TextView flagRightNum;
    @NonNull
    public final TextView redLeftNum;
    @NonNull
    public final TextView redRightNum;
    @NonNull
    public final TextView shootLeftText;
    @NonNull
    public final TextView shootRightText;
    @NonNull
    public final TextView shootOffLeftText;
    @NonNull
    public final TextView shootOffRightText;
    @NonNull
    public final TextView yellowLeftNum;
    @NonNull
    public final TextView yellowRightNum;
    /**
     * Field initializers run after super(...) returns, so -1 is set before mapBindings(...) and invalidateAll() run. invalidateAll()
     * then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids are listed in slot order, while the constructor assigns fields in a different order,
        // so a slot change here has to be matched by the index in the constructor's cast, not by
        // its position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.host_name_tv, 1);
        sViewsWithIds.put(R.id.guest_name_tv, 2);
        sViewsWithIds.put(R.id.tongji_what_iv, 3);
        sViewsWithIds.put(R.id.tcm_case_view, 4);
        sViewsWithIds.put(R.id.statistics_ll_ringprogress, 5);
        sViewsWithIds.put(R.id.tv_attack, 6);
        sViewsWithIds.put(R.id.rpb_attack, 7);
        sViewsWithIds.put(R.id.tv_attack_left, 8);
        sViewsWithIds.put(R.id.tv_attack_right, 9);
        sViewsWithIds.put(R.id.tv_danger, 10);
        sViewsWithIds.put(R.id.rpb_danger, 11);
        sViewsWithIds.put(R.id.tv_danger_left, 12);
        sViewsWithIds.put(R.id.tv_danger_right, 13);
        sViewsWithIds.put(R.id.control_des, 14);
        sViewsWithIds.put(R.id.control_ring, 15);
        sViewsWithIds.put(R.id.control_left_tv, 16);
        sViewsWithIds.put(R.id.control_right_tv, 17);
        sViewsWithIds.put(R.id.iv_flag_left, 18);
        sViewsWithIds.put(R.id.iv_redcard_left, 19);
        sViewsWithIds.put(R.id.iv_yellowcard_left, 20);
        sViewsWithIds.put(R.id.tv_shootball_left, 21);
        sViewsWithIds.put(R.id.pb_above, 22);
        sViewsWithIds.put(R.id.tv_shootball_right, 23);
        sViewsWithIds.put(R.id.iv_yellowcard_right, 24);
        sViewsWithIds.put(R.id.iv_redcard_right, 25);
        sViewsWithIds.put(R.id.iv_flag_right, 26);
        sViewsWithIds.put(R.id.tv_flag_left_num, 27);
        sViewsWithIds.put(R.id.tv_red_left_num, 28);
        sViewsWithIds.put(R.id.tv_yellow_left_num, 29);
        sViewsWithIds.put(R.id.tv_shootoffball_left, 30);
        sViewsWithIds.put(R.id.pb_below, 31);
        sViewsWithIds.put(R.id.tv_shootoffball_right, 32);
        sViewsWithIds.put(R.id.tv_yellow_right_num, 33);
        sViewsWithIds.put(R.id.tv_red_right_num, 34);
        sViewsWithIds.put(R.id.tv_flag_right_num, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.shijian_what_iv, 37);
        sViewsWithIds.put(R.id.event_content_view, 38);
        sViewsWithIds.put(R.id.event_bottom_view, 39);
        // Slots 40 to 47 are eight DrawableLeftCenterTextView labels assigned by index, for
        // example slot 42 (R.id.label_wulong) to foulLabel and slot 47 (R.id.label_jiaoqiu) to
        // cornerLabel, so each field holds whatever view sits at its index.
        sViewsWithIds.put(R.id.label_jinqiu, 40);
        sViewsWithIds.put(R.id.label_dianqiu, 41);
        sViewsWithIds.put(R.id.label_wulong, 42);
        sViewsWithIds.put(R.id.label_wuxiao, 43);
        sViewsWithIds.put(R.id.label_hongpai, 44);
        sViewsWithIds.put(R.id.label_huangpai, 45);
        sViewsWithIds.put(R.id.label_lianghuang, 46);
        sViewsWithIds.put(R.id.label_jiaoqiu, 47);
        sViewsWithIds.put(R.id.event_empty_view, 48);
    }

    public FragmentMatchDetailsLiveCountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Third argument 0: no observable local fields are tracked, which is consistent with
        // onFieldChange(...) returning false.
        super(bindingComponent, root, 0);
        // mapBindings(...) walks the tree under root, puts root in slot 0 and each view whose id
        // appears in sViewsWithIds in the slot mapped to it; a mapped id that does not appear
        // under root leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Casts throw ClassCastException if the view carrying a mapped id is not of the field's
        // type, for example a plain TextView under R.id.control_ring, which is read from slot 15
        // as a RingProgressBar.
        this.controlDes = (TextView) bindings[14];
        this.controlLeft = (TextView) bindings[16];
        this.controlRight = (TextView) bindings[17];
        this.controlRing = (RingProgressBar) bindings[15];
        this.eventBottomView = (LinearLayout) bindings[39];
        this.eventContentView = (LinearLayout) bindings[38];
        this.eventEmptyView = (TextView) bindings[48];
        this.guestName = (TextView) bindings[2];
        this.hostName = (TextView) bindings[1];
        // Left and right icons come from mirrored slots: flag 18 and 26, red card 19 and 25,
        // yellow card 20 and 24.
        this.flagLeftIcon = (ImageView) bindings[18];
        this.flagRightIcon = (ImageView) bindings[26];
        this.redCardLeftIcon = (ImageView) bindings[19];
        this.redCardRightIcon = (ImageView) bindings[25];
        this.yellowCardLeftIcon = (ImageView) bindings[20];
        this.yellowCardRightIcon = (ImageView) bindings[24];
        this.penaltyLabel = (DrawableLeftCenterTextView) bindings[41];
        this.redCardLabel = (DrawableLeftCenterTextView) bindings[44];
        this.yellowCardLabel = (DrawableLeftCenterTextView) bindings[45];
        this.cornerLabel = (DrawableLeftCenterTextView) bindings[47];
        this.goalLabel = (DrawableLeftCenterTextView) bindings[40];
        this.doubleYellowLabel = (DrawableLeftCenterTextView) bindings[46];
        this.foulLabel = (DrawableLeftCenterTextView) bindings[42];
        this.offsideLabel = (DrawableLeftCenterTextView) bindings[43];
        // Slot 0 is the root view passed to the constructor; setting its tag to null removes the
        // layout string, so bind() on this view again would fail its tag check.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // The two ProgressBars sit in slots 22 and 31, each between a left and right text pair
        // (21/23 and 30/32) in the id table.
        this.aboveProgress = (ProgressBar) bindings[22];
        this.belowProgress = (ProgressBar) bindings[31];
        this.recyclerView = (RecyclerView) bindings[36];
        this.attackRing = (RingProgressBar) bindings[7];
        this.dangerRing = (RingProgressBar) bindings[11];
        this.timeHelpIcon = (ImageView) bindings[37];
        this.ringProgressLayout = (LinearLayout) bindings[5];
        this.tcmCaseView = (LinearLayout) bindings[4];
        this.statsHelpIcon = (ImageView) bindings[3];
        this.attackText = (TextView) bindings[6];
        this.attackLeftText = (TextView) bindings[8];
        this.attackRightText = (TextView) bindings[9];
        this.dangerText = (TextView) bindings[10];
        this.dangerLeftText = (TextView) bindings[12];
        this.dangerRightText = (TextView) bindings[13];
        // Left counters take slots 27 to 29 and right counters 33 to 35, with the right side
        // listed in reverse (yellow 33, red 34, flag 35).
        this.flagLeftNum = (TextView) bindings[27];
        this.flagRightNum = (TextView) bindings[35];
        this.redLeftNum = (TextView) bindings[28];
        this.redRightNum = (TextView) bindings[34];
        this.shootLeftText = (TextView) bindings[21];
        this.shootRightText = (TextView) bindings[23];
        this.shootOffLeftText = (TextView) bindings[30];
        this.shootOffRightText = (TextView) bindings[32];
        this.yellowLeftNum = (TextView) bindings[29];
        this.yellowRightNum = (TextView) bindings[33];
        // Stores this binding on the root view, letting the base class find the binding from that
        // view.
        setRootTag(root);
        // Kept last so every final field is assigned before invalidateAll() reaches requestRebind().
        invalidateAll();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // The flag only returns to 0 in executeBindings(), so this stays true from construction
        // until that first runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so requestRebind() does not run under this object's monitor.
        requestRebind();
    }

    @NonNull
    public static FragmentMatchDetailsLiveCountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the layout string as its tag, a null tag included, stops here with a
        // RuntimeException naming that tag; calling equals(...) on the literal avoids a
        // NullPointerException.
        if (!"layout/fragment_match_details_live_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchDetailsLiveCountBinding(bindingComponent, view);
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a concurrent hasPendingBindings() sees either the old
        // flags or zero, never a torn long.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings() return false until invalidateAll() runs
            // again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, telling the caller the variable was not taken, since the layout
     * declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields were registered, so a change report is not acted on and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
