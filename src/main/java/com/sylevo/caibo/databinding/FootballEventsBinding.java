/*
 * Turns one LiveFootballMatchData.DataBean into the text, icons and visibilities of an
 * item_football_events row. A caller passes the bean to setData(), which stores it, raises bit 0x1
 * and requests a rebind; invalidateAll() raises 0x2 instead. executeBindings() later snapshots and
 * clears the flags under the lock. It then reads the match time, message count, league name, match
 * status and focus flag from the bean and writes the derived values to the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;

/**
 * Binds one LiveFootballMatchData.DataBean into the item_football_events layout. Only the views in
 * slots 1 to 6 are written by executeBindings(). The rest are exposed for callers.
 */
public class FootballEventsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ad;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final ImageView attenIcon;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final FrameLayout flGuestLogo;
    @NonNull
    public final FrameLayout flHostLogo;
    @NonNull
    public final ImageView guestLogo;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final ImageView hostLogo;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView issue;
    @NonNull
    public final TextView leagueName;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView matchStatus;
    @NonNull
    public final TextView matchTime;
    @NonNull
    public final TextView mesNum;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView winSameLost;
    @NonNull
    public final TextView zjtjCount;
    @Nullable
    private LiveFootballMatchData.DataBean data;
    /**
     * Bit 0x1 marks a data change from setData and bit 0x2 marks a full rebind from invalidateAll(). executeBindings()
     * refreshes the views when either is set (mask 0x3).
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public FootballEventsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The size 22 is one more than the highest index, 21, registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, FootballEventsBinding.sIncludes, FootballEventsBinding.sViewsWithIds);
        this.ad = (ImageView) bindings[20];
        this.adLayout = (RelativeLayout) bindings[19];
        this.centerLayout = (LinearLayout) bindings[10];
        this.delete = (ImageView) bindings[21];
        this.flGuestLogo = (FrameLayout) bindings[14];
        this.flHostLogo = (FrameLayout) bindings[11];
        this.guestLogo = (ImageView) bindings[15];
        this.guestName = (TextView) bindings[16];
        this.hostLogo = (ImageView) bindings[12];
        this.hostName = (TextView) bindings[13];
        this.attenIcon = (ImageView) bindings[4];
        // The tag is cleared on each view that executeBindings() writes to. These are the same slots that are
        // absent from sViewsWithIds.
        this.attenIcon.setTag(null);
        this.issue = (TextView) bindings[7];
        this.leagueName = (TextView) bindings[1];
        this.leagueName.setTag(null);
        this.statusTv = (TextView) bindings[5];
        this.statusTv.setTag(null);
        this.matchStatus = (TextView) bindings[8];
        this.matchTime = (TextView) bindings[2];
        this.matchTime.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mesNum = (TextView) bindings[3];
        this.mesNum.setTag(null);
        this.rightImg = (ImageView) bindings[9];
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.winSameLost = (TextView) bindings[17];
        this.zjtjCount = (TextView) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FootballEventsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/item_football_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballEventsBinding(bindingComponent, view);
    }

    /**
     * A null data is accepted. executeBindings() then shows null text, the no-focus icon, and statusTv rather
     * than statusIcon.
     */
    public void setData(@Nullable final LiveFootballMatchData.DataBean data) {
        // The field is assigned before the flag is raised, so a executeBindings() that sees bit 0x1 also reads
        // the new data.
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks with id 2 before the rebind is scheduled.
        this.notifyPropertyChanged(2);
        // requestRebind() schedules a pass rather than binding at once, so repeated setData()
        // calls before the next frame end in one executeBindings() run that uses the latest bean.
        super.requestRebind();
    }

    // Pushes the bound match data into the views.
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags inside one lock means a setData() arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These locals keep their defaults (null text, visibility 0, null drawable) unless the
        // mask check below fills them; they are written to views only under the same mask.
        String matchTimeAndroidDatabindingAdapterTextViewBindingAdapterSetTextMatchTime = null;
        String mesNum = null;
        int statusIconVisibility = 0;
        String leagueName = null;
        int statusTvVisibility = 0;
        // Read once into a local, so the whole pass uses a single bean even if setData() replaces
        // the field meanwhile.
        final LiveFootballMatchData.DataBean data = this.data;
        Drawable attenIconAndroidBitmapAndroidGraphicsDrawableDrawableAttenIconAndroidGraphicsDrawableBitmapResourse = null;
        int attenIconVisibility = 0;
        if ((0x3L & mDirtyFlags) != 0x0L) {
            String matchStatus = null;
            String focus = null;
            boolean matchStatusEqual0 = false;
            boolean matchStatusEqual2 = false;
            // With a null bean every string stays null, so both status tests and the focus test
            // below come out false.
            if (data != null) {
                matchTimeAndroidDatabindingAdapterTextViewBindingAdapterSetTextMatchTime = data.getMatch_time();
                mesNum = data.getMes_num();
                leagueName = data.getLeague_name();
                matchStatus = data.getMatch_status();
                focus = data.getIs_focus();
            }
            if (matchStatus != null) {
                // The status is compared as text: only the exact strings "0" and "2" match, so
                // "00" or " 2" count as neither.
                matchStatusEqual0 = matchStatus.equals("0");
                matchStatusEqual2 = matchStatus.equals("2");
            }
            if ((0x3L & mDirtyFlags) != 0x0L) {
                if (matchStatusEqual0) {
                    mDirtyFlags = (mDirtyFlags | 0x8L | 0x20L);
                } else {
                    mDirtyFlags = (mDirtyFlags | 0x4L | 0x10L);
                }
            }
            if ((0x3L & mDirtyFlags) != 0x0L) {
                if (matchStatusEqual2) {
                    mDirtyFlags |= 512L;
                } else {
                    mDirtyFlags |= 256L;
                }
            }
            boolean focusEqual1 = false;
            if (focus != null) {
                focusEqual1 = focus.equals("1");
            }
            if ((0x3L & mDirtyFlags) != 0x0L) {
                if (focusEqual1) {
                    mDirtyFlags |= 128L;
                } else {
                    mDirtyFlags |= 64L;
                }
            }
            // The visibility codes follow View: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. Status "0"
            // gives statusIcon 0 and statusTv 8. Status "1" gives statusIcon 8, statusTv 0 and
            // attenIcon 0. Status "2" also gives attenIcon 4, which hides it but keeps its space.
            statusIconVisibility = (matchStatusEqual0 ? 0 : 8);
            statusTvVisibility = (matchStatusEqual0 ? 8 : 0);
            attenIconVisibility = (matchStatusEqual2 ? 4 : 0);
            // Only the exact string "1" selects icon_live_atten; null, "0" or any other value
            // selects icon_live_noatten.
            if (focusEqual1) {
                // getDrawableFromResource loads the drawable through the attenIcon view's context.
                attenIconAndroidBitmapAndroidGraphicsDrawableDrawableAttenIconAndroidGraphicsDrawableBitmapResourse = getDrawableFromResource(this.attenIcon, R.drawable.icon_live_atten);
            } else {
                attenIconAndroidBitmapAndroidGraphicsDrawableDrawableAttenIconAndroidGraphicsDrawableBitmapResourse = getDrawableFromResource(this.attenIcon, R.drawable.icon_live_noatten);
            }
        }
        // Views are written only when bit 0x1 or 0x2 was set, the same condition under which the
        // block above computed the values.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attenIcon, attenIconAndroidBitmapAndroidGraphicsDrawableDrawableAttenIconAndroidGraphicsDrawableBitmapResourse);
            this.attenIcon.setVisibility(attenIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leagueName, leagueName);
            this.statusTv.setVisibility(statusTvVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchTime, matchTimeAndroidDatabindingAdapterTextViewBindingAdapterSetTextMatchTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mesNum, mesNum);
            this.statusIcon.setVisibility(statusIconVisibility);
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces a pending 0x1, which loses nothing because 0x2
            // alone drives the same full refresh.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Fifteen ids take indices 7 to 21; with the root at 0 and the six tagged views at 1 to 6,
        // they fill all 22 slots.
        FootballEventsBinding.sViewsWithIds.put(R.id.issue_tv, 7);
        FootballEventsBinding.sViewsWithIds.put(R.id.match_status, 8);
        FootballEventsBinding.sViewsWithIds.put(R.id.right_img, 9);
        FootballEventsBinding.sViewsWithIds.put(R.id.center_layout, 10);
        FootballEventsBinding.sViewsWithIds.put(R.id.fl_host_logo, 11);
        FootballEventsBinding.sViewsWithIds.put(R.id.host_logo, 12);
        FootballEventsBinding.sViewsWithIds.put(R.id.host_name, 13);
        FootballEventsBinding.sViewsWithIds.put(R.id.fl_guest_logo, 14);
        FootballEventsBinding.sViewsWithIds.put(R.id.guest_logo, 15);
        FootballEventsBinding.sViewsWithIds.put(R.id.guest_name, 16);
        FootballEventsBinding.sViewsWithIds.put(R.id.win_same_lost, 17);
        FootballEventsBinding.sViewsWithIds.put(R.id.zjtj_count, 18);
        FootballEventsBinding.sViewsWithIds.put(R.id.ad_layout, 19);
        FootballEventsBinding.sViewsWithIds.put(R.id.ad, 20);
        FootballEventsBinding.sViewsWithIds.put(R.id.delete, 21);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the bean reaches this binding only through setData().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change is reported.
        return false;
    }
}
