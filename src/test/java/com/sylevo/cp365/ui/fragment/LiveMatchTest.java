package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.ui.activity.BallPlanDetailTest;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BasketBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.BasketballSortEventActivity;
import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.LeagueEditActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.MatchCollectVideoActivity;
import com.sylevo.cp365.ui.activity.MatchOddsDetailActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The Live tab's lists and the match screen against the stand-in server: following a match in
 * the football "important" list shows it in the followed list; a followed match's goal seen by the
 * score sync shows the goal banner; basketball rows come once; the finished-games day strip ends
 * with today; the basketball results list each day's finished games, today's first, and 筛选
 * narrows a day's games by league; the basketball game being played moves on in its row (quarter
 * and score) with the score sync; the football real-time sync shows the minute and keeps a match
 * to come in words; following a game adds one to the count, shown small at the end of the tabs,
 * and logging out hides the counts;
 * the match screen builds its six pages for a football and a basketball match (the follow star,
 * the plans, the football analysis with both teams' standings); a finished match shows its
 * half-time score, report and highlights (比赛集锦 opens them and a row plays), each odds kind its
 * own rows, and a row its changes with their ages; leagues dropped in the
 * league editor stay out of my leagues; the live tab's list fills the page and football's 筛选
 * opens the football league filter, whose chosen leagues narrow the live list; its upgrade hint
 * shows the download's code and opens the download, and × closes it; basketball rows
 * put the guest on the left, as the score reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchTest {

    /** A plain screen that hosts one fragment, as the tab screens host theirs. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
        }

        void show(Fragment fragment) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        }
    }

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandInServer.shared();
        BallPlanDetailTest.login(server.state(), "13800000012");
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followingInImportantListShowsInFollowedList() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFootBallImportantFragment important = LiveFootBallImportantFragment.newInstance(1);
        host.show(important);
        waitFor(() -> !important.matchList.isEmpty());
        List<LiveFootballMatchData.DataBean> rows = important.matchList;
        assertTrue(rows.size() >= 3);
        String playId = rows.get(0).getPaly_id();

        important.onResult("0", 0);
        waitFor(() -> "1".equals(rows.get(0).getIs_focus()));

        LiveFootBallAttentionFragment followed = LiveFootBallAttentionFragment.newInstance();
        host.show(followed);
        followed.setUserVisibleHint(true);
        waitFor(() -> !followed.matches.isEmpty());
        assertEquals(1, followed.matches.size());
        assertEquals(playId, followed.matches.get(0).getPaly_id());
    }

    @Test
    public void followedMatchGoalShowsBanner() throws Exception {
        SettingsPrefs.putInt(CaiboApp.getInstance(), "key_football_list", 1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFootBallImportantFragment important = LiveFootBallImportantFragment.newInstance(1);
        host.show(important);
        waitFor(() -> !important.matchList.isEmpty());
        List<String> ids = important.matchList.stream().map(LiveFootballMatchData.DataBean::getPaly_id).collect(Collectors.toList());
        LiveFootballMatchData.DataBean row = important.matchList.get(ids.indexOf("20261215002"));
        important.onResult("0", ids.indexOf("20261215002"));
        waitFor(() -> "1".equals(row.getIs_focus()));
        Intent intent = new Intent(CaiboApp.getInstance(), MatchAnalysisActivity.class).putExtra("type", 1).putExtra("play_id", "20261215002");
        MatchAnalysisActivity screen = Robolectric.buildActivity(MatchAnalysisActivity.class, intent).setup().get();

        // ten minutes on the match stands at 73', past the guest's goal at 70'
        server.state().liveSince = System.currentTimeMillis() - 10 * 60_000;
        waitFor(() -> screen.findViewById(R.id.rl_view1).getVisibility() == View.VISIBLE);
        assertEquals("进行中 73", row.getMatch_status_str());
        assertEquals("皇马 1 塞维利亚 1", ((TextView) screen.findViewById(R.id.tv_team_top1)).getText() + " " + ((TextView) screen.findViewById(R.id.tv_score_top1)).getText()
                + " " + ((TextView) screen.findViewById(R.id.tv_team_bottom1)).getText() + " " + ((TextView) screen.findViewById(R.id.tv_score_bottom1)).getText());
    }

    @Test
    public void basketballAllListShowsEachGameOnce() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveBasketballAllFragment all = LiveBasketballAllFragment.newInstance(1);
        host.show(all);
        // phase 0 and then phase 1 are asked and appended: wait out both
        waitFor(() -> all.matchList.size() > 6);
        List<String> ids = all.matchList.stream().map(LiveBasketballMatchData.DataBean::getPaly_id).collect(Collectors.toList());
        assertEquals(Arrays.asList("20261213101", "20261214101", "20261214102", "20261215101", "20261216101", "20261216102"), ids.stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void finishedDayStripEndsWithToday() throws Exception {
        Intent intent = new Intent(CaiboApp.getInstance(), FootBallFullTimeActivity.class).putExtra("key_type", "1").putExtra("key_type2", "3");
        ViewGroup strip = Robolectric.buildActivity(FootBallFullTimeActivity.class, intent).setup().get().findViewById(R.id.issue_date);
        waitFor(() -> strip.getChildCount() > 0);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            days.add(((TextView) strip.getChildAt(i).findViewById(R.id.id_today)).getText() + "" + ((TextView) strip.getChildAt(i).findViewById(R.id.id_date)).getText());
        }
        assertEquals("今天", days.get(days.size() - 1));
        for (int i = 1; i <= 7; i++) {
            assertFalse(days.contains(LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("MM-dd"))));
        }
    }

    @Test
    public void basketballResultsShowTheMarkedDaysGames() throws Exception {
        Intent intent = new Intent(CaiboApp.getInstance(), BasketBallFullTimeActivity.class).putExtra("key_type", "1").putExtra("key_type2", "3");
        BasketBallFullTimeActivity screen = Robolectric.buildActivity(BasketBallFullTimeActivity.class, intent).setup().get();
        ViewGroup strip = screen.findViewById(R.id.issue_date);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View loading = screen.findViewById(R.id.ll_loading);
        waitFor(() -> strip.getChildCount() > 0 && loading.getVisibility() == View.GONE);
        // the first load (no day asked yet) lists the games of 今天, the day marked first; each day its own, on lines
        List<String> marked = games(list);
        List<String> all = new ArrayList<>();
        int twoLeagues = -1;
        for (int i = strip.getChildCount() - 1; i >= 0; i--) {
            strip.getChildAt(i).performClick();
            waitFor(() -> loading.getVisibility() == View.GONE);
            if (i == strip.getChildCount() - 1) {
                assertEquals(marked, games(list));
            }
            twoLeagues = games(list).size() == 2 ? i : twoLeagues;
            all.addAll(games(list));
        }
        assertEquals(Arrays.asList("凯尔特人 勇士", "凯尔特人 热火", "辽宁 广东"), all.stream().sorted().collect(Collectors.toList()));

        // the day of an NBA and a CBA game (today once the data set's first close time of the day has passed, else yesterday): 筛选 without NBA leaves the CBA game
        strip.getChildAt(twoLeagues).performClick();
        waitFor(() -> loading.getVisibility() == View.GONE);
        screen.findViewById(R.id.sort).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        BasketballSortEventActivity filter = Robolectric.buildActivity(BasketballSortEventActivity.class, asked).setup().get();
        GridView leagues = filter.findViewById(R.id.gridview);
        waitFor(() -> leagues.getCount() == 2);
        leagues.performItemClick(null, 0, 0);  // NBA unticked, CBA stays
        filter.findViewById(R.id.confirm).performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> games(list).size() == 1);
        assertEquals(Arrays.asList("辽宁 广东"), games(list));
    }

    /** The guest and host of each row of the list, when each row reads them on one line. */
    /** The basketball list shown as the visible tab, its 10 s sync on the given clock. */
    private static LiveBasketballAllFragment visibleBasketballList(TestScheduler clock) {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveBasketballAllFragment all = LiveBasketballAllFragment.newInstance(1);
        host.show(all);
        all.setUserVisibleHint(true);
        return all;
    }

    private static List<String> games(RecyclerView list) {
        List<String> games = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView guest = list.getChildAt(i).findViewById(R.id.guest_name);
            TextView host = list.getChildAt(i).findViewById(R.id.host_name);
            if (guest != null) {
                assertEquals(guest.getTop(), host.getTop());
                games.add(guest.getText() + " " + host.getText());
            }
        }
        return games;
    }

    @Test
    public void basketballGameBeingPlayedMovesOnInItsRow() throws Exception {
        TestScheduler clock = new TestScheduler();
        LiveBasketballAllFragment all = visibleBasketballList(clock);
        waitFor(() -> all.matchList.stream().anyMatch(m -> "20261215101".equals(m.getPaly_id())));
        int game = all.matchList.stream().map(LiveBasketballMatchData.DataBean::getPaly_id).collect(Collectors.toList()).indexOf("20261215101");
        assertEquals("第三节", cell(all.binding.recyclerView, game, R.id.match_status1));
        // 14 minutes on: 2 into the fourth quarter, the home side 35 and the away side 28 points on from 58:61; the list syncs every 10 s
        server.state().liveSince = System.currentTimeMillis() - 14 * 60_000;
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        waitFor(() -> "第四节".equals(cell(all.binding.recyclerView, game, R.id.match_status1)));
        assertEquals("第四节 89:93", cell(all.binding.recyclerView, game, R.id.match_status1) + " " + cell(all.binding.recyclerView, game, R.id.match_result));
    }

    @Test
    public void realTimeSyncKeepsTheWordsOfAMatchToCome() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFootBallRealTimeFragment realTime = LiveFootBallRealTimeFragment.newInstance(2);
        host.show(realTime);
        realTime.setUserVisibleHint(true);
        waitFor(() -> !realTime.matches.isEmpty());
        List<String> ids = realTime.matches.stream().map(LiveFootballMatchData.DataBean::getPaly_id).collect(Collectors.toList());
        int toCome = ids.indexOf("20261215001");
        assertEquals("未开始", cell(realTime.binding.recyclerView, toCome, R.id.match_status1));
        // ten minutes on the match being played stands at 1:1 in its 73rd minute; the list syncs every 60 s, the sync's code (未) is not the row's line
        server.state().liveSince = System.currentTimeMillis() - 10 * 60_000;
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        int played = ids.indexOf("20261215002");
        waitFor(() -> "1:1".equals(cell(realTime.binding.recyclerView, played, R.id.match_result)));
        assertEquals("1:1 73 未开始", cell(realTime.binding.recyclerView, played, R.id.match_result) + " "
                + cell(realTime.binding.recyclerView, played, R.id.match_status1) + " " + cell(realTime.binding.recyclerView, toCome, R.id.match_status1));
    }

    /** Following a game adds one to the 关注 count, shown small at the end of the tabs; the list's reload keeps it, a logout hides it. */
    @Test
    public void followingAGameAddsOneToTheCountShownSmallAtTheEnd() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveBasketBallFragment live = LiveBasketBallFragment.newInstance();
        host.show(live);
        LiveBasketBallRealTimeFragment realTime = LiveBasketBallRealTimeFragment.newInstance(2);
        host.show(realTime);
        realTime.setUserVisibleHint(true);
        TextView count = live.binding.tvUnread;
        RecyclerView list = realTime.binding.recyclerView;
        // beyond the load-more footer alone, which shows before the games come
        waitFor(() -> list.getChildCount() > 1);
        assertEquals(View.GONE, count.getVisibility());
        View row = list.getChildAt(0).findViewById(R.id.isAtten) != null ? list.getChildAt(0) : list.getChildAt(1);
        row.findViewById(R.id.isAtten).performClick();
        waitFor(() -> count.getWidth() > 0);
        assertEquals("1", count.getText().toString());
        assertTrue(count.getLeft() > live.getView().getWidth() / 2);
        count.setText("");
        realTime.loadMatches(true);
        waitFor(() -> count.length() > 0 || count.getVisibility() == View.GONE);
        assertEquals("1", count.isShown() ? count.getText().toString() : "");
        // with a football match followed too, logging out reloads both 即时 lists and hides both counts
        List<String> followed = new ArrayList<>();
        CaiboApp.getInstance().getApiService().focusMatch(CaiboApp.getInstance().getCurrentAccount().userId, "20261215002", "1", "", "")
                .subscribe(status -> followed.add(status.getCode()));
        LiveFootBallFragment football = LiveFootBallFragment.newInstance();
        host.show(football);
        LiveFootBallRealTimeFragment footballRealTime = LiveFootBallRealTimeFragment.newInstance(2);
        host.show(footballRealTime);
        footballRealTime.setUserVisibleHint(true);
        TextView footballCount = football.binding.unreadText;
        waitFor(() -> !followed.isEmpty() && footballCount.isShown());
        assertEquals("1", footballCount.getText().toString());
        CaiboApp.getInstance().logout();
        waitFor(() -> !footballCount.isShown() && !count.isShown());
        assertEquals("hidden hidden", (footballCount.isShown() ? footballCount.getText() : "hidden") + " " + (count.isShown() ? count.getText() : "hidden"));
    }

    @Test
    public void matchScreenOpensItsPages() throws Exception {
        String[][] matches = {{"1", "20261215002", "ZhongChaoAnalysisFragment", "MatchInfoDetailsLiveFragment"},
                {"2", "20261215101", "BasketBallFundamentalsFragment", "BasketballLiveFragment"}};
        for (String[] match : matches) {
            // followed: the header's star shows it; the 推荐 page lists the plans on the match
            List<String> followed = new ArrayList<>();
            CaiboApp.getInstance().getApiService().focusMatch(CaiboApp.getInstance().getCurrentAccount().userId, match[1], match[0], "", "")
                    .subscribe(status -> followed.add(status.getCode()));
            waitFor(() -> !followed.isEmpty());
            Intent intent = new Intent(CaiboApp.getInstance(), MatchAnalysisActivity.class)
                    .putExtra("type", Integer.parseInt(match[0])).putExtra("play_id", match[1]);
            MatchAnalysisActivity screen = Robolectric.buildActivity(MatchAnalysisActivity.class, intent).setup().get();
            ViewPager pager = screen.findViewById(R.id.viewPager);
            waitFor(() -> pager.getAdapter() != null);
            FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
            assertEquals(6, pages.getCount());
            assertEquals(match[3], pages.getItem(0).getClass().getSimpleName());
            assertEquals(match[2], pages.getItem(2).getClass().getSimpleName());
            assertEquals("ZhanbaoParentFragment", pages.getItem(4).getClass().getSimpleName());
            assertEquals("SnsFragment", pages.getItem(5).getClass().getSimpleName());
            ImageView star = screen.findViewById(R.id.match_collect);
            Fragment recommend = pages.getItem(1);
            BooleanSupplier listed = () -> recommend.getView() != null
                    && ((RecyclerView) recommend.getView().findViewById(R.id.scheme_recyclerview)).getAdapter().getItemCount() > 0;
            waitFor(() -> star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.match_collected_icon && listed.getAsBoolean());
            assertEquals(R.drawable.match_collected_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
            assertTrue(listed.getAsBoolean());
            // a team of the header opens its page
            screen.findViewById(R.id.team_left_view).performClick();
            assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("URL").contains("/team/"));
            if ("1".equals(match[0])) {
                // the analysis page's standings: both teams' lines of the league table computed from the finished matches
                Fragment analysis = pages.getItem(2);
                waitFor(() -> analysis.isAdded() && !analysis.getChildFragmentManager().getFragments().isEmpty());
                FundamentalsFragment fundamentals = (FundamentalsFragment) analysis.getChildFragmentManager().getFragments().get(0);
                waitFor(() -> fundamentals.binding.guestJifenView.getChildCount() == 3);
                assertEquals("总  2  2/0/0  5:1  6  1", ((TextView) fundamentals.binding.hostJifenView.getChildAt(0)).getText().toString());
                assertEquals("总  2  0/1/1  2:4  1  4", ((TextView) fundamentals.binding.guestJifenView.getChildAt(0)).getText().toString());
            }
        }
    }

    /** The text of view id in the list's row at position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String cell(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedMatchShowsReportHighlightsAndOdds() throws Exception {
        for (String playId : new String[]{"20261214001", "20261215002"}) {
            Intent intent = new Intent(CaiboApp.getInstance(), MatchAnalysisActivity.class).putExtra("type", 1).putExtra("play_id", playId);
            MatchAnalysisActivity screen = Robolectric.buildActivity(MatchAnalysisActivity.class, intent).setup().get();
            ViewPager pager = screen.findViewById(R.id.viewPager);
            waitFor(() -> pager.getAdapter() != null);
            FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
            if (playId.equals("20261214001")) {
                assertEquals("(上半场2 - 0)", ((TextView) screen.findViewById(R.id.team_score_half)).getText().toString());
                // 战报: the report's page; 集锦: the highlights
                View report = pages.getItem(4).getView();
                WebView page = report.findViewById(R.id.webview);
                RecyclerView videos = report.findViewById(R.id.data_recyclerView);
                waitFor(() -> page.getVisibility() == View.VISIBLE && videos.getAdapter().getItemCount() == 1);
                assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/report/20261214001"));
                assertEquals("阿森纳2-1切尔西 全场集锦", cell(videos, 0, R.id.title_tv));
                // the header's 比赛集锦 opens the collected videos under their title, and a row plays its video
                View collected = screen.findViewById(R.id.live_signal);
                waitFor(collected::isShown);
                assertTrue(collected.isShown());
                collected.performClick();
                MatchCollectVideoActivity list = Robolectric.buildActivity(MatchCollectVideoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
                assertEquals("比赛集锦", ((TextView) list.findViewById(R.id.toolbar_name)).getText().toString());
                RecyclerView rows = list.findViewById(R.id.recyclerView);
                waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.match_video_title) != null);
                rows.getChildAt(0).performClick();
                assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("http://video.example/v2001.mp4?match=20261214001&userId="));
            } else {
                // 指数: euro, Asian and over/under each their own rows
                pager.setCurrentItem(3);
                View odds = pages.getItem(3).getView();
                RecyclerView rows = odds.findViewById(R.id.include_recyclerview);
                waitFor(() -> rows.getAdapter().getItemCount() > 0);
                List<String> lines = new ArrayList<>();
                for (int kind : new int[]{R.id.european_rb, R.id.asian_rb, R.id.daxiao_rb}) {
                    odds.findViewById(kind).performClick();
                    lines.add(rows.getAdapter().getItemCount() + " " + cell(rows, 0, R.id.item_init_2));
                }
                assertEquals(Arrays.asList("2 4.20", "1 一球", "1 2.75"), lines);

                // a euro row opens its changes on table lines under one bar, each with its age (the changes lie 3:20 and 12:45 before the kick-off)
                odds.findViewById(R.id.european_rb).performClick();
                RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
                rows.getAdapter().bindViewHolder(row, 0);
                row.itemView.performClick();
                MatchOddsDetailActivity detail = Robolectric.buildActivity(MatchOddsDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
                RecyclerView changes = detail.findViewById(R.id.odds_detail);
                assertNull(detail.getSupportActionBar());
                assertTrue(detail.findViewById(R.id.item_title_3_ll).getRight() < detail.findViewById(R.id.item_title_4).getLeft());
                List<String> ages = new ArrayList<>();
                for (int i = 0; i < changes.getAdapter().getItemCount(); i++) {
                    ages.add(cell(changes, i, R.id.item_init_4).replaceAll("\\d+分$", "") + cell(changes, i, R.id.item_init_1));
                }
                assertEquals(Arrays.asList("3时1.45", "12时1.48", "初赔1.50"), ages);
            }
        }
    }

    @Test
    public void oddsCompanyWithoutChangesOpensWithNoChanges() throws Exception {
        // a company the server sent without its list of changes
        ArrayList<MatchOddsData.OddsBean> odds = new ArrayList<>();
        odds.add(new Gson().fromJson("{\"name\":\"主流公司\",\"win\":\"2.10\"}", MatchOddsData.OddsBean.class));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MatchOddsDetailActivity.start(host, 1, "", "", odds);
        MatchOddsDetailActivity detail = Robolectric.buildActivity(MatchOddsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView companies = detail.findViewById(R.id.company);
        RecyclerView.ViewHolder row = companies.getAdapter().createViewHolder(companies, companies.getAdapter().getItemViewType(0));
        companies.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.item_name).performClick();
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.odds_detail)).getAdapter().getItemCount());
    }

    @Test
    public void editedLeaguesShowAsMyLeagues() throws Exception {
        // the order the league editor sends (wode_<league>_<position>): 西甲 first, then NBA; 英超 dropped
        List<String> saved = new ArrayList<>();
        CaiboApp.getInstance().getApiService().editLeagues("m13800000012", "wode_31_0;wode_1_1", "", "1_36_0")
                .subscribe(status -> saved.add(status.getCode()));
        waitFor(() -> !saved.isEmpty());
        assertEquals("0000", saved.get(0));

        LeagueEditActivity edit = Robolectric.buildActivity(LeagueEditActivity.class).setup().get();
        CrazyDragRecyclerView mine = edit.findViewById(R.id.league_dragView);
        waitFor(() -> mine.getMyLeagues() != null && !mine.getMyLeagues().isEmpty());
        assertEquals(Arrays.asList("西甲", "NBA"), mine.getMyLeagues().stream().map(l -> l.getMatch_name()).collect(Collectors.toList()));
    }

    @Test
    public void liveTabShowsTheListAndFootballFilter() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFragment live = LiveFragment.newInstance();
        live.setUserVisibleHint(true);
        host.show(live);
        waitFor(() -> live.footballFragment != null && live.footballFragment.importantFragment != null
                && !live.footballFragment.importantFragment.matchList.isEmpty());
        FragmentLiveFootballMatchBinding page = live.footballFragment.binding;
        // the goal banners wait for a goal; the list reaches the bottom of the page
        assertEquals(View.GONE, page.view1Layout.getVisibility());
        assertEquals(page.getRoot().getHeight(), page.viewPager.getBottom());

        page.tabLayout.getTabAt(1).select();
        live.binding.sortTextView.performClick();
        assertEquals(SortEventActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the upgrade hint shows; tapped, it shows the download's code, whose 下载 opens the download; × closes it
        waitFor(() -> page.castrateUpgradeHintView.getVisibility() == View.VISIBLE);
        page.castrateUpgradeHintView.performClick();
        waitFor(() -> server.log().contains("/files/download_code.png"));
        assertTrue(server.log().contains("/files/download_code.png"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_iv).performClick();
        assertEquals(server.root() + "files/caibo-7.6.apk", shadowOf(host).getNextStartedActivity().getDataString());
        page.castrateUpgradeHintX.performClick();
        assertEquals(View.GONE, page.castrateUpgradeHintView.getVisibility());
    }

    @Test
    public void leaguesChosenInFilterNarrowTheLiveList() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveFootBallRealTimeFragment realTime = LiveFootBallRealTimeFragment.newInstance(2);
        host.show(realTime);
        realTime.setUserVisibleHint(true);
        waitFor(() -> realTime.matches.stream().anyMatch(m -> "英超".equals(m.getLeague_name())));

        Intent intent = new Intent(host, SortEventActivity.class).putExtra("key_issue", "");
        SortEventActivity filter = Robolectric.buildActivity(SortEventActivity.class, intent).setup().get();
        GridView leagues = filter.findViewById(R.id.gridview);
        waitFor(() -> leagues.getCount() == 2);
        assertNotNull(filter.findViewById(R.id.quickSideBarView));
        leagues.performItemClick(null, 0, 0);  // 英超 unticked, 西甲 stays
        filter.findViewById(R.id.confirm).performClick();
        waitFor(() -> realTime.matches.stream().noneMatch(m -> "英超".equals(m.getLeague_name())));
        assertTrue(!realTime.matches.isEmpty() && realTime.matches.stream().allMatch(m -> "西甲".equals(m.getLeague_name())));
    }

    @Test
    public void handicapSourcePickedBeforeTheAnalysisComesShowsItsRows() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PanPeiTrendFragment trend = PanPeiTrendFragment.newInstance("皇马", "塞维利亚", "20261215002");
        host.show(trend);
        trend.setUserVisibleHint(true);
        // 上下盘's 主场 picked while the analysis is still on its way
        trend.mShangxiapanMiddleRb.performClick();
        waitFor(() -> trend.mShangxiapanContentLl.getChildCount() == 2);
        assertEquals(2, trend.mShangxiapanContentLl.getChildCount());
    }

    @Test
    public void basketballRowsPutTheGuestLeft() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveBasketballAllFragment all = LiveBasketballAllFragment.newInstance(1);
        host.show(all);
        waitFor(() -> all.binding.recyclerView.findViewById(R.id.guest_name) != null);
        View row = (View) all.binding.recyclerView.findViewById(R.id.guest_name).getParent();
        TextView guest = row.findViewById(R.id.guest_name);
        TextView home = row.findViewById(R.id.host_name);
        assertTrue(guest.getLeft() < home.getLeft());
    }

    /** With the basketball list's server down, the loading view goes and the refresh-all button shows. */
    @Test
    public void basketballListDownHidesTheLoadingView() throws Exception {
        server.down().add("getLiveBasketballList");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LiveBasketballAllFragment all = LiveBasketballAllFragment.newInstance(1);
        host.show(all);
        waitFor(() -> all.binding.refreshAll.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, all.binding.refreshAll.getVisibility());
        assertEquals(View.GONE, all.binding.loadingLayout.getVisibility());
    }

    /** The basketball list's view made again (as its pager does) syncs the scores once every 10 s, not once more for each view it had. */
    @Test
    public void basketballListMadeAgainSyncsOnce() throws Exception {
        // requests and the poll's start go out on the thread that asks, so each poll is on the clock once its view is made
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        TestScheduler clock = new TestScheduler();
        LiveBasketballAllFragment all = visibleBasketballList(clock);
        waitFor(() -> !all.matchList.isEmpty());
        all.getFragmentManager().beginTransaction().detach(all).commitNow();
        all.getFragmentManager().beginTransaction().attach(all).commitNow();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.log().stream().filter(line -> line.endsWith(",getBasketballSyncList")).count());
    }
}
