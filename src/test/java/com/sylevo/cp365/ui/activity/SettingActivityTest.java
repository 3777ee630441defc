package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen shows the size of the cached files in K; the mode screen opens on the saved
 * model and, left unchanged, keeps the open home; the saved expert model picks the ranking's tabs; the goal
 * settings show no window bar, and their tip range opens with the range last confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsTheCacheSize() throws Exception {
        StandInServer.shared();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "page"))) {
            // 3072 bytes is 3 × 1024, which the label renders as "(缓存3.00K)".
            out.write(new byte[3072]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache);
        // The label is polled for up to 100 passes of 50 ms, advancing the looper by 50 ms each
        // time, until a size in K appears.
        for (int i = 0; i < 100 && !cache.getText().toString().contains("K"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(cache.getText().toString(), cache.getText().toString().contains("(缓存3.00K)"));
    }

    @Test
    public void savedModelPicksTheRankingTabs() throws Exception {
        StandInServer.shared();
        // on a fresh start the saved mode (全部) shows ticked, and leaving it unchanged keeps the open home
        ChangeModelActivity unchanged = Robolectric.buildActivity(ChangeModelActivity.class).setup().get();
        // getCreatedFromResId identifies which drawable the "all" image was set from, here the
        // ticked one.
        assertEquals(R.drawable.icon_model_change_on, shadowOf(((ImageView) unchanged.findViewById(R.id.select_model_all_iv)).getDrawable()).getCreatedFromResId());
        unchanged.finish();
        // The bitwise AND is 0 only when the intent started on finish lacks
        // FLAG_ACTIVITY_CLEAR_TASK, so the existing home task is kept.
        assertEquals(0, shadowOf(unchanged).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ChangeModelActivity model = Robolectric.buildActivity(ChangeModelActivity.class).setup().get();
        // Picking the number model and saving it stores the choice. The ranking screen built
        // afterwards reads it and shows 4 tabs, with 双色球 first.
        model.findViewById(R.id.model_number_view).performClick();
        model.findViewById(R.id.model_save_tv).performClick();
        ExpertNbActivity ranking = Robolectric.buildActivity(ExpertNbActivity.class).setup().get();
        TabLayout tabs = ranking.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("双色球", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void confirmedTipRangeShowsTickedWhenReopened() throws Exception {
        BallPlanDetailTest.login(StandInServer.shared().state(), "13800000036");
        GoalSettingActivity goal = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        assertNull(goal.getSupportActionBar());  // its own 进球提醒 toolbar alone
        goal.findViewById(R.id.tip_range).performClick();
        // The intent the goal screen started is reused, so the range screen receives whatever
        // extras the goal screen put on it.
        TipRangeActivity range = Robolectric.buildActivity(TipRangeActivity.class, shadowOf(goal).getNextStartedActivity()).setup().get();
        range.findViewById(R.id.ll_all).performClick();
        range.findViewById(R.id.confirm).performClick();
        // The confirmation is saved before the screen finishes, so waiting for finishing means the
        // range is stored before the reopen.
        for (int i = 0; i < 100 && !range.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        goal.findViewById(R.id.tip_range).performClick();
        TipRangeActivity reopened = Robolectric.buildActivity(TipRangeActivity.class, shadowOf(goal).getNextStartedActivity()).setup().get();
        assertTrue(((CheckBox) reopened.findViewById(R.id.cb_all)).isChecked());
    }
}
