/*
 * Exercises the number lottery bet screens through their ball grids: picks go through pick, counts
 * are read back through text, and the confirmed bet comes back as the activity result. 排列3 is
 * reached from the issue history's quick-bet button, while 双色球 is built from its own intent. The
 * second test gives the shadow sensor manager an accelerometer and counts the registered listeners
 * before and after the screen's lifecycle ends.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.core.bean.BetItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/**
 * The number lottery bet screens: the issue history's quick bet opens 排列3, where a digit in each
 * position makes 1 bet of 2 yuan, which confirming returns to the opener; 双色球 opened from home
 * returns its confirmed bet as the result. A closed bet screen no longer listens for shakes.
 */
@RunWith(RobolectricTestRunner.class)
public class BetScreenTest {

    @Test
    public void pickingACompleteBetShowsItAndFromHomeConfirmReturnsIt() throws Exception {
        StandInServer.shared();
        LotteryListActivity history = Robolectric.buildActivity(LotteryListActivity.class,
                LotteryListActivity.createIntent(RuntimeEnvironment.getApplication(), "108", "排列3")).setup().get();
        history.findViewById(R.id.kuaijietouzhu).performClick();
        // The quick bet only records a started activity; Robolectric does not open it, so the test
        // builds the screen from that same intent.
        Intent bet = shadowOf(history).getNextStartedActivity();
        PaiLieThreeActivity digits = Robolectric.buildActivity(PaiLieThreeActivity.class, bet).setup().get();
        pick(digits, 0, 3);
        pick(digits, 1, 8);
        pick(digits, 2, 1);
        // One digit in each of the three positions is exactly one combination: 1 bet at 2 yuan
        // gives 2.
        assertEquals("1", text(digits, R.id.numlottery_tv_zhu));
        assertEquals("2", text(digits, R.id.numlottery_tv_money));
        // no bet-list screen follows: confirming hands the bet back to the issue history
        digits.findViewById(R.id.numlottery_selOK).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(digits).getResultCode());
        assertEquals(1, ((ArrayList<?>) shadowOf(digits).getResultIntent().getSerializableExtra("beans")).size());

        // Marked with isfromhome; confirming from here must finish with the bet as the result.
        Intent home = GCShuangseqiuActivity.createBetIntent(history, "", false, false).putExtra("isfromhome", true);
        GCShuangseqiuActivity ssq = Robolectric.buildActivity(GCShuangseqiuActivity.class, home).setup().get();
        // Grid positions are 0-based: reds 0 to 5 are balls 01 to 06, and position 6 in the blue
        // zone is 07, matching the numbers string asserted below.
        for (int red = 0; red < 6; red++) {
            pick(ssq, 0, red);
        }
        pick(ssq, 1, 6);
        assertEquals("1", text(ssq, R.id.numlottery_tv_zhu));
        ssq.findViewById(R.id.numlottery_selOK).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ssq).getResultCode());
        ArrayList<?> beans = (ArrayList<?>) shadowOf(ssq).getResultIntent().getSerializableExtra("beans");
        assertEquals(1, beans.size());
        assertEquals("01,02,03,04,05,06|07", ((BetItem) beans.get(0)).numbers);
    }

    /** A bet screen listens for shakes while open and lets go of the accelerometer when closed. */
    @Test
    public void closedBetScreenLetsGoOfTheAccelerometer() throws Exception {
        StandInServer.shared();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager starts without an accelerometer. Without this, a screen
        // asking for the default one gets none and registers nothing, and the count would be 0
        // even before closing.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<GCShuangseqiuActivity> ssq = Robolectric.buildActivity(GCShuangseqiuActivity.class,
                GCShuangseqiuActivity.createBetIntent(RuntimeEnvironment.getApplication(), "", false, false)).setup();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Takes the screen through pause, stop and destroy; only after all three must the listener
        // be gone.
        ssq.pause().stop().destroy();
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    private static void pick(Activity screen, int zone, int ball) {
        ViewGroup zones = (ViewGroup) screen.findViewById(R.id.ball_bet_zones);
        // zone is the index of a zone view among ball_bet_zones' children, each holding its own
        // grid.
        GridView grid = (GridView) zones.getChildAt(zone).findViewById(R.id.ball_zone_grid);
        // No item view is passed; position and id are both ball, so the screen's item listener
        // sees the ball index either way.
        grid.performItemClick(null, ball, ball);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
