package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.adapter.LotteryListAdapter;
import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.db.LotteryHall;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.core.model.LotteryItem;
import com.sylevo.data.bean.MatchItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The results screens' requests (KaiJiangActivity's hall, JingcaiZuqiuKaijiangActivity's issues and
 * matches; the screens wait for the old base) answered by the stand-in server, and the hall's rows
 * as LotteryListAdapter shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsHallTest {

    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);

    @Test
    public void hallListsTheServersLotteriesAndAnIssueItsMatches() throws Exception {
        StandInServer.shared();
        RequestSender sender = RequestSender.getInstance();
        sender.requestAction((status, type, code, result) -> results.add(result));
        Vector<LotteryHall> halls = (Vector<LotteryHall>) results.poll(10, TimeUnit.SECONDS);
        ArrayList<LotteryItem> lotteries = new ArrayList<>(halls.get(0).subLotteries);
        LotteryListAdapter adapter = new LotteryListAdapter(lotteries, RuntimeEnvironment.getApplication());
        View first = adapter.getView(0, null, null);
        assertEquals("双色球", ((TextView) first.findViewById(R.id.kaijiang_item_name)).getText().toString());
        assertEquals("第2026145期", ((TextView) first.findViewById(R.id.kaijiang_item_issue)).getText().toString());
        assertEquals("201", lotteries.get(2).lotteryId);

        sender.requestByName((status, type, code, result) -> results.add(result), "201_kaijiang");
        List<KaijiangIssueBean> issues = (List<KaijiangIssueBean>) results.poll(10, TimeUnit.SECONDS);
        assertEquals("1", issues.get(0).getFirstDate());
        sender.requestQuery((status, type, code, result) -> results.add(result), "4", issues.get(0).getIssue());
        List<MatchItem> matches = (List<MatchItem>) results.poll(10, TimeUnit.SECONDS);
        assertEquals(2, matches.size());
        assertEquals(5, matches.get(0).getOddsCount());
        assertEquals("2:1", matches.get(0).getScore());
    }
}
