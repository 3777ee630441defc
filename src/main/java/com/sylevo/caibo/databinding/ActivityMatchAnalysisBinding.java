/*
 * Holds typed references to the 58 views with ids in the activity_match_analysis layout, plus its
 * root, so callers use fields instead of looking each view up. The static table gives each view id
 * a slot number. The constructor fills an array by walking the view tree once with mapBindings,
 * then casts each slot into a final field. The layout declares no variables, so the rebind cycle
 * only moves one dirty flag: the constructor and invalidateAll set it, requestRebind asks for
 * executeBindings to run, and executeBindings clears it under the object lock. bind() is the
 * checked way in for an already inflated view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;
import com.valrovo.expert.customview.SlidingTabLayout;

public class ActivityMatchAnalysisBinding extends ViewDataBinding {

    /**
     * No other layouts are included in this one, so mapBindings receives null and creates no
     * nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns. It is filled
     * once in the static block and only read after that.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WebView animationWebview;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView circleThemeCover;
    @NonNull
    public final RelativeLayout fragmentContainer;
    @NonNull
    public final TextView gameTime;
    @NonNull
    public final LinearLayout headerBgLl;
    @NonNull
    public final ImageView ivBall1;
    @NonNull
    public final ImageView ivBall2;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final View liveLine;
    @NonNull
    public final LinearLayout liveLl;
    @NonNull
    public final LinearLayout liveSignal;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final LinearLayout liveVideo;
    @NonNull
    public final ImageView matchCollect;
    /**
     * Filled from slot 0, which the static table never assigns, so it holds the layout's root
     * view. It is private, unlike the other view fields.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final View middleLine;
    @NonNull
    public final RelativeLayout rlView1;
    @NonNull
    public final RelativeLayout rlView2;
    @NonNull
    public final TextView stateOver;
    @NonNull
    public final TextView stateOverTool;
    @NonNull
    public final SlidingTabLayout tablayout;
    @NonNull
    public final ImageView teamLeftLogo;
    @NonNull
    public final ImageView teamLeftLogoTool;
    @NonNull
    public final TextView teamLeftName;
    @NonNull
    public final TextView teamLeftScore;
    @NonNull
    public final TextView teamLeftScoreTool;
    @NonNull
    public final RelativeLayout teamLeftView;
    @NonNull
    public final ImageView teamRightLogo;
    @NonNull
    public final ImageView teamRightLogoTool;
    @NonNull
    public final TextView teamRightName;
    @NonNull
    public final TextView teamRightScore;
    @NonNull
    public final TextView teamRightScoreTool;
    @NonNull
    public final RelativeLayout teamRightView;
    @NonNull
    public final TextView teamScoreHalf;
    @NonNull
    public final TextView teamScoreLine;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final RelativeLayout toolExpand;
    @NonNull
    public final RelativeLayout toolShrink;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView toolbarLeftName;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView toolbarNameTeam;
    @NonNull
    public final TextView toolbarRightName;
    @NonNull
    public final TextView toolbarTime;
    @NonNull
    public final TextView tvScoreBottom1;
    @NonNull
    public final TextView tvScoreBottom2;
    @NonNull
    public final TextView tvScoreTop1;
    @NonNull
    public final TextView tvScoreTop2;
    @NonNull
    public final TextView tvTeamBottom1;
    @NonNull
    public final TextView tvTeamBottom2;
    @NonNull
    public final TextView tvTeamTop1;
    @NonNull
    public final TextView tvTeamTop2;
    @NonNull
    public final TextView tvTime1;
    @NonNull
    public final TextView tvTime2;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @NonNull
    public final RelativeLayout webLayout;
    @NonNull
    public final View webUpView;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before any rebind
     * has run. After that, 0x1 means a rebind is pending and 0 means none is.
     */
    private long mDirtyFlags = -1;
    static {
        // Slots run from 1 to 58 and slot 0 is left for the root, which is why the constructor
        // asks mapBindings for 59 entries. Each id must be put only once, because a repeated id
        // would overwrite its earlier slot. For example, R.id.viewPager is put at 44, and
        // bindings[44] later becomes the viewPager field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.circle_theme_cover, 4);
        sViewsWithIds.put(R.id.header_bg_ll, 5);
        sViewsWithIds.put(R.id.team_left_view, 6);
        sViewsWithIds.put(R.id.team_left_logo, 7);
        sViewsWithIds.put(R.id.team_left_name, 8);
        sViewsWithIds.put(R.id.state_over, 9);
        sViewsWithIds.put(R.id.team_left_score, 10);
        sViewsWithIds.put(R.id.team_score_line, 11);
        sViewsWithIds.put(R.id.team_right_score, 12);
        sViewsWithIds.put(R.id.team_score_half, 13);
        sViewsWithIds.put(R.id.team_right_view, 14);
        sViewsWithIds.put(R.id.team_right_logo, 15);
        sViewsWithIds.put(R.id.team_right_name, 16);
        sViewsWithIds.put(R.id.live_ll, 17);
        sViewsWithIds.put(R.id.live_signal, 18);
        sViewsWithIds.put(R.id.live_icon, 19);
        sViewsWithIds.put(R.id.live_text, 20);
        sViewsWithIds.put(R.id.live_line, 21);
        sViewsWithIds.put(R.id.live_video, 22);
        sViewsWithIds.put(R.id.web_layout, 23);
        sViewsWithIds.put(R.id.animation_webview, 24);
        sViewsWithIds.put(R.id.web_up_view, 25);
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 26);
        sViewsWithIds.put(R.id.toolbar_time, 27);
        sViewsWithIds.put(R.id.theme_toolbar_return, 28);
        sViewsWithIds.put(R.id.tool_expand, 29);
        sViewsWithIds.put(R.id.toolbar_left_name, 30);
        sViewsWithIds.put(R.id.toolbar_name, 31);
        sViewsWithIds.put(R.id.toolbar_name_team, 32);
        sViewsWithIds.put(R.id.toolbar_right_name, 33);
        sViewsWithIds.put(R.id.middle_line, 34);
        sViewsWithIds.put(R.id.game_time, 35);
        sViewsWithIds.put(R.id.tool_shrink, 36);
        sViewsWithIds.put(R.id.team_left_logo_tool, 37);
        sViewsWithIds.put(R.id.team_left_score_tool, 38);
        sViewsWithIds.put(R.id.state_over_tool, 39);
        sViewsWithIds.put(R.id.team_right_score_tool, 40);
        sViewsWithIds.put(R.id.team_right_logo_tool, 41);
        sViewsWithIds.put(R.id.match_collect, 42);
        sViewsWithIds.put(R.id.tablayout, 43);
        sViewsWithIds.put(R.id.viewPager, 44);
        sViewsWithIds.put(R.id.rl_view1, 45);
        sViewsWithIds.put(R.id.tv_time1, 46);
        sViewsWithIds.put(R.id.iv_ball1, 47);
        sViewsWithIds.put(R.id.tv_team_top1, 48);
        sViewsWithIds.put(R.id.tv_team_bottom1, 49);
        sViewsWithIds.put(R.id.tv_score_top1, 50);
        sViewsWithIds.put(R.id.tv_score_bottom1, 51);
        sViewsWithIds.put(R.id.rl_view2, 52);
        sViewsWithIds.put(R.id.tv_time2, 53);
        sViewsWithIds.put(R.id.iv_ball2, 54);
        sViewsWithIds.put(R.id.tv_team_top2, 55);
        sViewsWithIds.put(R.id.tv_team_bottom2, 56);
        sViewsWithIds.put(R.id.tv_score_top2, 57);
        sViewsWithIds.put(R.id.tv_score_bottom2, 58);
    }

    /**
     * Builds every view reference in one pass: map the tree, cast each slot into its field, then
     * tag the root and mark the binding dirty. Each cast expects the view under that id to have
     * the declared type. A view of another type makes construction throw ClassCastException.
     */
    public ActivityMatchAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 59 is the slot count, one more than the highest index (58) in sViewsWithIds. A smaller
        // count would leave the highest-numbered ids with no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.animationWebview = (WebView) bindings[24];
        this.appBar = (AppBarLayout) bindings[1];
        this.circleThemeCover = (ImageView) bindings[4];
        this.fragmentContainer = (RelativeLayout) bindings[3];
        this.gameTime = (TextView) bindings[35];
        this.headerBgLl = (LinearLayout) bindings[5];
        this.ivBall1 = (ImageView) bindings[47];
        this.ivBall2 = (ImageView) bindings[54];
        this.liveIcon = (ImageView) bindings[19];
        this.liveLine = (View) bindings[21];
        this.liveLl = (LinearLayout) bindings[17];
        this.liveSignal = (LinearLayout) bindings[18];
        this.liveText = (TextView) bindings[20];
        this.liveVideo = (LinearLayout) bindings[22];
        this.matchCollect = (ImageView) bindings[42];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the plain tag removes the "layout/activity_match_analysis_0" marker. After
        // this, calling bind() again on the same view finds a null tag and throws instead of
        // building a second binding.
        this.root.setTag(null);
        this.middleLine = (View) bindings[34];
        this.rlView1 = (RelativeLayout) bindings[45];
        this.rlView2 = (RelativeLayout) bindings[52];
        this.stateOver = (TextView) bindings[9];
        this.stateOverTool = (TextView) bindings[39];
        this.tablayout = (SlidingTabLayout) bindings[43];
        this.teamLeftLogo = (ImageView) bindings[7];
        this.teamLeftLogoTool = (ImageView) bindings[37];
        this.teamLeftName = (TextView) bindings[8];
        this.teamLeftScore = (TextView) bindings[10];
        this.teamLeftScoreTool = (TextView) bindings[38];
        this.teamLeftView = (RelativeLayout) bindings[6];
        this.teamRightLogo = (ImageView) bindings[15];
        this.teamRightLogoTool = (ImageView) bindings[41];
        this.teamRightName = (TextView) bindings[16];
        this.teamRightScore = (TextView) bindings[12];
        this.teamRightScoreTool = (TextView) bindings[40];
        this.teamRightView = (RelativeLayout) bindings[14];
        this.teamScoreHalf = (TextView) bindings[13];
        this.teamScoreLine = (TextView) bindings[11];
        this.themeToolbarActionbar = (Toolbar) bindings[26];
        this.themeToolbarReturn = (ImageView) bindings[28];
        this.toolExpand = (RelativeLayout) bindings[29];
        this.toolShrink = (RelativeLayout) bindings[36];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.toolbarLeftName = (TextView) bindings[30];
        this.toolbarName = (TextView) bindings[31];
        this.toolbarNameTeam = (TextView) bindings[32];
        this.toolbarRightName = (TextView) bindings[33];
        this.toolbarTime = (TextView) bindings[27];
        this.tvScoreBottom1 = (TextView) bindings[51];
        this.tvScoreBottom2 = (TextView) bindings[58];
        this.tvScoreTop1 = (TextView) bindings[50];
        this.tvScoreTop2 = (TextView) bindings[57];
        this.tvTeamBottom1 = (TextView) bindings[49];
        this.tvTeamBottom2 = (TextView) bindings[56];
        this.tvTeamTop1 = (TextView) bindings[48];
        this.tvTeamTop2 = (TextView) bindings[55];
        this.tvTime1 = (TextView) bindings[46];
        this.tvTime2 = (TextView) bindings[53];
        this.viewPager = (NonSwipeableViewPager) bindings[44];
        this.webLayout = (RelativeLayout) bindings[23];
        this.webUpView = (View) bindings[25];
        // Stores this binding on the root view so the binding library can find it from the view
        // later.
        setRootTag(root);
        // Runs last, after every final field has been assigned, so the rebind it requests works on
        // a fully built binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing in this layout is observed, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityMatchAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_match_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchAnalysisBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
