/*
 * Drives the expert screens under Robolectric against the server from StandInServer.shared(),
 * whose ServerState the tests change directly by registering accounts and crediting balances, and
 * whose answers are checked both through ExpertApiClient calls and through the text the screens
 * show. Each screen is built with Robolectric.buildActivity(...).setup(), and texts() then runs
 * the main looper in 100 ms steps until an awaited string appears. signInExpert stores the expert
 * account before a screen is built, and find and collect walk the view tree depth-first over shown
 * TextViews. Tests that register an account each use their own phone number.
 */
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

    /**
     * The server whose state() the tests change and whose answers the screens and ExpertApiClient
     * read.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.shared();
    }

    /** A ball expert's page and a number expert's page each list that expert's plans (on a phone's screen). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void expertPageListsThatExpertsPlans() throws Exception {
        Intent intent = BallBettingDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "lin_xi", "", "201");
        String texts = texts(Robolectric.buildActivity(BallBettingDetailActivity.class, intent).setup().get(), "二串一稳胆");
        // The expert's nickname and two of lin_xi's plans must show together.
        assertTrue(texts, texts.contains("林析") && texts.contains("曼城主场不败") && texts.contains("阿森纳主胜"));
        // This plan text must not reach this expert's page.
        assertFalse(texts, texts.contains("湖人让分胜"));

        Intent figure = FigureDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "wang_shu", "001", "");
        texts = texts(Robolectric.buildActivity(FigureDetailActivity.class, figure).setup().get(), "期红球参考");
        // The awaited fragment only marks that the list has loaded; the assertions then read the
        // whole snapshot.
        assertTrue(texts, texts.contains("王数") && texts.contains("双色球 2026146 期红球参考"));
        // the plan's issue, and the decided plan of 2026145 counted against its draw
        assertTrue(texts, texts.contains("2026146期") && texts.contains("2026145\n√5\n√3\n"));
    }

    /** A number expert's released plan shows its price and sale state; a sold plan shows its lottery and issue in the sales. */
    @Test
    public void aNumberExpertsReleasedAndSoldPlansShowTheirValues() throws Exception {
        // Balance 8 against the plan's price of 8 (shown as "8.0球币") lets buyPlan return "0000".
        ServerState.Account buyer = server.state().register("13900000017");
        server.state().credit(buyer.userName, new BigDecimal("8"));
        ExpertApiClient api = ExpertApiClient.getInstance();
        assertEquals("0000", api.buyPlan(buyer.userName, "P1005", "", "001", "", "", "").blockingFirst().getResult().getCode());
        // Signed in after the purchase, so the sold plan is already in wang_shu's released and
        // sales screens.
        signInExpert("wang_shu", "王数", "1");
        String texts = texts(Robolectric.buildActivity(AlreadyReleaseNumberActivity.class).setup().get(), "在售中");
        assertTrue(texts, texts.contains("8.0球币") && texts.contains("2026146"));

        // For a close time written yyyy-MM-..., substring(0, 4) is the year and substring(5, 7)
        // the month, skipping the separator at index 4.
        String close = api.getRedPlatExpertInfo("wang_shu", "002", "", "", "0").blockingFirst().getResult().getNewPlanList_shuangSeQiu().get(0).getCloseTime();
        SalesVolumeActivity sales = Robolectric.buildActivity(SalesVolumeActivity.class).setup().get();
        // Loads that year and month into the sales screen built above before its text is read.
        sales.loadDetails(true, close.substring(0, 4), close.substring(5, 7));
        texts = texts(sales, "第2026146期次");
        assertTrue(texts, texts.contains("第2026146期次") && texts.contains("双色球"));
    }

    @Test
    public void aPlanOpensOnlyWhenBoughtWithTheBalance() throws Exception {
        ServerState.Account user = server.state().register("13900000015");
        signInExpert(user.userName, user.nickName, null);
        ExpertApiClient api = ExpertApiClient.getInstance();

        // With no credit the purchase of the 12-coin plan returns "0301" instead of "0000".
        assertEquals("0301", api.buyPlan(user.userName, "P1006", "", "-201", "", "", "").blockingFirst().getResult().getCode());
        // Before purchase the plan shows its price but no reason (null) and an empty pick.
        BallPlanDetailBean.ResultBean.PlanInfoBean locked = api.getRedFreePlanInfo("P1006", user.userName, "").blockingFirst().getResult().getPlanInfo();
        assertEquals("12", locked.getDiscountPrice());
        assertNull(locked.getRecommendExplain());
        assertEquals("", locked.getContentInfo().get(0).getRecommendContent());

        // A credit of exactly 12 equals the discount price checked above, so the second purchase
        // succeeds.
        server.state().credit(user.userName, new BigDecimal("12"));
        assertEquals("0000", api.buyPlan(user.userName, "P1006", "", "-201", "", "", "").blockingFirst().getResult().getCode());
        BallPlanDetailBean.ResultBean.PlanInfoBean open = api.getRedFreePlanInfo("P1006", user.userName, "").blockingFirst().getResult().getPlanInfo();
        assertEquals("1", open.getIsBuy());
        assertTrue(open.getContentInfo().get(0).getRecommendContent().endsWith(" 胜"));
        assertTrue(open.getRecommendExplain().contains("皇马"));

        // The bought-plans screen waits for one of the plan's texts and must show the other beside
        // it.
        String texts = texts(Robolectric.buildActivity(AlreadyBoughtPlanActivity.class).setup().get(), "皇马");
        assertTrue(texts, texts.contains("塞维利亚"));
    }

    /** A flavoring bag lists unbought and shows its plans without picks or reasons until bought with the balance. */
    @Test
    public void aBagOpensOnlyWhenBought() throws Exception {
        ServerState.Account user = server.state().register("13900000016");
        signInExpert(user.userName, user.nickName, null);
        // The bag list must show its price of 20 coins while the user has not bought it.
        assertTrue(texts(Robolectric.buildActivity(FlavoringBagActivity.class).setup().get(), "共有2场方案").contains("20球币"));
        Intent intent = FlavoringBagDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "P1008");
        String texts = texts(Robolectric.buildActivity(FlavoringBagDetailActivity.class, intent).setup().get(), "塞维利亚");
        // Match names show before purchase, the reason text does not.
        assertTrue(texts, texts.contains("曼城") && !texts.contains("皇马主场攻强守稳"));
        // Zero balance against the 20-coin bag gives "0301".
        assertEquals("0301", ExpertApiClient.getInstance().buyPlan(user.userName, "P1008", "", "206", "", "", "").blockingFirst().getResult().getCode());

        server.state().credit(user.userName, new BigDecimal("20"));
        assertEquals("0000", ExpertApiClient.getInstance().buyPlan(user.userName, "P1008", "", "206", "", "", "").blockingFirst().getResult().getCode());
        // A fresh activity from the same intent fetches the detail again, now after the purchase.
        texts = texts(Robolectric.buildActivity(FlavoringBagDetailActivity.class, intent).setup().get(), "合买更省");
        assertTrue(texts, texts.contains("皇马主场攻强守稳") && texts.contains("曼城主场近十场不败"));
    }

    /** The expert deletes a plan refused by review from the released list: it is gone from the list and the server. */
    @Test
    public void deletingARefusedPlanRemovesIt() throws Exception {
        signInExpert("lin_xi", "林析", "1");
        Activity released = Robolectric.buildActivity(AlreadyReleaseBettingActivity.class).setup().get();
        // the rows show match and price: P1006 (12) passed review, P1007 (8) was refused
        String shown = texts(released, "\n8球币");
        assertTrue(shown, shown.contains("12球币"));

        // Finds the view whose whole text is "8球币", so the "12球币" row is not picked.
        View row = find(released.getWindow().getDecorView(), "8球币");
        // Climbs from the price text to the RecyclerView's direct child, the row that takes the
        // long click.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long click opens an alert dialog; its first item is taken, and the screen then has
        // to show "删除成功".
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String texts = texts(released, "删除成功");
        // The leading newline makes "\n8球币" match only a view whose text begins with 8球币, so
        // "18球币" or "28球币" would not count.
        assertFalse(texts, texts.contains("\n8球币"));
        assertTrue(texts, texts.contains("12球币"));
        // The server's list for lin_xi under these arguments is empty after the deletion.
        assertEquals(0, ExpertApiClient.getInstance().getBettingNewReleasedList("expertService,getSMGPublishedNewPlanList",
                "lin_xi", "4", 1, 20, "-201").blockingFirst().getResult().getData().size());
    }

    /** Plan states from the plan: a refused plan's detail shows its expert the reason (others get none), his paid plan its picks, the any-nine row its issue. */
    @Test
    public void aRefusedPlanShowsItsReasonAndTheAnyNineRowItsIssue() throws Exception {
        // The detail screen is in the com.sylevo.cp365 package, so the test signs in through
        // CaiboApp's account manager and the current_account setting instead of signInExpert.
        com.sylevo.cp365.caibodata.Account user = new com.sylevo.cp365.caibodata.Account();
        // One id serves as both userId and userName.
        user.userId = user.userName = "lin_xi";
        com.sylevo.caibo.CaiboApp.getInstance().getApplicationComponent().accountManager().saveAccount(user);
        com.sylevo.caibo.activity.SettingsPrefs.putString(RuntimeEnvironment.getApplication(), "current_account", "lin_xi");
        Intent intent = com.sylevo.cp365.ui.activity.BallPlanDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "P1007", "-201");
        String texts = texts(Robolectric.buildActivity(com.sylevo.cp365.ui.activity.BallPlanDetailActivity.class, intent).setup().get(), "推荐理由过短");
        assertTrue(texts, texts.contains("推荐理由过短，请补充分析后重新发布"));
        // Another user asking for the refused plan gets result code "9999" instead of the plan.
        assertEquals("9999", ExpertApiClient.getInstance().getRedFreePlanInfo("P1007", "zhou_lan", "").blockingFirst().getResultCode());
        // The plan's own expert sees its reason without buying it.
        assertTrue(ExpertApiClient.getInstance().getRedFreePlanInfo("P1006", "lin_xi", "").blockingFirst().getResult().getPlanInfo().getRecommendExplain().contains("皇马"));

        signInExpert("lin_xi", "林析", "1");
        Activity released = Robolectric.buildActivity(AlreadyReleaseBettingActivity.class).setup().get();
        // Switches the released list to the any-nine rows before waiting for the issue text.
        released.findViewById(com.valrovo.expert.R.id.released_betting_rb_nine).performClick();
        texts = texts(released, "第26180期");
        assertTrue(texts, texts.contains("任九 26180 期稳胆") && !texts.contains("(客)"));
    }

    /** Signing in as another expert replaces the first: the released list shows the new expert's plans. */
    @Test
    public void signingInAsAnotherExpertShowsThatExpertsPlans() throws Exception {
        signInExpert("lin_xi", "林析", "1");
        // The second save replaces the first, so the released screen must show wang_shu's plan.
        signInExpert("wang_shu", "王数", "1");
        String texts = texts(Robolectric.buildActivity(AlreadyReleaseNumberActivity.class).setup().get(), "在售中");
        assertTrue(texts, texts.contains("在售中") && texts.contains("2026146"));
    }

    /** The expert app's signed-in expert (status null where the test leaves it unset). */
    private static void signInExpert(String name, String nickName, String status) {
        // Only name, nickname and status are set; saveAccount stores this object for the next
        // screen built.
        ExpertAccount account = new ExpertAccount();
        account.expertsName = name;
        account.expertsNickName = nickName;
        account.expertsStatus = status;
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveAccount(account);
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given text; null
     * when none matches. Views under a hidden parent fail isShown and are never matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the looper until a view shows the text (or 5 s pass), then gives all texts shown. */
    private static String texts(Activity activity, String awaited) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        // At most about 50 passes over 5 s of wall time; if the text never appears the last
        // snapshot is returned, and the caller's assertion prints it as its message.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            // The real sleep gives work on other threads time to finish, while idleFor runs posted
            // main-thread work and advances the looper's clock 100 ms.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Each pass rebuilds the snapshot, so text removed from the screen, such as a deleted
            // row, drops out.
            out.setLength(0);
            collect(activity.getWindow().getDecorView(), out);
            if (out.indexOf(awaited) >= 0) {
                break;
            }
        }
        return out.toString();
    }

    /**
     * Appends the text of each shown TextView in pre-order, each followed by '\n', so texts of
     * adjacent views read "a\nb\n".
     */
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
