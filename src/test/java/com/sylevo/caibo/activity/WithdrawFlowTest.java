/*
 * Runs the withdrawal flow against StandInServer in two ways: through the screens, and by sending
 * requests directly on transport and reading the parsed replies. The first test logs in with a
 * verification code read from the server state. It then writes the account's password, name, ID
 * number and balance into that state, so each later step is checked against known values. The
 * static server field lets await put the server's request log in its failure message.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BallPlanDetailTest;
import com.sylevo.cp365.ui.activity.TheLoginActivity;

import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.protocol.response.CommonResult;
import com.sylevo.request.ResponseDispatcher;
import com.sylevo.response.AccountInfo;
import com.sylevo.response.TiKuanListResponse;
import com.sylevo.response.WithdrawStatus;
import com.windo.common.connection.ConnectionExecutor;
import com.windo.common.task.NetTask;
import com.windo.common.task.ResponseHandler;

import java.math.BigDecimal;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The withdrawal flow: the password gate (ExpertNeedidentifyActivity, a wrong password and then the
 * right one) opens the withdraw menu; the card and the withdrawal go as the packets of
 * AddDrawmoneyCardActivity and InternetBankDrawActivity, sent the way RequestManager sends them;
 * the records screen (TiKuanJiLuActivity) then lists the withdrawal. All answered by the stand-in
 * server. The card screen's bank phone is dialled once allowed, even after a turn of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowTest {

    /**
     * One handler per test instance; the first test gives it a ConnectionExecutor dispatcher
     * before its first send.
     */
    private final ResponseHandler transport = new ResponseHandler();

    @Test
    public void passwordGateThenWithdrawalAppearsInRecords() throws Exception {
        server = StandInServer.shared();
        ServerState state = server.state();
        TheLoginActivity login = Robolectric.buildActivity(TheLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_0)).setText("13800000016");
        login.findViewById(R.id.get_code_tv).performClick();
        // The server stores the code it sent under the phone number; the login field is filled
        // from there.
        await(() -> state.verifyCode("13800000016") != null);
        ((EditText) login.findViewById(R.id.edit_1)).setText(state.verifyCode("13800000016"));
        login.findViewById(R.id.do_login_tv).performClick();
        await(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        ServerState.Account user = state.account("13800000016");
        // Changed in the server's account record directly: the gate below must accept pw16 and
        // reject anything else, and the credit of 100 is the balance asserted later.
        user.password = "pw16";
        user.realName = "张三";
        user.idNumber = "110101199001011234";
        state.credit(user.userName, new BigDecimal("100"));
        transport.setDispatcher(new ResponseDispatcher(transport, new ConnectionExecutor()));

        ExpertNeedidentifyActivity gate = Robolectric.buildActivity(ExpertNeedidentifyActivity.class,
                new Intent().putExtra("FROMTYPE", (byte) 1)).setup().get();
        // A wrong password brings up a dialog without the password field. Waiting for that, rather
        // than for any dialog, tells the reply apart from the prompt itself.
        enterPassword("wrong");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.windo_password_input) == null);
        ShadowDialog.getLatestDialog().dismiss();
        // With the error dialog gone, this call brings back a dialog that enterPassword can fill.
        gate.promptAction((byte) 1, (byte) 2);
        enterPassword("pw16");
        // The right password starts the next screen instead of showing a dialog, so the test waits
        // for a started activity.
        await(() -> shadowOf(gate).peekNextStartedActivity() != null);
        assertEquals(DrawMoneyActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        // The withdraw menu's rows carry their words and open the withdrawal (real name in place, as
        // CompleteInfoActivity stores it) and its records.
        CaiboApp.getInstance().updateUserData("authentication,0", "true_name,张三", "id_number,110101199001011234");
        DrawMoneyActivity menu = Robolectric.buildActivity(DrawMoneyActivity.class).setup().get();
        View withdraw = menu.findViewById(R.id.drawmoney_linear_intentrecharge);
        View recordsRow = menu.findViewById(R.id.drawmoney_linear_intentrechargejilu);
        // Waiting for a nonzero height makes sure both rows are laid out before their texts are
        // read and they are clicked.
        await(() -> withdraw.getHeight() > 0 && recordsRow.getHeight() > 0);
        assertEquals("提款", ((TextView) ((android.view.ViewGroup) withdraw).getChildAt(0)).getText().toString());
        assertEquals("提款记录", ((TextView) ((android.view.ViewGroup) recordsRow).getChildAt(0)).getText().toString());
        withdraw.performClick();
        assertEquals(InternetBankDrawActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        recordsRow.performClick();
        assertEquals(TiKuanJiLuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // From here on, the screens are bypassed: each request is built with the ChangePswRequest
        // factory and sent on transport, and the reply is cast to the type that request's parser
        // produces.
        CommonResult added = (CommonResult) send(ChangePswRequest.createAddBankCardRequest(user.userName, user.userId,
                "张三", "1", "110101199001011234", "6222020200001234567", "北京", "北京", "102", "北京分行", ""));
        assertEquals(0, added.code);
        AccountInfo cards = (AccountInfo) send(ChangePswRequest.cardListRequest(user.userId, user.userName, "1", ""));
        assertEquals(1, cards.cardList.size());
        // The balance is the credit of 100 given above, reported as a string.
        assertEquals("100", cards.userBalance);
        // The withdraw screen shows the card on its highlighted row.
        InternetBankDrawActivity draw = Robolectric.buildActivity(InternetBankDrawActivity.class).setup().get();
        await(() -> draw.findViewById(R.id.mtixian_itembackname) != null);
        // The card's name view sits on the row with id ll_v1, the highlighted one.
        assertEquals(R.id.ll_v1, ((View) draw.findViewById(R.id.mtixian_itembackname).getParent()).getId());
        // its 默认 mark reads on the row (white on the chosen card's orange)
        View row = (View) draw.findViewById(R.id.mtixian_itembackname).getParent();
        TextView mark = row.findViewById(R.id.tv_default);
        assertTrue(mark.isShown());
        // The row's background must be a ColorDrawable, or the cast throws. The mark's text colour
        // must differ from that colour so the mark can be read.
        assertNotEquals(((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor(), mark.getCurrentTextColor());

        WithdrawStatus tooMuch = (WithdrawStatus) send(ChangePswRequest.withdrawRequest(user.userId, user.userName, "102",
                "北京", "北京", "北京分行", "6222020200001234567", "张三", "500"));
        // 500 is more than the balance of 100, so the server refuses with code 10 and takes
        // nothing.
        assertEquals(10, tooMuch.code);
        WithdrawStatus done = (WithdrawStatus) send(ChangePswRequest.withdrawRequest(user.userId, user.userName, "102",
                "北京", "北京", "北京分行", "6222020200001234567", "张三", "30"));
        assertEquals(1, done.code);
        // 100 less the 30 just withdrawn leaves 70.
        assertEquals("70", ((AccountInfo) send(ChangePswRequest.cardListRequest(user.userId, user.userName, "1", ""))).userBalance);

        // Asks for page 1 of up to 10 rows in descending order. The record carries a bank name the
        // request did not send, so the server filled it in.
        TiKuanListResponse records = (TiKuanListResponse) send(ChangePswRequest.createWithdrawListRequest(user.userName,
                user.userId, 0, 0, "-", "-", "-", "desc", 10, 1));
        assertEquals(1, records.records.size());
        assertEquals("30", records.records.get(0).withdrawAmount);
        assertEquals("待处理", records.records.get(0).withdrawState);
        assertEquals("中国工商银行", records.records.get(0).bankName);

        TiKuanJiLuActivity list = Robolectric.buildActivity(TiKuanJiLuActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.tikuanjilu_listview);
        // The list must hold more than one row before its first is read.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        TextView amount = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tikuan_textview_money);
        assertTrue(amount.getText().toString().contains("30"));
    }

    /** The bank's phone, tapped on the card screen and allowed only after the screen was turned, is still dialled. */
    @Test
    public void bankPhoneAllowedAfterATurnIsDialled() throws Exception {
        server = StandInServer.shared();
        BallPlanDetailTest.login(server.state(), "13800000017");
        ActivityController<AddDrawmoneyCardActivity> controller = Robolectric.buildActivity(AddDrawmoneyCardActivity.class).setup();
        AddDrawmoneyCardActivity card = controller.get();
        card.findViewById(R.id.internet_textview_bankiphone).performClick();
        // Lets the tap's permission request run, so its fragment exists before the turn.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate plays the turn of the screen: a new activity instance replaces card, and the
        // fragment is looked up on that new instance.
        controller.recreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        controller.get().getFragmentManager().findFragmentByTag("com.fk.permission.request").onRequestPermissionsResult(0x4650,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The call is expected from the earlier tap, even though the permission was answered on
        // the recreated instance.
        assertEquals(Intent.ACTION_CALL, shadowOf(card).getNextStartedActivity().getAction());
    }

    private static void enterPassword(String password) throws Exception {
        // Waits for a showing dialog and takes it to be the password prompt; the field lookup
        // fails if it is not.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.windo_password_input)).setText(password);
        dialog.findViewById(R.id.windo_password_ok).performClick();
    }

    private static StandInServer server;

    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // The failure message carries the server's request log and the latest toast, to show what
        // the app sent and what it was told.
        assertTrue(server.log() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    private Object send(NetTask request) throws InterruptedException {
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
        // Status 0 passes the parsed result on. Any other status is queued as a string, so the
        // caller's cast to a reply type fails.
        request.setListener((status, type, code, result) -> results.add(status == 0 ? result : "status " + status));
        transport.execute(request);
        // Returns null if no reply comes within 10 s; the caller then fails on reading a field of
        // it.
        return results.poll(10, TimeUnit.SECONDS);
    }
}
