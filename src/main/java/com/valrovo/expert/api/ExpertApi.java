/*
 * Declares the Retrofit client for the expert features. Every method except getLastMatch sends a
 * form-encoded POST to the relative path zjtj.action with one field, accessSecretData, and differs
 * from the others only in the Java type its reply is parsed into. Because path and field name are
 * identical across those calls, the declarations give the server nothing but the content of the
 * accessData string to tell the operations apart, so the caller must build the right request into
 * it. getLastMatch instead sends a GET to mobileClientApi.action with its map as query parameters.
 * Each method returns an RxJava Observable that performs its request when subscribed.
 */
package com.valrovo.expert.api;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 专家相关接口
 */
public interface ExpertApi {

    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<UserMoney> getUserMoney(@Field("accessSecretData") String accessData);

    //查询该用户是否被锁定
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<UserAgentBaseState> getUserAgentState(@Field("accessSecretData") String accessData);

    //已购买方案详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BoughtBettingInfo> getBoughtBettingInfo(@Field("accessSecretData") String accessData);

    /**
     * Nothing is sent until subscription, and each subscriber issues its own request. Subscribing
     * twice to one returned Observable therefore posts twice.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BettingExpertDetailBean> getBettingExpertDetail(@Field("accessSecretData") String accessData);

    //购买方案
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BuyProjectBean> buyProject(@Field("accessSecretData") String accessData);

    //专家彩金
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ExpertLotteryBean> getExpertLottery(@Field("accessSecretData") String accessData);

    //套餐列表
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealListEntity> getSetMealList(@Field("accessSecretData") String accessData);

    //套餐支付
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealPay> paySetMeal(@Field("accessSecretData") String accessData);

    //个人套餐详情列表
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealUserListEntity> getSetMealUserList(@Field("accessSecretData") String accessData);

    /**
     * The relative path has no leading slash, so Retrofit resolves it against the base URL's own
     * path; writing /zjtj.action instead would drop any path segments of the base URL.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealByIdEntity> getSetMealById(@Field("accessSecretData") String accessData);

    //套餐是否月套餐
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealIsPayMonth> getSetMealIsPayMonth(@Field("accessSecretData") String accessData);

    //购买方案(套餐)
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealBuyPlan> buySetMealPlan(@Field("accessSecretData") String accessData);

    //推荐发布列表
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<RecommendedProgramListData> getRecommendedProgramList(@Field("accessSecretData") String accessData);

    //所有专家
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ExpertListMoreData> getExpertListMore(@Field("accessSecretData") String accessData);

    //购买前校验数据
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<DoBuyPlan> doBuyPlan(@Field("accessSecretData") String accessData);

    /**
     * With the RxJava 2 call adapter, a non-2xx reply reaches the subscriber's error callback as
     * an HttpException and a failed connection arrives as an IOException. These are the two cases
     * ErrorToastHandler separates when it is used as that callback.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<IsReleaseSchemeInfo> getReleaseSchemeInfo(@Field("accessSecretData") String accessData);

    //发布剩余字数、当前情况（剩多少场次、猜胜平负）
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<PublishRemain> getPublishRemain(@Field("accessSecretData") String accessData);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying HTTP call, so a
     * subscriber that disposes early receives no later callback from this request.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<NewExpertTypesBean> getNewExpertTypes(@Field("accessSecretData") String accessData);

    //删除方案
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<DeleteScheme> deleteScheme(@Field("accessSecretData") String accessData);

    //赛果最新发布
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BettingNewReleased> getBettingNewReleased(@Field("accessSecretData") String accessData);

    //方案新加猜
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<AlreadyFigureNew> getAlreadyFigureNew(@Field("accessSecretData") String accessData);

    /**
     * The body is application/x-www-form-urlencoded, and Retrofit percent-encodes the accessData
     * value itself. Callers pass the raw string; encoding it beforehand would encode it twice.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<AlreadyFigureHis> getAlreadyFigureHistory(@Field("accessSecretData") String accessData);

    //汇总方案详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<DetailForFigure> getDetailForFigure(@Field("accessSecretData") String accessData);

    //获取推荐年销量、月销量接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SaleNumYearAndMonth> getSaleNumYearAndMonth(@Field("accessSecretData") String accessData);

    //掘金利润详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<MonthProfitDetail> getMonthProfitDetail(@Field("accessSecretData") String accessData);

    //方案详情中的方案数量接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SchemeDetailNumberData> getSchemeDetailNumber(@Field("accessSecretData") String accessData);

    //百科（为你推荐）详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<KnowledgeDetailBean> getKnowledgeDetail(@Field("accessSecretData") String accessData);

    //查看最新比赛数据接口
    @GET("mobileClientApi.action")
    Observable<LastMatchData> getLastMatch(@QueryMap Map<String, String> map);

    /**
     * The reply goes to the converter for FlavoringBagDetailData. A body that cannot be read as
     * that type ends the stream with the converter's exception instead of emitting an item.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<FlavoringBagDetailData> getFlavoringBagDetail(@Field("accessSecretData") String accessData);

    /**
     * Shares path, method and field with getFlavoringBagDetail, so the two requests differ only in
     * the accessData text. If one is given the other's payload, whatever the server returns is
     * still parsed as this method's type.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<FlavoringBagData> getFlavoringBag(@Field("accessSecretData") String accessData);

    //技术专家列表加载更多
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ExpertListMoreData> getExpertListMorePage(@Field("accessSecretData") String accessData);

    //获取排行榜
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<RankListData> getRankList(@Field("accessSecretData") String accessData);

    //获取我的优惠券接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<MyCouponListData> getMyCouponList(@Field("accessSecretData") String accessData);

    //获取我的优惠券接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<MyCouponListFromBuyData> getMyCouponListFromBuy(@Field("accessSecretData") String accessData);

    //即将过期的优惠券接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ExpireCouponByUserNameData> getExpireCouponByUserName(@Field("accessSecretData") String accessData);

    //首页
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<HomePageInfoBean> getHomePageInfo(@Field("accessSecretData") String accessData);

    //信息站
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<InfoStationData> getInfoStation(@Field("accessSecretData") String accessData);

    /**
     * The Observable emits the parsed ApplyWithdrawResultData once and then completes, so code
     * that waits for completion runs after that single item.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ApplyWithdrawResultData> getApplyWithdrawResult(@Field("accessSecretData") String accessData);

    //计算提成、专家app权限、会员中心
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<PreviledgeData> getPrivilege(@Field("accessSecretData") String accessData);

    /**
     * GiftData is the only thing Retrofit uses here to choose how the reply is parsed. Changing
     * that class changes nothing on the wire, but it breaks parsing if its fields no longer match
     * the server's body.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<GiftData> getGift(@Field("accessSecretData") String accessData);

    /**
     * getVipCardSendList and the three VIP methods after it are four separate requests of the same
     * form. A screen that needs several of them must subscribe to each, and nothing here orders
     * their replies.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<VipCardSendListData> getVipCardSendList(@Field("accessSecretData") String accessData);

    /**
     * VipContentBigData only shapes how the reply is parsed; which content the server returns is
     * decided by the accessData payload alone.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<VipContentBigData> getVipContentBig(@Field("accessSecretData") String accessData);

    /**
     * The returned type name and the method name are spelled differently, so the method name must
     * be used when calling and the class name when importing.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<VipContentLastThreeLablesData> getVipContentLastThreeLabels(@Field("accessSecretData") String accessData);

    /**
     * One VipStatus is emitted per subscription, and nothing is cached, so refreshing the status
     * means calling the method again and subscribing again.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<VipStatus> getVipStatus(@Field("accessSecretData") String accessData);

    //联赛数量接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<MatchDistributeBean> getMatchDistribute(@Field("accessSecretData") String accessData);

    //知识头部接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<KnowledgeHead> getKnowledgeHead(@Field("accessSecretData") String accessData);

    //更多知识列表接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<KnowledgeListBean> getKnowledgeList(@Field("accessSecretData") String accessData);

    //红包详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<RedpacketDetailBean> getRedpacketDetail(@Field("accessSecretData") String accessData);

    //获取鲤鱼数量、幸运鱼儿详情
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<KoiDetailBean> getKoiDetail(@Field("accessSecretData") String accessData);

    /**
     * getKoiRecord has its own reply type, separate from getKoiDetail above, so getting both needs
     * two requests and two subscriptions.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<KoiRecord> getKoiRecord(@Field("accessSecretData") String accessData);

    //会员中心
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<MineVipInfo> getMineVipInfo(@Field("accessSecretData") String accessData);

    //查询是否有获取的权限接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<IsHaveTakes> getIsHaveTakes(@Field("accessSecretData") String accessData);

    //个人中心
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<VIPCenterBean> getVipCenter(@Field("accessSecretData") String accessData);

    //修改、续费页面相关信息接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ReviseRenewInfo> getReviseRenewInfo(@Field("accessSecretData") String accessData);

    //获取红包记录列表
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<RedpacketRecordBean> getRedpacketRecord(@Field("accessSecretData") String accessData);

    //已结束的记录列表
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<TakeListBean> getTakeList(@Field("accessSecretData") String accessData);

    //获取记录详情接口
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<TakeDetailBean> getTakeDetail(@Field("accessSecretData") String accessData);

    /**
     * 获取用户等级
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<UserClassModel> getUserClass(@Field("accessSecretData") String accessData);

    /**
     * 获取砍价信息
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<CutPriceInfoBean> getCutPriceInfo(@Field("accessSecretData") String accessData);

    /**
     * 申请砍价
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ApplyForCutBean> applyForCut(@Field("accessSecretData") String accessData);

    /**
     * 获取砍价帮助记录
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<CutPriceHelpRecord> getCutPriceHelpRecord(@Field("accessSecretData") String accessData);

    /**
     * 获取套餐记录列表
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<SetMealRecordEntity> getSetMealRecord(@Field("accessSecretData") String accessData);

    /**
     * 分层数据相关接口
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BaseModel> getBaseModel(@Field("accessSecretData") String accessData);

    /**
     * 会员福利页面列表
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<WelfareListBean> getWelfareList(@Field("accessSecretData") String accessData);

    /**
     * 关注彩种的推荐专家详情
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BallAttentionExpertBean> getBallAttentionExpert(@Field("accessSecretData") String accessData);

    /**
     * Same single-field form POST as getBallAttentionExpert above, but parsed as
     * BallPlanDetailBean, so the two are separate requests even when their payloads are built from
     * related data.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<BallPlanDetailBean> getBallPlanDetail(@Field("accessSecretData") String accessData);

    /**
     * 充值文字
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ChargeHintData> getChargeHint(@Field("accessSecretData") String accessData);

    /**
     * No scheduler is set in the declaration, so the thread that runs the request and delivers
     * ArbitraryNineBean depends on the call adapter and on the caller's subscribeOn and observeOn.
     * getRecommendedProgramListPage below shares its reply type with getRecommendedProgramList,
     * just as getExpertListMorePage does with getExpertListMore. Within each pair, the calls
     * differ only in the accessData a caller supplies.
     */
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ArbitraryNineBean> getArbitraryNine(@Field("accessSecretData") String accessData);

    //推荐发布列表加载更多
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<RecommendedProgramListData> getRecommendedProgramListPage(@Field("accessSecretData") String accessData);

    //专家主页的基准数据
    @FormUrlEncoded
    @POST("zjtj.action")
    Observable<ExpertBaseInfoData> getExpertBaseInfo(@Field("accessSecretData") String accessData);
}
