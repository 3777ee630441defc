package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message of app type 8 is routed by its jms type: 102 opens the football match page. */
@RunWith(RobolectricTestRunner.class)
public class UmengPushActivityTest {

    @Test
    public void appType8OpensTheMatchOfTheMessage() {
        Intent push = UmengPushActivity.createIntent(RuntimeEnvironment.getApplication(), "102", "P100", "8", "");
        UmengPushActivity activity = Robolectric.buildActivity(UmengPushActivity.class, push).create().get();
        assertTrue(activity.isFinishing());
        // The latest started first: the match page, then the home screen under it.
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchAnalysisActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("P100", match.getStringExtra("play_id"));
        assertEquals(com.sylevo.caibo.CaiboActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
