package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.StandInServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A number plan's detail: following its expert after a failed follow. */
@RunWith(RobolectricTestRunner.class)
public class SchemeDetailNumberActivityTest {

    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        BallPlanDetailTest.login(server.state(), "13800000052");
    }

    /** A follow that failed on a server error leaves the button working: the next tap follows (已关注). */
    @Test
    public void followWorksAgainAfterAFailedFollow() throws Exception {
        SchemeDetailNumberActivity detail = open();
        TextView follow = detail.findViewById(R.id.detail_attention_iv);
        server.down().add("focusExpert");
        follow.performClick();
        await(() -> app.getString(R.string.servererror).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+关注", follow.getText().toString());
        server.down().remove("focusExpert");
        follow.performClick();
        await(() -> "已关注".equals(follow.getText().toString()));
        // the server holds the follow: the plan opened again shows it
        TextView again = open().findViewById(R.id.detail_attention_iv);
        assertEquals("已关注", again.getText().toString());
    }

    /** A set-meal unlock that fails on a server error says so (服务器异常) and the page stays. */
    @Test
    public void failedSetMealUnlockShowsAnError() throws Exception {
        server.state().addRedeemCode("CB5MR1", "SM4");
        com.valrovo.expert.api.ExpertApiClient.getInstance().paySetMeal("", "m13800000052", "", "", "CB5MR1", "2", "").blockingFirst();
        SchemeDetailNumberActivity detail = open();
        TextView unlock = detail.findViewById(R.id.bottom_sb_right_tv);
        assertEquals("套餐卡解锁", unlock.getText().toString());
        server.down().add("payUseSetMealCart");
        unlock.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
        await(() -> app.getString(R.string.servererror).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    /** Opens 王数's 双色球 plan P1005 as a plan row does, once its expert has loaded. */
    private SchemeDetailNumberActivity open() throws Exception {
        SchemeDetailNumberActivity detail = Robolectric.buildActivity(SchemeDetailNumberActivity.class,
                SchemeDetailNumberActivity.newVipIntent(app, "P1005", "001", false)).setup().get();
        await(() -> "王数".equals(((TextView) detail.findViewById(R.id.detail_nickName_tv)).getText().toString()));
        return detail;
    }

    /** Lets the network threads answer and runs the main looper until the condition holds. */
    private void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(server.log() + " " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
