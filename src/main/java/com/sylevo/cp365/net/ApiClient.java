/*
 * Sends the app's server calls through one Retrofit instance that backs three interfaces:
 * MobileClientApi for JSON calls, LotteryApi for packets and UploadPicApi for pictures. Each JSON
 * method names a server method and passes alternating name/value pairs to request. Each packet
 * method passes a request code and positional strings to packet, which records the body in
 * requestBodies before wrapping the post in ReloginSubscribe. Methods that return an Observable
 * add no scheduler of their own. The void methods that take a LifecycleProvider send the same kind
 * of request through call, which subscribes at once, runs it on the io scheduler and delivers on
 * the main thread. The static baseUrl is shared by every instance, while requestBodies belongs to
 * one instance.
 */
package com.sylevo.cp365.net;

import android.util.SparseArray;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.AccountDetailDate;
import com.sylevo.cp365.caibodata.AnalyseFeature;
import com.sylevo.cp365.caibodata.AuditingData;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;
import com.sylevo.cp365.caibodata.BindMobileData;
import com.sylevo.cp365.caibodata.BonusHintBean;
import com.sylevo.cp365.caibodata.CastrateBean;
import com.sylevo.cp365.caibodata.CastrateHintBean;
import com.sylevo.cp365.caibodata.ChangeGoldData;
import com.sylevo.cp365.caibodata.ChargeQQResultData;
import com.sylevo.cp365.caibodata.ChartLeft;
import com.sylevo.cp365.caibodata.ChartMatchBasketball;
import com.sylevo.cp365.caibodata.ChartMember;
import com.sylevo.cp365.caibodata.CheckNicknameData;
import com.sylevo.cp365.caibodata.CommonHintData;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameAppraisalDetailsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.caibodata.LeagueChannelBean;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.caibodata.LiveAccountData;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.caibodata.LiveReportList;
import com.sylevo.cp365.caibodata.LoadingPicBean;
import com.sylevo.cp365.caibodata.LoginCheckNickNameData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.LotteryRoundListData;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.caibodata.MatchAnalysisDetailData;
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.caibodata.MatchDetailData;
import com.sylevo.cp365.caibodata.MatchDetailsLiveEvent;
import com.sylevo.cp365.caibodata.MatchFutureData;
import com.sylevo.cp365.caibodata.MatchIntegralData;
import com.sylevo.cp365.caibodata.MatchGroupData;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.caibodata.MatchRefreshTimeData;
import com.sylevo.cp365.caibodata.MatchReportData;
import com.sylevo.cp365.caibodata.MyNewsDetailData;
import com.sylevo.cp365.caibodata.MyNewsListData;
import com.sylevo.cp365.caibodata.MyNewsListIgnoreData;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.cp365.caibodata.QQChargeStatusData;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.caibodata.SeasonData;
import com.sylevo.cp365.caibodata.ShooterData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.caibodata.TcmFindEventCaseStatsData;
import com.sylevo.cp365.caibodata.TechnicalSideData;
import com.sylevo.cp365.caibodata.TreasureDoExchangeData;
import com.sylevo.cp365.caibodata.TreasureRecordData;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserStatusData;
import com.sylevo.cp365.caibodata.VerifyCodeBean;
import com.sylevo.cp365.caibodata.VideoListData;
import com.sylevo.cp365.caibodata.WorldCupDetailCollection;
import com.sylevo.cp365.caibodata.WorldCupNewsMatch;
import com.sylevo.cp365.caibodata.ZhongChaoMatchData;
import com.sylevo.protocol.core.Packet;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.UrlEncryptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's server. JSON requests go through MobileClientApi: serviceName,
 * methodName and parameters as JSON, encrypted by UrlEncryptor, answered with JSON that
 * JsonResponseSubscribe turns into the bean. Binary packets go through LotteryApi: a short request
 * code followed by the string parameters, answered with a packet that ReloginSubscribe reads; every
 * body sent is kept under its code until its reply arrives, so that a relogin can resend it.
 * The base URL comes from setBaseUrl, else from the system property "caibo.api.url", else
 * DEFAULT_BASE_URL; it is read when a client is created.
 */
public class ApiClient {

    /**
     * Log tag for the debug line that request writes with each JSON method name.
     */
    private static final String TAG = LogUtil.getTag(ApiClient.class);
    /**
     * Last fall-back of getBaseUrl. Any replacement URL must end with '/', as for every Retrofit
     * base URL, or Retrofit.Builder.baseUrl rejects it when the client is built.
     */
    public static final String DEFAULT_BASE_URL = "http://cpapi.example/api/";
    /**
     * System property that getBaseUrl reads only while baseUrl is null; its value must also end
     * with '/'.
     */
    public static final String BASE_URL_PROPERTY = "caibo.api.url";
    /**
     * Goes into every JSON request as serviceName; only methodName and parameters change from call
     * to call.
     */
    static final String SERVICE_NAME = "cp365Service";
    /**
     * Request code of the login packet; sendSimplePacket stores its body under this key, in the
     * same map that packet uses.
     */
    static final short LOGIN_CODE = 1560;
    /**
     * Content type given to every body that buildPacket creates.
     */
    private static final MediaType PACKET_TYPE = MediaType.parse("application/octet-stream");
    /**
     * Static, so a URL set here applies to every ApiClient constructed afterwards; instances
     * already built keep the URL they read in their constructor.
     */
    private static String baseUrl;

    /**
     * Backs every JSON call; only request uses it.
     */
    private final MobileClientApi mobileClientApi;
    /**
     * Backs postRaw, so every packet goes through it, the login packet included.
     */
    private final LotteryApi lotteryApi;
    /**
     * Used only by uploadPic.
     */
    private final UploadPicApi uploadPicApi;
    /**
     * Last body built for each packet code, keyed by the short code widened to int. A new packet
     * with the same code replaces the earlier entry, so only the newest body per code is kept.
     * ReloginSubscribe is handed this client and the code.
     */
    private final SparseArray<RequestBody> requestBodies = new SparseArray<>();

    /**
     * Builds the one OkHttp client and Retrofit instance that all three interfaces share;
     * getBaseUrl is read only here, once per instance.
     */
    public ApiClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines and body size, but not headers or bodies, so
        // encrypted payloads and packet bytes do not reach the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Only the connect timeout is raised, to 20 seconds; read and write timeouts keep OkHttp's
        // defaults. retryOnConnectionFailure lets OkHttp retry some connection failures without
        // the caller seeing them.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // Retrofit asks converter factories in the order they were added. StringConverterFactory
        // must come before Gson, because Gson's factory accepts any type and would handle String
        // bodies as JSON instead of passing them through raw. The RxJava2 adapter is what lets
        // interface methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getBaseUrl())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The three interfaces share the client, the base URL, the converters and the call
        // adapter.
        mobileClientApi = retrofit.create(MobileClientApi.class);
        lotteryApi = retrofit.create(LotteryApi.class);
        uploadPicApi = retrofit.create(UploadPicApi.class);
    }

    /**
     * Affects only clients constructed afterwards. Passing null brings back the
     * property-then-default fall-back.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Example: if setBaseUrl was never called and the property is unset, this returns
     * DEFAULT_BASE_URL. If the property is set, its value wins, but only for clients constructed
     * after it was set.
     */
    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Builds the JSON request {serviceName, methodName, parameters} from name/value pairs and
     * sends it; the reply is read into responseType.
     */
    private <T> Observable<T> request(Type responseType, String methodName, Object... namesAndValues) {
        // Every value goes through String.valueOf. An int therefore arrives as a JSON string
        // (pageSize 20 becomes "20"), and a null value becomes the four-letter text "null" rather
        // than JSON null.
        Map<String, Object> parameters = new HashMap<>();
        // Walks the pairs two at a time. With an odd count, the last name has no value and is
        // dropped. A repeated name keeps the later value. Example: ("userName", "u1", "pageNo", 1)
        // gives {userName: "u1", pageNo: "1"}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            parameters.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        // Outer envelope; its three keys are the same for every JSON call apart from the values of
        // methodName and parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", SERVICE_NAME);
        params.put("methodName", methodName);
        // Wrapping the map in a JSONObject nests parameters as an object in the output; a plain
        // String here would be serialised as a quoted string instead.
        params.put("parameters", new JSONObject(parameters));
        // HashMap fixes no key order, so the order of fields in this string can differ between
        // calls with the same content.
        String paramString = new JSONObject(params).toString();
        LogUtil.logDebug(TAG, "http method = " + methodName);
        // The JSON string is built and encrypted now, when the method is called. The post itself
        // cannot start before the returned Observable is subscribed, because Observable.create
        // runs its source only on subscription and a Retrofit Observable sends nothing until
        // subscribed.
        return Observable.create(new JsonResponseSubscribe<T>(
                mobileClientApi.postSecretData(UrlEncryptor.encryptParam(paramString)), responseType, methodName));
    }

    /**
     * A packet in the one packet format (Packet): the short request code, then each value as a string.
     */
    private static RequestBody buildPacket(short code, String... values) {
        // Packet.build does the encoding, and the bytes go out as application/octet-stream. Values
        // are positional, so their order is the meaning.
        return RequestBody.create(PACKET_TYPE, Packet.build(code, values));
    }

    /**
     * Every packet method funnels through here, so every packet body ends up in requestBodies.
     */
    private Observable<PacketResponse> packet(short code, String... values) {
        RequestBody body = buildPacket(code, values);
        // The body is stored at call time, before anything is sent and even if the Observable is
        // never subscribed.
        requestBodies.put(code, body);
        // postRaw is evaluated here, so the session id it sends is the one current when this
        // method is called, not when the Observable is subscribed. ReloginSubscribe receives the
        // raw post, this client and the code.
        return Observable.create(new ReloginSubscribe(postRaw(body), this, code));
    }

    /**
     * Callback style: runs source on the io scheduler, bound to owner's lifecycle, and hands the
     * result to ok or the error to err on the main thread.
     */
    private static <T> void call(LifecycleProvider<?> owner, Observable<T> source,
                                 Consumer<? super T> ok, Consumer<? super Throwable> err) {
        // subscribeOn moves the work to the io scheduler. bindToLifecycle disposes the chain when
        // the owner reaches its matching end event, and after that neither ok nor err is called.
        // observeOn comes after the binding, so both callbacks run on the main thread. The
        // returned Disposable is not kept; the lifecycle binding is what ends the subscription.
        source.subscribeOn(Schedulers.io())
                .compose(owner.<T>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok, err);
    }

    /**
     * Returns the live map itself, so anything written through it is what later readers of
     * requestBodies see.
     */
    public SparseArray<RequestBody> getRequestBodies() {
        return requestBodies;
    }

    /**
     * Posts any packet body with the app's session id, read at call time, and hands back the reply
     * body unparsed.
     */
    public Observable<ResponseBody> postRaw(RequestBody body) {
        return lotteryApi.postLotteryRequest(CaiboApp.getJsessionId(), body);
    }

    /**
     * The login packet with the account name alone; it is kept under its code like any packet.
     */
    public Observable<ResponseBody> sendSimplePacket(String userName) {
        // Built in the same packet format as packet, with the account name as the only value.
        RequestBody body = buildPacket(LOGIN_CODE, userName);
        // Stored like the bodies from packet. Unlike them, it is posted directly instead of being
        // wrapped in ReloginSubscribe, so the caller gets the raw ResponseBody and handles its
        // failures itself.
        requestBodies.put(LOGIN_CODE, body);
        return postRaw(body);
    }

    /**
     * Delegates each time to the app-wide login state; nothing here caches it.
     */
    public boolean isLogin() {
        return CaiboApp.getInstance().isLogin();
    }

    /**
     * The int goes through request's String.valueOf, so the server receives its decimal text.
     */
    public Observable<CastrateBean> getCastrate(int flavorsNumber) {
        return request(CastrateBean.class, "getCastrate", "flavorsNumber", flavorsNumber);
    }

    /**
     * Calls with no name/value pairs still send an empty parameters object inside the envelope.
     */
    public Observable<LoadingPicBean> getLoadingPic() {
        return request(LoadingPicBean.class, "getLoadingPic");
    }


    /**
     * Uploads the picture at path as multipart "image" with the user id and the app version.
     */
    public Observable<UploadPicData> uploadPic(String path) {
        // The file is not checked here. OkHttp reads it only when the body is written, so a
        // missing or unreadable path fails during the post, not during this call.
        File file = new File(path);
        // The part is named "image", and its file name is the last element of path.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        CaiboApp app = CaiboApp.getInstance();
        // With no current account, an empty user id is sent instead of failing. The version name
        // is taken from the app at call time.
        return uploadPicApi.uploadPic(image, "", app.getCurrentAccount() == null ? "" : app.getCurrentAccount().userId,
                app.getVersionName());
    }

    /**
     * Packet values are positional: they go into the packet in argument order, so the order of
     * each method's arguments must stay the order the server expects for that code.
     */
    public Observable<PacketResponse> getAccountSkimInfo(String userName) {
        return packet((short) 2423, userName);
    }

    /**
     * Three values in the order user name, state key, control.
     */
    public Observable<PacketResponse> getRechargeWays(String userName, String stateKey, String control) {
        return packet((short) 2658, userName, stateKey, control);
    }

    /**
     * The user name comes first here, and the amount comes second.
     */
    public Observable<PacketResponse> zhifubaoRecharge(String userName, String amount, String customerId) {
        return packet((short) 2450, userName, amount, customerId);
    }

    /**
     * Unlike zhifubaoRecharge, the amount comes first and the user name second; this argument
     * order is the order on the wire.
     */
    public Observable<PacketResponse> weixinRecharge(String amount, String userName, String optMode, String payMode, String source) {
        return packet((short) 2616, amount, userName, optMode, payMode, source);
    }

    /**
     * The same five values in the same order as weixinRecharge, sent under a different code.
     */
    public Observable<PacketResponse> getWeixinRechargeStatus(String amount, String userName, String optMode, String payMode, String source) {
        return packet((short) 2679, amount, userName, optMode, payMode, source);
    }

    /**
     * The bind id comes first; the other two values follow as given.
     */
    public Observable<PacketResponse> setDefaultBankCard(String bindId, String userType, String setDefault) {
        return packet((short) 2622, bindId, userType, setDefault);
    }

    /**
     * A single value, so the packet holds only the card id after the code.
     */
    public Observable<PacketResponse> deleteBindBankCard(String cardId) {
        return packet((short) 2660, cardId);
    }

    /**
     * Like every Observable method here, it adds no scheduler and no lifecycle binding, unlike the
     * callback-style methods that go through call; the caller chooses both.
     */
    public Observable<LoginData> login(String loginName, String password) {
        return request(LoginData.class, "login", "loginName", loginName, "password", password);
    }

    /**
     * A null phone or code is sent as the text "null" by request, so any checks belong in the
     * caller.
     */
    public Observable<FastLoginData> fastLogin(String phone, String verifyCode) {
        return request(FastLoginData.class, "fastLogin", "phone", phone, "verifyCode", verifyCode);
    }

    public Observable<GetVerifiCodeData> getVerifyCode(String phone) {
        return request(GetVerifiCodeData.class, "getVerifyCode", "phone", phone);
    }

    public Observable<GetVerifiCodeData> getForgetPasswordVerifyCode(String phone) {
        return request(GetVerifiCodeData.class, "getForgetPasswordVerifyCode", "phone", phone);
    }

    public Observable<FastLoginData> resetPassword(String phone, String verifyCode, String password) {
        // Three pairs; each name is the key the server reads, whatever the Java parameter is
        // called.
        return request(FastLoginData.class, "resetPassword", "phone", phone, "verifyCode", verifyCode, "password", password);
    }

    public Observable<LoginCheckNickNameData> checkLoginNickName(String nickName) {
        return request(LoginCheckNickNameData.class, "checkLoginNickName", "nickName", nickName);
    }

    public Observable<CheckNicknameData> checkNickname(String nickName) {
        return request(CheckNicknameData.class, "checkNickname", "nickName", nickName);
    }

    public Observable<NickNameForUnionData> setNickNameForUnion(String userId, String mobile, String nickName, String type) {
        // Four pairs; type is passed through as given.
        return request(NickNameForUnionData.class, "setNickNameForUnion", "userId", userId, "mobile", mobile, "nickName", nickName, "type", type);
    }

    public Observable<SSOUnionLoginData> ssoUnionLogin(String type, String openId, String tokenId) {
        // The three values are sent under the keys type, openId and tokenId.
        return request(SSOUnionLoginData.class, "ssoUnionLogin", "type", type, "openId", openId, "tokenId", tokenId);
    }

    public Observable<BindMobileData> bindMobile(String verifyCode, String nickName, String mobile) {
        return request(BindMobileData.class, "bindMobile", "verifyCode", verifyCode, "nickName", nickName, "mobile", mobile);
    }

    public Observable<VerifyCodeBean> sendVerifyCode(String mobile, String nickName) {
        return request(VerifyCodeBean.class, "sendVerifyCode", "mobile", mobile, "nickName", nickName);
    }

    public Observable<GetAuthenticationData> getAuthentication(String idCardNo, String realName) {
        return request(GetAuthenticationData.class, "getAuthentication", "idCardNo", idCardNo, "realName", realName);
    }

    public Observable<LoginSaveData> fetchLoginData(String userName) {
        // The user name is the only parameter.
        return request(LoginSaveData.class, "fetchLoginData", "userName", userName);
    }

    public Observable<UnLoginData> getUnLoginId(String deviceId) {
        // The device id is the only parameter; no user name is sent.
        return request(UnLoginData.class, "getUnLoginId", "deviceId", deviceId);
    }

    public Observable<BaseStatus> getBaseStatus() {
        return request(BaseStatus.class, "getBaseStatus");
    }

    public Observable<UpdateData> getUpdateInfo() {
        return request(UpdateData.class, "getUpdateInfo");
    }

    public Observable<AccountDetailDate> getAccountDetailDate(String userName) {
        return request(AccountDetailDate.class, "getAccountDetailDate", "userName", userName);
    }

    public Observable<GoldFlow> getGoldFlow(String userId, String userName, String startTime, String endTime, String flowType, String type, String year, String month) {
        // Eight pairs, sixteen arguments. Names and values must alternate exactly, or request
        // pairs a name with the wrong value and gives no error.
        return request(GoldFlow.class, "getGoldFlow", "userId", userId, "userName", userName, "startTime", startTime, "endTime", endTime, "flowType", flowType, "type", type, "year", year, "month", month);
    }

    public Observable<CrystalListData> getCrystalList(String userName, int pageSize, int pageNo) {
        // Paging ints go out as strings: pageSize 20 and pageNo 1 become "20" and "1".
        return request(CrystalListData.class, "getCrystalList", "userName", userName, "pageSize", pageSize, "pageNo", pageNo);
    }

    public Observable<BonusHintBean> getBonusHint(String userName) {
        return request(BonusHintBean.class, "getBonusHint", "userName", userName);
    }

    public Observable<BaseStatus> focusMatch(String userId, String playId, String type, String matchTime, String leagueId) {
        // focusMatch sends five fields, while cancelFocusMatch below sends only the first three.
        return request(BaseStatus.class, "focusMatch", "userId", userId, "playId", playId, "type", type, "matchTime", matchTime, "leagueId", leagueId);
    }

    public Observable<BaseStatus> cancelFocusMatch(String userId, String playId, String type) {
        return request(BaseStatus.class, "cancelFocusMatch", "userId", userId, "playId", playId, "type", type);
    }

    public Observable<SyncFootBallListData> syncFootballList(String userId, String liveIds, String notStartIds, String type, String issue, String leagueId, String sort) {
        // liveIds and notStartIds each travel as one string value; any joining of several ids into
        // that string happens in the caller.
        return request(SyncFootBallListData.class, "syncFootballList", "userId", userId, "liveIds", liveIds, "notStartIds", notStartIds, "type", type, "issue", issue, "leagueId", leagueId, "sort", sort);
    }

    public Observable<SyncBasketBallListData> getBasketballSyncList() {
        return request(SyncBasketBallListData.class, "getBasketballSyncList");
    }

    public Observable<GameLiveTextBean> getGameLiveText(String playId, String lotteryClassCode, String lastId) {
        // The football and basketball live-text calls differ only in the server method name; both
        // read their reply into GameLiveTextBean.
        return request(GameLiveTextBean.class, "getGameLiveText", "playId", playId, "lotteryClassCode", lotteryClassCode, "lastId", lastId);
    }

    public Observable<GameLiveTextBean> getBasketballLiveText(String playId, String lotteryClassCode, String lastId) {
        return request(GameLiveTextBean.class, "getBasketballLiveText", "playId", playId, "lotteryClassCode", lotteryClassCode, "lastId", lastId);
    }

    public Observable<BallDetailMatchData> getBallDetailMatchData(String playId, String lotteryClassCode) {
        return request(BallDetailMatchData.class, "getBallDetailMatchData", "playId", playId, "lotteryClassCode", lotteryClassCode);
    }

    public Observable<TcmFindEventCaseStatsData> findEventCaseStats(String eventId, String lastCaseTime) {
        return request(TcmFindEventCaseStatsData.class, "findEventCaseStats", "eventId", eventId, "lastCaseTime", lastCaseTime);
    }

    public Observable<MatchDetailsLiveEvent> getMatchDetailsLiveEvent(String userId, String playId, String lotteryClassCode, String issue) {
        return request(MatchDetailsLiveEvent.class, "getMatchDetailsLiveEvent", "userId", userId, "playId", playId, "lotteryClassCode", lotteryClassCode, "issue", issue);
    }

    public Observable<ForcastMainData> getForcastMainData(String playId, int recentNum, int vsNum, String queryType, String queryValue) {
        // recentNum and vsNum are ints and are sent as their decimal text.
        return request(ForcastMainData.class, "getForcastMainData", "playId", playId, "recentNum", recentNum, "vsNum", vsNum, "queryType", queryType, "queryValue", queryValue);
    }

    public Observable<AnalyseFeature> getAnalyseFeature(String playId) {
        return request(AnalyseFeature.class, "getAnalyseFeature", "playId", playId);
    }

    public Observable<TechnicalSideData> getTechnicalSide(String playId) {
        return request(TechnicalSideData.class, "getTechnicalSide", "playId", playId);
    }

    public Observable<CastrateHintBean> getCastrateHint() {
        return request(CastrateHintBean.class, "getCastrateHint");
    }

    public Observable<CrazyInfoChannelList> getInfoChannelList(String userName) {
        return request(CrazyInfoChannelList.class, "getInfoChannelList", "userName", userName);
    }

    public Observable<LiveGroupId> getLiveGroupId(String playId) {
        return request(LiveGroupId.class, "getLiveGroupId", "playId", playId);
    }

    public Observable<LiveReportList> getLiveReportList() {
        return request(LiveReportList.class, "getLiveReportList");
    }

    public Observable<BaseStatus> reportMessage(String userName, String userId, String content) {
        return request(BaseStatus.class, "reportMessage", "userName", userName, "userId", userId, "content", content);
    }

    public Observable<BaseStatus> markMessagesRead(String userId, String type) {
        return request(BaseStatus.class, "markMessagesRead", "userId", userId, "type", type);
    }

    public Observable<SeasonData> getLeagueSeasons(String leagueId) {
        // The league id is the only parameter.
        return request(SeasonData.class, "getLeagueSeasons", "leagueId", leagueId);
    }

    public Observable<ScoreRankData> getScoreRank(String seasonId) {
        // The season id is the only parameter.
        return request(ScoreRankData.class, "getScoreRank", "seasonId", seasonId);
    }

    public Observable<ShooterData> getShooterRank(String season, String round) {
        // This call takes season and round rather than a season id.
        return request(ShooterData.class, "getShooterRank", "season", season, "round", round);
    }

    public Observable<LeagueChannelBean> getLeagueChannel() {
        return request(LeagueChannelBean.class, "getLeagueChannel");
    }

    public Observable<ZhongChaoMatchData> getLeagueMatches(String round, String seasonId, String eventTag) {
        return request(ZhongChaoMatchData.class, "getLeagueMatches", "round", round, "seasonId", seasonId, "eventTag", eventTag);
    }

    public Observable<ChartLeft> getChartLeft(String matchId) {
        return request(ChartLeft.class, "getChartLeft", "matchId", matchId);
    }

    public Observable<ChartMember> getChartMember(String season, String type, String leftId) {
        return request(ChartMember.class, "getChartMember", "season", season, "type", type, "leftId", leftId);
    }

    public Observable<ChartMatchBasketball> getChartMatchBasketball(String season, String type, int pageNo, int pageSize) {
        // pageNo and pageSize are sent as decimal text, like every int.
        return request(ChartMatchBasketball.class, "getChartMatchBasketball", "season", season, "type", type, "pageNo", pageNo, "pageSize", pageSize);
    }

    public Observable<BaseStatus> reportAction(String userId, String type) {
        return request(BaseStatus.class, "reportAction", "userId", userId, "type", type);
    }

    public Observable<SportsHomeInfo> getSportsHomeInfo(String channelId, String type, int pageIndex, int pageSize, String postId) {
        // pageIndex and pageSize are ints and become strings; postId is passed through unchanged.
        return request(SportsHomeInfo.class, "getSportsHomeInfo", "channelId", channelId, "type", type, "pageIndex", pageIndex, "pageSize", pageSize, "postId", postId);
    }

    public Observable<WorldCupNewsMatch> getWorldCupNewsMatches(String userId) {
        return request(WorldCupNewsMatch.class, "getWorldCupNewsMatches", "userId", userId);
    }

    public Observable<VideoListData> getWorldCupVideoList(int pageIndex, int pageSize) {
        // This call takes paging values only; no user is sent.
        return request(VideoListData.class, "getWorldCupVideoList", "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public Observable<WorldCupDetailCollection> getWorldCupDetailCollection(String matchId) {
        return request(WorldCupDetailCollection.class, "getWorldCupDetailCollection", "matchId", matchId);
    }

    public Observable<MatchReportData> getMatchReport(String matchId, String matchType) {
        return request(MatchReportData.class, "getMatchReport", "matchId", matchId, "matchType", matchType);
    }

    public Observable<GameAppraisalComplaintsData> addComment(String userName, String targetId, String content, String type, String replyNickName, String replyContent, String replyId) {
        // The pairs list replyId before replyContent, which is not the parameter order. Because
        // parameters are keyed by name in a map, only the pairing of each name with its value
        // matters.
        return request(GameAppraisalComplaintsData.class, "addComment", "userName", userName, "targetId", targetId, "content", content, "type", type, "replyNickName", replyNickName, "replyId", replyId, "replyContent", replyContent);
    }

    public Observable<CrazyState> getCrazyState(String postId, String userName) {
        return request(CrazyState.class, "getCrazyState", "postId", postId, "userName", userName);
    }

    public Observable<CrazyState> getDetailsCss() {
        // No parameters; the reply is read into the same CrazyState type as getCrazyState.
        return request(CrazyState.class, "getDetailsCss");
    }

    public Observable<GameAppraisalDetailsData> loadEvaluationDetail(String evaluationId, String gameId, int pageSize, int pageIndex, String userName) {
        // pageSize and pageIndex become strings, like every int.
        return request(GameAppraisalDetailsData.class, "loadEvaluationDetail", "evaluationId", evaluationId, "gameId", gameId, "pageSize", pageSize, "pageIndex", pageIndex, "userName", userName);
    }

    public Observable<MyNewsListData> getMyNewsList(String userName, int pageIndex, int pageSize) {
        // The paging ints are sent as decimal text.
        return request(MyNewsListData.class, "getMyNewsList", "userName", userName, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public Observable<MyNewsDetailData> getMyNewsDetail(String userName, String messageId) {
        return request(MyNewsDetailData.class, "getMyNewsDetail", "userName", userName, "messageId", messageId);
    }

    public Observable<MyNewsListIgnoreData> ignoreMyNews(String userName) {
        return request(MyNewsListIgnoreData.class, "ignoreMyNews", "userName", userName);
    }

    public Observable<LeagueEdit> getLeagueEdit(String userName) {
        return request(LeagueEdit.class, "getLeagueEdit", "userName", userName);
    }

    public Observable<BaseStatus> editLeagues(String userName, String mine, String add, String delete) {
        // mine, add and delete each travel as one string, whatever their internal format.
        return request(BaseStatus.class, "editLeagues", "userName", userName, "mine", mine, "add", add, "delete", delete);
    }

    /** Records a phone number the user invited by SMS (type: how it was invited). */
    public Observable<BaseStatus> saveInvitedPhone(String userName, String phone, String type) {
        return request(BaseStatus.class, "saveInvitedPhone", "userName", userName, "phone", phone, "type", type);
    }

    public Observable<BaseStatus> updateTipRange(String userName, String tipRange) {
        return request(BaseStatus.class, "updateTipRange", "userName", userName, "tipRange", tipRange);
    }

    public Observable<BaseStatus> reportPlanView(String userName, String orderId) {
        return request(BaseStatus.class, "reportPlanView", "userName", userName, "orderId", orderId);
    }

    public Observable<EverydayLoginBean> getGoldCoinInfo(String userName) {
        return request(EverydayLoginBean.class, "getGoldCoinInfo", "userName", userName);
    }

    public Observable<TreasureDoExchangeData> redeemNow(String userName, String num) {
        // num is passed as a String already, so request leaves its text unchanged.
        return request(TreasureDoExchangeData.class, "redeemNow", "userName", userName, "num", num);
    }

    public Observable<BaseStatus> exchangeGold(String userName, String beanId) {
        return request(BaseStatus.class, "exchangeGold", "userName", userName, "beanId", beanId);
    }

    public Observable<LiveAccountData> getLiveAccount(String userId, String userName, String unLoginId) {
        // unLoginId is sent as given; an empty value stays empty, while a null one becomes the
        // text "null".
        return request(LiveAccountData.class, "getLiveAccount", "userId", userId, "userName", userName, "unLoginId", unLoginId);
    }

    public Observable<UpdateUserData> updateHeadImage(String headImage, String userId) {
        // Sends the new head image value and the user id; the reply is read into UpdateUserData.
        return request(UpdateUserData.class, "updateHeadImage", "headImage", headImage, "userId", userId);
    }

    public void getLiveIssueList(LifecycleProvider<?> owner, String type, Consumer<? super LiveIssueData> ok, Consumer<? super Throwable> err) {
        // Unlike the Observable methods, this subscribes at once through call, so the request is
        // sent when this method is called and is tied to owner's lifecycle.
        call(owner, this.<LiveIssueData>request(LiveIssueData.class, "getLiveIssueList", "type", type), ok, err);
    }

    public void getLiveLeague(LifecycleProvider<?> owner, String type, String issue, Consumer<? super LiveLeagueData> ok, Consumer<? super Throwable> err) {
        // Same pattern: the request is sent immediately and ok runs on the main thread.
        call(owner, this.<LiveLeagueData>request(LiveLeagueData.class, "getLiveLeague", "type", type, "issue", issue), ok, err);
    }

    public void getBasketballLeagueList(LifecycleProvider<?> owner, String type, String issue, Consumer<? super LiveBasketballLeagueData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<LiveBasketballLeagueData>request(LiveBasketballLeagueData.class, "getBasketballLeagueList", "type", type, "issue", issue), ok, err);
    }

    public void getLiveFootballMatches(LifecycleProvider<?> owner, String status, String issue, String mode, String leagueId, String userName, String sort, int page, int pageSize, Consumer<? super LiveFootballMatchData> ok, Consumer<? super Throwable> err) {
        // Nine pairs without phase; the server sees no phase key at all, which is different from
        // sending an empty one.
        call(owner, this.<LiveFootballMatchData>request(LiveFootballMatchData.class, "getLiveFootballMatches", "status", status, "issue", issue, "mode", mode, "leagueId", leagueId, "userName", userName, "sort", sort, "page", page, "pageSize", pageSize), ok, err);
    }

    public void getLiveFootballMatches(LifecycleProvider<?> owner, String status, String issue, String mode, String leagueId, String userName, String sort, int page, int pageSize, int phase, Consumer<? super LiveFootballMatchData> ok, Consumer<? super Throwable> err) {
        // Same as the previous overload, with an extra "phase" pair whose int is sent as text.
        call(owner, this.<LiveFootballMatchData>request(LiveFootballMatchData.class, "getLiveFootballMatches", "status", status, "issue", issue, "mode", mode, "leagueId", leagueId, "userName", userName, "sort", sort, "page", page, "pageSize", pageSize, "phase", phase), ok, err);
    }

    public void getLiveBasketballList(LifecycleProvider<?> owner, String status, String issue, String mode, String leagueId, String userName, String sort, int page, int pageSize, Consumer<? super LiveBasketballMatchData> ok, Consumer<? super Throwable> err) {
        // Basketball counterpart of getLiveFootballMatches, with the same nine keys.
        call(owner, this.<LiveBasketballMatchData>request(LiveBasketballMatchData.class, "getLiveBasketballList", "status", status, "issue", issue, "mode", mode, "leagueId", leagueId, "userName", userName, "sort", sort, "page", page, "pageSize", pageSize), ok, err);
    }

    public void getLiveBasketballList(LifecycleProvider<?> owner, String status, String issue, String mode, String leagueId, String userName, String sort, int page, int pageSize, int phase, Consumer<? super LiveBasketballMatchData> ok, Consumer<? super Throwable> err) {
        // Adds the "phase" pair, as the football overload does.
        call(owner, this.<LiveBasketballMatchData>request(LiveBasketballMatchData.class, "getLiveBasketballList", "status", status, "issue", issue, "mode", mode, "leagueId", leagueId, "userName", userName, "sort", sort, "page", page, "pageSize", pageSize, "phase", phase), ok, err);
    }

    public void getIsAuditing(LifecycleProvider<?> owner, Consumer<? super AuditingData> ok, Consumer<? super Throwable> err) {
        // No parameters; only the result type and the callbacks differ from the calls around it.
        call(owner, this.<AuditingData>request(AuditingData.class, "getIsAuditing"), ok, err);
    }

    public void getMatchRefreshTime(LifecycleProvider<?> owner, Consumer<? super MatchRefreshTimeData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchRefreshTimeData>request(MatchRefreshTimeData.class, "getMatchRefreshTime"), ok, err);
    }

    public void getMatchInfo(LifecycleProvider<?> owner, String type, String playId, String userName, Consumer<? super MatchAnalysisDetailData> ok, Consumer<? super Throwable> err) {
        // type, playId and userName are all sent as strings.
        call(owner, this.<MatchAnalysisDetailData>request(MatchAnalysisDetailData.class, "getMatchInfo", "type", type, "playId", playId, "userName", userName), ok, err);
    }

    public void getMatchDetail(LifecycleProvider<?> owner, String playId, Consumer<? super MatchDetailData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchDetailData>request(MatchDetailData.class, "getMatchDetail", "playId", playId), ok, err);
    }

    public void getBasketballMatchDetail(LifecycleProvider<?> owner, String playId, String issue, Consumer<? super MatchAnalysisBasketballData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchAnalysisBasketballData>request(MatchAnalysisBasketballData.class, "getBasketballMatchDetail", "playId", playId, "issue", issue), ok, err);
    }

    public void getMatchLiveInfo(LifecycleProvider<?> owner, String playId, int pageIndex, Consumer<? super MatchAnalysisBasketballData> ok, Consumer<? super Throwable> err) {
        // pageIndex is an int and is sent as text.
        call(owner, this.<MatchAnalysisBasketballData>request(MatchAnalysisBasketballData.class, "getMatchLiveInfo", "playId", playId, "pageIndex", pageIndex), ok, err);
    }

    public void getMatchOdds(LifecycleProvider<?> owner, String playId, String count, Consumer<? super MatchOddsData> ok, Consumer<? super Throwable> err) {
        // count is already a String here and is sent unchanged.
        call(owner, this.<MatchOddsData>request(MatchOddsData.class, "getMatchOdds", "playId", playId, "count", count), ok, err);
    }

    public void getBasketOdds(LifecycleProvider<?> owner, String playId, Consumer<? super MatchBasketData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchBasketData>request(MatchBasketData.class, "getBasketOdds", "playId", playId), ok, err);
    }

    public void getMatchFutureData(LifecycleProvider<?> owner, String playId, Consumer<? super MatchFutureData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchFutureData>request(MatchFutureData.class, "getMatchFutureData", "playId", playId), ok, err);
    }

    public void getMatchIntegralData(LifecycleProvider<?> owner, String playId, Consumer<? super MatchIntegralData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<MatchIntegralData>request(MatchIntegralData.class, "getMatchIntegralData", "playId", playId), ok, err);
    }

    public void getBasketballAnalysis(LifecycleProvider<?> owner, String playId, String team, Consumer<? super BasketballAnalysisData> ok, Consumer<? super Throwable> err) {
        // Sends team as given next to the play id.
        call(owner, this.<BasketballAnalysisData>request(BasketballAnalysisData.class, "getBasketballAnalysis", "playId", playId, "team", team), ok, err);
    }

    public void getTeamLineup(LifecycleProvider<?> owner, String playId, String type, Consumer<? super MatchGroupData> ok, Consumer<? super Throwable> err) {
        // Sends the play id and type; the reply is read into MatchGroupData.
        call(owner, this.<MatchGroupData>request(MatchGroupData.class, "getTeamLineup", "playId", playId, "type", type), ok, err);
    }

    public void getChangeGoldList(LifecycleProvider<?> owner, Consumer<? super ChangeGoldData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<ChangeGoldData>request(ChangeGoldData.class, "getChangeGoldList"), ok, err);
    }

    public void getLotteryRoundList(LifecycleProvider<?> owner, Consumer<? super LotteryRoundListData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<LotteryRoundListData>request(LotteryRoundListData.class, "getLotteryRoundList"), ok, err);
    }

    public void getTreasureRecord(LifecycleProvider<?> owner, String userName, Consumer<? super TreasureRecordData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<TreasureRecordData>request(TreasureRecordData.class, "getTreasureRecord", "userName", userName), ok, err);
    }

    public void getDestroyHint(LifecycleProvider<?> owner, Consumer<? super CommonHintData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<CommonHintData>request(CommonHintData.class, "getDestroyHint"), ok, err);
    }

    public void destroyAccount(LifecycleProvider<?> owner, String userName, Consumer<? super BaseStatus> ok, Consumer<? super Throwable> err) {
        // Like every callback method, if owner's lifecycle ends before the reply arrives, ok is
        // not called.
        call(owner, this.<BaseStatus>request(BaseStatus.class, "destroyAccount", "userName", userName), ok, err);
    }

    public void praise(LifecycleProvider<?> owner, String userName, String status, String targetId, String type, Consumer<? super BaseStatus> ok, Consumer<? super Throwable> err) {
        // The four values go out under the keys userName, status, targetId and type.
        call(owner, this.<BaseStatus>request(BaseStatus.class, "praise", "userName", userName, "status", status, "targetId", targetId, "type", type), ok, err);
    }

    public void getCommentList(LifecycleProvider<?> owner, String userName, int pageSize, int pageIndex, String postId, String type, String sort, Consumer<? super GameCommentListData> ok, Consumer<? super Throwable> err) {
        // Six pairs; the paging ints go out as text.
        call(owner, this.<GameCommentListData>request(GameCommentListData.class, "getCommentList", "userName", userName, "pageSize", pageSize, "pageIndex", pageIndex, "postId", postId, "type", type, "sort", sort), ok, err);
    }

    public void getUserStatus(LifecycleProvider<?> owner, String userName, Consumer<? super UserStatusData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<UserStatusData>request(UserStatusData.class, "getUserStatus", "userName", userName), ok, err);
    }

    public void updateUserSetting(LifecycleProvider<?> owner, String userName, String key, String value, Consumer<? super BaseStatus> ok, Consumer<? super Throwable> err) {
        // key and value are sent as the fields "key" and "value" themselves, not merged into the
        // parameters object as a new key.
        call(owner, this.<BaseStatus>request(BaseStatus.class, "updateUserSetting", "userName", userName, "key", key, "value", value), ok, err);
    }

    public void getQQChargeStatus(LifecycleProvider<?> owner, String issue, Consumer<? super QQChargeStatusData> ok, Consumer<? super Throwable> err) {
        call(owner, this.<QQChargeStatusData>request(QQChargeStatusData.class, "getQQChargeStatus", "issue", issue), ok, err);
    }

    public void chargeQQ(LifecycleProvider<?> owner, String qq, String userId, String productNo, String issue, Consumer<? super ChargeQQResultData> ok, Consumer<? super Throwable> err) {
        // Four pairs, delivered on the main thread through call.
        call(owner, this.<ChargeQQResultData>request(ChargeQQResultData.class, "chargeQQ", "qq", qq, "userId", userId, "productNo", productNo, "issue", issue), ok, err);
    }

    /**
     * Hands String replies over as they are, and sends String parts as plain text.
     */
    static class StringConverterFactory extends Converter.Factory {
        /**
         * Retrofit calls this for each return type that needs a converter.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to ask the next factory, so every non-String type
            // falls through to Gson. The check compares by identity, so only exactly String
            // matches.
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory, decodes it with the response
                    // charset or UTF-8 when none is given, and closes the body.
                    return value.string();
                }
            };
        }

        /**
         * Retrofit calls this for each parameter that becomes a request body or part.
         */
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Same rule as for responses: only exactly String is handled here, and every other
            // type goes on to Gson.
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    // A String body is sent as UTF-8 plain text, without the quotes that Gson
                    // would add by serialising it as JSON.
                    return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
                }
            };
        }
    }
}
