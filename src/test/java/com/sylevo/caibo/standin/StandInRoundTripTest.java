/*
 * Every request here goes to StandInServer.shared(), and the test reads and changes that server's
 * state() directly to register accounts, open or expire sessions, credit balances and read back
 * codes. start() builds one Retrofit that the JSON, expert and packet tests share. The old-stack
 * test skips Retrofit: it wires a ResponseHandler to an HttpRequestHandler and waits on a queue
 * for the request's callback.
 */
package com.sylevo.caibo.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.google.gson.Gson;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibo.request2.BindRequest;
import com.sylevo.caibo.service.HttpRequestHandler;
import com.sylevo.cp365.caibodata.CastrateBean;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.net.LotteryApi;
import com.sylevo.cp365.net.MobileClientApi;
import com.sylevo.protocol.core.Packet;
import com.valrovo.expert.api.ExpertApi;
import com.valrovo.expert.data.BallAttentionExpertBean;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.util.UrlEncryptor;
import com.windo.common.LotteryViewUtils;
import com.windo.common.net.HttpConnection;
import com.windo.common.request.ResponseHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One request of each kind goes from the app's own client code to the stand-in server and its
 * reply is read back into the app's bean: the JSON API (MobileClientApi with UrlEncryptor, read as
 * JsonResponseSubscribe reads it), the expert JSON API (ExpertApi), a binary packet (LotteryApi
 * with the Packet format, NewAccountSkimInfo) and the old JSON stack's device binding
 * (BindRequest over HttpRequestHandler, HongBao). ApiClient and ExpertApiClient, which wrap these,
 * do not compile yet; Retrofit is set up here as they set it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRoundTripTest {

    /**
     * The server comes from shared() and is reused across tests, so each test registers its own
     * phone number rather than relying on an empty state.
     */
    private StandInServer server;
    private Retrofit retrofit;

    @Before
    public void start() throws Exception {
        server = StandInServer.shared();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] a, Retrofit r) {
                        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** {serviceName, methodName, parameters} encrypted by the app's UrlEncryptor. */
    private static String encode(String service, String method, Object... namesAndValues) {
        Map<String, Object> parameters = new HashMap<>();
        // Arguments are read as name and value pairs. A trailing name without a value is skipped
        // because i + 1 must stay in range, and each value is stored as its String.valueOf. For
        // example ("curPage", 1, "pageSize", 2) gives {curPage="1", pageSize="2"}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            parameters.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        Map<String, Object> request = new HashMap<>();
        request.put("serviceName", service);
        request.put("methodName", method);
        // The parameters are wrapped in their own JSONObject so that they serialize as a nested
        // object in the request JSON.
        request.put("parameters", new JSONObject(parameters));
        return UrlEncryptor.encryptParam(new JSONObject(request).toString());
    }

    /**
     * Posts the encoded cp365Service call through MobileClientApi and blocks for the first
     * emission, read as a String by the converter above. Gson then parses that reply into the
     * given bean class, so a field missing from the reply stays at its default.
     */
    private <T> T json(Class<T> bean, String method, Object... namesAndValues) {
        String reply = retrofit.create(MobileClientApi.class)
                .postSecretData(encode("cp365Service", method, namesAndValues)).blockingFirst();
        return new Gson().fromJson(reply, bean);
    }

    @Test
    public void jsonApiAnswersTheSplashSwitchesAndLogsIn() {
        CastrateBean first = json(CastrateBean.class, "getCastrate", "flavorsNumber", 1);
        assertEquals("0000", first.getCode());
        assertEquals("1", first.getData().getIsCount());
        assertEquals("1", first.getData().getRecommend());
        // Asking with flavorsNumber 3 gives isCount "0" where 1 gave "1", so the switch depends on
        // that parameter.
        assertEquals("0", json(CastrateBean.class, "getCastrate", "flavorsNumber", 3).getData().getIsCount());

        // Requesting a code first makes the server hold one for the phone. The wrong code is then
        // refused with code "1" before the code read from server.state() logs in with "0".
        json(FastLoginData.class, "getVerifyCode", "phone", "13800000001");
        assertEquals("1", json(FastLoginData.class, "fastLogin", "phone", "13800000001", "verifyCode", "000000x").code);
        FastLoginData login = json(FastLoginData.class, "fastLogin", "phone", "13800000001",
                "verifyCode", server.state().verifyCode("13800000001"));
        assertEquals("0", login.code);
        assertEquals("13800000001", login.userInfo.mobile);
        // The sessionId in the login reply must be one the server state knows.
        assertNotNull(server.state().session(login.sessionId));

        String visitor = json(UnLoginData.class, "getUnLoginId", "deviceId", "d1").unloginid;
        // Asking twice with the same deviceId must return the same visitor id.
        assertEquals(visitor, json(UnLoginData.class, "getUnLoginId", "deviceId", "d1").unloginid);
    }

    @Test
    public void expertApiListsPlansAndKeepsFollows() {
        ExpertApi api = retrofit.create(ExpertApi.class);
        // With an empty userName and pageSize 2 the reply holds exactly the first two plans of
        // class 201.
        RecommendedProgramListData plans = api.getRecommendedProgramList(encode("zjtjIndexService", "getH5ExpertsPlanList",
                "lotteryClassCode", "201", "curPage", 1, "pageSize", 2, "userName", "")).blockingFirst();
        assertEquals("0000", plans.getResultCode());
        assertEquals(2, plans.getResult().getData().size());
        assertEquals("lin_xi", plans.getResult().getData().get(0).getEXPERTS_NAME());

        ServerState.Account user = server.state().register("13800000002");
        DoBuyPlan follow = api.doBuyPlan(encode("zjtjIndexService", "focusExpert", "expertName", "zhou_lan",
                "userName", user.userName, "expertClassCode", "001")).blockingFirst();
        assertEquals("0000", follow.getResultCode());
        BallAttentionExpertBean followed = api.getBallAttentionExpert(encode("zjtjIndexService", "getMyFocusExperts",
                "userName", user.userName, "expertClassCode", "", "curPage", 1, "pageSize", 20)).blockingFirst();
        assertEquals(1, followed.getResult().getData().size());
        assertEquals("周篮", followed.getResult().getData().get(0).getEXPERTS_NICK_NAME());

        String buy = encode("commonExpertService", "buyPlan", "loginUserName", user.userName, "erAgintOrderId", "P1004");
        // With the new account's zero balance, buying P1004 answers "0301". After a credit of 18
        // the same encoded request answers "0000", and the class 204 plan list for that user marks
        // the plan with buy_status "1".
        assertEquals("0301", api.buyProject(buy).blockingFirst().getResult().getCode());
        server.state().credit(user.userName, new BigDecimal("18"));
        assertEquals("0000", api.buyProject(buy).blockingFirst().getResult().getCode());
        assertEquals("1", api.getRecommendedProgramList(encode("zjtjIndexService", "getH5ExpertsPlanList",
                "lotteryClassCode", "204", "userName", user.userName)).blockingFirst().getResult().getData().get(0).getBuy_status());
    }

    @Test
    public void packetReadsTheBalanceAndAsksForReloginWithoutSession() throws IOException {
        ServerState.Account user = server.state().register("13800000003");
        // openSession gives the sid that LotteryApi sends with each packet; the server matches the
        // user by it.
        String sid = server.state().openSession(user);
        LotteryApi api = retrofit.create(LotteryApi.class);

        NewAccountSkimInfo skim = skim(api, sid, user.userName);
        assertEquals("0", skim.accountBalance);
        server.state().credit(user.userName, new BigDecimal("8"));
        // The second skim reads the balance again after a credit of 8, so the reply reflects the
        // server state at request time.
        assertEquals("8", skim(api, sid, user.userName).accountBalance);

        // Once sessions are expired the same sid is refused. The reply opens with
        // Packet.ERROR_CODE, then a message string that is read and skipped, then a byte that must
        // be 1, which is how this test reads a request to log in again.
        server.state().expireSessions();
        DataInputStream expired = new DataInputStream(api.postLotteryRequest(sid,
                RequestBody.create(MediaType.parse("application/octet-stream"), Packet.build(2423, user.userName)))
                .blockingFirst().byteStream());
        assertEquals(Packet.ERROR_CODE, Packet.readCode(expired));
        Packet.readString(expired);
        assertEquals(1, expired.readByte());
    }

    /**
     * Sends packet 2423 with the user name and reads the reply's code first.
     * NewAccountSkimInfo.parse then reads the rest of the stream given that code, so the code must
     * be taken off the stream before parsing.
     */
    private static NewAccountSkimInfo skim(LotteryApi api, String sid, String userName) throws IOException {
        DataInputStream in = new DataInputStream(api.postLotteryRequest(sid,
                RequestBody.create(MediaType.parse("application/octet-stream"), Packet.build(2423, userName)))
                .blockingFirst().byteStream());
        return NewAccountSkimInfo.parse(in, Packet.readCode(in));
    }

    @Test
    public void oldStackBindsTheDeviceOnce() throws Exception {
        // The dispatcher and its request handler refer to each other: the HttpRequestHandler is
        // built with this same dispatcher and then set on it.
        ResponseHandler dispatcher = new ResponseHandler();
        dispatcher.setRequestHandler(new HttpRequestHandler(dispatcher, new HttpConnection()));
        // The sign is the MD5 of the same four values passed to createExtended, in the same order,
        // followed by OldRoutes.SIGN_KEY. The sign "bad" is refused with result "1".
        String sign = LotteryViewUtils.md5("460001234567890" + "sid1" + "20261215" + "2" + OldRoutes.SIGN_KEY);
        HongBao first = bind(dispatcher, sign);
        assertEquals("0", first.result);
        assertTrue(first.hbawardInfo.length() > 0);
        // A second bind of the same device still answers "0" but no longer carries hbawardInfo, so
        // the award is only handed out once.
        HongBao again = bind(dispatcher, sign);
        assertEquals("0", again.result);
        assertEquals(null, again.hbawardInfo);
        assertEquals("1", bind(dispatcher, "bad").result);
    }

    private static HongBao bind(ResponseHandler dispatcher, String sign) throws InterruptedException {
        // The queue holds one item. The callback adds the result on status 0 and a "status N"
        // string otherwise, and poll waits up to ten seconds. A timeout returns null; a status
        // string makes the cast throw, which fails the test with that string's type.
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(1);
        BindRequest request = BindRequest.createExtended(dispatcher, "460001234567890", "sid1", "20261215", "2", sign);
        request.setCallback((status, type, code, result) -> results.add(status == 0 ? result : "status " + status));
        dispatcher.addRequest(request);
        return (HongBao) results.poll(10, TimeUnit.SECONDS);
    }
}
