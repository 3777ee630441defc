package com.valrovo.expert.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.BallPlanDetailBean;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.provider.AccountManager;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expert pages against the stand-in server: an expert's page lists that expert's plans; a
 * plan's picks open only once the account bought it with its own balance, and the bought plan
 * then shows in the bought-plans screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertPagesTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.shared();
    }

    /** A ball expert's page and a number expert's page each list that expert's plans. */
    @Test
    public void expertPageListsThatExpertsPlans() throws Exception {
        Intent intent = BallBettingDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "lin_xi", "", "201");
        String texts = texts(Robolectric.buildActivity(BallBettingDetailActivity.class, intent).setup().get(), "二串一稳胆");
        assertTrue(texts, texts.contains("林析") && texts.contains("曼城主场不败") && texts.contains("阿森纳主胜"));
        assertFalse(texts, texts.contains("湖人让分胜"));

        Intent figure = FigureDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "wang_shu", "001", "");
        texts = texts(Robolectric.buildActivity(FigureDetailActivity.class, figure).setup().get(), "期红球参考");
        assertTrue(texts, texts.contains("王数") && texts.contains("双色球 2026146 期红球参考"));
    }

    @Test
    public void aPlanOpensOnlyWhenBoughtWithTheBalance() throws Exception {
        ServerState.Account user = server.state().register("13900000015");
        ExpertAccount account = new ExpertAccount();
        account.expertsName = user.userName;
        account.expertsNickName = user.nickName;
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveAccount(account);
        ExpertApiClient api = ExpertApiClient.getInstance();

        assertEquals("0301", api.buyPlan(user.userName, "P1006", "", "-201", "", "", "").blockingFirst().getResult().getCode());
        BallPlanDetailBean.ResultBean.PlanInfoBean locked = api.getRedFreePlanInfo("P1006", user.userName, "").blockingFirst().getResult().getPlanInfo();
        assertEquals("12", locked.getDiscountPrice());
        assertNull(locked.getRecommendExplain());
        assertEquals("", locked.getContentInfo().get(0).getRecommendContent());

        server.state().credit(user.userName, new BigDecimal("12"));
        assertEquals("0000", api.buyPlan(user.userName, "P1006", "", "-201", "", "", "").blockingFirst().getResult().getCode());
        BallPlanDetailBean.ResultBean.PlanInfoBean open = api.getRedFreePlanInfo("P1006", user.userName, "").blockingFirst().getResult().getPlanInfo();
        assertEquals("1", open.getIsBuy());
        assertTrue(open.getContentInfo().get(0).getRecommendContent().endsWith(" 胜"));
        assertTrue(open.getRecommendExplain().contains("皇马"));

        String texts = texts(Robolectric.buildActivity(AlreadyBoughtPlanActivity.class).setup().get(), "皇马");
        assertTrue(texts, texts.contains("塞维利亚"));
    }

    /** Runs the looper until a view shows the text (or 5 s pass), then gives all texts shown. */
    private static String texts(Activity activity, String awaited) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            out.setLength(0);
            collect(activity.getWindow().getDecorView(), out);
            if (out.indexOf(awaited) >= 0) {
                break;
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
