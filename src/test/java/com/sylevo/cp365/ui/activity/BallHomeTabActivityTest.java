/*
 * Robolectric tests that build the home tab activity against the shared StandInServer and check
 * what its tabs, dialogs and pull-to-refresh do. Network results arrive off the main thread, so
 * most tests pump the main looper in bounded loops of at most 100 rounds with 50 ms sleeps, which
 * is about five seconds, until the awaited view or request shows up. Activities the home screen
 * starts are read back in order through next. Settings written with SettingsStore are still there
 * when a later activity in the same test is built.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboActivity;
import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.ui.fragment.HomeRecommendFragment;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.util.SettingsStore;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home shows five tabs on the first; under bottomRecommend tabs 0 and 1 are hidden and it opens on tab 2.
 * For a guest the recommendations open a plan, the follows tab and the mine entries open login; a
 * user who follows experts sees them and their plans on the follows tab. The update offered at start
 * may be put off or downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BallHomeTabActivityTest {

    @Test
    public void fiveTabsAndTwoHiddenUnderBottomRecommend() throws Exception {
        // Called only so the shared server exists before the activity sends its first requests;
        // the returned server is not needed here.
        StandInServer.shared();
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        // Runs the tasks posted during setup, so tab visibility and the current page reflect the
        // finished start-up.
        shadowOf(Looper.getMainLooper()).idle();
        CustomTabLayout tabs = home.binding.tabLayout;
        ViewPager pager = home.binding.viewPager;
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, tabs.getTabVisibility(i));
        }
        assertEquals(0, pager.getCurrentItem());

        // Saved before a second activity is built, which must then hide tabs 0 and 1 and open on
        // tab 2.
        SettingsStore.saveBoolean(RuntimeEnvironment.getApplication(), "bottomRecommend", true);
        home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tabs = home.binding.tabLayout;
        pager = home.binding.viewPager;
        assertEquals(View.GONE, tabs.getTabVisibility(0));
        assertEquals(View.GONE, tabs.getTabVisibility(1));
        assertEquals(View.VISIBLE, tabs.getTabVisibility(2));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void guestTabsOpenPlanAndLogin() throws Exception {
        StandInServer.shared();
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        // The first child of the pager holds the recommendation list whose rows are clicked below.
        RecyclerView plans = (RecyclerView) home.binding.viewPager.getChildAt(0).findViewById(R.id.recyclerView);
        // Stops as soon as one row is bound, so the click below has a row to hit.
        for (int i = 0; i < 100 && plans.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        plans.getChildAt(0).performClick();
        // The guest has no saved account here, so a plan row still opens the plan detail.
        assertEquals(BallPlanDetailActivity.class.getName(), next(home));

        home.binding.tabLayout.selectTab(1, false);
        // Selecting the follows tab as a guest starts the login screen instead of showing the tab.
        assertEquals(TheLoginActivity.class.getName(), next(home));

        home.binding.tabLayout.selectTab(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.normal_had_buy_tv).performClick();
        assertEquals(TheLoginActivity.class.getName(), next(home));
    }

    @Test
    public void followsTabShowsTheFollowedExpertsAndTheirPlans() throws Exception {
        // The shared login helper registers a fresh account and stores it as current; each test
        // uses its own mobile number so registrations do not clash.
        ServerState.Account user = BallPlanDetailTest.login(StandInServer.shared().state(), "13900000111");
        // blockingFirst waits for each follow to finish before the activity is built, so the
        // follows tab loads both experts.
        ExpertApiClient.getInstance().focusExpert("lin_xi", user.userName, "001").blockingFirst();
        ExpertApiClient.getInstance().focusExpert("zhou_lan", user.userName, "001").blockingFirst();

        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        home.binding.tabLayout.selectTab(1, false);
        TextView total = (TextView) home.findViewById(R.id.header_total_tv);
        // The total text sits three levels inside a header row of the plans list, so walking up
        // three parents reaches that list.
        RecyclerView plans = (RecyclerView) total.getParent().getParent().getParent();
        // Row 0 is the header; the wait ends only once row 1 is a bound plan with its content
        // text.
        for (int i = 0; i < 100 && (plans.getChildCount() < 2 || plans.getChildAt(1).findViewById(R.id.tv_content) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count of two matches the two follows made above.
        assertEquals("共关注2个专家", total.getText().toString());
        RecyclerView experts = (RecyclerView) home.findViewById(R.id.header_recyclerView);
        assertEquals("林析", ((TextView) experts.getChildAt(0).findViewById(R.id.follow_head_name)).getText().toString());
        assertEquals("皇马单关主胜", ((TextView) plans.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The update offered at start may be put off, or downloaded in full. */
    @Test
    public void theOfferedUpdateMayBePutOffOrDownloaded() throws Exception {
        StandInServer.shared();
        Robolectric.buildActivity(BallHomeTabActivity.class).setup();
        // Waits until the latest dialog is the update offer, since the offer comes only after the
        // check request returns.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof com.windo.control.MessageDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("稍后更新", ((TextView) offer.findViewById(R.id.windo_dialog_cancel)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.windo_dialog_cancel).getVisibility());
        // Confirming starts the download; the latest dialog is then the progress dialog, whose
        // message view is read by reflection.
        offer.findViewById(R.id.windo_dialog_ok).performClick();
        TextView progress = org.robolectric.util.ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "mMessageView");
        // contentEquals compares against the CharSequence from getText without converting it
        // first.
        for (int i = 0; i < 100 && !"已下载 100%".contentEquals(progress.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("已下载 100%", progress.getText().toString());
    }

    /** The switches the splash loads show the whole app: the mine tab offers the bought plans and messages. */
    @Test
    public void servedSwitchesShowTheMineEntries() throws Exception {
        StandInServer.shared();
        // Granted before the splash is built, so it runs with these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();
        // The stored value reads true while absent, so the loop ends once the splash has saved
        // home_mine as false.
        for (int i = 0; i < 100 && SettingsStore.loadBoolean(splash, "home_mine", true); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        home.binding.tabLayout.selectTab(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.normal_had_buy_tv).isShown());
        assertTrue(home.findViewById(R.id.message_iv).isShown());
    }

    /** With the plans' server down, a pull on the recommended plans stops spinning once the request fails. */
    @Test
    public void pullOnThePlansEndsWhenTheirServerIsDown() throws Exception {
        StandInServer server = StandInServer.shared();
        // Marks the plan list method as down, so every request to it fails.
        server.down().add("getH5ExpertsPlanList");
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        // The pull layout belongs to the recommendation fragment's view, found among the
        // activity's fragments.
        PtrFrameLayout pull = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeRecommendFragment)
                .findFirst().get().getView().findViewById(R.id.ptrFrameLayout);
        // Waits for the first plan request, the one made when the page loads, so the pull below
        // makes the second.
        for (int i = 0; i < 100 && planRequests(server) < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the header's scroll reposts itself on a clock that only the test moves: it goes at once
        pull.setDurationToCloseHeader(0);
        pull.setDurationToClose(0);
        // Starts the refresh directly without a drag; it must report refreshing at once.
        pull.autoRefresh();
        assertTrue(pull.isRefreshing());
        // the header keeps its spin half a second at least
        for (int i = 0; i < 100 && (planRequests(server) < 2 || pull.isRefreshing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly two: the load at start and the one from the pull, so a failed request is not
        // retried.
        assertEquals(2, planRequests(server));
        assertFalse(pull.isRefreshing());
    }

    private static long planRequests(StandInServer server) {
        // Counts log lines whose last comma-separated field is the plan list method.
        return server.log().stream().filter(line -> line.endsWith(",getH5ExpertsPlanList")).count();
    }

    private static String next(BallHomeTabActivity home) {
        // Each call takes the next started activity off the shadow's queue, so the checks in a
        // test must follow the order in which the activities were started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
