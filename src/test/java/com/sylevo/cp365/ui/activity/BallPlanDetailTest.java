/*
 * Robolectric tests that open the plan detail activity against the shared server state and read
 * back every text it shows. An account is registered and made current with login, the home tests
 * reuse it too, then the server state is credited and purchases go through ExpertApiClient before
 * or while the activity is open. texts pumps the main looper and collects visible text until an
 * expected phrase appears, so each check waits for the asynchronous load without a fixed delay.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.Account;
import com.valrovo.expert.api.ExpertApiClient;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A plan's detail shows its price until the account buys it with its own balance, then its content. */
@RunWith(RobolectricTestRunner.class)
public class BallPlanDetailTest {

    @Test
    public void showsThePriceUntilBoughtThenTheContent() throws Exception {
        ServerState state = StandInServer.shared().state();
        ServerState.Account user = login(state, "13900000151");

        // The plan id and the second argument go straight into the intent the detail screen reads.
        ActivityController<BallPlanDetailActivity> c = Robolectric.buildActivity(BallPlanDetailActivity.class,
                BallPlanDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "P1006", "-201")).setup();
        // Waiting for the price label means the unpaid detail has loaded before the checks run.
        String texts = texts(c.get(), "需支付");
        assertTrue(texts, texts.contains("需支付：12球币") && texts.contains("立即购买"));
        assertFalse(texts, texts.contains("塞维利亚客场乏力"));

        // Credits exactly the 12 shown as the price, so the purchase below uses the account's own
        // balance.
        state.credit(user.userName, new BigDecimal("12"));
        ExpertApiClient.getInstance().buyPlan(user.userName, "P1006", "", "-201", "", "", "").blockingFirst();
        // Pausing and resuming the activity before reading again must bring up the bought content.
        c.pause().resume();
        texts = texts(c.get(), "塞维利亚客场乏力");
        assertTrue(texts, texts.contains("皇马主场攻强守稳，塞维利亚客场乏力") && texts.contains("其他推荐"));
        assertFalse(texts, texts.contains("需支付"));
    }

    /** A set meal card bought with the balance unlocks a plan, one use of the card. */
    @Test
    public void aSetMealCardUnlocksThePlan() throws Exception {
        ServerState state = StandInServer.shared().state();
        ServerState.Account user = login(state, "13900000152");
        // Credits 28, the same amount passed to paySetMeal, so the card is paid from the balance.
        state.credit(user.userName, new BigDecimal("28"));
        ExpertApiClient.getInstance().paySetMeal("", user.userName, "SM2", "28", "", "1", "001").blockingFirst();

        ActivityController<BallPlanDetailActivity> c = Robolectric.buildActivity(BallPlanDetailActivity.class,
                BallPlanDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "P1001", "201")).setup();
        assertTrue(texts(c.get(), "套餐卡解锁").contains("套餐卡解锁"));
        // The left bottom button unlocks with the card and asks for confirmation; the dialog's
        // right button confirms.
        c.get().findViewById(com.sylevo.caibo.R.id.bottom_sb_left_tv).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.sylevo.caibo.R.id.right_tv).performClick();
        String texts = texts(c.get(), "利物浦客场防守起伏");
        assertTrue(texts, texts.contains("利物浦客场防守起伏"));
        assertFalse(texts, texts.contains("需支付"));
        // The card's use records list the plan, with the uses left.
        String payId = ExpertApiClient.getInstance().getSetMealUserList(1, 20, user.userName, "1").blockingFirst().getResult().getData().get(0).getPay_id();
        texts = texts(Robolectric.buildActivity(SetMealRecordActivity.class, SetMealRecordActivity.newIntent(RuntimeEnvironment.getApplication(), payId)).setup().get(), "林析");
        // collect joins texts with newlines, so expert name, lottery type and remaining uses must
        // appear as consecutive visible texts.
        assertTrue(texts, texts.contains("林析\n竞彩足球\n6"));
    }

    public static ServerState.Account login(ServerState state, String mobile) {
        ServerState.Account user = state.register(mobile);
        Account account = new Account();
        account.userId = user.userId;
        account.userName = user.userName;
        // Both the saved account and the current_account setting are set, so requests made after
        // this go out as the new user.
        CaiboApp.getInstance().getApplicationComponent().accountManager().saveAccount(account);
        SettingsPrefs.putString(RuntimeEnvironment.getApplication(), "current_account", user.userId);
        return user;
    }

    /** Runs the looper until a view shows the text (or 5 s pass), then gives all texts shown. */
    private static String texts(android.app.Activity activity, String awaited) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        // Polls for at most 5 s of wall time; if the text never appears, the last snapshot is
        // returned so the assertion message shows what was on screen.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && out.indexOf(awaited) < 0; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Cleared on each pass so the result holds only the latest snapshot, not text from
            // screens that have since changed.
            out.setLength(0);
            collect(activity.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown skips hidden views and views with hidden ancestors; texts are appended in
        // depth-first view order.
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
