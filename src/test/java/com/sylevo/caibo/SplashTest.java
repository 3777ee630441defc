/*
 * Drives the launcher's splash screen against StandInServer, with RxJava's computation scheduler
 * swapped for a TestScheduler, so the countdown moves only when a test advances it. servedSplash
 * grants permissions, starts the activity and waits until the countdown text appears. The tests
 * then advance the clock, tap the picture or answer the permission request by hand, and read the
 * started activities and services from the shadow.
 */
package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;
import com.sylevo.cp365.ui.activity.BallPlanDetailActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash with a served loading picture counts 5 s down, then opens home; a tap opens home and its target. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void resetClock() {
        // The scheduler hook is static; without this reset the next test's RxJava work would still
        // run on a clock nobody advances.
        RxJavaPlugins.reset();
    }

    @Test
    public void servedPictureOpensHomeAfterCountdown() throws Exception {
        TestScheduler clock = new TestScheduler();
        CaiboActivity splash = servedSplash(clock);
        TextView count = (TextView) splash.findViewById(R.id.skip_time_tv);
        assertEquals("5", count.getText().toString());
        // Four of the five seconds take the text from 5 down to 1; idling the main looper runs
        // whatever the clock's actions posted there.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BallHomeTabActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The served picture names plan P1002: a tap goes home, then opens that plan. */
    @Test
    public void tapOnServedPictureOpensHomeThenItsPlan() throws Exception {
        // This clock is never advanced, so the countdown cannot finish before the tap.
        CaiboActivity splash = servedSplash(new TestScheduler());
        splash.findViewById(R.id.loading_framelayoutbg).performClick();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity gives the last started first: the plan, above home.
        Intent plan = shadowOf(splash).getNextStartedActivity();
        assertEquals(BallPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("P1002", plan.getStringExtra("detail_orderId"));
        assertEquals("201", plan.getStringExtra("detail_lotteryClassCode"));
        assertEquals(BallHomeTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A first launch asks for the three permissions; one answer (storage refused) starts the session once. */
    @Test
    public void permissionAnswerStartsTheSessionOnce() throws Exception {
        StandInServer.shared();
        // Only the phone permission is granted, so the splash still has the two storage
        // permissions to ask for, and no service has started yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedService());
        // Delivers the answer straight to the fragment the permission request added under this
        // tag; both storage permissions are refused.
        splash.getFragmentManager().findFragmentByTag("com.fk.permission.request").onRequestPermissionsResult(0x4650,
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(LoadDataService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertEquals(ApatchIntentService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // A second start of either service would show up here.
        assertEquals(null, shadowOf(splash).getNextStartedService());
    }

    /** The splash once the served picture has arrived and its countdown shows. */
    private static CaiboActivity servedSplash(TestScheduler clock) throws Exception {
        StandInServer.shared();
        // Every later use of Schedulers.computation() returns clock until resetClock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();
        TextView count = (TextView) splash.findViewById(R.id.skip_time_tv);
        // At most 100 rounds of 50 ms, about 5 s of real time. The sleep lets the network reply
        // arrive, triggerActions runs what is due at the clock's unchanged time, and idle runs
        // what that posted to the main thread. If the text stays empty, the splash is returned as
        // it is and the caller's assertions fail.
        for (int i = 0; i < 100 && count.getText().length() == 0; i++) {
            Thread.sleep(50);
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }
}
