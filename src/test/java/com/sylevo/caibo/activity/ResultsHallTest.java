/*
 * Opens the results screens against StandInServer and waits, through await, for their lists to
 * fill from its replies while the network threads answer. Rows are read by asking the adapter for
 * a fresh view, and clicks go through performItemClick with the row position as both position and
 * id. The basketball tests also use the screen's league filter dialog, and call the adapter
 * directly with a recycled row.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.StandInServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The results hall (KaiJiangActivity) lists the lotteries the stand-in server holds; the football
 * row opens JingcaiZuqiuKaijiangActivity, which shows the matches of the newest issue.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsHallTest {

    @Test
    public void hallListsTheServersLotteriesAndFootballShowsItsMatches() throws Exception {
        StandInServer.shared();
        KaiJiangActivity hall = Robolectric.buildActivity(KaiJiangActivity.class).setup().get();
        ListView list = (ListView) hall.findViewById(R.id.kaijiang_listView);
        // Seven rows, one for each lottery the server returns; the count stays 0 until the reply
        // arrives.
        await(() -> list.getAdapter().getCount() == 7);
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.kaijiang_item_name);
        assertEquals("双色球", name.getText().toString());

        // Row 4 is the football results row in the server's order.
        list.performItemClick(null, 4, 4);
        Intent football = shadowOf(hall).getNextStartedActivity();
        assertEquals(JingcaiZuqiuKaijiangActivity.class.getName(), football.getComponent().getClassName());
        JingcaiZuqiuKaijiangActivity results = Robolectric.buildActivity(JingcaiZuqiuKaijiangActivity.class, football)
                .setup().get();
        ListView matches = (ListView) results.findViewById(R.id.jczq_lv_kaijiang);
        // The adapter may still be null here, so it is checked before counting.
        await(() -> matches.getAdapter() != null && matches.getAdapter().getCount() == 2);
        TextView score = (TextView) matches.getAdapter().getView(0, null, matches).findViewById(R.id.jckjchilditem_tv_bifen);
        assertEquals("2:1", score.getText().toString());
    }

    @Test
    public void choosingALeagueNarrowsTheBasketballResults() throws Exception {
        StandInServer.shared();
        JingcaiBasketBallKaijiangActivity results = Robolectric.buildActivity(JingcaiBasketBallKaijiangActivity.class).setup().get();
        ListView matches = (ListView) results.findViewById(R.id.jczq_lv_kaijiang);
        await(() -> matches.getAdapter().getCount() == 2);
        results.showFilter();
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup items = filter.findViewById(R.id.windo_filter_group_items);
        // the items are 全部, 仅五大联赛, NBA, CBA: leaving out CBA keeps the NBA match
        assertEquals("CBA", ((TextView) items.getChildAt(3)).getText().toString());
        // Clicking CBA takes that league out of the choice; OK then applies it, leaving only the
        // NBA match.
        items.getChildAt(3).performClick();
        filter.findViewById(R.id.windo_filter_ok).performClick();
        assertEquals(1, matches.getAdapter().getCount());
    }

    /** A row recycled from a match with fewer result cells shows a match with more without crashing. */
    @Test
    public void basketballRowFromAShorterMatchIsReusedForALongerOne() throws Exception {
        StandInServer.shared();
        JingcaiBasketBallKaijiangActivity results = Robolectric.buildActivity(JingcaiBasketBallKaijiangActivity.class).setup().get();
        ListView matches = (ListView) results.findViewById(R.id.jczq_lv_kaijiang);
        await(() -> matches.getAdapter().getCount() == 2);
        JingcaiBasketBallKaijiangActivity.KaijiangOddsAdapter adapter = (JingcaiBasketBallKaijiangActivity.KaijiangOddsAdapter) matches.getAdapter();
        // Takes the fourth result cell off the second match, so its row is built with fewer cells
        // than the first match needs.
        adapter.items.get(1).getOddsList().remove(3);
        android.view.View shortRow = adapter.getView(1, null, matches);
        // Passing the shorter row as the recycled view makes the adapter fill it for the first
        // match, which has at least four cells; cell 3 must exist and read 主胜.
        android.view.View row = adapter.getView(0, shortRow, matches);
        android.view.ViewGroup cells = row.findViewById(R.id.jckaijiang_lin_childitem);
        assertEquals("主胜", ((TextView) cells.getChildAt(3).findViewById(R.id.jckjchilditem_tv_bifen)).getText().toString());
    }

    private static void await(BooleanSupplier condition) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 s. The sleep gives the network threads real time,
        // and idleFor moves the main looper's clock by the same 50 ms and runs what falls due. The
        // final check fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
