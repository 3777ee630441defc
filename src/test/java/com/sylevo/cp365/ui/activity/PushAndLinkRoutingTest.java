/*
 * Each test builds a routing activity with create() only, asserts that it finishes at once, and
 * then pops the intents it started from its shadow to see where the message or link was sent.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.microquation.linkedme.android.util.LinkProperties;
import com.sylevo.caibo.activity.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message of app type 8 is routed by its jms type (102 opens the football match page); a
 * deep link handed on by LinkedME is routed by its jump key (2 opens the plan).
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkRoutingTest {

    @Test
    public void appType8OpensTheMatchOfTheMessage() {
        // As the assertions read them, 102 is the jms type, P100 comes back as play_id, and 8 is
        // the app type.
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

    @Test
    public void deepLinkOpensThePlanAndKeepsTheAgent() {
        // The parcel holds a channel string, then a count of 4 key/value pairs followed by their 8
        // strings, then the link string and a trailing 0. jump_key 2 selects the plan, O7 becomes
        // detail_orderId, and agent1 is the agent name kept afterwards.
        Parcel p = Parcel.obtain();
        p.writeString("wechat");
        p.writeInt(4);
        for (String kv : new String[]{"jump_key", "2", "orderId", "O7", "classCode", "201", "agentUserName", "agent1"}) {
            p.writeString(kv);
        }
        p.writeString("https://lkme.example/x");
        p.writeInt(0);
        // The parcel is rewound so that createFromParcel reads from the first value written rather
        // than from past the end.
        p.setDataPosition(0);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MiddleActivity.class)
                .putExtra("lmLinkProperties", LinkProperties.CREATOR.createFromParcel(p));
        MiddleActivity activity = Robolectric.buildActivity(MiddleActivity.class, link).create().get();
        assertTrue(activity.isFinishing());
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(BallPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("O7", plan.getStringExtra("detail_orderId"));
        // The agent name is read back from settings prefs, so it outlives the finished activity.
        assertEquals("agent1", SettingsPrefs.getStringOrNull(activity, "agent_name"));
    }
}
