package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.HostServices;
import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.valrovo.expert.api.ExpertApiClient;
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

/** Logging in with the SMS code the stand-in server sent, and a set meal and a cut plan bought from the balance. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndPurchaseTest {

    private static final String PHONE = "13800001234";
    private ServerState state;
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        state = server.state();
    }

    @Test
    public void registersAndLogsInWithTheSentCode() throws Exception {
        TheLoginActivity login = login();
        assertTrue(login.isFinishing());
        assertEquals("m" + PHONE, CaiboApp.getInstance().getCurrentAccount().userName);
        assertNull(state.verifyCode(PHONE));
    }

    @Test
    public void mineHeaderShowsTheAccountAfterALogin() throws Exception {
        BallHomeTabActivity home = Robolectric.buildActivity(BallHomeTabActivity.class).setup().get();
        home.binding.tabLayout.selectTab(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView nickname = home.findViewById(R.id.nickname_tv);
        assertFalse(nickname.isShown());
        login();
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
        await(() -> "邀请好友帮忙拆红包".equals(invite.getText().toString()));
        invite.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        KoiDetailActivity koi = Robolectric.buildActivity(KoiDetailActivity.class).setup().get();
        android.support.v7.widget.RecyclerView records = koi.findViewById(R.id.koi_record_recyclerview);
        await(() -> records.getChildCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        records.getChildAt(0).findViewById(R.id.item_awaken_tv).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void unreadMessagesAreMarkedUntilCleared() throws Exception {
        login();
        MyNewsListActivity news = Robolectric.buildActivity(MyNewsListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = news.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_unread).isShown());
        news.findViewById(R.id.clear_num).performClick();
        await(() -> !list.getChildAt(0).findViewById(R.id.iv_unread).isShown());
    }

    @Test
    public void realNameBindingIsKeptOnTheAccount() throws Exception {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("nickname", "m" + PHONE);
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, open).setup().get();
        info.findViewById(R.id.rl_truename).performClick();
        ((EditText) info.findViewById(R.id.et_truename)).setText("张三");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rl_id).performClick();
        ((EditText) info.findViewById(R.id.et_id_num)).setText("11010519491231002X");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.tv_save).performClick();
        await(() -> CaiboApp.getInstance().getCurrentAccount().isAuthentication());
        assertEquals("张三", state.account(PHONE).realName);
    }

    @Test
    public void chosenModeIsSavedWithoutError() throws Exception {
        login();
        ChangeModelActivity mode = Robolectric.buildActivity(ChangeModelActivity.class).setup().get();
        int toasts = ShadowToast.shownToastCount();
        mode.findViewById(R.id.model_number_view).performClick();
        mode.findViewById(R.id.model_save_tv).performClick();
        await(() -> server.log().contains("/api/zjtj.action zjtjIndexService,saveUserClassCodeRel"));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void setMealIsGrantedOnlyWhenTheBalanceCoversIt() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoBuySetmealActivity.class)
                .putExtra("key_id", "SM2").putExtra("key_price", "28");
        ActivityController<DoBuySetmealActivity> c = Robolectric.buildActivity(DoBuySetmealActivity.class, intent).setup();
        DoBuySetmealActivity buy = c.get();
        await(() -> buy.findViewById(R.id.pay_way_0).getVisibility() == android.view.View.VISIBLE);
        // Alipay answers unpaid; back on the sheet the user says it was paid anyway.
        buy.findViewById(R.id.pay_way_0).performClick();
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        c.pause().resume();
        answerPaid();
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());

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
        goBuy.performClick();
        ActivityController<DoBuyActivity> c = Robolectric.buildActivity(DoBuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        DoBuyActivity buy = c.get();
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

    private TheLoginActivity login() throws Exception {
        TheLoginActivity login = Robolectric.buildActivity(TheLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_0)).setText(PHONE);
        login.findViewById(R.id.get_code_tv).performClick();
        await(() -> state.verifyCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.edit_1)).setText(state.verifyCode(PHONE));
        login.findViewById(R.id.do_login_tv).performClick();
        await(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        return login;
    }

    private void answerPaid() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
    }

    /** Lets the network threads answer and runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(server.log() + " " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
