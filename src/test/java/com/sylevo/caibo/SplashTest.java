package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash with a served loading picture counts 5 s down, then opens home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void servedPictureOpensHomeAfterCountdown() throws Exception {
        StandInServer.shared();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();
        TextView count = (TextView) splash.findViewById(R.id.skip_time_tv);
        for (int i = 0; i < 100 && count.getText().length() == 0; i++) {
            Thread.sleep(50);
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5", count.getText().toString());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BallHomeTabActivity.class.getName(), next.getComponent().getClassName());
    }
}
