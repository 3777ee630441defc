/*
 * Builds the app's requests to its expert and plan server. Each public request method puts its
 * arguments into a map and passes that map, with a "service,method" string, to buildEncodedParams.
 * That method turns both into JSON through toJsonObject and encodes the text with UrlEncryptor.
 * The encoded string goes as the only argument to the matching method of the Retrofit ExpertApi
 * interface, whose RxJava Observable is returned to the caller. One lazily created instance holds
 * the shared OkHttpClient, Retrofit object and ExpertApi proxy, and an interceptor adds the same
 * device and client headers to each request; getLineupFrontPlay alone skips the JSON and encoding
 * step.
 */
package com.valrovo.expert.api;

import android.os.Build;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.data.AlreadyFigureHis;
import com.valrovo.expert.data.AlreadyFigureNew;
import com.valrovo.expert.data.ApplyForCutBean;
import com.valrovo.expert.data.ApplyWithdrawResultData;
import com.valrovo.expert.data.ArbitraryNineBean;
import com.valrovo.expert.data.BallAttentionExpertBean;
import com.valrovo.expert.data.BallPlanDetailBean;
import com.valrovo.expert.data.BaseModel;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.data.BettingNewReleased;
import com.valrovo.expert.data.BoughtBettingInfo;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.data.ChargeHintData;
import com.valrovo.expert.data.CutPriceHelpRecord;
import com.valrovo.expert.data.CutPriceInfoBean;
import com.valrovo.expert.data.DeleteScheme;
import com.valrovo.expert.data.DetailForFigure;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.data.ExpertListMoreData;
import com.valrovo.expert.data.ExpertLotteryBean;
import com.valrovo.expert.data.ExpireCouponByUserNameData;
import com.valrovo.expert.data.FlavoringBagData;
import com.valrovo.expert.data.FlavoringBagDetailData;
import com.valrovo.expert.data.GiftData;
import com.valrovo.expert.data.HomePageInfoBean;
import com.valrovo.expert.data.InfoStationData;
import com.valrovo.expert.data.IsHaveTakes;
import com.valrovo.expert.data.IsReleaseSchemeInfo;
import com.valrovo.expert.data.KnowledgeDetailBean;
import com.valrovo.expert.data.KnowledgeHead;
import com.valrovo.expert.data.KnowledgeListBean;
import com.valrovo.expert.data.KoiDetailBean;
import com.valrovo.expert.data.KoiRecord;
import com.valrovo.expert.data.LastMatchData;
import com.valrovo.expert.data.MatchDistributeBean;
import com.valrovo.expert.data.MineVipInfo;
import com.valrovo.expert.data.MonthProfitDetail;
import com.valrovo.expert.data.MyCouponListData;
import com.valrovo.expert.data.MyCouponListFromBuyData;
import com.valrovo.expert.data.NewExpertTypesBean;
import com.valrovo.expert.data.PreviledgeData;
import com.valrovo.expert.data.PublishRemain;
import com.valrovo.expert.data.RankListData;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.data.RedpacketDetailBean;
import com.valrovo.expert.data.RedpacketRecordBean;
import com.valrovo.expert.data.ReviseRenewInfo;
import com.valrovo.expert.data.SaleNumYearAndMonth;
import com.valrovo.expert.data.SchemeDetailNumberData;
import com.valrovo.expert.data.SetMealBuyPlan;
import com.valrovo.expert.data.SetMealByIdEntity;
import com.valrovo.expert.data.SetMealIsPayMonth;
import com.valrovo.expert.data.SetMealListEntity;
import com.valrovo.expert.data.SetMealPay;
import com.valrovo.expert.data.SetMealRecordEntity;
import com.valrovo.expert.data.SetMealUserListEntity;
import com.valrovo.expert.data.TakeDetailBean;
import com.valrovo.expert.data.TakeListBean;
import com.valrovo.expert.data.UserAgentBaseState;
import com.valrovo.expert.data.UserClassModel;
import com.valrovo.expert.data.UserMoney;
import com.valrovo.expert.data.VIPCenterBean;
import com.valrovo.expert.data.VipCardSendListData;
import com.valrovo.expert.data.VipContentBigData;
import com.valrovo.expert.data.VipContentLastThreeLablesData;
import com.valrovo.expert.data.VipStatus;
import com.valrovo.expert.data.WelfareListBean;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.EmptyStrings;
import com.valrovo.expert.util.UrlEncryptor;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used as a process-wide singleton through getInstance; the constructor is private, so all callers
 * share the same HTTP client, connection pool and API proxy.
 */
public class ExpertApiClient {

  /**
   * Log tag derived from this class and passed to LogUtil.logDebug by toJsonObject and
   * buildEncodedParams.
   */
  private static final String TAG =
      LogUtil.getTag(com.valrovo.expert.api.ExpertApiClient.class);

  /**
   * Holds the single instance; it stays null until the first getInstance call builds it.
   */
  private static com.valrovo.expert.api.ExpertApiClient instance;

  /**
   * Cached by createHttpClient so that only the first call builds a client; later calls return
   * this object and ignore their argument.
   */
  OkHttpClient okHttpClient;

  /**
   * Cached by getLoggingInterceptor; because its level is NONE, requests and responses pass
   * through it without being written to the log.
   */
  okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

  /**
   * Retrofit proxy for ExpertApi, created on first use by getApiService from the retrofit field.
   */
  ExpertApi apiService;

  /**
   * Assigned once in the constructor; getApiService depends on it being non-null when the proxy is
   * first created.
   */
  Retrofit retrofit;

  // 给每个请求加上公共请求头
  Interceptor commonParamsInterceptor = new Interceptor() {
    // Runs for every call made through okHttpClient, because createHttpClient registers it as an
    // application interceptor.
    @Override
    public Response intercept(Interceptor.Chain chain)
        throws IOException {
      // Headers are added with addHeader, which appends rather than replaces, so a request that
      // already has one of these names carries both values. Build.MODEL is wrapped in a Guava
      // Optional so that a null model becomes an empty header value, because OkHttp rejects null
      // header values. The clientType and newVersion literals here are repeated in the body of
      // getHomePageInfo, and changing one place does not change the other.
      return chain.proceed(chain.request().newBuilder()
          .addHeader("model", (String) com.google.common.base.Optional.fromNullable(Build.MODEL).or(""))
          .addHeader("newVersion", "android_7.6")
          .addHeader("clientType", "sampleappCheap")
          .addHeader("source", "171")
          .addHeader("classCode", EmptyStrings.classCode)
          .build());
    }
  };

  /**
   * Builds the Retrofit object once, with Gson for parsing responses and the RxJava 2 call adapter
   * so that ExpertApi methods can return Observable.
   */
  private ExpertApiClient() {
    // The base URL is read from the system property when it is set, otherwise the built-in default
    // is used. Retrofit requires a base URL whose path ends in "/", so an override without the
    // trailing slash makes build throw IllegalArgumentException. Interface paths are resolved
    // against this URL.
    retrofit = new Retrofit.Builder()
        .client(createHttpClient(getLoggingInterceptor()))
        .baseUrl(System.getProperty("caibo.api.url", "http://cpapi.example/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  /**
   * Creates the client on the first call and returns the same object after that. The check and
   * assignment are not synchronized, so two threads that call this at the same moment before any
   * instance exists can each run the constructor.
   */
  public static com.valrovo.expert.api.ExpertApiClient getInstance() {
    if (instance == null) {
      instance = new com.valrovo.expert.api.ExpertApiClient();
    }
    return instance;
  }

  /**
   * Converts Maps to org.json JSONObject and Lists to JSONArray, recursing into their values, and
   * returns any other value as it is. For example, a map {"a": [1, "x"]} becomes a JSONObject
   * whose "a" holds the JSONArray [1,"x"]. Integers stay JSON numbers and Strings become quoted
   * text.
   */
  public static Object toJsonObject(Object o) {
    // Stays null only when o itself is null, since the else branch returns o unchanged.
    Object callData = null;
    try {
      // The cast is unchecked; the recursion and JSONStringer.key use each key as a String, so a
      // map with non-String keys fails here and ends in the catch block.
      if (o instanceof Map) {
        // 把Map转换成json对象并返回
        Map<String, Object> map = (Map<String, Object>) o;
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        // JSONStringer writes the text incrementally; object() must be matched by endObject()
        // before toString gives a complete document.
        JSONStringer json = new JSONStringer().object();
        while (iterator.hasNext()) {
          Map.Entry<String, Object> entry = iterator.next();
          // Each value is converted first, so nested maps and lists become JSONObject or
          // JSONArray, which JSONStringer writes as nested JSON. A null value is written as JSON
          // null. A null key makes key() throw, and control goes to the catch block.
          json.key(entry.getKey()).value(toJsonObject(entry.getValue()));
        }
        // The text built above is parsed again to produce a real JSONObject, which callers can use
        // with toString() or as a value in a parent stringer.
        callData = new JSONObject(new JSONTokener(json.endObject().toString()));
      } else if (o instanceof List) {
        // 把List转换成json数组并返回
        List<Object> list = (List<Object>) o;
        // Lists are walked by index, so element order is kept in the JSON array; an empty list
        // gives [].
        JSONStringer json = new JSONStringer().array();
        for (int i = 0; i < list.size(); i++) {
          json.value(toJsonObject(list.get(i)));
        }
        // As with maps, the built text is parsed back so that the caller receives a JSONArray
        // object.
        callData = new JSONArray(new JSONTokener(json.endArray().toString()));
      } else {
        // Strings, numbers, booleans and other leaf values are returned unchanged and serialized
        // later by the enclosing JSONStringer.
        callData = o;
      }
    } catch (Exception e) {
      // On any failure the exception message is logged and becomes the return value, so a parent
      // map receives that message string in place of the value it could not convert.
      LogUtil.logDebug(TAG, "jsonUtil--Enclose " + e.getMessage());
      callData = e.getMessage();
    }
    return callData;
  }

  // serviceMethod 形如 "服务名,方法名"，与参数一起转成json后加密
  private String buildEncodedParams(String serviceMethod, Map<String, Object> params) {
    // Wraps the caller's parameters in an envelope with three keys. For
    // "expertService,getExpertBaseInfo" and {expertsName: "e1"} the JSON is
    // {"serviceName":"expertService","methodName":"getExpertBaseInfo","parameters":{"expertsName":"e1"}}.
    // Key order in the text is not fixed, because both maps are HashMaps.
    Map paramMap = new HashMap();
    // serviceMethod must contain a comma; without one, array[1] throws
    // ArrayIndexOutOfBoundsException. Any text after a second comma is dropped.
    String[] array = serviceMethod.split(",");
    paramMap.put("serviceName", array[0]);
    paramMap.put("methodName", array[1]);
    // A null params map becomes an empty map, so "parameters" is always a JSON object, at minimum
    // {}.
    paramMap.put("parameters", params == null ? new HashMap<>() : params);
    // toString is called on the converted envelope, so a null result from toJsonObject would throw
    // NullPointerException here.
    String paramString = toJsonObject(paramMap).toString();
    LogUtil.logDebug(TAG, "http method = " + serviceMethod);
    LogUtil.logInfo("http method = " + serviceMethod);
    // The plain JSON is logged only by name, never by content; what leaves this method is the
    // encrypted string that every request method passes to ExpertApi.
    return UrlEncryptor.encryptParam(paramString);
  }

  /**
   * Builds the shared OkHttpClient the first time it is called. Connection failures are retried,
   * and the connect timeout is 20 seconds, while read and write timeouts keep OkHttp's defaults.
   */
  public OkHttpClient createHttpClient(okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
    if (okHttpClient == null) {
      // Interceptors run in the order they are added, so the logging interceptor sees each request
      // before commonParamsInterceptor adds the headers. To log the final headers, the order would
      // have to be swapped.
      okHttpClient = new OkHttpClient.Builder()
          .retryOnConnectionFailure(true)
          .connectTimeout(20L, TimeUnit.SECONDS)
          .addInterceptor(loggingInterceptor)
              .addInterceptor(commonParamsInterceptor)
          .build();
    }

    return okHttpClient;
  }

  /**
   * 获取用户套餐购买列表
   *
   * @serviceName zjtjSetMealService
   * @methodName getSetMealUserList
   */

  public Observable<SetMealUserListEntity> getSetMealUserList(int curPage, int pageSize, String userName, String type) {
    // curPage and pageSize are turned into strings, so they reach the JSON as quoted text: curPage
    // 2 is sent as "2", not 2. userName and type pass through unchanged, and a null value is
    // written as JSON null.
    Map<String, Object> params = new HashMap<>();
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("userName", userName);
    params.put("type", type);
    String p = buildEncodedParams("zjtjSetMealService,getSetMealUserList", params);
    return getApiService().getSetMealUserList(p);
  }

  /**
   * 获取专家基本信息
   *
   * @serviceName expertService
   * @methodName getExpertBaseInfo
   */

  public Observable<ExpertBaseInfoData> getExpertBaseInfo(String expertsName) {
    // Sends a single key; the response is parsed into ExpertBaseInfoData by Gson through
    // ExpertApi.getExpertBaseInfo.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);

    String p = buildEncodedParams("expertService,getExpertBaseInfo", params);
    return getApiService().getExpertBaseInfo(p);
  }


  /**
   * 获取关注专家推荐方案
   *
   * @serviceName zjtjIndexService
   * @methodName getMyFocusExpertsPlanList
   */

  public Observable<RecommendedProgramListData> getMyFocusExpertsPlanList(String expertsName, int currentPage) {
    // currentPage is stored as an Integer and pageSize as the number 20, so both are JSON numbers,
    // unlike the string pages used by most other methods. Callers cannot change the page size, and
    // levelType and flag are always "1".
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("currentPage", currentPage);
    params.put("pageSize", 20);
    params.put("levelType", "1");
    params.put("flag", "1");
    String p = buildEncodedParams("zjtjIndexService,getMyFocusExpertsPlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }
  /**
   * 获取专家历史方案
   *
   * @serviceName zjtjIndexService
   * @methodName getH5HistoryExpertsPlanList
   */

  public Observable<RecommendedProgramListData> getH5HistoryExpertsPlanList(String userName, int curPage, int pageSize) {
    // Same conversion as getSetMealUserList: page values go in as strings. The result shares the
    // RecommendedProgramListData type with many other plan lists here, so a change to that type
    // affects all of them.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjIndexService,getH5HistoryExpertsPlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 搜索专家
   *
   * @serviceName zjtjIndexService
   * @methodName serchExpertsList
   */

  public Observable<ExpertListMoreData> searchExpertsList(String keywords, int curPage, int pageSize, String labelId) {
    // Page values are boxed integers and arrive as JSON numbers. levelType is constant. The
    // response is parsed through getExpertListMore, the same ExpertApi method that
    // getMoreExpertsList uses.
    Map<String, Object> params = new HashMap<>();
    params.put("keywords", keywords);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    params.put("levelType", "1");
    params.put("labelId", labelId);
    String p = buildEncodedParams("zjtjIndexService,serchExpertsList", params);
    return getApiService().getExpertListMore(p);
  }

  /**
   * 专家全部方案
   *
   * @serviceName erHdService
   * @methodName getRedFreeExpertsPlanList
   */

  public Observable<RecommendedProgramListData> getRedFreeExpertsPlanList(String expertsClassCode, int curPage, int pageSize, String loginUserName, String code) {
    // curPage and pageSize are sent as numbers. The remaining values, including code, pass through
    // as given, and nulls become JSON null.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsClassCode", expertsClassCode);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    params.put("loginUserName", loginUserName);
    params.put("code", code);
    String p = buildEncodedParams("erHdService,getRedFreeExpertsPlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 获取优惠券
   *
   * @serviceName erHdService
   * @methodName getCouponByUserName
   */

  public Observable<BaseModel> getCouponByUserName(String userName, String type) {
    // The response is read only as BaseModel. openUserVIP, buyExertsSubscribe, eventToLotteryUser
    // and cancelRenew use the same ExpertApi.getBaseModel call, so all of them parse the same
    // response shape.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("type", type);
    String p = buildEncodedParams("erHdService,getCouponByUserName", params);
    return getApiService().getBaseModel(p);
  }

  /**
   * 关注专家
   *
   * @serviceName zjtjIndexService
   * @methodName getMyFocusExperts
   */

  public Observable<BallAttentionExpertBean> getMyFocusExperts(String userName, String expertClassCode, int curPage, int pageSize) {
    // Page values become strings. The key spelling expertClassCode differs from expertsClassCode
    // in other methods, and each is sent exactly as written.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("expertClassCode", expertClassCode);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjIndexService,getMyFocusExperts", params);
    return getApiService().getBallAttentionExpert(p);
  }


  /**
   * 按传入的服务方法查询代理状态
   */

  public Observable<UserAgentBaseState> getAgentBaseState(String serviceMethod, String userName, String agentUserName) {
    // The service and method come from the caller and must use the "service,method" form that
    // buildEncodedParams splits. Only the two user names are added.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("agentUserName", agentUserName);

    String p = buildEncodedParams(serviceMethod, params);
    return getApiService().getUserAgentState(p);
  }

  /**
   * 专家全部
   *
   * @serviceName zjtjIndexService
   * @methodName getMorePlanListByType
   */

  public Observable<ArbitraryNineBean> getMorePlanListByType(String type, String sortType, String userName, int curPage, int pageSize, String findType) {
    // The request carries six keys, with both page values as strings. getMorePlanListByTypeAndCode
    // and getFlavoringBagPlanList call the same server method but parse the reply into other
    // types.
    Map<String, Object> params = new HashMap<>();
    params.put("type", type);
    params.put("sortType", sortType);
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("findType", findType);
    String p = buildEncodedParams("zjtjIndexService,getMorePlanListByType", params);
    return getApiService().getArbitraryNine(p);
  }


  /**
   * 专家全部
   *
   * @serviceName zjtjIndexService
   * @methodName getMorePlanListByType
   */

  public Observable<RecommendedProgramListData> getMorePlanListByTypeAndCode(String type, String sortType, String userName, int curPage, int pageSize, String findType, String code) {
    // Identical to getMorePlanListByType apart from the extra code key and the result type,
    // RecommendedProgramListData, which the shared ExpertApi.getRecommendedProgramList produces.
    Map<String, Object> params = new HashMap<>();
    params.put("type", type);
    params.put("sortType", sortType);
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("findType", findType);
    params.put("code", code);
    String p = buildEncodedParams("zjtjIndexService,getMorePlanListByType", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 获取专家方案
   *
   * @serviceName zjtjIndexService
   * @methodName getH5ExpertsPlanList
   */

  public Observable<RecommendedProgramListData> getH5ExpertsPlanList(String userName, String lotteryClassCode, String playType, int curPage, int pageSize, String sortType, String leagueName, String playId, String code) {
    // Nine caller values plus a constant source, with page values as strings. The body source
    // literal matches the value the interceptor sends in the source header, but the two are set
    // separately.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("playType", playType);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("sortType", sortType);
    params.put("leagueName", leagueName);
    params.put("playId", playId);
    params.put("code", code);
    params.put("source", "171");
    String p = buildEncodedParams("zjtjIndexService,getH5ExpertsPlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 获取是否有包月套餐
   *
   * @serviceName zjtjSetMealService
   * @methodName isPayMonthSetMeal
   */

  public Observable<SetMealIsPayMonth> isPayMonthSetMeal(String userId, String userName, String type, String classCode) {
    // The class code is sent under the snake_case key class_code, whereas saveUserClassCodeRel
    // sends classCode. Keys reach the server exactly as spelled here.
    Map<String, Object> params = new HashMap<>();
    params.put("userId", userId);
    params.put("userName", userName);
    params.put("type", type);
    params.put("class_code", classCode);
    String p = buildEncodedParams("zjtjSetMealService,isPayMonthSetMeal", params);
    return getApiService().getSetMealIsPayMonth(p);
  }


  /**
   * 查询专家的方案列表
   *
   * @serviceName zjtjIndexService
   * @methodName getSalePlanList
   */

  public Observable<RecommendedProgramListData> getSalePlanList(String loginUserName, String queryDate, String startTime, String endTime, int currPage, int pageSize, String code) {
    // Date strings pass through without formatting or checking, under the keys query_date,
    // start_time and end_time. Unlike most methods, the page key is currPage.
    Map<String, Object> params = new HashMap<>();
    params.put("loginUserName", loginUserName);
    params.put("query_date", queryDate);
    params.put("start_time", startTime);
    params.put("end_time", endTime);
    params.put("currPage", String.valueOf(currPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("code", code);
    String p = buildEncodedParams("zjtjIndexService,getSalePlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }


  /**
   * 使用套餐
   *
   * @serviceName zjtjSetMealService
   * @methodName payUseSetMealCart
   */

  public Observable<SetMealBuyPlan> payUseSetMealCart(String userId, String userName, String setMealId, String erAgintOrderId, String expertsName) {
    // Mixes key styles (setMeal_id, experts_name, erAgintOrderId), each sent as spelled. The reply
    // goes through ExpertApi.buySetMealPlan into SetMealBuyPlan.
    Map<String, Object> params = new HashMap<>();
    params.put("userId", userId);
    params.put("userName", userName);
    params.put("setMeal_id", setMealId);
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("experts_name", expertsName);
    String p = buildEncodedParams("zjtjSetMealService,payUseSetMealCart", params);
    return getApiService().buySetMealPlan(p);
  }

  /**
   * 获取我的购买列表
   *
   * @serviceName zjtjIndexService
   * @methodName getMyBuyPlanList
   */


  public Observable<BoughtBettingInfo> getMyBuyPlanList(String expertClassCode, String lotteryClassCode, String userName,
                                                 String condition, String curPage, String pageSize, String
                                                     sdFlag) {
    // The page values arrive from the caller as strings and are passed unchanged, so the caller
    // controls their format. levelType is always "1".
    Map<String, Object> params = new HashMap<>();
    params.put("expertClassCode", expertClassCode);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("userName", userName);
    params.put("condition", condition);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    params.put("levelType", "1");
    params.put("sdFlag", sdFlag);
    String p = buildEncodedParams("zjtjIndexService,getMyBuyPlanList", params);
    return getApiService().getBoughtBettingInfo(p);
  }

  /**
   * 获取专家详情
   */
  public Observable<BettingExpertDetailBean> getExpertBettingDetail(String serviceMethod, String expertsName, String expertsClassCode,
                                                             String loginUserName, String erAgintOrderId, String type,
                                                             String lotteryClassCode, String sdStatus, String sortType,
                                                             String sortTypePrice, String currPage) {

    // The service and method come from the caller. pageSize is always "200" while currPage comes
    // from the caller, so each call asks for up to 200 rows. source is constant here as in
    // getH5ExpertsPlanList.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("expertsClassCode", expertsClassCode);
    params.put("loginUserName", loginUserName);
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("type", type);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("sdStatus", sdStatus);
    params.put("source", "171");
    params.put("sortType", sortType);
    params.put("sortTypePrice", sortTypePrice);
    params.put("currPage", currPage);
    params.put("pageSize", "200");
    String p = buildEncodedParams(serviceMethod, params);
    return getApiService().getBettingExpertDetail(p);
  }

  /**
   * Creates the logging interceptor once with level NONE. Raising the level here is the one place
   * that turns on HTTP logging for all requests, but only for requests made after the client is
   * built, since createHttpClient reads it once.
   */
  public okhttp3.logging.HttpLoggingInterceptor getLoggingInterceptor() {
    if (loggingInterceptor == null) {
      loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
      loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    }

    return loggingInterceptor;
  }

  /**
   * expertClassCode is always "001", so callers pick only expertType, the user and the page. Page
   * values are sent as strings.
   */
  public Observable<ExpertListMoreData> getMoreExpertsList(int curPage, int pageSize, String userName, String expertType) {
    Map<String, Object> params = new HashMap<>();
    params.put("expertType", expertType);
    params.put("expertClassCode", "001");

    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjIndexService,getMoreExpertsList", params);
    return getApiService().getExpertListMore(p);
  }

  /**
   * 获取我的余额
   *
   * @serviceName expertService
   * @methodName getLoginUserInfo
   */
  public Observable<UserMoney> getLoginUserInfo(String loginUserName) {
    // The user's balance data is parsed into UserMoney. The request holds only loginUserName.
    Map<String, Object> params = new HashMap<>();
    params.put("loginUserName", loginUserName);
    String p = buildEncodedParams("expertService,getLoginUserInfo", params);
    return getApiService().getUserMoney(p);
  }

  /**
   * 获取订阅专家列表
   *
   * @serviceName zjtjSubscribeService
   * @methodName getSubscribeExpertsList
   */
  public Observable<TakeListBean> getSubscribeExpertsList(String userName, int curPage, int pageSize) {
    // Page values become strings. getSubscribeExpertsListByUser sends the same fields plus type
    // and parses into the same TakeListBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjSubscribeService,getSubscribeExpertsList", params);
    return getApiService().getTakeList(p);
  }

  /**
   * 获取调味包列表
   *
   * @serviceName zjtjIndexService
   * @methodName getMorePlanListByType
   */
  public Observable<FlavoringBagData> getFlavoringBagPlanList(String userName, int curPage, int pageSize, String findType) {
    // type is always "2" and sortType always "1", so this is getMorePlanListByType with those two
    // values set in advance. The reply is parsed into FlavoringBagData.
    Map<String, Object> params = new HashMap<>();
    params.put("type", "2");
    params.put("sortType", "1");
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    params.put("findType", findType);
    String p = buildEncodedParams("zjtjIndexService,getMorePlanListByType", params);
    return getApiService().getFlavoringBag(p);
  }

  /**
   * 最佳优惠券请求
   *
   * @serviceName expertService
   * @methodName getMyBestCouponList
   */
  public Observable<MyCouponListFromBuyData> getMyBestCouponList(String userName, String erAgintOrderId) {
    // Sends the user and the plan order id. The reply is parsed into MyCouponListFromBuyData,
    // which differs from the type that getMyCouponList returns.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("erAgintOrderId", erAgintOrderId);
    String p = buildEncodedParams("expertService,getMyBestCouponList", params);
    return getApiService().getMyCouponListFromBuy(p);
  }


  /**
   * Requests the package list for one class code. The class code uses the class_code key, and page
   * values are sent as strings.
   */
  public Observable<SetMealListEntity> getSetMealList(String classCode, String userName, int curPage, int pageSize) {
    Map<String, Object> params = new HashMap<>();
    params.put("class_code", classCode);
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjSetMealService,getSetMealList", params);
    return getApiService().getSetMealList(p);
  }

  /**
   * 获取方案详情
   *
   * @serviceName erHdService
   * @methodName getRedFreePlanInfo
   */
  public Observable<BallPlanDetailBean> getRedFreePlanInfo(String erAgintOrderId, String loginUserName, String vipClassCode) {
    // Calls the same server method as getRedFreePlanDetail, but with source added and the reply
    // parsed into BallPlanDetailBean, so the two can read different parts of one response.
    Map<String, Object> params = new HashMap<>();
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("loginUserName", loginUserName);
    params.put("vip_class_code", vipClassCode);
    params.put("source", "171");
    String p = buildEncodedParams("erHdService,getRedFreePlanInfo", params);
    return getApiService().getBallPlanDetail(p);
  }

  /**
   * 按传入的服务方法获取最新发布的方案
   */
  public Observable<BettingNewReleased> getBettingNewReleasedList(String serviceMethod, String expertsName,
                                                           String searchType, int currPage,
                                                           int pageSize, String lotteryClassCode) {
    // The service and method come from the caller. currPage and pageSize are boxed integers and
    // arrive as JSON numbers.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("searchType", searchType);
    params.put("currPage", currPage);
    params.put("pageSize", pageSize);
    params.put("lotteryClassCode", lotteryClassCode);
    String p = buildEncodedParams(serviceMethod, params);
    return getApiService().getBettingNewReleased(p);
  }

  /**
   * 获取方案详情
   *
   * @serviceName erHdService
   * @methodName getRedFreePlanInfo
   */

  public Observable<SchemeDetailNumberData> getRedFreePlanDetail(String erAgintOrderId, String lotteryClassCode, String loginUserName, String vipClassCode) {
    // Has no source key and adds lottery_class_code, otherwise it is the same call as
    // getRedFreePlanInfo. The reply is parsed into SchemeDetailNumberData.
    Map<String, Object> params = new HashMap<>();
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("lottery_class_code", lotteryClassCode);
    params.put("loginUserName", loginUserName);
    params.put("vip_class_code", vipClassCode);
    String p = buildEncodedParams("erHdService,getRedFreePlanInfo", params);
    return getApiService().getSchemeDetailNumber(p);
  }

  /**
   * 数字直播-最新发布
   *
   * @serviceName expertService
   * @methodName getDigitalPublishedNewPlanList
   */
  public Observable<AlreadyFigureNew> getDigitalPublishedNewPlanList(String expertsName, String searchType, String lotteryClassCode,
                                                              String currPage, String pageSize) {
    // Page values are already strings from the caller and are passed unchanged.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("searchType", searchType);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("currPage", currPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("expertService,getDigitalPublishedNewPlanList", params);
    return getApiService().getAlreadyFigureNew(p);
  }

  /**
   * 购买套餐
   *
   * @serviceName zjtjSetMealService
   * @methodName paySetMeal
   */

  public Observable<SetMealPay> paySetMeal(String userId, String userName, String setMealId, String setMealPrice
      , String redeemCode, String payType, String classCode) {
    // The price and redeem code go as strings with no numeric or empty-value check here. Any
    // validation is left to the caller or the server.
    Map<String, Object> params = new HashMap<>();
    params.put("userId", userId);
    params.put("userName", userName);
    params.put("setMeal_id", setMealId);
    params.put("setMeal_price", setMealPrice);
    params.put("redeem_code", redeemCode);
    params.put("pay_type", payType);
    params.put("class_code", classCode);
    String p = buildEncodedParams("zjtjSetMealService,paySetMeal", params);
    return getApiService().paySetMeal(p);
  }


  /**
   * Creates the ExpertApi proxy on first use from the retrofit field set in the constructor, then
   * reuses it. Like getInstance, this is unsynchronized, so concurrent first calls may each create
   * a proxy.
   */
  public ExpertApi getApiService() {
    if (apiService == null) {
      apiService = retrofit.create(ExpertApi.class);
    }

    return apiService;
  }


  /**
   * 查询专家类型显示标签
   *
   * @serviceName zjtjIndexService
   * @methodName getShowLabel
   */

  public Observable<ExpertLotteryBean> getShowLabel(String expertsName) {
    // Sends one key, and the label reply is parsed into ExpertLotteryBean.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    String p = buildEncodedParams("zjtjIndexService,getShowLabel", params);
    return getApiService().getExpertLottery(p);
  }

  /**
   * 获取知识列表
   *
   * @serviceName zjtjSubscribeService
   * @methodName getKnowledgePaymentList
   */

  public Observable<KnowledgeListBean> getKnowledgePaymentList(String userName, int curPage, int pageSize) {
    // Page values become strings. The reply is parsed into KnowledgeListBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjSubscribeService,getKnowledgePaymentList", params);
    return getApiService().getKnowledgeList(p);
  }


  /**
   * 保存用户分类关系
   *
   * @serviceName zjtjIndexService
   * @methodName saveUserClassCodeRel
   */

  public Observable<UserClassModel> saveUserClassCodeRel(String userName, String classCode) {
    // Sends the class code under camelCase classCode, in contrast to the class_code key used by
    // the set meal methods.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("classCode", classCode);
    String p = buildEncodedParams("zjtjIndexService,saveUserClassCodeRel", params);
    return getApiService().getUserClass(p);
  }

  /**
   * 获取订阅专家列表
   *
   * @serviceName zjtjSubscribeService
   * @methodName getSubscribeExpertsListByUser
   */
  public Observable<TakeListBean> getSubscribeExpertsListByUser(String userName, String type, int curPage, int pageSize) {
    // Same fields as getSubscribeExpertsList plus type, and the reply is parsed into the same
    // TakeListBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("type", type);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjSubscribeService,getSubscribeExpertsListByUser", params);
    return getApiService().getTakeList(p);
  }

  /**
   * 获取套餐详情
   *
   * @serviceName zjtjSetMealService
   * @methodName getSetMealById
   */

  public Observable<SetMealByIdEntity> getSetMealById(String setMealId, String setMealType, String classCode) {
    // All three keys are snake_case: setMeal_id, setMeal_type and class_code.
    Map<String, Object> params = new HashMap<>();
    params.put("setMeal_id", setMealId);
    params.put("setMeal_type", setMealType);
    params.put("class_code", classCode);
    String p = buildEncodedParams("zjtjSetMealService,getSetMealById", params);
    return getApiService().getSetMealById(p);
  }

  /**
   * 获取套餐使用详情
   *
   * @serviceName zjtjSetMealService
   * @methodName useSetMealCartDetail
   */

  public Observable<SetMealRecordEntity> getSetMealRecord(String userName, String curPage, String pageSize, String payId) {
    // Page values pass through as strings, and the payment id goes under pay_id.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    params.put("pay_id", payId);
    String p = buildEncodedParams("zjtjSetMealService,useSetMealCartDetail", params);
    return getApiService().getSetMealRecord(p);
  }


  /**
   * 数字直播 - 已公布历史
   *
   * @serviceName expertService
   * @methodName getDigitalPublishedHisPlanList
   */

  public Observable<AlreadyFigureHis> getDigitalPublishedHisPlanList(String expertsName, String searchType, String lotteryClassCode,
                                                              String currPage, String pageSize) {
    // Same arguments and key names as getDigitalPublishedNewPlanList; only the server method and
    // the result type, AlreadyFigureHis, differ.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("searchType", searchType);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("currPage", currPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("expertService,getDigitalPublishedHisPlanList", params);
    return getApiService().getAlreadyFigureHistory(p);
  }

  /**
   * 购买方案
   *
   * @serviceName commonExpertService
   * @methodName buyPlan
   */

  public Observable<BuyProjectBean> buyPlan(String loginUserName, String erAgintOrderId, String publishVersion,
                                     String lotteryClassCode, String couponId, String couponType, String cutId) {
    // Besides the caller's values, five constants go in the body: orderSource, clientType, isNew,
    // payType and source. This body clientType differs from the clientType header that the
    // interceptor adds. Coupon and cut ids may be null and are then written as JSON null.
    Map<String, Object> params = new HashMap<>();
    params.put("loginUserName", loginUserName);
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("coupon_id", couponId);
    params.put("coupon_type", couponType);
    params.put("cut_id", cutId);
    params.put("orderSource", "10001000");
    params.put("clientType", "1");
    params.put("publishVersion", publishVersion);
    params.put("isNew", "1");
    params.put("payType", "0");
    params.put("source", "171");


    String p = buildEncodedParams("commonExpertService,buyPlan", params);
    return getApiService().buyProject(p);
  }


  /**
   * Sends an empty parameter map, so the envelope carries "parameters":{}.
   */
  public Observable<ChargeHintData> getPayInfo() {
    Map<String, Object> params = new HashMap<>();
    String p = buildEncodedParams("cmsPublishService,getPayInfo", params);
    return getApiService().getChargeHint(p);
  }


  /**
   * 新用户注册福利券
   *
   * @serviceName expertService
   * @methodName getNewUserCoupon
   */
  public Observable<WelfareListBean> getNewUserCoupon(String userName) {
    // Sends only userName, and the reply is parsed into WelfareListBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("expertService,getNewUserCoupon", params);
    return getApiService().getWelfareList(p);
  }

  /**
   * 获取锦鲤优惠券列表
   *
   * @serviceName zjtjCouponOpenService
   * @methodName couponLuckyList
   */
  public Observable<KoiRecord> getCouponLuckyList(String userName, int curPage, int pageSize) {
    // Page values become strings, and the reply is parsed into KoiRecord.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjCouponOpenService,couponLuckyList", params);
    return getApiService().getKoiRecord(p);
  }

  /**
   * 获取订阅专家购买列表
   *
   * @serviceName zjtjSubscribeService
   * @methodName subscribeExpertsPayList
   */
  public Observable<TakeDetailBean> subscribeExpertsPayList(String expertName, String expertClassCode) {
    // Sends expertName and expertClassCode. These are singular spellings, unlike expertsName used
    // in other methods.
    Map<String, Object> params = new HashMap<>();
    params.put("expertName", expertName);
    params.put("expertClassCode", expertClassCode);
    String p = buildEncodedParams("zjtjSubscribeService,subscribeExpertsPayList", params);
    return getApiService().getTakeDetail(p);
  }

  /**
   * 关注专家
   *
   * @serviceName zjtjIndexService
   * @methodName focusExpert
   */
  public Observable<DoBuyPlan> focusExpert(String expertName, String userName, String expertClassCode) {
    // The reply goes through ExpertApi.doBuyPlan into DoBuyPlan, which cancelFocusExpert also
    // uses; the two differ only in the server method name.
    Map<String, Object> params = new HashMap<>();
    params.put("expertName", expertName);
    params.put("expertClassCode", expertClassCode);
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjIndexService,focusExpert", params);
    return getApiService().doBuyPlan(p);
  }

  /**
   * 获取方案降价列表
   *
   * @serviceName ZjtjOrderCutService
   * @methodName getOrderCutList
   */
  public Observable<RecommendedProgramListData> getOrderCutList(String userName, String cutStatus, String curPage, String pageSize) {
    // The page values and cut status are strings from the caller. The status is sent under
    // cut_status.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("cut_status", cutStatus);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("ZjtjOrderCutService,getOrderCutList", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 获取红单专家详细
   *
   * @serviceName erHdService
   * @methodName getRedPlatExpertInfo
   */
  public Observable<DetailForFigure> getRedPlatExpertInfo(String expertsName, String expertsClassCode, String loginUserName, String erAgintOrderId, String type) {
    // Adds a constant isNew to the caller's five values. The reply is parsed into DetailForFigure.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("expertsClassCode", expertsClassCode);
    params.put("loginUserName", loginUserName);
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("type", type);
    params.put("isNew", "1");
    String p = buildEncodedParams("erHdService,getRedPlatExpertInfo", params);
    return getApiService().getDetailForFigure(p);
  }

  /**
   * 申请提现
   *
   * @serviceName zjtjIndexService
   * @methodName eventDraw
   */
  public Observable<ApplyWithdrawResultData> eventDraw(String userName, String eventIds, String amount,
                                                String accountNo, String name, String idCard, String mobile) {
    // All seven values, including the account number, name, ID card and mobile, pass through as
    // given and are protected only by the same UrlEncryptor step as every other call. No format
    // checks are made here.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("eventIds", eventIds);
    params.put("amount", amount);
    params.put("accountNo", accountNo);
    params.put("name", name);
    params.put("idCard", idCard);
    params.put("mobile", mobile);
    String p = buildEncodedParams("zjtjIndexService,eventDraw", params);
    return getApiService().getApplyWithdrawResult(p);
  }

  /**
   * 获取知识首页标题
   *
   * @serviceName zjtjSubscribeService
   * @methodName getKnowledgePaymentHead
   */

  public Observable<KnowledgeHead> getKnowledgePaymentHead() {
    // Sends an empty parameter map, as getPayInfo does.
    Map<String, Object> params = new HashMap<>();
    String p = buildEncodedParams("zjtjSubscribeService,getKnowledgePaymentHead", params);
    return getApiService().getKnowledgeHead(p);
  }

  /**
   * 检查是否允许发布方案数量
   *
   * @serviceName expertService
   * @methodName checkPublishResidueTimes
   */
  public Observable<PublishRemain> checkPublishResidueTimes(String expertsName) {
    // Sends one key, and the remaining-count reply is parsed into PublishRemain.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    String p = buildEncodedParams("expertService,checkPublishResidueTimes", params);
    return getApiService().getPublishRemain(p);
  }

  /**
   * 获取订阅专家购买方案列表
   *
   * @serviceName zjtjIndexService
   * @methodName getSubExpertsOrders
   */
  public Observable<RecommendedProgramListData> getSubExpertsOrders(String userName, int curPage, int pageSize) {
    // Page values become strings, and the reply uses the shared RecommendedProgramListData type.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("zjtjIndexService,getSubExpertsOrders", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * @serviceName zjtjCouponOpenService
   * @methodName couponProcedure
   */
  public Observable<RedpacketDetailBean> getCouponProcedure(String userName, String type) {
    // Sends userName and type. openCoupon returns the same RedpacketDetailBean from a different
    // server method.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("type", type);
    String p = buildEncodedParams("zjtjCouponOpenService,couponProcedure", params);
    return getApiService().getRedpacketDetail(p);
  }

  /**
   * 取消关注专家
   *
   * @serviceName zjtjIndexService
   * @methodName cancelFocusExpert
   */
  public Observable<DoBuyPlan> cancelFocusExpert(String expertName, String userName, String expertClassCode) {
    // Mirrors focusExpert key for key; only the server method name differs.
    Map<String, Object> params = new HashMap<>();
    params.put("expertName", expertName);
    params.put("expertClassCode", expertClassCode);
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjIndexService,cancelFocusExpert", params);
    return getApiService().doBuyPlan(p);
  }

  /**
   * 开通vip
   *
   * @serviceName zjtjUserVIPService
   * @methodName openUserVIP
   */
  public Observable<BaseModel> openUserVIP(String userName, String priceInfo, String payType, String orderSource) {
    // priceInfo and orderSource are passed as opaque strings, so the caller must supply them in
    // the form the server expects. Only BaseModel is parsed from the reply.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("priceInfo", priceInfo);
    params.put("payType", payType);
    params.put("orderSource", orderSource);
    String p = buildEncodedParams("zjtjUserVIPService,openUserVIP", params);
    return getApiService().getBaseModel(p);
  }

  /**
   * 获取收益流水列表
   *
   * @serviceName erHdService
   * @methodName getMonthProfitDetail
   */
  public Observable<MonthProfitDetail> getMonthProfitDetail(String expertName, String year, String month, String curPage, String pageSize) {
    // Year, month and the page values are strings from the caller, passed unchanged.
    Map<String, Object> params = new HashMap<>();
    params.put("expertName", expertName);
    params.put("year", year);
    params.put("month", month);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("erHdService,getMonthProfitDetail", params);
    return getApiService().getMonthProfitDetail(p);
  }

  /**
   * 检查是否允许发布方案相关信息
   *
   * @serviceName expertService
   * @methodName checkPublishInfo
   */
  public Observable<IsReleaseSchemeInfo> checkPublishInfo(String expertsName) {
    // expertsClassCode is always "002", so only the expert name varies.
    Map<String, Object> params = new HashMap<>();
    params.put("expertsName", expertsName);
    params.put("expertsClassCode", "002");
    String p = buildEncodedParams("expertService,checkPublishInfo", params);
    return getApiService().getReleaseSchemeInfo(p);
  }

  /**
   * 获取红包记录
   *
   * @serviceName erHdService
   * @methodName getMyRedPList
   */
  public Observable<RedpacketRecordBean> getMyRedPList(String userName, int curPage, int pageSize) {
    // Page values become strings, and the reply is parsed into RedpacketRecordBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", String.valueOf(curPage));
    params.put("pageSize", String.valueOf(pageSize));
    String p = buildEncodedParams("erHdService,getMyRedPList", params);
    return getApiService().getRedpacketRecord(p);
  }

  /**
   * @serviceName erHdService
   * @methodName getMatchGen
   */
  public Observable<InfoStationData> getMatchGen(String userName, String playId) {
    // Sends user and match ids, and the reply is parsed into InfoStationData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("playId", playId);
    String p = buildEncodedParams("erHdService,getMatchGen", params);
    return getApiService().getInfoStation(p);
  }

  /**
   * @serviceName cmsPublishService
   * @methodName getHomeExpertsList
   */
  public Observable<NewExpertTypesBean> getHomeExpertsList(String type, String pageSize, String sportsType) {
    // curPage is always "1", so each call returns only the first page, and pageSize sets how many
    // items come back. The class code comes from AppUtils at call time, while the interceptor's
    // classCode header comes from EmptyStrings, so the two can differ.
    Map<String, Object> params = new HashMap<>();
    params.put("sportsType", sportsType);
    params.put("type", type);
    params.put("curPage", "1");
    params.put("pageSize", pageSize);
    params.put("classCode", AppUtils.getInstance().getClassCode());
    String p = buildEncodedParams("cmsPublishService,getHomeExpertsList", params);
    return getApiService().getNewExpertTypes(p);
  }

  /**
   * @serviceName erHdService
   * @methodName getExpertMatch
   */
  public Observable<MatchDistributeBean> getExpertMatch(String expertsName, String orderType, String lotteryClassCode, String expertsClassCode) {
    // The order type uses the snake_case key order_type, and the other three keys are camelCase.
    Map<String, Object> params = new HashMap<>();
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("expertsClassCode", expertsClassCode);
    params.put("expertsName", expertsName);
    params.put("order_type", orderType);
    String p = buildEncodedParams("erHdService,getExpertMatch", params);
    return getApiService().getMatchDistribute(p);
  }

  /**
   * 获取专家命中排行榜
   *
   * @serviceName zjtjIndexService
   * @methodName getExpertsHitRateRankList
   */
  public Observable<RankListData> getExpertsHitRateRankList(String lotteryClassCode, String timeSpan, String curPage, String pageSize, String userName) {
    // Every value, including paging, is a string chosen by the caller and passed unchanged.
    Map<String, Object> params = new HashMap<>();
    params.put("lotteryClassCode", lotteryClassCode);
    params.put("timeSpan", timeSpan);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjIndexService,getExpertsHitRateRankList", params);
    return getApiService().getRankList(p);
  }

  /**
   * @serviceName cmsPublishService
   * @methodName getHomePageInfo
   */

  public Observable<HomePageInfoBean> getHomePageInfo(String sid) {
    // clientType and newVersion are repeated in the body with the same literals as the interceptor
    // headers, so a change to one needs the same change in the other. The class code comes from
    // AppUtils as in getHomeExpertsList.
    Map<String, Object> params = new HashMap<>();
    params.put("sid", sid);
    params.put("clientType", "sampleappCheap");
    params.put("newVersion", "android_7.6");
    params.put("classCode", AppUtils.getInstance().getClassCode());
    String p = buildEncodedParams("cmsPublishService,getHomePageInfo", params);
    return getApiService().getHomePageInfo(p);
  }

  /**
   * @serviceName zjtjUserVIPService
   * @methodName getUserVipMatch
   */
  public Observable<VipContentBigData> getUserVipMatch(String userName, String playId) {
    // Same arguments as getUserVipMatchInfo. The server method differs, and the reply is parsed
    // into VipContentBigData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("playId", playId);
    String p = buildEncodedParams("zjtjUserVIPService,getUserVipMatch", params);
    return getApiService().getVipContentBig(p);
  }

  /**
   * @serviceName erHdService
   * @methodName getMonthSalesSummary
   */
  public Observable<SaleNumYearAndMonth> getMonthSalesSummary(String expertName, String year, String month) {
    // Adds a constant flag to the expert, year and month. The reply is parsed into
    // SaleNumYearAndMonth.
    Map<String, Object> params = new HashMap<>();
    params.put("expertName", expertName);
    params.put("year", year);
    params.put("month", month);
    params.put("flag", "1");
    String p = buildEncodedParams("erHdService,getMonthSalesSummary", params);
    return getApiService().getSaleNumYearAndMonth(p);
  }

  /**
   * 我的优惠券接口
   *
   * @serviceName expertService
   * @methodName getMyCouponList
   */

  public Observable<MyCouponListData> getMyCouponList(String userName, String couponStatus, String type, String curPage, String pageSize) {
    // The status, type and page values are strings from the caller, passed unchanged.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("couponStatus", couponStatus);
    params.put("type", type);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("expertService,getMyCouponList", params);
    return getApiService().getMyCouponList(p);
  }

  /**
   * 删除方案
   *
   * @serviceName sMGExpertService
   * @methodName deleteOrderByEragintOrderId
   */
  public Observable<DeleteScheme> deleteOrderByEragintOrderId(String orderId) {
    // The order id is sent under the key orderId, whereas most plan calls here use erAgintOrderId.
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    String p = buildEncodedParams("sMGExpertService,deleteOrderByEragintOrderId", params);
    return getApiService().deleteScheme(p);
  }

  /**
   * @serviceName zjtjUserVIPService
   * @methodName getUserVipMatchInfo
   */
  public Observable<VipContentLastThreeLablesData> getUserVipMatchInfo(String userName, String playId) {
    // The reply is parsed into VipContentLastThreeLablesData through
    // ExpertApi.getVipContentLastThreeLabels.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("playId", playId);
    String p = buildEncodedParams("zjtjUserVIPService,getUserVipMatchInfo", params);
    return getApiService().getVipContentLastThreeLabels(p);
  }

  /**
   * 获取调味包详情列表
   *
   * @serviceName erDgqService
   * @methodName findPlanDetailList
   */
  public Observable<FlavoringBagDetailData> findPlanDetailList(String erAgintOrderId, String lotteryClassCode, String loginUserName) {
    // Sends the order id, lottery_class_code and the login user. The reply is parsed into
    // FlavoringBagDetailData.
    Map<String, Object> params = new HashMap<>();
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("lottery_class_code", lotteryClassCode);
    params.put("loginUserName", loginUserName);
    String p = buildEncodedParams("erDgqService,findPlanDetailList", params);
    return getApiService().getFlavoringBagDetail(p);
  }

  /**
   * @serviceName zjtjIndexService
   * @methodName buyExertsSubscribe
   */

  public Observable<BaseModel> buyExertsSubscribe(String userName, String expertsName, String orderSource, String priceInfo, String expertClassCode) {
    // priceInfo and orderSource come from the caller. The result shares BaseModel parsing with the
    // other getBaseModel callers.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("expertsName", expertsName);
    params.put("orderSource", orderSource);
    params.put("priceInfo", priceInfo);
    params.put("expertClassCode", expertClassCode);
    String p = buildEncodedParams("zjtjIndexService,buyExertsSubscribe", params);
    return getApiService().getBaseModel(p);
  }

  /**
   * 获取过期优惠券
   *
   * @serviceName erHdService
   * @methodName getExpireCouponByUserName
   */
  public Observable<ExpireCouponByUserNameData> getExpireCouponByUserName(String userName) {

    // Sends only userName, and the reply is parsed into ExpireCouponByUserNameData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("erHdService,getExpireCouponByUserName", params);
    return getApiService().getExpireCouponByUserName(p);
  }

  /**
   * 申请降价
   *
   * @serviceName ZjtjOrderCutService
   * @methodName orderCutApply
   */
  public Observable<ApplyForCutBean> orderCutApply(String userName, String erAgintOrderId, String sid) {
    // Sends the session id sid alongside the user and order. The reply is parsed into
    // ApplyForCutBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("erAgintOrderId", erAgintOrderId);
    params.put("sid", sid);
    String p = buildEncodedParams("ZjtjOrderCutService,orderCutApply", params);
    return getApiService().applyForCut(p);
  }

  /**
   * 获取知识详情
   *
   * @serviceName zjtjSubscribeService
   * @methodName getKnowledgePaymentById
   */
  public Observable<KnowledgeDetailBean> getKnowledgePaymentById(String articleId) {
    // The article id goes under the capitalised key ArticleID, exactly as spelled.
    Map<String, Object> params = new HashMap<>();
    params.put("ArticleID", articleId);
    String p = buildEncodedParams("zjtjSubscribeService,getKnowledgePaymentById", params);
    return getApiService().getKnowledgeDetail(p);
  }

  /**
   * 查询降价详情
   *
   * @serviceName ZjtjOrderCutService
   * @methodName getorderCutInfo
   */
  public Observable<CutPriceInfoBean> getOrderCutInfo(String userName, String cutId, String erAgintOrderId) {

    // Same three values as getOrderCutListById, with the cut id under cut_id. The reply here is
    // parsed into CutPriceInfoBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("cut_id", cutId);
    params.put("erAgintOrderId", erAgintOrderId);
    String p = buildEncodedParams("ZjtjOrderCutService,getorderCutInfo", params);
    return getApiService().getCutPriceInfo(p);

  }

  /**
   * 获取锦鲤
   *
   * @serviceName zjtjCouponOpenService
   * @methodName couponLucky
   */
  public Observable<KoiDetailBean> getCouponLucky(String userName) {
    // Sends only userName, and the reply is parsed into KoiDetailBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjCouponOpenService,couponLucky", params);
    return getApiService().getKoiDetail(p);
  }

  /**
   * 获取帮助助力
   *
   * @serviceName ZjtjOrderCutService
   * @methodName getorderCutListById
   */
  public Observable<CutPriceHelpRecord> getOrderCutListById(String userName, String cutId, String erAgintOrderId) {
    // Same keys as getOrderCutInfo, but a different server method, and the reply is parsed into
    // CutPriceHelpRecord.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("cut_id", cutId);
    params.put("erAgintOrderId", erAgintOrderId);
    String p = buildEncodedParams("ZjtjOrderCutService,getorderCutListById", params);
    return getApiService().getCutPriceHelpRecord(p);
  }

  /**
   * 会员等级接口
   *
   * @serviceName zjtjUserVIPService
   * @methodName getMyUserVipGrade
   */
  public Observable<MineVipInfo> getMyUserVipGrade(String userName) {
    // Sends only userName, and the grade reply is parsed into MineVipInfo.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getMyUserVipGrade", params);
    return getApiService().getMineVipInfo(p);
  }

  /**
   * 获取专家方案
   *
   * @serviceName zjtjIndexService
   * @methodName getMoreExpertsPlanList
   */
  public Observable<RecommendedProgramListData> getMoreExpertsPlanList(String userName, String curPage, String pageSize) {
    // Page values are strings from the caller. The reply uses the shared
    // RecommendedProgramListData type.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("curPage", curPage);
    params.put("pageSize", pageSize);
    String p = buildEncodedParams("zjtjIndexService,getMoreExpertsPlanList", params);
    return getApiService().getRecommendedProgramList(p);
  }

  /**
   * 获取是否有订阅专家
   *
   * @serviceName zjtjSubscribeService
   * @methodName getSubscribeExpertsByUserCount
   */
  public Observable<IsHaveTakes> getSubscribeExpertsByUserCount(String userName) {
    // Sends only userName, and the reply is parsed into IsHaveTakes.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjSubscribeService,getSubscribeExpertsByUserCount", params);
    return getApiService().getIsHaveTakes(p);
  }

  /**
   * 打开优惠券
   *
   * @serviceName zjtjCouponOpenService
   * @methodName couponOpen
   */
  public Observable<RedpacketDetailBean> openCoupon(String userName, String openType, String couponId) {
    // openType and couponId are passed through as given. The reply is parsed into the same
    // RedpacketDetailBean as getCouponProcedure.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("openType", openType);
    params.put("couponId", couponId);
    String p = buildEncodedParams("zjtjCouponOpenService,couponOpen", params);
    return getApiService().getRedpacketDetail(p);
  }

  /**
   * 获取vip信息
   *
   * @serviceName zjtjUserVIPService
   * @methodName getUserVipInfo
   */
  public Observable<VIPCenterBean> getUserVipInfo(String userName) {
    // Sends only userName, and the reply is parsed into VIPCenterBean.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getUserVipInfo", params);
    return getApiService().getVipCenter(p);
  }

  /**
   * @serviceName zjtjIndexService
   * @methodName eventToLotteryuser
   */
  public Observable<BaseModel> eventToLotteryUser(String userName, String eventIds, String amount) {
    // The event ids and amount are strings from the caller with no checks here. Only BaseModel is
    // parsed from the reply.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("eventIds", eventIds);
    params.put("amount", amount);
    String p = buildEncodedParams("zjtjIndexService,eventToLotteryuser", params);
    return getApiService().getBaseModel(p);
  }

  /**
   * 取消自动续费
   *
   * @serviceName zjtjUserVIPService
   * @methodName cancelRenew
   */
  public Observable<BaseModel> cancelRenew(String userName) {
    // Sends only userName, and the reply is read as BaseModel.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,cancelRenew", params);
    return getApiService().getBaseModel(p);
  }

  /**
   * 获取续费信息
   *
   * @serviceName zjtjUserVIPService
   * @methodName getUserRenew
   */

  public Observable<ReviseRenewInfo> getUserRenew(String userName) {

    // Sends only userName, and the reply is parsed into ReviseRenewInfo.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getUserRenew", params);
    return getApiService().getReviseRenewInfo(p);
  }

  /**
   * vip特权
   *
   * @serviceName zjtjUserVIPService
   * @methodName getUserVipPrivilege
   */
  public Observable<PreviledgeData> getUserVipPrivilege(String userName) {
    // Sends only userName, and the reply is parsed into PreviledgeData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getUserVipPrivilege", params);
    return getApiService().getPrivilege(p);
  }

  /**
   * vip试用赠送优惠券
   *
   * @serviceName zjtjUserVIPService
   * @methodName getVipTrialCart
   */
  public Observable<GiftData> getVipTrialCart(String userName) {
    // type is always "1", so callers choose only the user. The reply is parsed into GiftData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    params.put("type", "1");
    String p = buildEncodedParams("zjtjUserVIPService,getVipTrialCart", params);
    return getApiService().getGift(p);
  }

  /**
   * 获取试用vip赠送优惠券列表
   *
   * @serviceName zjtjUserVIPService
   * @methodName getViprialCartSendList
   */
  public Observable<VipCardSendListData> getVipVipCartSendList(String userName) {
    // The server method name is sent exactly as spelled here, and the reply is parsed into
    // VipCardSendListData.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getViprialCartSendList", params);
    return getApiService().getVipCardSendList(p);
  }

  /**
   * 查询是否vip
   *
   * @serviceName zjtjUserVIPService
   * @methodName getisUserVip
   */
  public Observable<VipStatus> getIsUserVip(String userName) {
    // Sends only userName, and the reply is parsed into VipStatus.
    Map<String, Object> params = new HashMap<>();
    params.put("userName", userName);
    String p = buildEncodedParams("zjtjUserVIPService,getisUserVip", params);
    return getApiService().getVipStatus(p);
  }

  /**
   * 参数不加密，直接以 function / playId 传给接口
   */
  public Observable<LastMatchData> getLineupFrontPlay(String playId) {

    // This map is given straight to ExpertApi.getLastMatch without toJsonObject,
    // buildEncodedParams or UrlEncryptor, so it has no serviceName or methodName envelope. The
    // function name travels as an ordinary parameter.
    Map<String, String> params = new HashMap<>();
    params.put("function", "getLineupFrontPlay");
    params.put("playId", playId);
    return getApiService().getLastMatch(params);
  }

}
