/*
 * Drives the app's account and purchase screens under Robolectric against StandInServer, whose
 * ServerState the tests read and change directly to issue codes and redeem codes, credit balances
 * and check the results. Most tests begin with login(), which types PHONE, asks for a code, reads
 * it back from the state and logs in. Answers come on network threads, so await polls a condition
 * while advancing the main looper. settle idles for a fixed time when a test must show that
 * nothing more happens. answerPaid taps the right button of the dialog the buy screens show after
 * they resume.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.HostServices;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.ui.fragment.MyTakeExpertFragment;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.provider.AccountManager;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.valrovo.expert.ui.activity.FlavoringBagActivity;
import com.valrovo.expert.util.EmptyStrings;

/**
 * Logging in with the SMS code the stand-in server sent, and out from 设置; a set meal, a cut plan and a subscription
 * bought from the balance, a coupon and a redeem code, the statement's rows; the auto-renew state and the red-packet rounds;
 * a gold-bean purchase whose dialog is closed before the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndPurchaseTest {

    /**
     * Each test using login() works on this number; the server names its account "m" followed by
     * it, as the username assertions show.
     */
    private static final String PHONE = "13800001234";
    private ServerState state;
    /**
     * This is static because the static helper await puts server.log() into its failure message.
     */
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        state = server.state();
    }

    @Test
    public void registersAndLogsInWithTheSentCode() throws Exception {
        TheLoginActivity login = login();
        // The login screen finishes once the account is set, and the server no longer holds the
        // code after using it, so verifyCode returns null.
        assertTrue(login.isFinishing());
        assertEquals("m" + PHONE, CaiboApp.getInstance().getCurrentAccount().userName);
        assertNull(state.verifyCode(PHONE));
    }

    /** An account without a nickname has one checked after the login; a failed check closes the loading dialog. */
    @Test
    public void failedNicknameCheckClosesTheLoadingDialog() throws Exception {
        // The empty nickname makes the login path check a nickname. Adding "checkNickname" to
        // server.down() makes that request fail.
        state.register(PHONE).nickName = "";
        server.down().add("checkNickname");
        login();
        // The test first waits until the request shows in the server log, then settles so that the
        // failure has reached the main looper before the dialog is checked.
        await(() -> server.log().toString().contains("checkNickname"));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        TheLoginActivity login = Robolectric.buildActivity(TheLoginActivity.class).setup().get();
        login.findViewById(R.id.agreement_tv_1).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("URL").endsWith("/xieyi/ysxieyi.shtml"));
        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks take one tap per frame
        login.findViewById(R.id.agreement_tv_2).performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("URL").endsWith("/xieyi/mobilenew.shtml"));
    }

    @Test
    public void mineHeaderShowsTheAccountAfterALogin() throws Exception {
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        // Tab 4 holds the mine page; its nickname view stays hidden while no account is logged in.
        home.binding.tabLayout.selectTab(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = home.findViewById(R.id.nickname_tv);
        assertFalse(nickname.isShown());
        login();
        // The services the login started are run here, before the header is awaited.
        HostServices.runStarted();
        await(nickname::isShown);
        assertEquals("m" + PHONE, nickname.getText().toString());
    }

    @Test
    public void feedbackOpensWithTheProfileSavedAtLogin() throws Exception {
        login();
        // The login's services save the expert profile that the feedback page posts.
        HostServices.runStarted();
        RoastActivity roast = Robolectric.buildActivity(RoastActivity.class).setup().get();
        assertEquals("m" + PHONE, AccountManager.getInstance(roast).getAccount().expertsNickName);
    }

    @Test
    public void balanceDetailOpensTheStatement() throws Exception {
        login();
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        balance.findViewById(R.id.balance_detail).performClick();
        assertEquals(AccountDetailActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redPacketAndKoiRecordOpenTheShareSheet() throws Exception {
        login();
        RedpacketDetailActivity detail = Robolectric.buildActivity(RedpacketDetailActivity.class).setup().get();
        TextView invite = detail.findViewById(R.id.fill_btn_tv);
        // The invite text only appears once the red packet detail has arrived, so the click is
        // tested after that.
        await(() -> "邀请好友帮忙拆红包".equals(invite.getText().toString()));
        invite.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        KoiDetailActivity koi = Robolectric.buildActivity(KoiDetailActivity.class).setup().get();
        android.support.v7.widget.RecyclerView records = koi.findViewById(R.id.koi_record_recyclerview);
        await(() -> records.getChildCount() > 0);
        // The detail's popup is dismissed first, so the isShowing check below can only pass for
        // the popup that the record row opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        records.getChildAt(0).findViewById(R.id.item_awaken_tv).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void unreadMessagesAreMarkedUntilCleared() throws Exception {
        login();
        MyNewsListActivity news = Robolectric.buildActivity(MyNewsListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = news.findViewById(R.id.recyclerView);
        // The first row can be the list's footer until the messages arrive.
        java.util.function.Supplier<android.widget.ImageView> mark = () -> list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.iv_unread) : null;
        await(() -> mark.get() != null && mark.get().isShown());
        assertNotNull(mark.get().getDrawable());
        news.findViewById(R.id.clear_num).performClick();
        await(() -> mark.get() != null && !mark.get().isShown());
    }

    @Test
    public void realNameBindingIsKeptOnTheAccount() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("nickname", "m" + PHONE);
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, open).setup().get();
        info.findViewById(R.id.rl_truename).performClick();
        ((EditText) info.findViewById(R.id.et_truename)).setText("张三");
        // The main looper is idled after each entry so that work posted by the edit is done before
        // the next row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rl_id).performClick();
        ((EditText) info.findViewById(R.id.et_id_num)).setText("11010519491231002X");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.tv_save).performClick();
        // The account's authentication flag turns true once the save answer lands, and the
        // server's account then holds the real name.
        await(() -> CaiboApp.getInstance().getCurrentAccount().isAuthentication());
        assertEquals("张三", state.account(PHONE).realName);
    }

    /** A new password that starts with its only digit, such as 1abcdef, is taken: 密码已修改. */
    @Test
    public void passwordWithALoneDigitIsChanged() throws Exception {
        login();
        HostServices.runStarted();
        // The password is set on the server account directly so that the old password typed below
        // matches it.
        state.account(PHONE).password = "abc123";
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_old)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_new1)).setText("1abcdef");
        ((EditText) change.findViewById(R.id.et_new2)).setText("1abcdef");
        change.findViewById(R.id.tv_ok).performClick();
        // The server's password changes first and the screen finishes afterwards, so the test
        // awaits them in that order before reading the toast.
        await(() -> "1abcdef".equals(state.account(PHONE).password));
        await(change::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
    }

    /** 数字彩 chosen: saved without error, and home then lists only the number experts and number plans, after a new start too; more plans offers 在售方案 too. */
    @Test
    public void chosenModeIsSavedWithoutError() throws Exception {
        login();
        ChangeModelActivity mode = Robolectric.buildActivity(ChangeModelActivity.class).setup().get();
        // The toast count is taken before saving, so any toast the save shows, such as an error,
        // makes the count differ below.
        int toasts = ShadowToast.shownToastCount();
        mode.findViewById(R.id.model_number_view).performClick();
        mode.findViewById(R.id.model_save_tv).performClick();
        await(() -> server.log().contains("/api/zjtj.action zjtjIndexService,saveUserClassCodeRel"));
        // A fixed second of looper time, as in settle, lets a late error toast appear before the
        // count is compared.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Home is opened with the intent the mode screen started, as it would be after saving.
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class, shadowOf(mode).getNextStartedActivity()).setup().get();
        RecyclerView experts = home.findViewById(R.id.expert_recyclerView);
        await(() -> experts.getChildCount() > 0);
        String shown = texts(experts);
        // In the number mode the list holds 王数 and neither 林析 nor 周篮.
        assertTrue(shown, shown.contains("王数") && !shown.contains("林析") && !shown.contains("周篮"));
        // and the more-plans screen's categories: the number plans and 在售方案
        RecyclerView chips = Robolectric.buildActivity(RecommendMoreActivity.class,
                RecommendMoreActivity.createIntent(RuntimeEnvironment.getApplication(), "5")).setup().get().findViewById(R.id.tab_recyclerview);
        await(() -> chips.getChildCount() > 0);
        // texts gives each shown chip's text followed by a line break, so exactly these two chips
        // must be shown, in this order.
        assertEquals("双色球\n在售方案\n", texts(chips));
        // home's football plans (-201) are gone, and the on-sale list holds the number expert alone
        await(() -> home.findViewById(R.id.empty_root).isShown());
        java.util.List<com.valrovo.expert.data.RecommendedProgramListData.BallPlanEntity.DataBean> onSale =
                ExpertApiClient.getInstance().getSalePlanList("m" + PHONE, "", "", "", 1, 20, "").blockingFirst().getResult().getData();
        // When the list does not hold exactly one plan, the size is compared instead, so a failure
        // message shows the count.
        assertEquals("wang_shu", onSale.size() == 1 ? onSale.get(0).getEXPERTS_NAME() : onSale.size() + " experts");
        // a new start of the app (a new process holds no class code) lists the saved mode's experts
        EmptyStrings.classCode = "";
        CaiboApp.getInstance().onCreate();
        RecyclerView restarted = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get().findViewById(R.id.expert_recyclerView);
        await(() -> restarted.getChildCount() > 0);
        assertEquals(shown, texts(restarted));
    }

    @Test
    public void setMealIsGrantedOnlyWhenTheBalanceCoversIt() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoBuySetmealActivity.class)
                .putExtra("key_id", "SM2").putExtra("key_price", "28");
        ActivityController<DoBuySetmealActivity> c = Robolectric.buildActivity(DoBuySetmealActivity.class, intent).setup();
        DoBuySetmealActivity buy = c.get();
        // The pay option is only visible once the screen's data has arrived.
        await(() -> buy.findViewById(R.id.pay_way_0).getVisibility() == android.view.View.VISIBLE);
        // Alipay answers unpaid; back on the sheet the user says it was paid anyway.
        buy.findViewById(R.id.pay_way_0).performClick();
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming acts as the return from the payment app; the screen then shows the
        // dialog whose right button answerPaid taps.
        c.pause().resume();
        answerPaid();
        // With a zero balance the server refuses the set meal, and the screen stays open.
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());

        // The credit of 28 equals the key_price of 28, so after the purchase the balance must be
        // exactly zero.
        state.credit("m" + PHONE, new BigDecimal("28"));
        c.pause().resume();
        answerPaid();
        await(() -> state.account(PHONE).balance.signum() == 0);
        assertEquals(0, state.account(PHONE).balance.signum());
    }

    @Test
    public void cutPlanIsBoughtOnlyWhenTheBalanceCoversIt() throws Exception {
        login();
        // The shared web page starts the cut; no friend has cut it, so the plan's price stands.
        String cutId = ExpertApiClient.getInstance().orderCutApply("m" + PHONE, "P1001", "").blockingFirst().getResult().getCutId();
        Intent open = CutPriceDetailActivity.newIntent(RuntimeEnvironment.getApplication(), cutId, "P1001", false);
        CutPriceDetailActivity detail = Robolectric.buildActivity(CutPriceDetailActivity.class, open).setup().get();
        TextView goBuy = detail.findViewById(R.id.go_buy_tv);
        await(() -> "当前价购买".equals(goBuy.getText().toString()));
        // 分享 opens the share sheet at the page's toolbar, which carries its title.
        assertEquals("砍价", ((android.support.v7.widget.Toolbar) detail.findViewById(R.id.toolbar_actionbar)).getTitle());
        detail.findViewById(R.id.right_share_tv).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        goBuy.performClick();
        ActivityController<DoBuyActivity> c = Robolectric.buildActivity(DoBuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        DoBuyActivity buy = c.get();
        // The plan is offered at its full price because no friend has cut it; the later credit of
        // 18 covers it exactly.
        assertEquals("18.00球币", ((TextView) buy.findViewById(R.id.result_count_tv)).getText().toString());
        assertNull(buy.getSupportActionBar());
        await(() -> buy.findViewById(R.id.pay_way_0).getVisibility() == android.view.View.VISIBLE);
        buy.findViewById(R.id.pay_way_0).performClick();
        c.pause().resume();
        answerPaid();
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());

        state.credit("m" + PHONE, new BigDecimal("18"));
        c.pause().resume();
        answerPaid();
        await(buy::isFinishing);
        // The cut now offers the bought plan.
        TextView view = Robolectric.buildActivity(CutPriceDetailActivity.class, open).setup().get().findViewById(R.id.go_buy_tv);
        await(() -> "查看方案".equals(view.getText().toString()));
    }

    @Test
    public void autoRenewShowsUntilCancelled() throws Exception {
        login();
        // Auto-renew is signed with a payment; test code stands for it.
        state.account(PHONE).autoRenew = true;
        ReviseRenewActivity renew = Robolectric.buildActivity(ReviseRenewActivity.class).setup().get();
        TextView text = renew.findViewById(R.id.emptytext);
        // The screen's text begins with 自动续费已开通 while the server account has autoRenew set, and it
        // turns to 暂无自动续费 once the cancel request has cleared the flag.
        await(() -> text.getText().toString().startsWith("自动续费已开通"));
        renew.findViewById(R.id.renew_cancel_tv).performClick();
        await(() -> "暂无自动续费".equals(text.getText().toString()));
        assertFalse(state.account(PHONE).autoRenew);
    }

    @Test
    public void redPacketRoundsAreListed() throws Exception {
        login();
        RedpacketRecordActivity none = Robolectric.buildActivity(RedpacketRecordActivity.class).setup().get();
        await(() -> "暂无红包记录".equals(((TextView) none.findViewById(R.id.emptytext)).getText().toString()));
        // getCouponProcedure with "0" starts a round on the server, so a newly built record screen
        // lists one row ending in "1.5元  拆红包中".
        ExpertApiClient.getInstance().getCouponProcedure("m" + PHONE, "0").blockingFirst();
        ListView list = Robolectric.buildActivity(RedpacketRecordActivity.class).setup().get().findViewById(R.id.redpacket_record_lv);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(list.getAdapter().getItem(0).toString().endsWith("1.5元  拆红包中"));
    }

    @Test
    public void subscriptionIsBoughtOnlyWhenTheBalanceCoversIt() throws Exception {
        login();
        TakeListActivity list = Robolectric.buildActivity(TakeListActivity.class).setup().get();
        RecyclerView experts = list.findViewById(R.id.take_recyclerview);
        await(() -> experts.getChildCount() > 1 && experts.getChildAt(1).findViewById(R.id.take_do_tv) != null);
        // Row 0 is the header picture; the first expert is 林析.
        experts.getChildAt(1).findViewById(R.id.take_do_tv).performClick();
        TakeDetailActivity detail = Robolectric.buildActivity(TakeDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewGroup prices = detail.findViewById(R.id.take_detail_price_ll);
        // Two price options are awaited, and the first one is bought. It is refused with a zero
        // balance and succeeds after the credit of 38.
        await(() -> prices.getChildCount() == 2);
        prices.getChildAt(0).performClick();
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        state.credit("m" + PHONE, new BigDecimal("38"));
        prices.getChildAt(0).performClick();
        await(detail::isFinishing);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyTakeExpertFragment.newInstance("1")).commitNow();
        RecyclerView rows = host.findViewById(R.id.take_recyclerview);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.nickname_tv) != null);
        assertEquals("林析", ((TextView) rows.getChildAt(0).findViewById(R.id.nickname_tv)).getText().toString());
    }

    @Test
    public void newAccountHoldsTheNewUserCoupon() throws Exception {
        login();
        View root = Robolectric.buildActivity(ExpertCouponActivity.class).setup().get().getWindow().getDecorView();
        // The coupon list is read from the decor view, so the header text about the expiring red
        // packet counts too.
        await(() -> texts(root).contains("满20球币可用"));
        assertTrue(texts(root), texts(root).contains("有1个红包即将过期"));
        // The coupon's type mark stands above its deadline, not over it.
        View row = ((RecyclerView) root.findViewById(R.id.include_recyclerview)).getChildAt(0);
        // The check compares layout positions: the deadline's top must not lie above the type
        // mark's bottom.
        assertTrue(row.findViewById(R.id.coupon_item_deadline).getTop() >= row.findViewById(R.id.class_type_iv).getBottom());
    }

    @Test
    public void couponLowersThePlanPrice() throws Exception {
        login();
        BuyModel plan = new BuyModel();
        plan.setOrderId("P1002");
        plan.setPrice("28");
        plan.setLotteryClassCode("201");
        ActivityController<DoBuyActivity> c = Robolectric.buildActivity(DoBuyActivity.class,
                DoBuyActivity.newIntent(RuntimeEnvironment.getApplication(), plan)).setup();
        DoBuyActivity buy = c.get();
        // The price shown is 20.00 instead of the plan's 28 once the new-user coupon is applied.
        // The credit of 20 then covers it exactly, leaving a zero balance.
        await(() -> "20.00球币".equals(((TextView) buy.findViewById(R.id.result_count_tv)).getText().toString()));
        state.credit("m" + PHONE, new BigDecimal("20"));
        await(() -> buy.findViewById(R.id.pay_way_0).getVisibility() == View.VISIBLE);
        buy.findViewById(R.id.pay_way_0).performClick();
        c.pause().resume();
        answerPaid();
        await(buy::isFinishing);
        assertEquals(0, state.account(PHONE).balance.signum());
    }

    @Test
    public void redeemCodeGrantsItsSetMealOnce() throws Exception {
        login();
        // No data set holds a code: the test issues one, as a paid code would be.
        state.addRedeemCode("CB5MQ7", "SM2");
        ExchangePackageActivity exchange = Robolectric.buildActivity(ExchangePackageActivity.class).setup().get();
        EditText code = exchange.findViewById(R.id.et_code);
        code.setText("CB5MQ7");
        exchange.findViewById(R.id.exchange).performClick();
        // A granted code clears the field and says so.
        await(() -> code.getText().length() == 0);
        // The dialog's shown texts must be exactly the message and its button.
        assertEquals("兑换成功\n确定\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The success dialog is closed before the same code is tried again.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        code.setText("CB5MQ7");
        exchange.findViewById(R.id.exchange).performClick();
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换码无效"));
        // Only one set meal is listed for the user, so the refused second try granted nothing.
        assertEquals(1, ExpertApiClient.getInstance().getSetMealUserList(1, 20, "m" + PHONE, "1").blockingFirst().getResult().getData().size());
    }

    /** A bought football set meal's 赛事 opens the 数据 tab on the set meal's league. */
    @Test
    public void boughtSetMealsMatchOpensTheDataTabOnItsLeague() throws Exception {
        login();
        state.addRedeemCode("CB5MQ8", "SM1");
        // The set meal SM1 is granted here through paySetMeal with its redeem code, without going
        // through any screen.
        ExpertApiClient.getInstance().paySetMeal("", "m" + PHONE, "", "", "CB5MQ8", "2", "").blockingFirst();
        ActivityController<BallHomeTabActivity> home = Robolectric.buildActivity(BallHomeTabActivity.class).setup();
        android.support.v4.view.ViewPager leagues = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.sylevo.cp365.ui.fragment.DataHomeFragment).findFirst().get().getView().findViewById(R.id.viewpager);
        // The league pager fills from the network, so the test waits until it has more than two
        // pages before selecting page 2.
        await(() -> leagues.getAdapter() != null && leagues.getAdapter().getCount() > 2);
        leagues.setCurrentItem(2);
        BoughtPackageListActivity bought = Robolectric.buildActivity(BoughtPackageListActivity.class).setup().get();
        RecyclerView meals = bought.findViewById(R.id.meal_recyclerview);
        await(() -> meals.getChildCount() > 0 && meals.getChildAt(0).findViewById(R.id.go_match_iv).isShown());
        meals.getChildAt(0).findViewById(R.id.go_match_iv).performClick();
        // A single-task home is brought back with the intent, as the system does for the open home.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, bought.getPackageManager()
                .getActivityInfo(new android.content.ComponentName(bought, BallHomeTabActivity.class), 0).launchMode);
        // newIntent delivers the started intent to the open home, as the system does for a
        // single-task activity; the home then moves its pager to item 3.
        home.newIntent(shadowOf(bought).getNextStartedActivity());
        await(() -> home.get().binding.viewPager.getCurrentItem() == 3);
        assertEquals("英超", leagues.getAdapter().getPageTitle(leagues.getCurrentItem()));
    }

    /** A set meal whose uses are all spent leaves the bought list, shows under 历史套餐 and can be bought again. */
    @Test
    public void usedUpSetMealShowsUnderHistory() throws Exception {
        login();
        state.addRedeemCode("CB5MQ9", "SM3");
        ExpertApiClient.getInstance().paySetMeal("", "m" + PHONE, "", "", "CB5MQ9", "2", "").blockingFirst();
        // The three payUseSetMealCart calls spend SM3 on three plans.
        for (String plan : new String[]{"P1001", "P1002", "P1004"}) {
            ExpertApiClient.getInstance().payUseSetMealCart("", "m" + PHONE, "SM3", plan, "").blockingFirst();
        }
        BoughtPackageListActivity bought = Robolectric.buildActivity(BoughtPackageListActivity.class).setup().get();
        // the bought list is empty (its empty text shows), and 历史套餐 is offered
        await(() -> bought.findViewById(R.id.emptytext).isShown() && bought.findViewById(R.id.tv_history).isShown());
        bought.findViewById(R.id.tv_history).performClick();
        HistoryPackageListActivity history = Robolectric.buildActivity(HistoryPackageListActivity.class,
                shadowOf(bought).getNextStartedActivity()).setup().get();
        await(() -> texts(history.getWindow().getDecorView()).contains("足球体验卡"));
        // used up, it can be bought again: its row opens the purchase
        SetMealListActivity meals = Robolectric.buildActivity(SetMealListActivity.class).setup().get();
        RecyclerView rows = meals.findViewById(R.id.meal_recyclerview);
        // The test waits for more than two rows and scrolls to position 2, so its view holder is
        // laid out before it is clicked.
        await(() -> rows.getAdapter().getItemCount() > 2);
        rows.scrollToPosition(2);
        await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent purchase = shadowOf(meals).getNextStartedActivity();
        assertEquals(DoBuySetmealActivity.class.getName() + " SM3",
                purchase == null ? "no screen" : purchase.getComponent().getClassName() + " " + purchase.getStringExtra("key_id"));
    }

    /** Logging out from 设置 turns the open home's 我的 back to 登录/注册. */
    @Test
    public void loggingOutTurnsTheOpenHomesMineBackToLogin() throws Exception {
        login();
        HostServices.runStarted();
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        home.binding.tabLayout.selectTab(4, false);
        await(() -> home.findViewById(R.id.nickname_tv).isShown());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> home.findViewById(R.id.un_login_head_tv).isShown());
        assertFalse(home.findViewById(R.id.nickname_tv).isShown());
    }

    /** 全部 lists each balance change with its description, 金币 only the gold-bean changes. */
    @Test
    public void statementListsEachBalanceChangeWithItsDescription() throws Exception {
        login();
        state.credit("m" + PHONE, new BigDecimal("28"));
        // Buying P1001 and exchanging gold G1 give the statement one plan purchase and one
        // gold-bean change, besides the credit.
        ExpertApiClient.getInstance().buyPlan("m" + PHONE, "P1001", "", "201", "", "", "").blockingFirst();
        java.util.concurrent.atomic.AtomicBoolean bought = new java.util.concurrent.atomic.AtomicBoolean();
        // The flag is set on the first emission of the exchange, so the statement is opened only
        // after that answer.
        CaiboApp.getInstance().getApiService().exchangeGold("m" + PHONE, "G1").subscribe(status -> bought.set(true));
        await(bought::get);
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        View statement = detail.getWindow().getDecorView();
        await(() -> texts(statement).contains("购买方案曼城主场不败"));
        assertTrue(texts(statement), texts(statement).contains("充值"));
        detail.findViewById(R.id.select_type_tv).performClick();
        // Choosing the gold type in the filter dialog leaves only the gold-bean rows, so the plan
        // purchase and the credit both disappear.
        ShadowDialog.getLatestDialog().findViewById(R.id.gold_type_tv).performClick();
        await(() -> !texts(statement).contains("购买方案曼城主场不败"));
        assertTrue(texts(statement), texts(statement).contains("+100金豆") && !texts(statement).contains("充值"));
    }

    /** Closing the gold-bean dialog while its purchase is asked for leaves the screen quiet: no toast, no recharge screen. */
    @Test
    public void goldBeanDialogClosedDuringThePurchaseStaysQuiet() throws Exception {
        login();
        MyGoldBeanActivity gold = Robolectric.buildActivity(MyGoldBeanActivity.class).setup().get();
        ViewGroup grid = gold.findViewById(R.id.gridview);
        await(() -> grid.getChildCount() > 0);
        // The first grid item's get button opens the gold dialog fragment tagged "gold".
        grid.getChildAt(0).findViewById(R.id.get).performClick();
        // the dialog asks for the day's gold-bean info as it opens; its answer lands first
        await(() -> server.log().contains("/api/mobileClientApi.action cp365Service,getGoldCoinInfo"));
        settle();
        View dialog = ((android.support.v4.app.DialogFragment) gold.getSupportFragmentManager().findFragmentByTag("gold")).getView();
        dialog.findViewById(R.id.protocol_selector).performClick();
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.pay_btn).performClick();
        // The root view is tapped right after the pay button, so the dialog closes before the
        // purchase answer arrives.
        dialog.findViewById(R.id.rootView).performClick();
        // the answer (余额不足) comes after the dialog has gone
        await(() -> server.log().contains("/api/mobileClientApi.action cp365Service,redeemNow"));
        settle();
        assertNull(gold.getSupportFragmentManager().findFragmentByTag("gold"));
        // The latest toast's text is the failure message, and the count must be unchanged.
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(gold).getNextStartedActivity());
    }

    /**
     * Gathers the text of each shown TextView, depth first, each followed by a line break;
     * ViewGroups are always walked into. For example, a dialog showing 兑换成功 and a 确定 button gives
     * "兑换成功\n确定\n".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void aBagIsBoughtFromItsRowOnceTheBalanceCoversIt() throws Exception {
        // A second phone is logged in through BallPlanDetailTest's helper, so this test's account
        // is apart from PHONE's.
        ServerState.Account user = BallPlanDetailTest.login(state, "13800001235");
        com.valrovo.expert.data.ExpertAccount expert = new com.valrovo.expert.data.ExpertAccount();
        expert.expertsName = user.userName;
        expert.expertsNickName = user.nickName;
        // The expert profile is saved directly with the account's user name and nickname before
        // the bag screen opens.
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveAccount(expert);
        state.credit(user.userName, new BigDecimal("20"));
        FlavoringBagActivity bags = Robolectric.buildActivity(FlavoringBagActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = bags.findViewById(com.valrovo.expert.R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(com.valrovo.expert.R.id.rl_item).performClick();
        ActivityController<DoBuyActivity> c = Robolectric.buildActivity(DoBuyActivity.class, shadowOf(bags).getNextStartedActivity()).setup();
        DoBuyActivity buy = c.get();
        assertEquals("20.00球币", ((TextView) buy.findViewById(R.id.result_count_tv)).getText().toString());
        await(() -> buy.findViewById(R.id.pay_way_0).getVisibility() == android.view.View.VISIBLE);
        buy.findViewById(R.id.pay_way_0).performClick();
        c.pause().resume();
        answerPaid();
        await(buy::isFinishing);
        // After the purchase the server lists the first bag with buy_status "1".
        assertEquals("1", ExpertApiClient.getInstance().getFlavoringBagPlanList(user.userName, 1, 20, "1").blockingFirst()
                .getResult().getData().get(0).getBuy_status());
        // The bought bag's 查看 opens its detail, not the pay sheet.
        FlavoringBagActivity again = Robolectric.buildActivity(FlavoringBagActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = again.findViewById(com.valrovo.expert.R.id.recyclerView);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(com.valrovo.expert.R.id.tv_money) != null);
        TextView look = rows.getChildAt(0).findViewById(com.valrovo.expert.R.id.tv_money);
        assertEquals("查看", look.getText().toString());
        look.performClick();
        assertEquals(com.valrovo.expert.ui.activity.FlavoringBagDetailActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private TheLoginActivity login() throws Exception {
        // Each call builds a new login screen, types PHONE, asks for a code and waits until the
        // server holds one.
        TheLoginActivity login = Robolectric.buildActivity(TheLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_0)).setText(PHONE);
        login.findViewById(R.id.get_code_tv).performClick();
        await(() -> state.verifyCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.edit_1)).setText(state.verifyCode(PHONE));
        login.findViewById(R.id.do_login_tv).performClick();
        // The login counts as done once the app has a current account; the finished screen is
        // returned for tests that check it.
        await(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        return login;
    }

    private void answerPaid() throws Exception {
        // This waits until a dialog is showing and then taps its right_tv; on the buy screens that
        // is the answer that the payment was made.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
    }

    /** Lets answers on their way land: one second of the main looper, for a check that nothing follows. */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            // idle() only runs the tasks due now, without advancing the looper clock the way
            // await's idleFor does.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the network threads answer and runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws Exception {
        // This polls up to 200 rounds, each sleeping 50 ms and advancing the main looper by 50 ms
        // so delayed posts run, about ten seconds in all. On failure the message carries the
        // server log and the latest toast.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(server.log() + " " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
