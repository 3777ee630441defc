package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.protocol.response.CommonResult;
import com.sylevo.request.ResponseDispatcher;
import com.sylevo.response.AccountInfo;
import com.sylevo.response.TiKuanListResponse;
import com.sylevo.response.WithdrawStatus;
import com.windo.common.connection.ConnectionExecutor;
import com.windo.common.request.ResponseCallback;
import com.windo.common.task.NetTask;
import com.windo.common.task.ResponseHandler;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdrawal flow through the requests its screens send (the screens wait for the old base):
 * the password gate of NeedIdentityActivity (AccountRequest 118 over the old JSON stack), then the
 * packets of AddDrawmoneyCardActivity, InternetBankDrawActivity and TiKuanJiLuActivity, sent the
 * way RequestManager sends them, answered by the stand-in server and read by the app's parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowTest {

    private final ResponseHandler transport = new ResponseHandler();

    @Test
    public void passwordGateThenWithdrawalAppearsInRecords() throws Exception {
        ServerState state = StandInServer.shared().state();
        ServerState.Account user = state.register("13800000016");
        user.password = "pw16";
        user.realName = "张三";
        user.idNumber = "110101199001011234";
        state.credit(user.userName, new BigDecimal("100"));
        transport.setDispatcher(new ResponseDispatcher(transport, new ConnectionExecutor()));

        assertEquals("1", gate(user.userName, "wrong").get("code"));
        assertEquals("0", gate(user.userName, "pw16").get("code"));

        CommonResult added = (CommonResult) send(ChangePswRequest.createAddBankCardRequest(user.userName, user.userId,
                "张三", "1", "110101199001011234", "6222020200001234567", "北京", "北京", "102", "北京分行", ""));
        assertEquals(0, added.code);
        AccountInfo cards = (AccountInfo) send(ChangePswRequest.cardListRequest(user.userId, user.userName, "1", ""));
        assertEquals(1, cards.cardList.size());
        assertEquals("100", cards.userBalance);

        WithdrawStatus tooMuch = (WithdrawStatus) send(ChangePswRequest.withdrawRequest(user.userId, user.userName, "102",
                "北京", "北京", "北京分行", "6222020200001234567", "张三", "500"));
        assertEquals(10, tooMuch.code);
        WithdrawStatus done = (WithdrawStatus) send(ChangePswRequest.withdrawRequest(user.userId, user.userName, "102",
                "北京", "北京", "北京分行", "6222020200001234567", "张三", "30"));
        assertEquals(1, done.code);
        assertEquals("70", ((AccountInfo) send(ChangePswRequest.cardListRequest(user.userId, user.userName, "1", ""))).userBalance);

        TiKuanListResponse records = (TiKuanListResponse) send(ChangePswRequest.createWithdrawListRequest(user.userName,
                user.userId, 0, 0, "-", "-", "-", "desc", 10, 1));
        assertEquals(1, records.records.size());
        assertEquals("30", records.records.get(0).withdrawAmount);
        assertEquals("待处理", records.records.get(0).withdrawState);
        assertEquals("中国工商银行", records.records.get(0).bankName);
    }

    private static Hashtable<?, ?> gate(String name, String password) throws InterruptedException {
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
        ResponseCallback callback = (status, type, code, result) -> results.add(status == 0 ? result : "status " + status);
        RequestSender.getInstance().requestAccount(name, password, callback, "0");
        return (Hashtable<?, ?>) results.poll(10, TimeUnit.SECONDS);
    }

    private Object send(NetTask request) throws InterruptedException {
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
        request.setListener((status, type, code, result) -> results.add(status == 0 ? result : "status " + status));
        transport.execute(request);
        return results.poll(10, TimeUnit.SECONDS);
    }
}
