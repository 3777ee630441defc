/*
 * Shows one price-cut order. onCreate reads the cut id, order id and share flag from the extras
 * that newIntent writes, puts a header of order views above a recommended-plan list, and starts
 * three independent requests. The detail response runs bindProgram and then bindCutStatus, which
 * fill the header and set programData, lotteryCode and cutStatus, the state the buy button reads
 * later. Help records fill a five-column grid inside the header, and recommendations fill the main
 * list and end the pull-to-refresh. A pull, or the countdown reaching zero, repeats the loads;
 * only one CountDownHelper is kept at a time, and onDestroy cancels it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.common.wxapi.ShareNewsUtil;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.adapter.UltimateAdapter;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.CutPriceHelpRecord;
import com.valrovo.expert.data.CutPriceInfoBean;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.CountdownTimer;
import com.valrovo.expert.util.TimeFormatUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CutPriceDetailActivity extends BaseActivity {

    @BindView(R.id.cut_ptrFrameLayout)
    PtrFrameLayout mCutPtrFrameLayout;
    @BindView(R.id.cut_recyclerView)
    RecyclerView mCutRecyclerView;
    @BindView(R.id.right_share_tv)
    TextView mRightShareTv;

    private ImageView headIv;
    private TextView nickTv;
    private TextView desTv;
    private TextView evenCountTv;
    private TextView markLabelTv;
    private RelativeLayout expertInfoLayout;

    private TextView contentTv;
    private TextView priceTv;

    private ImageView leftLogoIv;
    private TextView leftNameTv;
    private TextView rightNameTv;
    private ImageView rightLogoIv;
    private TextView playTypeTv;
    private TextView matchInfoOneTv;

    private ImageView twoLeftLogoIv;
    private TextView twoLeftNameTv;
    private TextView twoRightNameTv;
    private ImageView twoRightLogoIv;
    private RelativeLayout twoVsLayout;
    private TextView matchInfoTwoTv;

    private TextView numberNameTv;
    private TextView numberDeadlineTv;
    private RelativeLayout numberView;

    private LinearLayout bettingView;

    private TextView waitBuyTv;
    private TextView cutInfoTv;
    private TextView cutCountDownTv;
    private ProgressBar cutProgressBar;
    private TextView goShareTv;
    private TextView goBuyTv;
    private TextView helpNumTv;
    private TextView helpEmptyTv;
    private RecyclerView helpRecyclerView;

    private LoadMoreHelper listHelper;
    private HomeRecommendAdapter recommendAdapter;
    private MyRecordAdapter helpRecordAdapter;

    /**
     * Empty strings stay when the intent carries no extras; both ids go to every request and into
     * the share link.
     */
    private String cutId = "";
    private String orderId = "";
    /**
     * Stays null until the first detail response, so until then no branch of the buy button's
     * listener matches and a tap does nothing.
     */
    private String cutStatus;
    private String lotteryCode = "";
    /**
     * Both lists are shared by reference with their adapters, so the loaders refill them in place
     * instead of replacing them.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> recommendList = new ArrayList<>();
    private ArrayList<CutPriceHelpRecord.ResultBean.DataBean> helpRecords = new ArrayList<>();

    /**
     * Holds the only running countdown; startCountDown cancels the old one before creating
     * another.
     */
    private CountDownHelper countDownHelper;
    /**
     * Set by bindProgram from the same response that sets cutStatus, and handed to the purchase
     * flow for statuses 1 and 2.
     */
    private RecommendedProgramListData.BallPlanEntity.DataBean programData;

    private boolean showShare;

    /**
     * The keys must match the ones onCreate reads, where a missing key falls back to an empty id
     * or false. Passing showShare as true makes onCreate open the share prompt at once.
     */
    public static Intent newIntent(Context context, String cutId, String orderId, boolean showShare) {
        Intent intent = new Intent(context, CutPriceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cut_id", cutId);
        bundle.putString("order_id", orderId);
        bundle.putBoolean("show_share", showShare);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_price_detail);
        // The intent or its extras can be null when the screen is started without them; the field
        // defaults then stay.
        if (getIntent() != null && getIntent().getExtras() != null) {
            cutId = getIntent().getExtras().getString("cut_id", "");
            orderId = getIntent().getExtras().getString("order_id", "");
            showShare = getIntent().getExtras().getBoolean("show_share", false);
        }
        setTitle("砍价");

        // The outer list is made non-focusable, and the help grid below gets the same setting.
        mCutRecyclerView.setFocusable(false);
        mCutRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new HomeRecommendAdapter(recommendList);
        // The recommend adapter is wrapped so the order header sits above the recommendations;
        // LoadMoreHelper is given this wrapper, not the inner adapter.
        HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter(recommendAdapter);
        // The list is passed as parent only for layout parameters; attachToRoot is false because
        // the header adapter places the view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.cutprice_detail_header_layout, mCutRecyclerView, false);
        headerAdapter.addHeaderView(headerView);
        headIv = ButterKnife.findById(headerView, R.id.item_head_Iv);
        nickTv = ButterKnife.findById(headerView, R.id.item_nick_tv);
        desTv = ButterKnife.findById(headerView, R.id.item_des_tv);
        evenCountTv = ButterKnife.findById(headerView, R.id.id_even_count);
        markLabelTv = ButterKnife.findById(headerView, R.id.mark_label_tv);
        expertInfoLayout = ButterKnife.findById(headerView, R.id.item_expertinfo_layout);

        contentTv = ButterKnife.findById(headerView, R.id.tv_content);
        priceTv = ButterKnife.findById(headerView, R.id.tv_price);

        leftLogoIv = ButterKnife.findById(headerView, R.id.item_onevs_leftlogo_iv);
        leftNameTv = ButterKnife.findById(headerView, R.id.item_onevs_leftname_tv);
        rightNameTv = ButterKnife.findById(headerView, R.id.item_onevs_rightname_tv);
        rightLogoIv = ButterKnife.findById(headerView, R.id.item_onevs_rightlogo_iv);
        playTypeTv = ButterKnife.findById(headerView, R.id.item_play_type);
        matchInfoOneTv = ButterKnife.findById(headerView, R.id.item_matchinfo_one_tv);

        twoLeftLogoIv = ButterKnife.findById(headerView, R.id.item_twovs_leftlogo_iv);
        twoLeftNameTv = ButterKnife.findById(headerView, R.id.item_twovs_leftname_tv);
        twoRightNameTv = ButterKnife.findById(headerView, R.id.item_twovs_rightname_tv);
        twoRightLogoIv = ButterKnife.findById(headerView, R.id.item_twovs_rightlogo_iv);
        twoVsLayout = ButterKnife.findById(headerView, R.id.item_twovs_layout);
        matchInfoTwoTv = ButterKnife.findById(headerView, R.id.item_matchinfo_two_tv);

        bettingView = ButterKnife.findById(headerView, R.id.betting_view);

        numberNameTv = ButterKnife.findById(headerView, R.id.number_name_tv);
        numberDeadlineTv = ButterKnife.findById(headerView, R.id.number_deadline_tv);
        numberView = ButterKnife.findById(headerView, R.id.number_view);

        waitBuyTv = ButterKnife.findById(headerView, R.id.wait_buy_tv);
        cutInfoTv = ButterKnife.findById(headerView, R.id.cut_info_tv);
        cutCountDownTv = ButterKnife.findById(headerView, R.id.cut_count_down_tv);
        cutProgressBar = ButterKnife.findById(headerView, R.id.cut_progressBar);
        goShareTv = ButterKnife.findById(headerView, R.id.go_share_tv);
        goBuyTv = ButterKnife.findById(headerView, R.id.go_buy_tv);

        helpNumTv = ButterKnife.findById(headerView, R.id.help_num_tv);
        helpEmptyTv = ButterKnife.findById(headerView, R.id.help_empty_tv);
        helpRecyclerView = ButterKnife.findById(headerView, R.id.help_recyclerView);
        // Five columns: for example, twelve helpers fill two full rows and two cells of a third.
        helpRecyclerView.setFocusable(false);
        helpRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter gets the helpRecords list itself, so loadHelpRecords updates it by clearing
        // and refilling that same list.
        helpRecordAdapter = new MyRecordAdapter(helpRecords);
        helpRecyclerView.setAdapter(helpRecordAdapter);

        setupPullToRefresh(mCutPtrFrameLayout);
        // A pull repeats the same three loads as startup. Only loadRecommend calls
        // refreshComplete, so the indicator ends when recommendations answer or fail, not when the
        // detail arrives.
        mCutPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRecommend();
                loadHelpRecords();
                loadDetail();
            }
        });

        // The helper is attached to the wrapped adapter; loadRecommend calls hideFooter on it
        // after each response.
        listHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {

            }
        }, mCutRecyclerView, headerAdapter);

        // Both share controls open the same share sheet and differ only in the tracked event name.
        mRightShareTv.setOnClickListener(v -> {
            initComponent();
            trackEvent("cutprice_detail_share");
        });
        goShareTv.setOnClickListener(v -> {
            initComponent();
            trackEvent("cutprice_detail_share_longbtn");
        });
        // 按砍价状态购买或查看方案
        goBuyTv.setOnClickListener(v -> {
            // Statuses 1 and 2 buy programData at the current price. Status 3 opens the bought
            // plan by order id, on a screen chosen by isSupportedLottery, and status 4 opens the
            // list of more plans. Each path finishes this screen; any other value, including null
            // before loading, is ignored.
            if ("1".equals(cutStatus) || "2".equals(cutStatus)) {
                UltimateAdapter.startBuy(v.getContext(), programData);
                trackEvent("cutprice_detail_buy");
                finish();
            } else if ("3".equals(cutStatus)) {
                if (AppUtils.isSupportedLottery(lotteryCode)) {
                    AppUtils.startSchemeDetail(v.getContext(), orderId, lotteryCode);
                } else {
                    AppUtils.startBallPlanDetail(v.getContext(), orderId, lotteryCode);
                }
                finish();
            } else if ("4".equals(cutStatus)) {
                startActivity(new Intent(v.getContext(), RecommendMoreActivity.class));
                finish();
            }
        });

        // The status label and the countdown text both open the same price-cut help page in a web
        // screen.
        waitBuyTv.setOnClickListener(v ->
                startActivity(CustomWebActivity.buildIntent(v.getContext(), "http://www.help.example/appxieyi/kjsm.shtml", "砍价说明")));
        cutCountDownTv.setOnClickListener(v ->
                startActivity(CustomWebActivity.buildIntent(v.getContext(), "http://www.help.example/appxieyi/kjsm.shtml", "砍价说明")));

        // The three requests run independently and may return in any order; each binds only its
        // own part of the screen.
        loadRecommend();
        loadHelpRecords();
        loadDetail();

        // The prompt opens without waiting for the detail, since the share link needs only the ids
        // and the user name.
        if (showShare) {
            showShareDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the views and stops onFinish from starting new
        // loads after the screen is gone.
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper = null;
        }
    }

    /**
     * Fills the expert, price and title, and either the draw section or the match section, from
     * one program; a null program leaves the previous content. Both sections get their visibility
     * set on every bind, so a refresh that changes the lottery code switches them cleanly.
     */
    private void bindProgram(RecommendedProgramListData.BallPlanEntity.DataBean program) {
        if (program == null) {
            return;
        }

        programData = program;

        lotteryCode = program.getLOTTEY_CLASS_CODE();
        // The listener captures this program, so the next bind replaces it with one for the newer
        // data; isSupportedLottery again picks between two detail screens.
        expertInfoLayout.setOnClickListener(v -> {
            if (AppUtils.isSupportedLottery(lotteryCode)) {
                AppUtils.startFigureDetail(v.getContext(), program.getEXPERTS_NAME(), program.getER_AGINT_ORDER_ID(), lotteryCode);
            } else {
                AppUtils.startBallBettingDetail(v.getContext(), program.getEXPERTS_NAME(), program.getER_AGINT_ORDER_ID(), lotteryCode);
            }
        });

        // When multiplyAmount yields the free label it is shown alone; any other result gets the
        // currency unit appended. The amount is computed twice, once for the test and once for the
        // text.
        if ("免费".equals(AppUtils.multiplyAmount(program.getPRICE(), program.getDISCOUNT()))) {
            priceTv.setText("免费");
        } else {
            priceTv.setText(AppUtils.multiplyAmount(program.getPRICE(), program.getDISCOUNT()) + getResources().getString(R.string.str_unit));
        }

        ImageHelper.loadImage(headIv.getContext(), program.getHEAD_PORTRAIT(), headIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
        nickTv.setText(program.getEXPERTS_NICK_NAME());
        desTv.setText(program.getExpertDes());

        contentTv.setText(program.getRECOMMEND_TITLE());

        HomeRecommendAdapter.setLabelText(evenCountTv, program.getEXPERTS_LABEL1());
        HomeRecommendAdapter.setLabelText(markLabelTv, program.getEXPERTS_LABEL2());

        // 彩种
        if ("205".equals(lotteryCode) || AppUtils.isSupportedLottery(lotteryCode)) {
            // Code 205 or any supported lottery shows the issue-and-deadline section; every other
            // code shows the match section.
            numberView.setVisibility(View.VISIBLE);
            bettingView.setVisibility(View.GONE);

            numberNameTv.setText(AppUtils.lotteryName(lotteryCode) + " " + program.getER_ISSUE() + "期");
            numberDeadlineTv.setText("截止时间 " + TimeFormatUtil.toShortDateTime(program.getCLOSE_TIME()));
        } else {
            // In the match section the first matchup is always filled, while the second matchup
            // and the play type depend on the code.
            numberView.setVisibility(View.GONE);
            bettingView.setVisibility(View.VISIBLE);

            // Code 201 shows a second matchup and hides the play type; other codes hide the second
            // matchup and show the play type's name.
            if ("201".equals(lotteryCode)) {
                playTypeTv.setVisibility(View.GONE);
                matchInfoTwoTv.setVisibility(View.VISIBLE);
                twoVsLayout.setVisibility(View.VISIBLE);
                twoLeftNameTv.setText(program.getHOME_NAME2());
                twoRightNameTv.setText(program.getAWAY_NAME2());
                ImageHelper.loadImage(twoLeftLogoIv.getContext(), program.getHOME_LOGO2(), twoLeftLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(twoRightLogoIv.getContext(), program.getAWAY_LOGO2(), twoRightLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                matchInfoTwoTv.setText(program.getLEAGUE_NAME2() + " " + program.getMATCHES_ID2() + " " + program.getMATCH_DATA_TIME2());
            } else {
                playTypeTv.setVisibility(View.VISIBLE);
                playTypeTv.setText(AppUtils.lotteryTypeName(program.getPLAY_TYPE_CODE()));
                matchInfoTwoTv.setVisibility(View.GONE);
                twoVsLayout.setVisibility(View.GONE);
            }
            // League, match id and time are joined with spaces; for example, the values L, 7 and T
            // give "L 7 T".
            matchInfoOneTv.setText(program.getLEAGUE_NAME1() + " " + program.getMATCHES_ID1() + " " + program.getMATCH_DATA_TIME1());

            // 客队在左、主队在右
            if ("204".equals(lotteryCode) || "2".equals(program.getITEM_TYPE1())) {
                // For code 204 or item type 2 the away team goes left and the home team right,
                // each name built as styled markup with a small home or away tag. Otherwise home
                // is left and away is right, with plain names.
                ImageHelper.loadImage(leftLogoIv.getContext(), program.getAWAY_LOGO1(), leftLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(rightLogoIv.getContext(), program.getHOME_LOGO1(), rightLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                rightNameTv.setText(commonHelper.fromHtml(
                        commonHelper.fontText("#666666", ScreenUtil.dp2px(15), program.getHOME_NAME1())
                                + commonHelper.fontText("#CCCCCC", ScreenUtil.dp2px(11), "(主)")));
                leftNameTv.setText(commonHelper.fromHtml(
                        commonHelper.fontText("#666666", ScreenUtil.dp2px(15), program.getAWAY_NAME1())
                                + commonHelper.fontText("#CCCCCC", ScreenUtil.dp2px(11), "(客)")));
            } else {
                ImageHelper.loadImage(leftLogoIv.getContext(), program.getHOME_LOGO1(), leftLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(rightLogoIv.getContext(), program.getAWAY_LOGO1(), rightLogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                leftNameTv.setText(program.getHOME_NAME1());
                rightNameTv.setText(program.getAWAY_NAME1());
            }
        }
    }

    /**
     * Shows the time left until endTime, parsed with the given pattern. Any older timer is
     * cancelled first so two timers never write the same text. An end at or before now shows zeros
     * and starts no timer, so it triggers no reload; this also keeps a refreshed detail with a
     * past end time from reloading again and again.
     */
    private void startCountDown(String endTime) {
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper = null;
        }

        long currentMillis = System.currentTimeMillis();
        long targetMillis = TimeFormatUtil.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
        if (targetMillis <= currentMillis) {
            cutCountDownTv.setText("(还剩00:00:00过期)");
            return;
        }
        // The duration is end minus now, with a 1000 ms interval; for example, an end 90 seconds
        // away gives 90000 ms.
        countDownHelper = new CountDownHelper(targetMillis - currentMillis, 1000, new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
                cutCountDownTv.setText("(还剩00:00:00过期)");
                loadHelpRecords();
                loadDetail();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                cutCountDownTv.setText("(还剩" + TimeFormatUtil.formatDuration(millisUntilFinished) + "过期)");
            }
        });
        countDownHelper.start();
    }

    /**
     * Stores cutStatus and sets the status label, the cut summary, the share button and the buy
     * button's background and label for statuses 1 to 4. An unknown status changes none of these,
     * but the progress bar is still set. Only status 1 starts a countdown; the others hide its
     * text.
     */
    private void bindCutStatus(RecommendedProgramListData.BallPlanEntity.DataBean program) {
        if (program == null) {
            return;
        }

        cutStatus = program.getCut_status();
        if ("1".equals(cutStatus)) {
            // 砍价中
            waitBuyTv.setVisibility(View.GONE);
            cutCountDownTv.setVisibility(View.VISIBLE);

            startCountDown(program.getEndTime());

            // The summary is markup built with commonHelper: the amount already cut and the most
            // that can still be cut, each in a larger red run followed by the currency unit.
            cutInfoTv.setText(commonHelper.fromHtml("已砍" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(17), program.getTotal_price()) + getResources().getString(R.string.str_unit) + "，" +
                    "最多还可砍" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(17), program.getMore_price()) + getResources().getString(R.string.str_unit)));

            goShareTv.setVisibility(View.VISIBLE);
            goBuyTv.setBackgroundResource(R.drawable.bg_cutprice_detail_1);
            goBuyTv.setText("当前价购买");
        } else if ("2".equals(cutStatus)) {
            // 待购买
            waitBuyTv.setVisibility(View.VISIBLE);
            waitBuyTv.setText("待购买");
            cutCountDownTv.setVisibility(View.GONE);

            cutInfoTv.setText(commonHelper.fromHtml("已砍" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(17), program.getTotal_price()) + getResources().getString(R.string.str_unit) + "，" +
                    "请尽快支付"));

            goShareTv.setVisibility(View.GONE);
            goBuyTv.setBackgroundResource(R.drawable.bg_cutprice_detail_1);
            goBuyTv.setText("当前价购买");
        } else if ("3".equals(cutStatus)) {
            // 砍价成功
            waitBuyTv.setVisibility(View.VISIBLE);
            waitBuyTv.setText("砍价成功");
            cutCountDownTv.setVisibility(View.GONE);

            cutInfoTv.setText(commonHelper.fromHtml("已砍" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(17), program.getTotal_price()) + getResources().getString(R.string.str_unit)));

            goShareTv.setVisibility(View.GONE);
            goBuyTv.setBackgroundResource(R.drawable.bg_cutprice_detail_2);
            goBuyTv.setText("查看方案");
        } else if ("4".equals(cutStatus)) {
            // 砍价失败
            waitBuyTv.setVisibility(View.VISIBLE);
            waitBuyTv.setText("砍价失败");
            cutCountDownTv.setVisibility(View.GONE);

            cutInfoTv.setText(commonHelper.fromHtml("已砍" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(17), program.getTotal_price()) + getResources().getString(R.string.str_unit) + "，" +
                    "砍价已失效"));

            goShareTv.setVisibility(View.GONE);
            goBuyTv.setBackgroundResource(R.drawable.bg_cutprice_detail_2);
            goBuyTv.setText("查看更多方案");
        }

        // The ratio string is parsed with 0.0 as the fallback and then cast, which drops the
        // fraction, so "37.5" sets progress 37.
        cutProgressBar.setProgress((int) NumberParser.parseDoubleOrDefault(program.getCut_price_ratio(), 0.0));
    }

    /**
     * Shows a loading indicator and fetches the cut detail on an IO thread, handling the answer on
     * the main thread while bound to the lifecycle. On result code 0000 with data, bindProgram
     * runs before bindCutStatus, so programData is in place whenever cutStatus lets the buy button
     * use it. Other codes show the description as a toast, and errors go to ErrorToastHandler.
     */
    private void loadDetail() {
        showLoading(getString(R.string.str_please_wait));
        ExpertApiClient.getInstance().getOrderCutInfo(getUserName2(), cutId, orderId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CutPriceInfoBean>() {
                    @Override
                    public void accept(CutPriceInfoBean data) throws Exception {
                        // Dismissed before the result is checked, so the indicator closes for
                        // every response that reaches here, including a null one.
                        dismissLoading();
                        if (data != null && data.getResult() != null) {
                            if ("0000".equals(data.getResult().getResultCode()) && data.getResult().getData() != null) {
                                bindProgram(data.getResult().getData());
                                bindCutStatus(data.getResult().getData());
                            } else {
                                showToast(data.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Here the result code sits on the response itself, while in the detail response it sits
     * inside getResult. A non-empty list replaces helpRecords in place and shows the grid. An
     * empty or failed answer shows the empty text instead and leaves helpRecords as it was.
     */
    private void loadHelpRecords() {
        ExpertApiClient.getInstance().getOrderCutListById(getUserName2(), cutId, orderId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CutPriceHelpRecord>() {
                    @Override
                    public void accept(CutPriceHelpRecord data) throws Exception {
                        if (data != null) {
                            if ("0000".equals(data.getResultCode()) && data.getResult() != null && data.getResult().getData() != null && data.getResult().getData().size() > 0) {
                                helpRecords.clear();
                                helpRecords.addAll(data.getResult().getData());
                                helpRecyclerView.setVisibility(View.VISIBLE);
                                helpEmptyTv.setVisibility(View.GONE);
                                helpRecordAdapter.notifyDataSetChanged();
                            } else {
                                helpRecyclerView.setVisibility(View.GONE);
                                helpEmptyTv.setVisibility(View.VISIBLE);
                            }
                            // The count is taken from helpRecords after either branch; for
                            // example, eight records show 8 in a red run.
                            helpNumTv.setText(commonHelper.fromHtml("已有" + commonHelper.fontText("#CE160E", ScreenUtil.dp2px(12), String.valueOf(helpRecords.size())) + "位好友助力"));
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Fetches recommended plans with the fixed arguments 1 and 5 and replaces recommendList in
     * place. It is the only load that ends pull-to-refresh: refreshComplete runs on success and,
     * through doOnError, before the error handler.
     */
    private void loadRecommend() {
        ExpertApiClient.getInstance()
                .getMoreExpertsPlanList(getUserName2(), "1", "5")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mCutPtrFrameLayout.refreshComplete())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) throws Exception {
                        mCutPtrFrameLayout.refreshComplete();
                        // The footer is hidden after every response that arrives, whatever its
                        // result code.
                        listHelper.hideFooter(true);

                        if (data != null) {
                            if ("0000".equals(data.getResultCode()) && data.getResult() != null && data.getResult().getData() != null) {
                                recommendList.clear();
                                recommendList.addAll(data.getResult().getData());
                                recommendAdapter.notifyDataSetChanged();
                            } else {
                                showToast(data.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * The confirm action opens the same share sheet as the two share buttons.
     */
    private void showShareDialog() {
        createDialog(true, "分享好友", "", "分享好友后\n自己可在分享页面砍一刀",
                (dialog) -> {
                    initComponent();
                }).show();
    }

    /**
     * Builds the share sheet and shows it anchored to the toolbar. The share link carries the user
     * name, cutId and orderId so the shared page can address this cut; no bitmap or cover is set,
     * and one target is hidden.
     */
    private void initComponent() {
        new ShareNewsUtil.Builder(this)
                .setContent("这是" + AppUtils.getAppLabel(this) + "官方为回馈用户提供的福利，砍价到0" + getResources().getString(R.string.str_unit) + "可免费查看")
                .setShareUrl("http://t.share.example/module/expert/otherVisual.jsp?kjUserName=" + getUserName2() + "&cutId=" + cutId + "&orderid=" + orderId)
                .setTitle("我想免费看推荐，麻烦帮我砍一刀，谢谢啦")
                .setShareBitMap(null)
                .setQQCover("")
                .setQQVisible(View.GONE)
                .create()
                .show(getToolbar());
    }

    /**
     * Adapts CountdownTimer to a listener, and a null listener makes both callbacks do nothing.
     * Being static, it refers to the activity only through the listener it is given.
     */
    public static class CountDownHelper extends CountdownTimer {

        private CountDownListener listener;

        public CountDownHelper(long millisInFuture, long countDownInterval, CountDownListener listener) {
            super(millisInFuture, countDownInterval);
            this.listener = listener;
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (listener != null) {
                listener.onTick(millisUntilFinished);
            }
        }


        public interface CountDownListener {

            void onFinish();

            void onTick(long millisUntilFinished);
        }
    }

    /**
     * A raw adapter over a list shared with the activity. The overridden methods delegate to typed
     * helpers, and the cast back holds because createHolder makes every holder. A null list counts
     * as zero items.
     */
    static class MyRecordAdapter extends RecyclerView.Adapter {

        private ArrayList<CutPriceHelpRecord.ResultBean.DataBean> records;


        public MyRecordAdapter(ArrayList<CutPriceHelpRecord.ResultBean.DataBean> records) {
            this.records = records;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public MyRecordViewHolder createHolder(ViewGroup parent, int viewType) {
            MyRecordViewHolder holder = new MyRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cutprice_detail_help_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((MyRecordViewHolder) holder, position);
        }

        public void bindHolder(MyRecordViewHolder holder, int position) {
            CutPriceHelpRecord.ResultBean.DataBean record = records.get(position);
            holder.mHelpNameIv.setText(record.getNick_name());
            // The amount text is the record's cut price with the currency unit from resources
            // appended.
            holder.mHelpMoneyIv.setText(record.getCut_price() + holder.mHelpMoneyIv.getResources().getString(R.string.str_unit));
            ImageHelper.loadImage(holder.mHelpHeadIv.getContext(), record.getImage(), holder.mHelpHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
        }

        @Override
        public int getItemCount() {
            return records != null ? records.size() : 0;
        }

        static class MyRecordViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.help_head_iv)
            ImageView mHelpHeadIv;
            @BindView(R.id.help_name_iv)
            TextView mHelpNameIv;
            @BindView(R.id.help_money_iv)
            TextView mHelpMoneyIv;

            /**
             * ButterKnife.bind fills the three fields from itemView through the matching binding
             * class, which throws if any id is missing.
             */
            public MyRecordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
