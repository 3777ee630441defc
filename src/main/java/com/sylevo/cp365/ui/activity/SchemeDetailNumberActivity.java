/*
 * Shows one paid number-recommendation plan for a lottery game: the expert's profile, the plan's
 * period and close time, and either the plan's numbers or a countdown with a purchase bar.
 * onCreate reads the order id, game code and the free and VIP flags from the extras, then wires
 * the views. onResume and onExpertEvent call loadData, whose response is kept in schemeData;
 * refreshPayView, isVip, hasSetMealUnlock, submitBuy and the click handlers all read that one
 * snapshot. The follow button and the bottom buttons start network calls or open other screens, a
 * Placeholder event closes the page, and onDestroy cancels the countdown.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.adapter.NumberFormAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.customview.ExpandableTextView;
import com.valrovo.expert.customview.SharePopup;
import com.valrovo.expert.data.ApplyForCutBean;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.data.SchemeDetailNumberData;
import com.valrovo.expert.data.SetMealBuyPlan;
import com.valrovo.expert.event.Placeholder;
import com.valrovo.expert.event.TextHolder;
import com.valrovo.expert.photoview.PicPreviewActivity;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;
import com.valrovo.expert.util.ToastUtils;
import com.valrovo.expert.util.WeChatShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the two bottom buttons and the VIP guide bar, which initComponent
 * registers; onClick tells them apart by view id.
 */
public class SchemeDetailNumberActivity extends BaseActivity implements View.OnClickListener {
    //标签图标
    private ImageView labelImageView;
    /**
     * Shows the expert's streak as the keep_red value followed by a suffix; loadData sets its
     * visibility from getEvenRedVisible.
     */
    private TextView evenCountTv;
    //昵称
    private TextView nickNameTv;
    //头像
    private ImageView headImageView;
    //粉丝数
    private TextView fansNumTv;
    //简介
    private ExpandableTextView introduceTv;
    //标签描述
    private TextView labelDesTv;
    /**
     * Its text switches between the followed and "+follow" labels so that it always matches
     * isFocused after a follow call, an unfollow call or a reload succeeds.
     */
    private TextView attentionTv;
    /**
     * Row list inside includeNumberView; bindNumberAdapter fills it with the rows from getList,
     * and only when the plan is unlocked for this viewer.
     */
    private ListView numberListView;
    private TextView typeTv;
    private TextView periodTv;
    private TextView closeTimeTv;
    /**
     * Game code from the extras. Only "001", "113", "002" and "108" have branches here; any other
     * code leaves the type text unset, the number list without an adapter and every ball slot
     * invisible.
     */
    private String lotteryCode;
    /**
     * Plan order id from the extras; it goes to the detail, view-report, set-meal, cut-apply and
     * share-link requests, and into the TextHolder event.
     */
    private String orderId;
    /**
     * Purchase panel. It is hidden when the numbers are shown, and refreshPayView may show or hide
     * it depending on the cut status.
     */
    private RelativeLayout payLayout;
    private TextView vipLeftTv;
    private TextView vipRightTv;
    /**
     * Hint above the purchase panel; it is hidden when the response's first_order_out_str is
     * empty.
     */
    private TextView payHintTv;
    //布局容器
    private LinearLayout planNumberContainer;
    //购买
    private TextView priceDescTv;
    /**
     * Crossed-out price; refreshPayView sets the strike-through paint flag each time it shows this
     * view.
     */
    private TextView priceElideTv;
    /**
     * Left bottom button, labelled for the cut-price or current-price purchase; onClick routes it
     * by orderCutStatus.
     */
    private TextView leftBottomTv;
    /**
     * Right bottom button, labelled either for set-meal unlock or for an immediate purchase;
     * onClick sends it to onBuyClick.
     */
    private TextView rightBottomTv;
    private LinearLayout bottomLayout;
    /**
     * VIP promotion bar; it is shown only when the response says the user is not VIP, and tapping
     * it opens the VIP purchase screen after login.
     */
    private RelativeLayout vipGuideView;
    /**
     * Backing view whose background is solid while the VIP bar is hidden and transparent while it
     * is shown.
     */
    private View whiteView;
    //其他方案推荐
    private RecyclerView mRVRecommend;
    private HomeRecommendAdapter mAdapter;
    /**
     * Backing list owned by mAdapter. loadData clears and refills this same instance, so the
     * adapter never needs a new list reference.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> mList = new ArrayList<>();
    /**
     * Follow state taken from the response's focus status and flipped only by a follow or unfollow
     * call whose result code is "0000".
     */
    private boolean isFocused = false;
    /**
     * Keeps only one follow or unfollow request in flight. Both the success and the error
     * consumers reset it, so a failed call does not lock the button.
     */
    private boolean isRequesting = false;
    /**
     * Expert account name from the last response. While it is empty, taps on the follow button do
     * nothing.
     */
    private String expertName = "";

    /**
     * toolbar分享相关
     */
    private WeChatShare shareHelper;
    /**
     * The share fields stay empty (and the bitmap null) until loadData and loadHeadBitmap fill
     * them; the share popup reads whatever values they hold when an item is tapped.
     */
    private String shareTitle = "";
    private String shareCircleTitle = "";
    private Bitmap mBitmape;
    private SharePopup shareDialog;
    private String shareWechatContent = "";
    private String shareUrl = "";

    /**
     * These four fields are overwritten from the response on every hasSetMealUnlock call;
     * paySetMeal and the unlock dialog read the copies.
     */
    private String setMealType = "";
    private String setMealNum = "";
    private String setMealId = "";
    private String setMealName = "";
    //头像地址
    private String headPortraitUrl;
    /**
     * VIP flag from the extras. It only chooses the extra argument of the detail request; the
     * isVip() method reads the response instead.
     */
    private boolean isVip;
    /**
     * When true, the plan's numbers are shown whatever the purchase state is.
     */
    private boolean isFree;
    /**
     * Cut status copied from the response by refreshPayView. It stays empty if that method has not
     * run, and onClick acts only on "0" and "2".
     */
    private String orderCutStatus = "";
    //倒计时
    private View includeNumberView;
    /**
     * The countdown digit and separator views are bound by ButterKnife annotations; initComponent
     * gives these five views the asset font.
     */
    @BindView(R.id.count_down_h)
    TextView mCountDownH;
    @BindView(R.id.count_down_m)
    TextView mCountDownM;
    @BindView(R.id.count_down_s)
    TextView mCountDownS;
    @BindView(R.id.count_down_mark_0)
    TextView mCountDownMark0;
    @BindView(R.id.count_down_mark_1)
    TextView mCountDownMark1;
    @BindView(R.id.count_down_view)
    FrameLayout mCountDownView;
    /**
     * Seven ball slots above the plan. showLotteryNumbers fills them from the bonus number string,
     * or with "?" while the plan is locked.
     */
    @BindView(R.id.num_blue_tv_1)
    TextView mNumBlueTv1;
    @BindView(R.id.num_blue_tv_2)
    TextView mNumBlueTv2;
    @BindView(R.id.num_red_tv_1)
    TextView mNumRedTv1;
    @BindView(R.id.num_red_tv_2)
    TextView mNumRedTv2;
    @BindView(R.id.num_red_tv_3)
    TextView mNumRedTv3;
    @BindView(R.id.num_red_tv_4)
    TextView mNumRedTv4;
    @BindView(R.id.num_red_tv_5)
    TextView mNumRedTv5;
    @BindView(R.id.num_blue_layout_1)
    FrameLayout mNumBlueLayout1;
    @BindView(R.id.num_blue_layout_2)
    FrameLayout mNumBlueLayout2;
    @BindView(R.id.num_red_layout_1)
    FrameLayout mNumRedLayout1;
    @BindView(R.id.num_red_layout_2)
    FrameLayout mNumRedLayout2;
    @BindView(R.id.num_red_layout_3)
    FrameLayout mNumRedLayout3;
    @BindView(R.id.num_red_layout_4)
    FrameLayout mNumRedLayout4;
    @BindView(R.id.num_red_layout_5)
    FrameLayout mNumRedLayout5;
    @BindView(R.id.num_recommend_title_tv)
    TextView mNumRecommendTitleTv;

    private TextView mTVOtherRecommendTitle;
    /**
     * Last response whose result code was "0000"; it is null until the first such response, and a
     * later failing response leaves it unchanged.
     */
    private SchemeDetailNumberData schemeData;
    /**
     * At most one countdown runs at a time: startCountDown cancels the previous one before it
     * creates a new one, and onDestroy cancels the last.
     */
    private CutPriceDetailActivity.CountDownHelper countDownHelper;

    @Override
    protected void onExpertEvent() {
        // Reloads after the base class handles the event, so the page reflects whatever changed.
        super.onExpertEvent();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The extras must be read before initComponent, because initComponent uses lotteryCode to
        // pick the game type text. Data is not loaded here; onResume loads it right after
        // creation.
        super.onCreate(bundle);
        setContentView(R.layout.act_scheme_details);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        mToolbar.setNavigationIcon(R.drawable.icon_title_return);
        Bundle bundle2 = getIntent().getExtras();
        isFree = bundle2.getBoolean("isfree", false);
        orderId = bundle2.getString("orderId", "");
        lotteryCode = bundle2.getString("lotterycode", "");
        isVip = bundle2.getBoolean("isVip", false);
        initComponent();
        // Reports one view of the plan per creation of the activity, while loadData repeats on
        // every resume.
        recordView();
    }

    /**
     * Builds the launch intent for the free or paid path; "isVip" is not set, so onCreate reads it
     * as false.
     */
    public static Intent newIntent(Context context, String orderId, String lotterycode, boolean isFree) {
        Intent intent = new Intent(context, SchemeDetailNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("lotterycode", lotterycode);
        bundle.putBoolean("isfree", isFree);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the launch intent for the VIP path; "isfree" is not set, so onCreate reads it as
     * false and loadData sends the extra request argument.
     */
    public static Intent newVipIntent(Context context, String orderId, String lotterycode, boolean isVip) {
        Intent intent = new Intent(context, SchemeDetailNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("lotterycode", lotterycode);
        bundle.putBoolean("isVip", isVip);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Finds and configures every view, registers the click handlers, creates the share helper and
     * popup, sets the game type label and attaches the recommendation adapter. It only prepares
     * the views; loadData fills them.
     */
    private void initComponent() {
        whiteView = findViewById(R.id.white_view);
        mRVRecommend = ButterKnife.findById(this, R.id.other_recyclerview);
        mTVOtherRecommendTitle = ButterKnife.findById(this, R.id.other_recommend_title_tv);
        payLayout = ButterKnife.findById(this, R.id.detail_pay_view);
        bottomLayout = ButterKnife.findById(this, R.id.bottom_sb_ll);
        vipGuideView = ButterKnife.findById(this, R.id.vip_guide_view);
        vipLeftTv = ButterKnife.findById(this, R.id.vip_guide_left_tv);
        vipRightTv = ButterKnife.findById(this, R.id.vip_guide_right_tv);
        payHintTv = ButterKnife.findById(this, R.id.detail_pay_hint);
        priceDescTv = ButterKnife.findById(this, R.id.bottom_price_desc_tv);
        priceElideTv = ButterKnife.findById(this, R.id.bottom_price_elide_tv);
        leftBottomTv = ButterKnife.findById(this, R.id.bottom_sb_left_tv);
        rightBottomTv = ButterKnife.findById(this, R.id.bottom_sb_right_tv);
        leftBottomTv.setOnClickListener(this);
        rightBottomTv.setOnClickListener(this);
        vipGuideView.setOnClickListener(this);
        evenCountTv = (TextView) findViewById(R.id.even_count_tv);
        headImageView = (ImageView) findViewById(R.id.detail_head_iv);
        labelImageView = (ImageView) findViewById(R.id.detail_label_iv);
        labelDesTv = (TextView) findViewById(R.id.detail_label_des);
        nickNameTv = (TextView) findViewById(R.id.detail_nickName_tv);
        fansNumTv = (TextView) findViewById(R.id.detail_fansNum_tv);
        introduceTv = (ExpandableTextView) findViewById(R.id.detail_introduce_tv);
        attentionTv = (TextView) findViewById(R.id.detail_attention_iv);
        // A logged-out user is sent to login. Otherwise the tap follows or unfollows according to
        // isFocused, but only after loadData has supplied expertName.
        attentionTv.setOnClickListener(view -> {
            if (!isLogin()) {
                AppUtils.startLogin(view.getContext());
            } else {
                if (!TextUtils.isEmpty(expertName)) {
                    if (isFocused) {
                        unfollowExpert();
                    } else {
                        followExpert();
                    }
                }
            }
        });

        planNumberContainer = (LinearLayout) findViewById(R.id.plan_number_container);
        findViewById(R.id.sv).setFocusable(false);
        includeNumberView = findViewById(R.id.include_number);
        numberListView = (ListView) includeNumberView.findViewById(R.id.lv_lottery_scheme_number);
        numberListView.setFocusable(false);
        typeTv = (TextView) findViewById(R.id.tv_type);
        closeTimeTv = (TextView) findViewById(R.id.tv_close_time);
        periodTv = (TextView) findViewById(R.id.tv_period);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        shareHelper = new WeChatShare(this, iwxapi);
        // The popup reports which item was tapped. The two share items call shareWebpage with the
        // current bitmap, title and link, passing scene argument 1 or 0; only the 0 call also
        // passes the summary text.
        shareDialog = new SharePopup(this, new ItemClickListener() {
            @Override
            public void onclick(View v, int id) {
                if (id == R.id.ball_share_circle_tv) {
                    shareHelper.shareWebpage(mBitmape, shareTitle, shareUrl, "", 1);
                } else if (id == R.id.ball_share_wechat_tv) {
                    shareHelper.shareWebpage(mBitmape, shareCircleTitle, shareUrl, shareWechatContent, 0);
                }
            }
        });

        // Opens a full-screen preview of the avatar, but only after loadData has stored its URL.
        headImageView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(headPortraitUrl)) {
                view.getContext().startActivity(PicPreviewActivity.createIntent(view.getContext(), headPortraitUrl));
            }
        });

        // Maps the four handled game codes to their type labels; any other code leaves the label
        // untouched.
        if (lotteryCode.equals("001")) {
            typeTv.setText("双色球");
        } else if (lotteryCode.equals("113")) {
            typeTv.setText("大乐透");
        } else if (lotteryCode.equals("002")) {
            typeTv.setText("福彩3D");
        } else if (lotteryCode.equals("108")) {
            typeTv.setText("排列三");
        }

        // The recycler sits inside a scroll view. Turning off nested scrolling and focus lets the
        // outer view scroll the list as part of the page and stops it from taking focus.
        mRVRecommend.setFocusable(false);
        mRVRecommend.setNestedScrollingEnabled(false);
        mRVRecommend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeRecommendAdapter(mList);
        mRVRecommend.setAdapter(mAdapter);
        // Each of these five calls loads the same font asset again and applies it to one countdown
        // view.
        mCountDownH.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        mCountDownM.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        mCountDownS.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        mCountDownMark0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        mCountDownMark1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
    }

    /**
     * Sends a follow request on the io scheduler, bound to the activity lifecycle, and handles the
     * result on the main thread. Only result code "0000" sets isFocused and the label. Any other
     * code shows its description, and a null model only clears the request guard.
     */
    private void followExpert() {
        if (!isRequesting) {
            isRequesting = true;
            ExpertApiClient.getInstance().focusExpert(expertName, getUserName2(), "002")
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DoBuyPlan>() {
                        @Override
                        public void accept(DoBuyPlan model) {
                            isRequesting = false;
                            if (model != null) {
                                if (model.getResultCode().equals("0000")) {
                                    isFocused = true;
                                    attentionTv.setText("已关注");
                                    ToastUtils.showToast(SchemeDetailNumberActivity.this, getResources().getString(R.string.str_focus_success));
                                } else {
                                    showToast(model.getResultDesc());
                                }
                            }
                        }
                    }, new ErrorToastHandler(this) {
                        @Override
                        public void accept(Throwable throwable) {
                            isRequesting = false;
                            super.accept(throwable);
                        }
                    });
        }
    }

    /**
     * Mirror of followExpert. Only result code "0000" clears isFocused and restores the "+follow"
     * label; the guard is reset on success, on failure and on a null result.
     */
    private void unfollowExpert() {
        if (!isRequesting) {
            isRequesting = true;
            ExpertApiClient.getInstance().cancelFocusExpert(expertName, getUserName2(), "002")
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DoBuyPlan>() {
                        @Override
                        public void accept(DoBuyPlan result) {
                            isRequesting = false;
                            if (result != null) {
                                if (result.getResultCode().equals("0000")) {
                                    isFocused = false;
                                    attentionTv.setText("+关注");
                                    ToastUtils.showToast(SchemeDetailNumberActivity.this, getResources().getString(R.string.str_cancel_focus));
                                } else {
                                    showToast(result.getResultDesc());
                                }
                            }
                        }
                    }, new ErrorToastHandler(this) {
                        @Override
                        public void accept(Throwable throwable) {
                            isRequesting = false;
                            super.accept(throwable);
                        }
                    });
        }
    }

    /**
     * Shows a loading dialog and fetches the plan detail, then renders the expert block, the plan
     * block and the recommendation list from the response. It runs on every resume and after a
     * set-meal purchase, so each pass must fully reset the views that depend on the purchase
     * state.
     */
    private void loadData() {
        showLoading(getString(R.string.str_please_wait));
        // The last argument is "207" only when the activity was opened with the isVip extra;
        // otherwise it is empty.
        ExpertApiClient.getInstance().getRedFreePlanDetail(orderId, lotteryCode, getUserName2(), isVip ? "207" : "")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchemeDetailNumberData>() {
                    @Override
                    public void accept(SchemeDetailNumberData data) {
                        dismissLoading();
                        if (data != null) {
                            // Only a "0000" response replaces schemeData and renders. Other codes
                            // toast their description, and a null response only dismisses the
                            // loading dialog.
                            if ("0000".equals(data.getResultCode())) {
                                schemeData = data;
                                if (data.getResult() != null && data.getResult().getExpertInfo() != null) {
                                    SchemeDetailNumberData.ResultBean.ExpertInfoBean expertInfo = data.getResult().getExpertInfo();
                                    shareWechatContent = "专家" + expertInfo.getExpertsNickName() + "在示例应用发布了本期推荐，快来看！";
                                    // Builds the share link from the order id and game code, so it
                                    // is only valid once a response has arrived.
                                    shareUrl = "http://share.example/module/expert/plans.jsp?planid=" + orderId + "&lotid=" + lotteryCode;
                                    if (!TextUtils.isEmpty(expertInfo.getHeadPortrait())) {
                                        // Fetches the avatar in the background for use as the
                                        // share thumbnail; if there is no avatar, mBitmape keeps
                                        // its earlier value.
                                        loadHeadBitmap(expertInfo.getHeadPortrait());
                                    }
                                    evenCountTv.setText(expertInfo.getKeep_red() + "连红");
                                    evenCountTv.getPaint().setFakeBoldText(true);
                                    // Hides the streak text when getEvenRedVisible returns true
                                    // and shows it otherwise.
                                    evenCountTv.setVisibility((expertInfo.getEvenRedVisible()) ? View.GONE : View.VISIBLE);
                                    expertName = expertInfo.getExpertsName();
                                    nickNameTv.setText(expertInfo.getExpertsNickName());
                                    headPortraitUrl = expertInfo.getHeadPortrait();
                                    GlideImageLoader.loadImage(SchemeDetailNumberActivity.this, expertInfo.getHeadPortrait(), headImageView, R.drawable.user_img_bg, -1);
                                    fansNumTv.setText("粉丝 " + AppUtils.formatWan(expertInfo.getTotalFans()));
                                    if (!TextUtils.isEmpty(expertInfo.getSmall_pic())) {
                                        labelImageView.setVisibility(View.VISIBLE);
                                        GlideImageLoader.loadImageWithTransforms(SchemeDetailNumberActivity.this, expertInfo.getSmall_pic(), labelImageView, -1, -1);
                                    } else {
                                        labelImageView.setVisibility(View.GONE);
                                    }

                                    labelDesTv.setText(expertInfo.getExpertDes());
                                    // Only the exact value "1" counts as followed; null or any
                                    // other status yields the "+follow" label.
                                    isFocused = "1".equals(expertInfo.getFocusStatus());
                                    attentionTv.setText((isFocused) ? "已关注" : "+关注");

                                    if (!TextUtils.isEmpty(expertInfo.getExpertsIntroduction())) {
                                        introduceTv.setText("简介: " + expertInfo.getExpertsIntroduction());
                                    } else {
                                        introduceTv.setVisibility(View.GONE);
                                    }
                                    // This check sits inside the expert-info check, so the plan
                                    // section is rendered only when the response carries both
                                    // expert info and plan info.
                                    if (data.getResult() != null && data.getResult().getPlanInfo() != null) {
                                        SchemeDetailNumberData.ResultBean.PlanInfoBean planInfo = data.getResult().getPlanInfo();
                                        periodTv.setText(planInfo.getErIssue() + "期");
                                        closeTimeTv.setText("截止时间：" + TimeFormatUtil.convertDateTime(planInfo.getCloseTime(), "MM-dd HH:mm"));
                                        shareCircleTitle = planInfo.getRecommendTitle();
                                        shareTitle = planInfo.getRecommendTitle();
                                        //有号码
                                        if (getUserName2().equals(expertInfo.getExpertsName()) || "1".equals(planInfo.getIsBuy()) || isFree) {
                                            //隐藏倒计时，显示方案号码
                                            mCountDownView.setVisibility(View.GONE);
                                            // Unlocked branch, taken when the viewer is the plan's
                                            // expert, the plan's isBuy is "1", or the free extra
                                            // was set. It hides the countdown and the purchase
                                            // panel, builds the number list and shows the actual
                                            // bonus numbers.
                                            payLayout.setVisibility(View.GONE);
                                            includeNumberView.setVisibility(View.VISIBLE);
                                            bindNumberAdapter(planInfo);
                                            showLotteryNumbers(planInfo.getBonusNumber());
                                        } else {
                                            //显示倒计时
                                            mCountDownView.setVisibility(View.VISIBLE);
                                            // Locked branch: the numbers stay hidden, the purchase
                                            // panel is rebuilt from the response, the ball slots
                                            // show "?" and the countdown runs to the close time.
                                            includeNumberView.setVisibility(View.GONE);
                                            refreshPayView();
                                            showLotteryNumbers(null);
                                            startCountDown(planInfo.getCloseTime());
                                        }
                                        // The recommendation list is titled with the same unlocked
                                        // test, one title for unlocked viewers and another for
                                        // locked ones. It is hidden entirely when the other-order
                                        // list is null or empty.
                                        if (schemeData.getResult().getOtherOrderList() != null && schemeData.getResult().getOtherOrderList().size() > 0) {
                                            if (getUserName2().equals(expertInfo.getExpertsName()) || "1".equals(planInfo.getIsBuy()) || isFree) {
                                                mTVOtherRecommendTitle.setText("其他推荐");
                                            } else {
                                                mTVOtherRecommendTitle.setText("历史战绩");
                                            }
                                            mTVOtherRecommendTitle.setVisibility(View.VISIBLE);
                                            mRVRecommend.setVisibility(View.VISIBLE);
                                            // Replaces the contents instead of appending, so a
                                            // repeated loadData does not duplicate rows.
                                            mList.clear();
                                            mList.addAll(schemeData.getResult().getOtherOrderList());
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            mTVOtherRecommendTitle.setVisibility(View.GONE);
                                            mRVRecommend.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                showToast(data.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Counts down from now to the close time, which is parsed with the pattern yyyy-MM-dd
     * HH:mm:ss, ticking every 1000 ms. For example, a close time 90,000 ms ahead gives 90 ticks
     * that write the hour, minute and second fields, then onFinish writes "00" to all three. An
     * empty close time returns and leaves any running timer in place.
     */
    private void startCountDown(String closeTime) {
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }
        if (countDownHelper != null) {
            // loadData runs on every resume, so without this cancel several timers would write to
            // the same digit views.
            countDownHelper.cancel();
            countDownHelper = null;
        }
        long now = System.currentTimeMillis();
        long closeAt = TimeFormatUtil.parseMillis(closeTime, "yyyy-MM-dd HH:mm:ss");
        // A close time at or before now gives a duration of 0, so the countdown finishes right
        // away and shows zeros instead of a negative time.
        long distance = (closeAt <= now ? 0 : (closeAt - now));
        countDownHelper = new CutPriceDetailActivity.CountDownHelper(distance, 1000 * 1, new CutPriceDetailActivity.CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownH.setText(TimeFormatUtil.formatHours(millisUntilFinished));
                mCountDownM.setText(TimeFormatUtil.formatMinutes(millisUntilFinished));
                mCountDownS.setText(TimeFormatUtil.formatSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mCountDownH.setText("00");
                mCountDownM.setText("00");
                mCountDownS.setText("00");
            }
        });
        countDownHelper.start();
    }

    /**
     * Builds the purchase panel from schemeData. Cut status "1" shows a single buy button. A
     * logged-in user with status "2" gets both buttons and the already-cut price, while any other
     * non-"0" status hides the panel. A logged-out user, or status "0", gets the cut-price button
     * and the buy button. Without plan info it does nothing.
     */
    private void refreshPayView() {
        if (schemeData != null && schemeData.getResult() != null && schemeData.getResult().getPlanInfo() != null) {
            payLayout.setVisibility(View.VISIBLE);
            SchemeDetailNumberData.ResultBean resultBean = schemeData.getResult();
            orderCutStatus = schemeData.getResult().getOrder_cut_status();
            if (TextUtils.isEmpty(resultBean.getFirst_order_out_str())) {
                payHintTv.setVisibility(View.GONE);
            } else {
                payHintTv.setVisibility(View.VISIBLE);
                payHintTv.setText(resultBean.getFirst_order_out_str());
            }
            // Uses the VIP flag from the response, not the isVip extra; a non-VIP user sees the
            // promotion with the VIP discount and the VIP text.
            if (isVip()) {
                vipGuideView.setVisibility(View.GONE);
            } else {
                vipGuideView.setVisibility(View.VISIBLE);
                vipLeftTv.setText("VIP会员下单可减" + resultBean.getVip_minus_price() + getString(R.string.str_unit));
                vipRightTv.setText(resultBean.getVip_str());
            }
            // Reads the visibility that was just set, so the backing view is solid exactly when
            // the VIP bar is hidden.
            if (View.GONE == vipGuideView.getVisibility()) {
                whiteView.setBackgroundResource(R.color.background);
            } else {
                whiteView.setBackgroundResource(R.color.transparent);
            }
            // For VIP users the discount price is crossed out and the VIP price is shown in red;
            // others see only the discount price as the amount due. The right button switches to
            // set-meal unlock whenever hasSetMealUnlock is true.
            if ("1".equals(orderCutStatus)) {
                /*采用售价购买*/
                leftBottomTv.setVisibility(View.GONE);
                rightBottomTv.setVisibility(View.VISIBLE);
                if (isVip()) {
                    priceElideTv.setVisibility(View.VISIBLE);   /*折扣价贴*/
                    priceElideTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
                    priceElideTv.setText((resultBean.getPlanInfo().getDiscountPrice()) + getString(R.string.str_unit));
                    priceDescTv.setText(commonHelper.fromHtml("VIP价：" + commonHelper.fontText("#DB1111", ScreenUtil.sp2px(14), resultBean.getVip_pric()) + getString(R.string.str_unit)));
                } else {
                    priceElideTv.setVisibility(View.GONE);   /*折扣价贴*/
                    priceDescTv.setText(commonHelper.fromHtml("需支付：" + commonHelper.fontText("#DB1111", ScreenUtil.sp2px(14), resultBean.getPlanInfo().getDiscountPrice()) + getString(R.string.str_unit)));
                }
                rightBottomTv.setText(hasSetMealUnlock() ? "套餐卡解锁" : "立即购买");
            } else if (isLogin() && !"0".equals(orderCutStatus)) {
                /*已申请*/
                if ("2".equals(orderCutStatus)) {
                    leftBottomTv.setVisibility(View.VISIBLE);
                    rightBottomTv.setVisibility(View.VISIBLE);
                    leftBottomTv.setText("当前价购买");
                    priceElideTv.setVisibility(View.VISIBLE);   /*折扣价贴*/
                    priceElideTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
                    priceElideTv.setText((resultBean.getPlanInfo().getDiscountPrice()) + getString(R.string.str_unit));
                    // Shows more_price as the amount already cut, with the original discount price
                    // crossed out above it.
                    priceDescTv.setText(commonHelper.fromHtml("已砍到：" + commonHelper.fontText("#DB1111", ScreenUtil.sp2px(14), schemeData.getResult().getMore_price()) + getString(R.string.str_unit)));
                    rightBottomTv.setText(hasSetMealUnlock() ? "套餐卡解锁" : "立即购买");
                } else {
                    payLayout.setVisibility(View.GONE);
                }
            } else {
                /*申请*/
                leftBottomTv.setVisibility(View.VISIBLE);
                rightBottomTv.setVisibility(View.VISIBLE);
                leftBottomTv.setText("砍价购买");
                if (isVip()) {
                    priceElideTv.setVisibility(View.VISIBLE);   /*折扣价贴*/
                    priceElideTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
                    priceElideTv.setText((resultBean.getPlanInfo().getDiscountPrice()) + getString(R.string.str_unit));
                    priceDescTv.setText(commonHelper.fromHtml("VIP价：" + commonHelper.fontText("#DB1111", ScreenUtil.sp2px(14), resultBean.getVip_pric()) + getString(R.string.str_unit)));
                } else {
                    priceElideTv.setVisibility(View.GONE);   /*折扣价贴*/
                    priceDescTv.setText(commonHelper.fromHtml("需支付：" + commonHelper.fontText("#DB1111", ScreenUtil.sp2px(14), resultBean.getPlanInfo().getDiscountPrice()) + getString(R.string.str_unit) + "\n" + commonHelper.fontText("#333333", ScreenUtil.sp2px(12), "最多可砍至免费")));
                }
                rightBottomTv.setText(hasSetMealUnlock() ? "套餐卡解锁" : "立即购买");
            }
        }
    }

    /**
     * Copies the plan's order id, game class, issue, formatted deadline, discount price and VIP
     * price into a BuyModel, together with the isVip argument, and opens the buy screen. It does
     * nothing unless schemeData has both plan info and expert info.
     */
    private void submitBuy(boolean isVip) {
        if (schemeData != null && schemeData.getResult() != null && schemeData.getResult().getPlanInfo() != null && schemeData.getResult().getExpertInfo() != null) {
            SchemeDetailNumberData.ResultBean.PlanInfoBean planInfo = schemeData.getResult().getPlanInfo();
            BuyModel model = new BuyModel();
            model.setPrice(planInfo.getDiscountPrice());
            model.setOrderId(planInfo.getErAgintOrderId());
            model.setLotteryClassCode(planInfo.getLotteryClassCode());
            model.setExpertClassCode("002");
            model.setExpertNickname(schemeData.getResult().getExpertInfo().getExpertsNickName());
            model.setDeadline("截止日期  " + TimeFormatUtil.convertDateTime(planInfo.getCloseTime(), "MM-dd HH:mm"));
            model.setIssue(planInfo.getErIssue());
            model.setBuyByVIP(isVip);
            model.setVipPrice(schemeData.getResult().getVip_pric());
            AppUtils.startDoBuyActivity(this, model, false);
        }
    }

    /**
     * Builds an undecorated dialog with a single acknowledge button that dismisses it. An empty
     * message leaves the layout's own description text in place.
     */
    private AlertDialog createKnowDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.cutprice_iknow_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView descTv = (TextView) view.findViewById(R.id.iknow_desc_tv);
        TextView iknowTv = (TextView) view.findViewById(R.id.iknow_btn_tv);
        iknowTv.setText("知道了");
        if (!TextUtils.isEmpty(message)) {
            descTv.setText(message);
        }
        iknowTv.setOnClickListener((l) -> dialog.dismiss());
        return dialog;
    }

    /**
     * Turns the plan content into title/content rows for the number list. Each title comes from
     * the game's string array, and the content is chosen by the row index, so the array order must
     * match these cases. An index without a case gives a row with only a title, and any unhandled
     * game code gives an empty list.
     */
    private ArrayList<Map<String, String>> getList(SchemeDetailNumberData.ResultBean.PlanInfoBean.ContentInfoBean numberInfo) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map;
        String[] array;
        switch (lotteryCode) {
            case "113":
                array = getResources().getStringArray(R.array.strs_title_dlt);
                for (int i = 0; i < array.length; i++) {
                    map = new HashMap<>();
                    map.put("title", array[i]);
                    switch (i) {
                        case 0:
                            map.put("content", numberInfo.getQIAN_QU_20_MA());
                            break;
                        case 1:
                            map.put("content", numberInfo.getQIAN_QU_10_MA());
                            break;
                        case 2:
                            map.put("content", numberInfo.getQIAN_QU_3_DAN());
                            break;
                        case 3:
                            map.put("content", numberInfo.getQIAN_QU_DU_DAN());
                            break;
                        case 4:
                            map.put("content", numberInfo.getQIAN_QU_SHA_6_MA());
                            break;
                        case 5:
                            map.put("content", numberInfo.getLONG_TOU());
                            break;
                        case 6:
                            map.put("content", numberInfo.getFENG_WEI());
                            break;
                        case 7:
                            map.put("content", numberInfo.getHOU_QU_3_MA());
                            break;
                        case 8:
                            map.put("content", numberInfo.getHOU_QU_SHA_6_MA());
                            break;
                        case 9:
                            // The compound fields have "*" replaced with "+" for display; a value
                            // "01,02*03" is shown as "01,02+03".
                            map.put("content", numberInfo.getFU_SHI_10_3().replace("*", "+"));
                            break;
                        case 10:
                            map.put("content", numberInfo.getFU_SHI_9_2().replace("*", "+"));
                            break;
                        case 11:
                            map.put("content", numberInfo.getFU_SHI_8_2().replace("*", "+"));
                            break;
                        case 12:
                            map.put("content", numberInfo.getFU_SHI_7_2().replace("*", "+"));
                            break;
                    }
                    list.add(map);
                }
                break;
            case "001":
                array = getResources().getStringArray(R.array.strs_title_ssq);
                for (int i = 0; i < array.length; i++) {
                    map = new HashMap<>();
                    map.put("title", array[i]);
                    switch (i) {
                        case 0:
                            map.put("content", numberInfo.getHONG_QIU_20_MA());
                            break;
                        case 1:
                            map.put("content", numberInfo.getHONG_QIU_12_MA());
                            break;
                        case 2:
                            map.put("content", numberInfo.getHONG_QIU_3_DAN());
                            break;
                        case 3:
                            map.put("content", numberInfo.getHONG_QIU_DU_DAN());
                            break;
                        case 4:
                            map.put("content", numberInfo.getHONG_QIU_SHA_6_MA());
                            break;
                        case 5:
                            map.put("content", numberInfo.getLONG_TOU());
                            break;
                        case 6:
                            map.put("content", numberInfo.getFENG_WEI());
                            break;
                        case 7:
                            map.put("content", numberInfo.getLAN_QIU_3_MA());
                            break;
                        case 8:
                            map.put("content", numberInfo.getLAN_QIU_SHA_3_MA());
                            break;
                        case 9:
                            map.put("content", numberInfo.getFU_SHI_12_3().replace("*", "+"));
                            break;
                        case 10:
                            map.put("content", numberInfo.getFU_SHI_9_2().replace("*", "+"));
                            break;
                        case 11:
                            map.put("content", numberInfo.getFU_SHI_8_2().replace("*", "+"));
                            break;
                        case 12:
                            map.put("content", numberInfo.getFU_SHI_7_2().replace("*", "+"));
                            break;
                    }
                    list.add(map);
                }
                break;
            case "002":
            case "108":
                array = getResources().getStringArray(R.array.strs_title_fcpl);
                for (int i = 0; i < array.length; i++) {
                    map = new HashMap<>();
                    map.put("title", array[i]);
                    switch (i) {
                        case 0:
                            map.put("content", numberInfo.getDU_DAN());
                            break;
                        case 1:
                            map.put("content", numberInfo.getSHUANG_DAN());
                            break;
                        case 2:
                            map.put("content", numberInfo.getSAN_DAN());
                            break;
                        case 3:
                            map.put("content", numberInfo.getSHA_1_MA());
                            break;
                        case 4:
                            map.put("content", numberInfo.getWU_MA_ZU_XUAN());
                            break;
                        case 5:
                            map.put("content", numberInfo.getLIU_MA_ZU_XUAN());
                            break;
                        case 6:
                            map.put("content", numberInfo.getSAN_KUA_DU());
                            break;
                        case 7:
                            // Rows 7 to 9 come from one field split on "*": "1,2*3,4*5,6" gives
                            // "1,2", "3,4" and "5,6". A value with fewer than three parts throws
                            // at the missing index.
                            map.put("content", numberInfo.getWU_MA_DING_WEI().split("\\*")[0]);
                            break;
                        case 8:
                            map.put("content", numberInfo.getWU_MA_DING_WEI().split("\\*")[1]);
                            break;
                        case 9:
                            map.put("content", numberInfo.getWU_MA_DING_WEI().split("\\*")[2]);
                            break;
                        case 10:
                            map.put("content", numberInfo.getHE_ZHI());
                            break;
                        case 11:
                            map.put("content", numberInfo.getBAO_XING());
                            break;
                        case 12:
                            map.put("content", numberInfo.getZU_XUAN_TJ());
                            break;
                        case 13:
                            map.put("content", numberInfo.getZHI_XUAN_TJ());
                            break;
                    }
                    list.add(map);
                }
                break;
        }
        return list;
    }

    /**
     * Every handled game code gets the same adapter, built from getList and the bonus number. Any
     * other code leaves the list without an adapter.
     */
    private void bindNumberAdapter(SchemeDetailNumberData.ResultBean.PlanInfoBean planInfo) {
        switch (lotteryCode) {
            case "113":
                numberListView.setAdapter(new NumberFormAdapter<>(this, getList(planInfo.getContentInfo()), planInfo.getBonusNumber(), lotteryCode));
                break;
            case "001":
                numberListView.setAdapter(new NumberFormAdapter<>(this, getList(planInfo.getContentInfo()), planInfo.getBonusNumber(), lotteryCode));
                break;
            case "002":
                numberListView.setAdapter(new NumberFormAdapter<>(this, getList(planInfo.getContentInfo()), planInfo.getBonusNumber(), lotteryCode));
                break;
            case "108":
                numberListView.setAdapter(new NumberFormAdapter<>(this, getList(planInfo.getContentInfo()), planInfo.getBonusNumber(), lotteryCode));
                break;
        }
    }

    /**
     * First sets which ball slots exist for the game, then fills them. INVISIBLE keeps the unused
     * slots' space in the row. An empty or null number string shows "?" in all seven slots. A
     * string that splits into too few parts leaves the slot texts as they were.
     */
    private void showLotteryNumbers(String numbers) {
        if ("001".equals(lotteryCode)) {
            mNumRedLayout1.setVisibility(View.VISIBLE);
            mNumRedLayout2.setVisibility(View.VISIBLE);
            mNumRedLayout3.setVisibility(View.VISIBLE);
            mNumRedLayout4.setVisibility(View.VISIBLE);
            mNumRedLayout5.setVisibility(View.VISIBLE);
            mNumBlueLayout1.setVisibility(View.VISIBLE);
            mNumBlueLayout2.setVisibility(View.VISIBLE);
            // For "001" the first blue-layout slot gets a red background, because it holds the
            // sixth red number and not a blue one.
            mNumBlueTv1.setBackgroundResource(R.drawable.bg_resulr_num_red);
        } else if ("113".equals(lotteryCode)) {
            mNumRedLayout1.setVisibility(View.VISIBLE);
            mNumRedLayout2.setVisibility(View.VISIBLE);
            mNumRedLayout3.setVisibility(View.VISIBLE);
            mNumRedLayout4.setVisibility(View.VISIBLE);
            mNumRedLayout5.setVisibility(View.VISIBLE);
            mNumBlueLayout1.setVisibility(View.VISIBLE);
            mNumBlueLayout2.setVisibility(View.VISIBLE);
            mNumBlueTv1.setBackgroundResource(R.drawable.bg_resulr_num_blue);
        } else if ("002".equals(lotteryCode) || "108".equals(lotteryCode)) {
            mNumRedLayout1.setVisibility(View.VISIBLE);
            mNumRedLayout2.setVisibility(View.VISIBLE);
            mNumRedLayout3.setVisibility(View.VISIBLE);
            mNumRedLayout4.setVisibility(View.INVISIBLE);
            mNumRedLayout5.setVisibility(View.INVISIBLE);
            mNumBlueLayout1.setVisibility(View.INVISIBLE);
            mNumBlueLayout2.setVisibility(View.INVISIBLE);
        } else {
            mNumRedLayout1.setVisibility(View.INVISIBLE);
            mNumRedLayout2.setVisibility(View.INVISIBLE);
            mNumRedLayout3.setVisibility(View.INVISIBLE);
            mNumRedLayout4.setVisibility(View.INVISIBLE);
            mNumRedLayout5.setVisibility(View.INVISIBLE);
            mNumBlueLayout1.setVisibility(View.INVISIBLE);
            mNumBlueLayout2.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(numbers)) {
            mNumRedTv1.setText("?");
            mNumRedTv2.setText("?");
            mNumRedTv3.setText("?");
            mNumRedTv4.setText("?");
            mNumRedTv5.setText("?");
            mNumBlueTv1.setText("?");
            mNumBlueTv2.setText("?");
        } else {
            if ("001".equals(lotteryCode)) {
                // "01,02,03,04,05,06+07" splits on "+" into the six red numbers and the blue one.
                // Red numbers 1 to 5 fill the red slots, the sixth goes to the first blue-layout
                // slot and "07" to the second; fewer than six red numbers leave the slots
                // unchanged.
                String[] num = numbers.split("\\+");
                if (num.length > 1) {
                    String[] redNum = num[0].split(",");
                    if (redNum.length > 5) {
                        mNumRedTv1.setText(redNum[0]);
                        mNumRedTv2.setText(redNum[1]);
                        mNumRedTv3.setText(redNum[2]);
                        mNumRedTv4.setText(redNum[3]);
                        mNumRedTv5.setText(redNum[4]);
                        mNumBlueTv1.setText(redNum[5]);
                        mNumBlueTv2.setText(num[1]);
                    }
                }
            } else if ("113".equals(lotteryCode)) {
                // "01,02,03,04,05+06,07" gives five front numbers and two back numbers; at least
                // five front and two back numbers are needed before anything is written.
                String[] num = numbers.split("\\+");
                if (num.length > 1) {
                    String[] redNum = num[0].split(",");
                    String[] blueNum = num[1].split(",");
                    if (redNum.length > 4 && blueNum.length > 1) {
                        mNumRedTv1.setText(redNum[0]);
                        mNumRedTv2.setText(redNum[1]);
                        mNumRedTv3.setText(redNum[2]);
                        mNumRedTv4.setText(redNum[3]);
                        mNumRedTv5.setText(redNum[4]);
                        mNumBlueTv1.setText(blueNum[0]);
                        mNumBlueTv2.setText(blueNum[1]);
                    }
                }
            } else if ("002".equals(lotteryCode) || "108".equals(lotteryCode)) {
                // "1,2,3" fills the three visible slots; any parts after the third are ignored.
                String[] num = numbers.split(",");
                if (num.length > 2) {
                    mNumRedTv1.setText(num[0]);
                    mNumRedTv2.setText(num[1]);
                    mNumRedTv3.setText(num[2]);
                }
            }
        }
    }


    /**
     * VIP status according to the latest response: true only when is_vip is exactly "1", and false
     * before any response has been stored.
     */
    private boolean isVip() {
        if (schemeData == null || schemeData.getResult() == null) {
            return false;
        }
        return "1".equals(schemeData.getResult().getIs_vip());
    }

    /**
     * Refreshes the set-meal copies from schemeData as a side effect, then reports whether an
     * unlock is possible: the type is non-empty and the count parses to more than 0. With no
     * schemeData, the previous copies are used.
     */
    private boolean hasSetMealUnlock() {
        if (schemeData != null && schemeData.getResult() != null) {
            setMealType = schemeData.getResult().getSetMeal_type();
            setMealNum = schemeData.getResult().getSetMeal_num();
            setMealId = schemeData.getResult().getSetMeal_id();
            setMealName = schemeData.getResult().getSetMeal_name();
        }
        return !TextUtils.isEmpty(setMealType) && AppUtils.parseIntSafe(setMealNum) > 0;
    }

    /**
     * Spends one set-meal use on this order. On result code "0000" it posts a TextHolder carrying
     * the order id and reloads, so the unlocked numbers replace the countdown; other codes show
     * the returned description.
     */
    private void paySetMeal() {
        ExpertApiClient.getInstance().payUseSetMealCart("", getUserName2(), setMealId, orderId, expertName)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealBuyPlan>() {
                    @Override
                    public void accept(SetMealBuyPlan model) throws Exception {
                        if (null != model && model.getResult() != null) {
                            if ("0000".equals(model.getResult().getResultCode())) {//已下单成功
                                EventBus.getDefault().post(new TextHolder(orderId));
                                loadData();
                            } else {
                                showToast(model.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Applies for a price cut with the user, the order and the device id. Result code "0000" opens
     * the cut detail screen with the returned cut id, "1008" shows the acknowledge dialog with the
     * description, and any other code only shows a toast.
     */
    private void applyCut() {
        ExpertApiClient.getInstance().orderCutApply(getUserName2(), orderId, AppUtils.getDeviceId(this))
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApplyForCutBean>() {
                    @Override
                    public void accept(ApplyForCutBean model) throws Exception {
                        if (null != model && model.getResult() != null) {
                            if ("0000".equals(model.getResult().getResultCode())) {
                                AppUtils.startCutPriceDetail(SchemeDetailNumberActivity.this, model.getResult().getCutId(), orderId);
                            } else if ("1008".equals(model.getResult().getResultCode())) {
                                createKnowDialog(SchemeDetailNumberActivity.this, model.getResult().getResultDesc()).show();
                            } else {
                                showToast(model.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * With a set-meal unlock available, a confirmation dialog states the remaining count; a count
     * of "3" is shown as 2 left. Choice 2 buys through submitBuy with the response's VIP flag, and
     * choice 1 spends a set-meal use. Without a set meal it goes straight to submitBuy.
     */
    private void onBuyClick() {
        if (hasSetMealUnlock()) {
            DialogHelper.getInstance().createUseSetmealDialog(this,
                    false, "在线支付", "确认", "是否确认立即解锁?\n解锁后还剩 " + (AppUtils.parseIntSafe(setMealNum) - 1) + " 次查看方案", null, (index) -> {
                        if (2 == index) {
                            if (isVip()) {
                                submitBuy(true);
                            } else {
                                submitBuy(false);
                            }
                        } else if (1 == index) {
                            paySetMeal();
                        }
                    }).show();
        } else if (isVip()) {
            submitBuy(true);
        } else {
            submitBuy(false);
        }
    }

    /**
     * Reports the view to the server and ignores the result; only errors are handled, by the toast
     * consumer.
     */
    private void recordView() {
        apiService.reportPlanView(getUserName2(), orderId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) throws Exception {
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_sb_left_tv) {
            if (!isLogin()) {
                AppUtils.startLogin(SchemeDetailNumberActivity.this);
            } else {
                if ("0".equals(orderCutStatus)) {/*申请*/
                    applyCut();
                    MobclickAgent.onEvent(v.getContext(), "plan_cutprice_applyfor");
                } else if ("2".equals(orderCutStatus)) {/*购买*/
                    if (isVip()) {
                        if (schemeData != null && schemeData.getResult() != null) {
                            DialogHelper.getInstance().createUseSetmealDialog(v.getContext(),
                                    false, "VIP价购买", "当前价购买", "当前已砍到" + schemeData.getResult().getMore_price() + getString(R.string.str_unit)
                                            + "，\nVIP价为" + schemeData.getResult().getVip_pric() + getString(R.string.str_unit), null, (id) -> {
                                        if (2 == id) {
                                            submitBuy(true);
                                        } else if (1 == id) {
                                            submitBuy(false);
                                        }
                                    }).show();
                        }
                    } else {
                        submitBuy(false);
                        MobclickAgent.onEvent(v.getContext(), "plan_cutprice_buy");
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_sb_right_tv) {
            if (!isLogin()) {
                AppUtils.startLogin(SchemeDetailNumberActivity.this);
            } else {
                onBuyClick();
            }
        } else if (v.getId() == R.id.vip_guide_view) {
            if (!isLogin()) {
                AppUtils.startLogin(SchemeDetailNumberActivity.this);
            } else {
                AppUtils.startVipBuy(v.getContext());
            }
        }
    }

    /**
     * 加载分享图标
     */
    private void loadHeadBitmap(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    mBitmape = Glide.with(getApplicationContext()).load(url).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return mBitmape;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Placeholder event) {
        if (!SchemeDetailNumberActivity.this.isFinishing()) {
            SchemeDetailNumberActivity.this.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ball_share) {
            MobclickAgent.onEvent(this, "event_expertdetail_share");
            if (isLogin()) {
                if (null != shareDialog) {
                    shareDialog.show(planNumberContainer);
                }
            } else {
                AppUtils.startLogin(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen, so a purchase, set-meal unlock or cut made on
        // another screen shows up here; this is also the first load after onCreate.
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks no longer write to this activity's views after
        // it is destroyed.
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper = null;
        }
    }
}
