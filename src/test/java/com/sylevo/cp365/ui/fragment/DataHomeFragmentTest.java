package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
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

/** The data tab: one page per league of the server, and the table computed from its matches. */
@RunWith(RobolectricTestRunner.class)
public class DataHomeFragmentTest {

    @Test
    public void leaguePageShowsTheTableOfTheServersMatchesAndTheEventSelectsALeague() throws Exception {
        StandInServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootballDataActivity.class).putExtra("leagueId", "36");
        FootballDataActivity activity = Robolectric.buildActivity(FootballDataActivity.class, intent).setup().get();
        // finished matches of the 2026-2027 season: 3-1, 1-1, 0-2, 2-2 and 2-1
        assertEquals(Arrays.asList("曼城 2 6", "阿森纳 3 4", "利物浦 2 2", "切尔西 3 1"), rows(activity, WorldCupRankScoreFragment.class));

        DataHomeFragment home = find(activity.getSupportFragmentManager(), DataHomeFragment.class);
        EventBus.getDefault().post(new LeagueSelectEvent2("1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.mViewpager.getCurrentItem());
        // the NBA table goes by wins and win percentage (its score column), not football points
        assertEquals(Arrays.asList("凯尔特人 3 67%", "湖人 2 50%", "勇士 2 50%", "热火 1 0%"), rows(activity, ChartRankingsNBAFragment.class));
    }

    private static List<String> rows(FootballDataActivity activity, Class<? extends WorldCupRankScoreFragment> type) throws InterruptedException {
        WorldCupRankScoreFragment table = null;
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
