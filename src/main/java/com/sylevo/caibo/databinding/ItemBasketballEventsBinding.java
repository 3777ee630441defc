/*
 * Binds one basketball match row: setData stores a match item, and executeBindings writes its time
 * and league name into two TextViews and sets the visibility of a status icon, a status tag and a
 * time icon from the match status string. Other views are only exposed as typed fields for callers
 * to fill. Views 1 to 5 are found by their binding tags and views 6 to 20 by the ids in viewIds,
 * all into one 21-slot array. The dirty flags use bit 1 for a new data item and bit 2 for
 * invalidateAll, and a pass does work only when one of them is set.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

public class ItemBasketballEventsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 are missing because those views are reached through their binding tags, not
     * through ids; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final ImageView ad;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final LinearLayout centerLayout;
    /**
     * Read only inside executeBindings; stays null until setData is called, and a null item shows
     * as empty text with the default visibilities.
     */
    @Nullable
    private LiveBasketballMatchData.DataBean data;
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
    public final TextView leagueName;
    @NonNull
    public final TextView looker;
    /**
     * Bits used: 1 set by setData, 2 set by invalidateAll; -1 at start sets both.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView matchStatus;
    @NonNull
    public final TextView matchTime;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusTag;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final TextView winLost;
    @NonNull
    public final TextView zjtjCount;

    static {
        viewIds.put(R.id.match_status, 6);
        viewIds.put(R.id.looker, 7);
        viewIds.put(R.id.right_img, 8);
        viewIds.put(R.id.center_layout, 9);
        viewIds.put(R.id.fl_guest_logo, 10);
        viewIds.put(R.id.guest_logo, 11);
        viewIds.put(R.id.guest_name, 12);
        viewIds.put(R.id.fl_host_logo, 13);
        viewIds.put(R.id.host_logo, 14);
        viewIds.put(R.id.host_name, 15);
        viewIds.put(R.id.win_lost, 16);
        viewIds.put(R.id.zjtj_count, 17);
        viewIds.put(R.id.ad_layout, 18);
        viewIds.put(R.id.ad, 19);
        viewIds.put(R.id.delete, 20);
    }

    public ItemBasketballEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root, five tag-mapped bound views, and fifteen id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewIds);
        this.ad = (ImageView) bindings[19];
        this.adLayout = (RelativeLayout) bindings[18];
        this.centerLayout = (LinearLayout) bindings[9];
        this.delete = (ImageView) bindings[20];
        this.flGuestLogo = (FrameLayout) bindings[10];
        this.flHostLogo = (FrameLayout) bindings[13];
        this.guestLogo = (ImageView) bindings[11];
        this.guestName = (TextView) bindings[12];
        this.hostLogo = (ImageView) bindings[14];
        this.hostName = (TextView) bindings[15];
        this.statusIcon = (ImageView) bindings[3];
        // Clearing the binding tags on the bound views, here and below, removes the markers
        // mapBindings used to find them.
        this.statusIcon.setTag(null);
        this.matchTime = (TextView) bindings[1];
        this.matchTime.setTag(null);
        this.looker = (TextView) bindings[7];
        this.statusTag = (TextView) bindings[4];
        this.statusTag.setTag(null);
        this.matchStatus = (TextView) bindings[6];
        this.leagueName = (TextView) bindings[2];
        this.leagueName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightImg = (ImageView) bindings[8];
        this.timeIcon = (ImageView) bindings[5];
        this.timeIcon.setTag(null);
        this.winLost = (TextView) bindings[16];
        this.zjtjCount = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2, so a full invalidation is told apart from a data change on bit 1; both
            // pass the mask of 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i = 0;
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock so any setData arriving during the pass
            // sets bit 1 again and causes a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int i2 = 0;
        String simple = null;
        String simple2 = null;
        int i3 = 0;
        LiveBasketballMatchData.DataBean data = this.data;
        String matchStatus = null;
        boolean status0;
        boolean status2;
        // Mask 3 means either setData or invalidateAll has run since the last pass.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                simple = data.getMatch_time();
                simple2 = data.getLeague_name();
                matchStatus = data.getMatch_status();
            }
            // Comparisons are guarded so a null item or a null status is treated as neither "0"
            // nor "2".
            status0 = matchStatus != null ? matchStatus.equals("0") : false;
            status2 = matchStatus != null ? matchStatus.equals("2") : false;
            if ((dirtyFlags & 3) != 0) {
                if (status0) {
                    // These higher bits only mark in the local copy which visibility branch was
                    // chosen; the final check still tests only bits 1 and 2.
                    dirtyFlags = (dirtyFlags | 8) | 32;
                } else {
                    dirtyFlags = (dirtyFlags | 4) | 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (status2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Values are Android visibility codes: 0 visible, 4 invisible, 8 gone. For status "0":
            // time icon shown, status tag gone, status icon shown. For "2": time icon gone, status
            // tag shown, status icon invisible. For any other value or null: time icon gone,
            // others shown.
            i2 = status0 ? 0 : 8;
            i3 = status0 ? 8 : 0;
            i = status2 ? 4 : 0;
        }
        // All five views are written together whenever either bit is set, so a full invalidation
        // repaints them from the current item.
        if ((3 & dirtyFlags) != 0) {
            this.statusIcon.setVisibility(i);
            TextViewBindingAdapter.setText(this.matchTime, simple);
            this.statusTag.setVisibility(i3);
            TextViewBindingAdapter.setText(this.leagueName, simple2);
            this.timeIcon.setVisibility(i2);
        }
    }

    public void setData(@Nullable LiveBasketballMatchData.DataBean Data) {
        // The field is set before the dirty bit so the scheduled pass reads the new item.
        this.data = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners with property id 2, then schedules the rebind that calls
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @NonNull
    public static ItemBasketballEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_basketball_events_0".equals(view.getTag())) {
            return new ItemBasketballEventsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
