/*
 * Drives the football data screen under Robolectric against the server from StandInServer.shared()
 * and checks what its pages show. Each test builds FootballDataActivity for a league id, then
 * polls up to 200 times, sleeping 25 ms and draining the main looper each time, because responses
 * come back off the main thread and are posted to it. find locates a page's fragment through
 * nested fragment managers. rows turns a table fragment's leagueList into "team played score"
 * strings, and texts flattens a view tree's text for substring checks.
 */
package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.sylevo.cp365.ui.activity.FootballDataActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data tab: one page per league of the server, the table computed from its matches, the team page and every round's fixtures. */
@RunWith(RobolectricTestRunner.class)
public class DataHomeFragmentTest {

    @Test
    public void leaguePageShowsTheTableOfTheServersMatchesAndTheEventSelectsALeague() throws Exception {
        StandInServer server = StandInServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballDataActivity.class).putExtra("leagueId", "36");
        FootballDataActivity activity = Robolectric.buildActivity(FootballDataActivity.class, intent).setup().get();
        // finished matches of the 2026-2027 season: 3-1, 1-1, 0-2, 2-2 and 2-1
        assertEquals(Arrays.asList("曼城 2 6", "阿森纳 3 4", "利物浦 2 2", "切尔西 3 1"), rows(activity, WorldCupRankScoreFragment.class));
        // a football league has the team page, each team named once in it
        String teams = texts(find(activity.getSupportFragmentManager(), ChartTeamFragment.class).getView());
        // The substring needs the team name and its points as adjacent TextViews in traversal
        // order, and indexOf equal to lastIndexOf proves the name occurs once in the whole page.
        assertTrue(teams, teams.contains("\n曼城\n6\n") && teams.indexOf("曼城") == teams.lastIndexOf("曼城"));
        // stepping to the last round (17) shows its fixtures, and the table stays
        int served = server.log().size();
        find(activity.getSupportFragmentManager(), WorldCupMatchFragment.class).next();
        // This waits for a new getScoreRank request, for at most 200 × 25 ms = 5 s. The loop ends
        // quietly on timeout, leaving the assertions below to report it.
        for (int i = 0; i < 200 && !server.log().subList(served, server.log().size()).toString().contains("getScoreRank"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WorldCupRankScoreFragment table = find(activity.getSupportFragmentManager(), WorldCupRankScoreFragment.class);
        // The empty view staying GONE shows that reloading after the round change kept the table
        // filled rather than blanking it.
        assertEquals(android.view.View.GONE, table.getView().findViewById(com.sylevo.caibo.R.id.empty).getVisibility());
        assertEquals(Arrays.asList("曼城 2 6", "阿森纳 3 4", "利物浦 2 2", "切尔西 3 1"), rows(activity, WorldCupRankScoreFragment.class));

        DataHomeFragment home = find(activity.getSupportFragmentManager(), DataHomeFragment.class);
        EventBus.getDefault().post(new LeagueSelectEvent2("1"));
        // Idling drains whatever the event posted to the main looper before the pager position is
        // read. League "1" is expected on page index 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.mViewpager.getCurrentItem());
        // the NBA table goes by wins and win percentage (its score column), not football points
        assertEquals(Arrays.asList("凯尔特人 3 67%", "湖人 2 50%", "勇士 2 50%", "热火 1 0%"), rows(activity, ChartRankingsNBAFragment.class));
    }

    @Test
    public void playerRowsSitBesideTheCategoriesOnOneLineAndOpenThePlayer() throws Exception {
        StandInServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballDataActivity.class).putExtra("leagueId", "36");
        FootballDataActivity activity = Robolectric.buildActivity(FootballDataActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView right = null;
        // find returns null until the pager creates the players fragment, and the right list may
        // exist with no laid-out rows yet, so both cases keep the loop going.
        for (int i = 0; i < 200 && (right == null || right.getChildCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            ChartMemberFragment players = find(activity.getSupportFragmentManager(), ChartMemberFragment.class);
            right = players == null ? null : players.mRightRecyclerView;
        }
        android.view.View left = ((android.view.View) right.getParent()).findViewById(com.sylevo.caibo.R.id.left_recyclerView);
        // The left list ending at or before the right one's start means they sit side by side, not
        // stacked.
        assertTrue(left.getRight() <= right.getLeft());
        android.view.View row = right.getChildAt(0);
        // Equal tops put the sort and total texts on one line of the row.
        assertEquals(row.findViewById(com.sylevo.caibo.R.id.sort_tv).getTop(), row.findViewById(com.sylevo.caibo.R.id.total_tv).getTop());
        row.performClick();
        // getNextStartedActivity returns the intent the click asked to start, which is enough to
        // check target and extras without running that activity.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.sylevo.caibo.activity.CustomWebActivity.class.getName(), page.getComponent().getClassName());
        String player = ((android.widget.TextView) row.findViewById(com.sylevo.caibo.R.id.member_name_tv)).getText().toString();
        // The URL extra is decoded before comparing, so a name with non-ASCII characters still
        // matches its percent-encoded form.
        assertTrue(java.net.URLDecoder.decode(page.getStringExtra("URL"), "UTF-8").endsWith("/player/" + player));
    }

    /**
     * type may be a subclass, as ChartRankingsNBAFragment is for the NBA page. Each leagueList
     * entry becomes one string in list order, e.g. "曼城 2 6" for two played and six points.
     */
    private static List<String> rows(FootballDataActivity activity, Class<? extends WorldCupRankScoreFragment> type) throws InterruptedException {
        WorldCupRankScoreFragment table = null;
        // The loop looks the fragment up again on every pass because the pager may replace or
        // create it while data loads.
        for (int i = 0; i < 200 && (table == null || table.leagueList.isEmpty()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            table = find(activity.getSupportFragmentManager(), type);
        }
        List<String> rows = new ArrayList<>();
        for (ScoreRankData.DatasEntity.LeagueData row : table.leagueList) {
            rows.add(row.getTeam_name() + " " + row.getSai() + " " + row.getScore());
        }
        return rows;
    }

    /**
     * Depth-first, a TextView contributes its text plus a newline, and other views contribute only
     * their children's text, in child order.
     */
    private static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof check in the loop condition makes a view that is neither TextView nor
        // ViewGroup yield an empty string.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The NBA page: its players' heads and its schedule's logos show the app's placeholder, and a logo opens its team's page. */
    @Test
    public void nbaScheduleLogoOpensTheTeamAndHeadsShow() throws Exception {
        StandInServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballDataActivity.class).putExtra("leagueId", "1");
        FootballDataActivity activity = Robolectric.buildActivity(FootballDataActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView schedule = null;
        android.support.v7.widget.RecyclerView players = null;
        // the load-more footer shows alone before the schedule's rows come
        for (int i = 0; i < 200 && (schedule == null || schedule.getChildCount() == 0 || schedule.getChildAt(0).findViewById(com.sylevo.caibo.R.id.hostlogo) == null || players.getChildCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            ChartMatchBasketballFragment matches = find(activity.getSupportFragmentManager(), ChartMatchBasketballFragment.class);
            ChartMemberFragment members = find(activity.getSupportFragmentManager(), ChartMemberFragment.class);
            schedule = matches == null ? null : matches.mRecyclerView;
            players = members == null ? null : members.mRightRecyclerView;
        }
        android.widget.ImageView head = players.getChildAt(0).findViewById(com.sylevo.caibo.R.id.head_iv);
        android.widget.ImageView logo = schedule.getChildAt(0).findViewById(com.sylevo.caibo.R.id.hostlogo);
        // getCreatedFromResId reports which drawable resource the ImageView was given, here the
        // placeholders for a head and a team logo.
        assertEquals(com.sylevo.caibo.R.drawable.icon_head_chart_member, shadowOf(head.getDrawable()).getCreatedFromResId());
        assertEquals(com.sylevo.caibo.R.drawable.icon_team_img_default, shadowOf(logo.getDrawable()).getCreatedFromResId());
        logo.performClick();
        String name = ((android.widget.TextView) schedule.getChildAt(0).findViewById(com.sylevo.caibo.R.id.hostname)).getText().toString();
        // Here the name is encoded and matched against the raw URL extra, the reverse of the
        // player test, which decodes the extra.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("URL").endsWith("/team/" + java.net.URLEncoder.encode(name, "UTF-8")));
    }

    /**
     * Searches depth-first in the manager's list order and returns the first instance of type. It
     * descends only into added fragments' child managers and returns null when nothing matches,
     * which the polling loops treat as not yet created.
     */
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
