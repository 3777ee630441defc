/*
 * Exposes the nineteen id-tagged views of a fragment layout as final fields, among them a
 * TabLayout, a NonSwipeableViewPager and two groups of TextViews and ImageViews. bind() checks
 * that the root still carries the layout's tag and then constructs the binding. The constructor
 * lets mapBindings(...) fill a twenty-slot array, casts each slot into its field, tags the root
 * with this binding and calls invalidateAll(). No variables or observable fields exist, so
 * mDirtyFlags is the only mutable state: it starts at -1, invalidateAll() sets it to 0x1 and
 * executeBindings() resets it to 0, each inside a block synchronized on this.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class FragmentLiveFootballMatchBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view id, value is the bindings slot it goes to; slots 1 to 19 come from here and
     * slot 0 is the root, hence the size of 20 passed to mapBindings(...).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout castrateUpgradeHintView;
    @NonNull
    public final ImageView castrateUpgradeHintX;
    @NonNull
    public final ImageView ballIcon1;
    @NonNull
    public final ImageView ballIcon2;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout view1Layout;
    @NonNull
    public final RelativeLayout view2Layout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView scoreBottom1;
    @NonNull
    public final TextView scoreBottom2;
    @NonNull
    public final TextView scoreTop1;
    @NonNull
    public final TextView scoreTop2;
    @NonNull
    public final TextView teamBottom1;
    @NonNull
    public final TextView teamBottom2;
    @NonNull
    public final TextView teamTop1;
    @NonNull
    public final TextView teamTop2;
    @NonNull
    public final TextView time1;
    @NonNull
    public final TextView time2;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    /**
     * Starts with all bits set, and invalidateAll() in the constructor narrows it to 0x1, so the
     * binding counts as pending until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.tv_unread, 2);
        sViewsWithIds.put(R.id.castrate_upgrade_hint_view, 3);
        sViewsWithIds.put(R.id.castrate_upgrade_hint_x, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.rl_view1, 6);
        sViewsWithIds.put(R.id.tv_time1, 7);
        sViewsWithIds.put(R.id.iv_ball1, 8);
        sViewsWithIds.put(R.id.tv_team_top1, 9);
        sViewsWithIds.put(R.id.tv_team_bottom1, 10);
        sViewsWithIds.put(R.id.tv_score_top1, 11);
        sViewsWithIds.put(R.id.tv_score_bottom1, 12);
        sViewsWithIds.put(R.id.rl_view2, 13);
        sViewsWithIds.put(R.id.tv_time2, 14);
        sViewsWithIds.put(R.id.iv_ball2, 15);
        sViewsWithIds.put(R.id.tv_team_top2, 16);
        sViewsWithIds.put(R.id.tv_team_bottom2, 17);
        sViewsWithIds.put(R.id.tv_score_top2, 18);
        sViewsWithIds.put(R.id.tv_score_bottom2, 19);
    }

    public FragmentLiveFootballMatchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // The final 0 tells the base class there are no observable local fields to track, which
        // matches onFieldChange(...) returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast expects the view at that slot to have this type; a layout that puts another
        // widget type under the mapped id makes the constructor throw ClassCastException.
        this.castrateUpgradeHintView = (RelativeLayout) bindings[3];
        this.castrateUpgradeHintX = (ImageView) bindings[4];
        this.ballIcon1 = (ImageView) bindings[8];
        this.ballIcon2 = (ImageView) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        // bindings[0] is the root passed in; nulling its tag drops the layout string bind()
        // compared against, so a second bind() on the same view fails its check.
        this.rootLayout.setTag(null);
        this.view1Layout = (RelativeLayout) bindings[6];
        this.view2Layout = (RelativeLayout) bindings[13];
        this.tabLayout = (TabLayout) bindings[1];
        this.scoreBottom1 = (TextView) bindings[12];
        this.scoreBottom2 = (TextView) bindings[19];
        this.scoreTop1 = (TextView) bindings[11];
        this.scoreTop2 = (TextView) bindings[18];
        this.teamBottom1 = (TextView) bindings[10];
        this.teamBottom2 = (TextView) bindings[17];
        this.teamTop1 = (TextView) bindings[9];
        this.teamTop2 = (TextView) bindings[16];
        this.time1 = (TextView) bindings[7];
        this.time2 = (TextView) bindings[14];
        this.unreadText = (TextView) bindings[2];
        this.viewPager = (NonSwipeableViewPager) bindings[5];
        // Stores this binding on the root view so the base class can find it from that view later.
        setRootTag(root);
        // Runs only after every final field is assigned, so nothing reached from invalidateAll() sees an
        // unassigned view.
        invalidateAll();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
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
        // Called after the lock is released, so requestRebind() never runs while this object's monitor is
        // held.
        requestRebind();
    }

    @NonNull
    public static FragmentLiveFootballMatchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected here before any field
        // is cast, with the tag value in the message.
        if (!"layout/fragment_live_football_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveFootballMatchBinding(bindingComponent, view);
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // long is 64 bits, and writes to a non-volatile long may be seen half done by another
        // thread. Sharing the lock with hasPendingBindings() and invalidateAll() rules that out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is refused, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
