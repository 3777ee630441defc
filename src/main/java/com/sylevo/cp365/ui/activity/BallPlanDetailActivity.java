/*
 * Shows one expert's paid match plan. The detail is fetched from the server on every resume. From
 * it the code records who wrote the plan, whether the current user has bought it and its order
 * status. It then fills the expert header, either the pay bar or the recommendation reason, the
 * list of other plans, and one of three match views picked by lottery class code. Fields such as
 * planDetail, isBought, isOwnPlan, the set-meal values and the share titles carry state from the
 * network callback to the binders, the buttons and the share popup, so the binders must run only
 * after loadPlanDetail has stored an accepted response. Buying goes either through a set-meal card
 * redemption, which reloads the page, or through a separate buy screen fed a BuyModel.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.customview.SharePopup;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.databinding.BallPlanDetailBinding;
import com.valrovo.expert.data.BallPlanDetailBean;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.data.SetMealBuyPlan;
import com.valrovo.expert.util.WeChatShare;
import com.valrovo.expert.util.TimeFormatUtil;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.ScoreLabels;
import com.valrovo.expert.event.TextHolder;
import com.valrovo.corelib.util.event.FinishEvent;
import com.valrovo.expert.photoview.PicPreviewActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick serves the two bottom pay buttons, the VIP guide and the follow icon, and picks the
 * action by view id.
 */
public class BallPlanDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Plan id from the launch intent. It is sent with every plan request, put into the share link
     * and carried by the TextHolder event posted after a set-meal redemption.
     */
    private String orderId;
    /**
     * Class code from the launch intent. It chooses the match view in bindPlanInfo, the row labels
     * and odds layout in bindBettingList, and the extra fields goToBuy copies. bindPlanInfo
     * switches on it, so it must not be null.
     */
    private String lotteryClassCode;
    private String closeStatus = "";
    /**
     * Order status from the last accepted response; bindPlanInfo shows the refusal reason to the
     * plan's own expert when it is "3".
     */
    private String orderStatus = "";
    /**
     * Expert account name copied from the response in initComponent. The follow, unfollow and
     * set-meal requests send it, so they depend on a completed load.
     */
    private String expertName = "";
    /**
     * When true, the detail request passes "207" as its third argument; otherwise it passes an
     * empty string.
     */
    private boolean isVip;
    private TextView evenCountText;

    private ImageView headImage;
    private ImageView labelImage;
    private ImageView attentionImage;
    private TextView nickNameText;
    private TextView fansNumText;
    private TextView introduceText;
    private TextView labelDesText;
    private TextView goExpertDescText;
    /**
     * Avatar URL kept for the header tap, which opens the picture preview only when this is
     * non-empty.
     */
    private String headPortraitUrl;
    /**
     * Chooses which of the two follow requests a tap on the follow icon starts, and which icon is
     * shown.
     */
    private boolean isFollowed;
    /**
     * In-flight guard for follow and unfollow. It is set before subscribing and cleared in
     * doFinally, so taps made while a request runs are ignored.
     */
    private boolean isFollowRequesting;
    /**
     * Target of the expert-description link's click handler; nothing opens while it is empty.
     */
    private String expertDetailsUrl;

    /**
     * True when the server marks the plan bought ("1") or the plan is free. It gates the pay bar,
     * the countdown, the main-pick icons and the nine-match list.
     */
    private boolean isBought = false;
    /**
     * True when the signed-in user name equals the expert's account name. The author then sees the
     * full content, as a buyer does.
     */
    private boolean isOwnPlan = false;
    /**
     * Share titles and texts start empty. initComponent and the view binders overwrite them, and
     * the share popup reads them at the moment an item is tapped.
     */
    private String shareCircleTitle = "";
    private String shareWechatTitle = "";
    private String shareDescription = "";
    private String shareUrl = "";
    private SharePopup sharePopup;
    private WeChatShare shareHelper;
    /**
     * Written from the background thread of loadShareBitmap. It stays null until the download
     * finishes, and a failed download leaves it unchanged.
     */
    private Bitmap shareBitmap;

    private RecyclerView otherRecyclerView;
    private HomeRecommendAdapter recommendAdapter;
    /**
     * This is the same list instance handed to recommendAdapter, so it is refilled in place and
     * the adapter is notified rather than being given a new list.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> otherOrderList = new ArrayList<>();

    private TextView otherRecommendTitle;
    private RelativeLayout detailPayLayout;
    private LinearLayout bottomButtonsLayout;
    private TextView bottomLeftButton;
    private TextView bottomRightButton;
    private RelativeLayout vipGuideLayout;
    private TextView vipLeftText;
    private TextView vipRightText;
    private TextView detailPayHintText;
    private TextView bottomPriceText;
    private TextView bottomPriceElideText;

    /**
     * Only one timer exists at a time: startCountDown cancels the previous one and onDestroy
     * cancels the last one.
     */
    private CutPriceDetailActivity.CountDownHelper countDownTimer;
    private View whiteView;

    /**
     * Last accepted response. It is stored only when the code is "0000" and both expert info and
     * plan info are present. Methods that read getResult().getExpertInfo() or getPlanInfo()
     * without checks rely on that.
     */
    private BallPlanDetailBean planDetail;
    BallPlanDetailBinding binding;

    /**
     * Requests the plan detail on an IO thread and handles it on the main thread. bindToLifecycle
     * drops the subscription when the activity's lifecycle ends. It runs from onResume, after a
     * card redemption and on onExpertEvent.
     */
    private void loadPlanDetail() {
        showLoading(getString(R.string.str_please_wait));
        ExpertApiClient
                .getInstance()
                .getRedFreePlanInfo(orderId, getUserName2(), isVip ? "207" : "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The loading dialog closes for every successful emission, before the result
                    // code is checked.
                    dismissLoading();
                    // Only "0000" with result, expert info and plan info all present is applied.
                    // Any other code except "9999" is ignored, and the views keep their previous
                    // content.
                    if ("0000".equals(bean.getResultCode()) && bean.getResult() != null && bean.getResult().getExpertInfo() != null && bean.getResult().getPlanInfo() != null) {
                        planDetail = bean;
                        // Calling equals on getUserName2() means that value must be non-null here.
                        isOwnPlan = getUserName2().equals(bean.getResult().getExpertInfo().getExpertsName());
                        // For example, isBuy "0" on a free plan still gives isBought true, so the
                        // reason is shown and no pay bar appears.
                        isBought = "1".equals(bean.getResult().getPlanInfo().getIsBuy()) || bean.getResult().getPlanInfo().isFree();
                        orderStatus = bean.getResult().getPlanInfo().getOrderStatus();
                        closeStatus = bean.getResult().getPlanInfo().getCloseStatus();
                        // The four status fields above must be set before these calls, because
                        // bindPlanInfo and startCountDown read isBought, isOwnPlan and
                        // orderStatus.
                        initComponent();
                        bindPlanInfo();
                        // The close time drives the countdown. startCountDown itself returns early
                        // for bought or own plans.
                        startCountDown(bean.getResult().getPlanInfo().getCloseTime());
                    } else if ("9999".equals(bean.getResultCode())) {
                        // For "9999" the server's description is shown as a toast and nothing is
                        // rebound.
                        showToast(bean.getResultDesc());
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Starts the follow request unless one is already running.
     */
    private void followExpert() {
        if (isFollowRequesting) {
            return;
        }

        // Set before subscribing so a second tap during the request returns at the guard above.
        isFollowRequesting = true;

        ExpertApiClient
                .getInstance()
                .focusExpert(expertName, getUserName2(), "001")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> isFollowRequesting = false)
                .subscribe(plan -> {
                    // Only a non-null response with code "0000" changes the state. The icon then
                    // switches to follow_off, the drawable initComponent uses for the followed
                    // state.
                    if (plan != null && "0000".equals(plan.getResultCode())) {
                        isFollowed = true;
                        attentionImage.setImageResource(R.drawable.icon_expert_follow_off);
                        showToast("关注成功");
                        isFollowRequesting = false;
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Mirror of followExpert that cancels the follow and shares the same in-flight guard.
     */
    private void unfollowExpert() {
        if (isFollowRequesting) {
            return;
        }

        isFollowRequesting = true;

        ExpertApiClient
                .getInstance()
                .cancelFocusExpert(expertName, getUserName2(), "001")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> isFollowRequesting = false)
                .subscribe(plan -> {
                    // On "0000" the state flips back to unfollowed and the follow_on icon returns;
                    // other codes leave everything unchanged.
                    if (plan != null && "0000".equals(plan.getResultCode())) {
                        isFollowed = false;
                        attentionImage.setImageResource(R.drawable.icon_expert_follow_on);
                        showToast("已取消关注");
                        isFollowRequesting = false;
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Offers the set-meal card when one with uses left exists; otherwise goes straight to the buy
     * screen.
     */
    private void buyPlan() {
        if (hasSetMealCard()) {
            // hasSetMealCard has just refreshed setMealNum, so the remaining count is current. For
            // example, "3" uses shows "2" left after unlocking.
            DialogHelper.getInstance().createUseSetmealDialog(BallPlanDetailActivity.this, false, "在线支付", "确认", "是否确认立即解锁?\n解锁后还剩 " + (AppUtils.parseIntSafe(setMealNum) - 1) + " 次查看方案", null, selectidx -> {
                // Index 2 opens the buy screen and index 1 redeems the card; any other index does
                // nothing.
                if (2 == selectidx) {
                    goToBuy(false);
                } else if (1 == selectidx) {
                    buySetMeal();
                }
            }).show();
        } else {
            goToBuy(false);
        }
    }

    /**
     * Redeems one card use for this plan. setMealId is the value cached by the last hasSetMealCard
     * call, so this must follow that call, as buyPlan ensures.
     */
    private void buySetMeal() {
        ExpertApiClient
                .getInstance()
                .payUseSetMealCart("", getUserName2(), setMealId, orderId, expertName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealBuyPlan>() {
                    @Override
                    public void accept(SetMealBuyPlan setMealBuyPlan) throws Exception {
                        // A null response or null result is ignored without a message.
                        if (setMealBuyPlan != null && setMealBuyPlan.getResult() != null) {
                            if ("0000".equals(setMealBuyPlan.getResult().getResultCode())) {
                                // Posts a TextHolder carrying orderId on the default EventBus,
                                // then reloads so isBought and the layout reflect the unlock.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(orderId));
                                loadPlanDetail();
                            } else {
                                // A non-"0000" code shows the server's description and keeps the
                                // page as it is.
                                showToast(setMealBuyPlan.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Set-meal values cached from plan info. They start empty and are refreshed on every
     * hasSetMealCard call.
     */
    private String setMealType = "", setMealNum = "", setMealId = "", setMealName = "";

    /**
     * Also refreshes the four cached set-meal fields as a side effect. It returns true only when
     * the type is non-empty and the parsed count is above zero; for example, type set but count
     * "0" gives false.
     */
    private boolean hasSetMealCard() {
        if (planDetail != null && planDetail.getResult() != null && planDetail.getResult().getPlanInfo() != null) {
            setMealType = planDetail.getResult().getPlanInfo().getSetMeal_type();
            setMealNum = planDetail.getResult().getPlanInfo().getSetMeal_num();
            setMealId = planDetail.getResult().getPlanInfo().getSetMeal_id();
            setMealName = planDetail.getResult().getPlanInfo().getSetMeal_name();
        }
        return !TextUtils.isEmpty(setMealType) && AppUtils.parseIntSafe(setMealNum) > 0;
    }

    /**
     * Shown only for plans that are neither bought nor own. It hides the hint, the VIP guide and
     * the white view, shows the card button only when a card is usable, and always shows the buy
     * button.
     */
    private void showPriceInfo() {
        if (planDetail != null && planDetail.getResult() != null && planDetail.getResult().getPlanInfo() != null) {
            detailPayLayout.setVisibility(View.VISIBLE);

            BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();
            detailPayHintText.setVisibility(View.GONE);
            vipGuideLayout.setVisibility(View.GONE);
            whiteView.setVisibility(View.GONE);
            if (hasSetMealCard()) {
                bottomLeftButton.setVisibility(View.VISIBLE);
                bottomLeftButton.setText("套餐卡解锁");
            } else {
                bottomLeftButton.setVisibility(View.GONE);
            }
            bottomRightButton.setVisibility(View.VISIBLE);
            bottomRightButton.setText("立即购买");
            bottomPriceElideText.setVisibility(View.GONE);
            bottomPriceText.setVisibility(View.VISIBLE);
            // The discount price is wrapped in an HTML font tag in orange at 14sp, converted to
            // pixels, and followed by the unit string.
            bottomPriceText.setText(commonHelper.fromHtml("需支付：" + commonHelper.fontText("#FF4A00", ScreenUtil.sp2px(14), planInfo.getDiscountPrice())
                    + getString(R.string.str_unit)));
        }
    }

    /**
     * Reports the view once per activity creation, since it is called only from onCreate. The
     * response is discarded and errors go to ToastErrorConsumer.
     */
    private void markPlanViewed() {
        apiService
                .reportPlanView(getUserName2(), orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) throws Exception {

                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Extra keys match those onCreate reads. No isVip extra is added, so onCreate falls back to
     * false.
     */
    public static Intent createIntent(Context context, String orderId, String lotteryClassCode) {
        Intent intent = new Intent(context, BallPlanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detail_orderId", orderId);
        bundle.putString("detail_lotteryClassCode", lotteryClassCode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras as createIntent plus the isVip flag, which makes loadPlanDetail send "207".
     */
    public static Intent createVipIntent(Context context, String orderId, String lotteryClassCode, boolean isVip) {
        Intent intent = new Intent(context, BallPlanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detail_orderId", orderId);
        bundle.putString("detail_lotteryClassCode", lotteryClassCode);
        bundle.putBoolean("isVip", isVip);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Downloads the avatar for the share card on an AsyncTask worker thread, because Glide's get()
     * blocks until the image is ready.
     */
    private void loadShareBitmap(String pic) {
        final String imageUrl = pic;
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // The image is center-cropped to 120 by 120 pixels. An interrupt or load
                    // failure is printed and leaves shareBitmap as it was.
                    shareBitmap = Glide.with(getApplicationContext()).load(imageUrl).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        }.execute();
    }

    /**
     * Builds the BuyModel and opens the buy screen. It reads planDetail without null checks, so it
     * is valid only after an accepted load; the buttons that call it are shown only then.
     */
    private void goToBuy(boolean isVipBuy) {
        BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();

        BuyModel model = new BuyModel();
        model.setPrice(planInfo.getDiscountPrice());
        model.setOrderId(orderId);
        model.setLotteryClassCode(lotteryClassCode);
        // The fixed expert class code "001" is the same value the follow requests send.
        model.setExpertClassCode("001");
        model.setExpertNickname(planDetail.getResult().getExpertInfo().getExpertsNickName());
        model.setRecommendTitle(planInfo.getRecommendTitle());
        model.setBuyByVIP(isVipBuy);
        // The VIP price is copied even though both callers pass isVipBuy false.
        model.setVipPrice(planInfo.getVip_pric());


        // Class "205" gets the deadline and issue instead of match rows. "201" needs at least two
        // content entries to fill both match slots. Every other class fills the first slot when an
        // entry exists.
        if ("205".equals(lotteryClassCode)) {
            model.setDeadline("截止日期  " + TimeFormatUtil.convertDateTime(planInfo.getCloseTime(), "MM-dd HH:mm"));
            model.setIssue(planInfo.getErIssue());
        } else if ("201".equals(lotteryClassCode)) {
            if (planInfo.getContentInfo().size() > 1) {
                BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean content0 = planInfo.getContentInfo().get(0);
                model.setLeagueInfo1(content0.getLeagueName() + "  " + content0.getMatchesId() + "  " + TimeFormatUtil.convertDateTime(content0.getMatchTime(), "MM-dd HH:mm"));
                model.setHostName1(content0.getHomeName());
                model.setGuestName1(content0.getAwayName());
                model.setHostLogo1(content0.getHost_logo());
                model.setGuestLogo1(content0.getAway_logo());

                BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean content1 = planInfo.getContentInfo().get(1);
                model.setLeagueInfo2(content1.getLeagueName() + "  " + content1.getMatchesId() + "  " + TimeFormatUtil.convertDateTime(content1.getMatchTime(), "MM-dd HH:mm"));
                model.setHostName2(content1.getHomeName());
                model.setGuestName2(content1.getAwayName());
                model.setHostLogo2(content1.getHost_logo());
                model.setGuestLogo2(content1.getAway_logo());
            }
        } else {
            if (planInfo.getContentInfo().size() > 0) {
                BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean content0 = planInfo.getContentInfo().get(0);
                model.setLeagueInfo1(content0.getLeagueName() + "  " + content0.getMatchesId() + "  " + TimeFormatUtil.convertDateTime(content0.getMatchTime(), "MM-dd HH:mm"));
                model.setHostName1(content0.getHomeName());
                model.setGuestName1(content0.getAwayName());
                model.setHostLogo1(content0.getHost_logo());
                model.setGuestLogo1(content0.getAway_logo());
            }
        }

        // The third argument is false in this call.
        AppUtils.startDoBuyActivity(this, model, false);
    }

    /**
     * Fills the expert header and share data from expert info. Its click handlers were wired in
     * onCreate.
     */
    private void initComponent() {
        BallPlanDetailBean.ResultBean.ExpertInfoBean expertInfo = planDetail.getResult().getExpertInfo();

        expertName = expertInfo.getExpertsName();
        // A focus status of "1" marks the expert as followed, which picks the icon and the action
        // of the next tap.
        isFollowed = "1".equals(expertInfo.getFocusStatus());

        labelDesText.setText(expertInfo.getExpertDes());
        // The label image is hidden when its URL is empty, but the load call below still runs.
        labelImage.setVisibility(TextUtils.isEmpty(expertInfo.getSmall_pic()) ? View.GONE : View.VISIBLE);
        GlideImageLoader.loadImageWithTransforms(this, expertInfo.getSmall_pic(), labelImage, -1, -1, new Transformation[0]);
        GlideImageLoader.loadImage(this, expertInfo.getHeadPortrait(), headImage, R.drawable.user_img_bg, R.drawable.user_img_bg);
        headPortraitUrl = expertInfo.getHeadPortrait();
        // The keep_red count is followed by a fixed suffix; visibility depends on
        // getEvenRedVisible, with true hiding the view.
        evenCountText.setText(expertInfo.getKeep_red() + "连红");
        evenCountText.setVisibility(expertInfo.getEvenRedVisible() ? View.GONE : View.VISIBLE);

        nickNameText.setText(expertInfo.getExpertsNickName());
        // The fan total is formatted by AppUtils.formatWan before the prefix is added.
        fansNumText.setText("粉丝 " + AppUtils.formatWan(expertInfo.getTotalFans()));
        introduceText.setText(expertInfo.getExpertsIntroduction());
        attentionImage.setImageResource(isFollowed ? R.drawable.icon_expert_follow_off : R.drawable.icon_expert_follow_on);

        // The share description embeds the nickname. The share link built below carries orderId
        // and lotteryClassCode as query parameters.
        shareDescription = "专家" + expertInfo.getExpertsNickName() + "在示例应用发布了本场比赛推荐，快来看！";
        shareUrl = "http://share.example/module/expert/plans.jsp?planid=" + orderId + "&lotid=" + lotteryClassCode;

        // With an empty avatar URL no download starts, and shareBitmap keeps whatever it held
        // before.
        if (!TextUtils.isEmpty(expertInfo.getHeadPortrait())) {
            loadShareBitmap(expertInfo.getHeadPortrait());
        }

        expertDetailsUrl = expertInfo.getExpertDetails();

        goExpertDescText.setVisibility(View.GONE);
    }

    /**
     * Decides what the viewer may see, fills the other-plans list, and routes to one of three
     * match views by class code.
     */
    private void bindPlanInfo() {
        if (planDetail != null && planDetail.getResult() != null) {
            BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();
            //拒绝理由
            if (isOwnPlan) {
                // The refusal reason is shown only to the plan's own expert with order status "3".
                // For other viewers these views keep their layout defaults.
                if ("3".equals(orderStatus)) {
                    binding.refuseReasonTitle.setVisibility(View.VISIBLE);
                    binding.refuseReasonContent.setVisibility(View.VISIBLE);
                    binding.refuseReasonContent.setText(planInfo.getDeny_reason());
                } else {
                    binding.refuseReasonTitle.setVisibility(View.GONE);
                    binding.refuseReasonContent.setVisibility(View.GONE);
                }
            }

            // A locked plan shows the countdown and the pay bar. A bought or own plan hides both
            // and shows the recommendation reason text.
            if (!isBought && !isOwnPlan) {
                binding.countDownView.setVisibility(View.VISIBLE);
                binding.recommendReasonContent.setVisibility(View.GONE);
                showPriceInfo();
            } else {
                detailPayLayout.setVisibility(View.GONE);
                binding.countDownView.setVisibility(View.GONE);
                binding.recommendReasonContent.setVisibility(View.VISIBLE);
                binding.recommendReasonContent.setText(planInfo.getRecommendExplain());
            }

            // With other plans present, the title depends on access: "历史战绩" while locked and
            // "其他推荐" once unlocked. Otherwise the title and list are hidden.
            if (planDetail.getResult().getOtherOrderList() != null && planDetail.getResult().getOtherOrderList().size() > 0) {
                if (!isBought && !isOwnPlan) {
                    otherRecommendTitle.setText("历史战绩");
                } else {
                    otherRecommendTitle.setText("其他推荐");
                }
                otherRecommendTitle.setVisibility(View.VISIBLE);
                otherRecyclerView.setVisibility(View.VISIBLE);
                // The list is refilled in place because recommendAdapter holds this same instance.
                otherOrderList.clear();
                otherOrderList.addAll(planDetail.getResult().getOtherOrderList());
                recommendAdapter.notifyDataSetChanged();
            } else {
                otherRecommendTitle.setVisibility(View.GONE);
                otherRecyclerView.setVisibility(View.GONE);
            }

            // "204" uses the single-match view and "205" the nine-match view. "208" uses the
            // single view when the first entry's item type is "2", and the betting list otherwise.
            // All other codes use the betting list.
            switch (lotteryClassCode) {
                case "204":
                    bindSinglePlanInfo();
                    break;
                case "205":
                    bindNinePlanInfo();
                    break;
                case "208":
                    if (planInfo != null && planInfo.getContentInfo() != null && planInfo.getContentInfo().size() > 0 && "2".equals(planInfo.getContentInfo().get(0).getItemType())) {
                        bindSinglePlanInfo();
                    } else {
                        bindBettingList();
                    }
                    break;
                default:
                    bindBettingList();
                    break;
            }
        }
    }

    /**
     * Rebuilds one inflated row per content entry. Old rows are removed first because each resume
     * reloads and rebinds.
     */
    private void bindBettingList() {
        binding.detailBettingView.removeAllViews();

        BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();

        binding.detailBettingView.setVisibility(View.VISIBLE);
        binding.detailBasketballView.setVisibility(View.GONE);
        binding.detailNineView.setVisibility(View.GONE);

        // For "201" the share titles join the first two matches and need at least two entries;
        // otherwise they use the first match. With too few entries the titles keep their earlier
        // values.
        if ("201".equals(lotteryClassCode)) {
            if (planInfo.getContentInfo().size() > 1) {
                shareCircleTitle = planDetail.getResult().getExpertInfo().getExpertsNickName() + "推荐：" + planInfo.getContentInfo().get(0).getHomeName() + " VS " + planInfo.getContentInfo().get(0).getAwayName()
                        + "  " + planInfo.getContentInfo().get(1).getHomeName() + " VS " + planInfo.getContentInfo().get(1).getAwayName();
                shareWechatTitle = planInfo.getContentInfo().get(0).getHomeName() + " VS " + planInfo.getContentInfo().get(0).getAwayName()
                        + "  " + planInfo.getContentInfo().get(1).getHomeName() + " VS " + planInfo.getContentInfo().get(1).getAwayName() + " 方案推荐";
            }
        } else {
            if (planInfo.getContentInfo().size() > 0) {
                shareCircleTitle = planDetail.getResult().getExpertInfo().getExpertsNickName() + "推荐：" + planInfo.getContentInfo().get(0).getHomeName() + " VS " + planInfo.getContentInfo().get(0).getAwayName();
                shareWechatTitle = planInfo.getContentInfo().get(0).getHomeName() + " VS " + planInfo.getContentInfo().get(0).getAwayName() + " 方案推荐";
            }
        }

        int betCount = planInfo.getContentInfo().size();

        for (int i = 0; i < betCount; i++) {
            BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean betContent = planInfo.getContentInfo().get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.ball_detail_item_betting, binding.detailBettingView, false);
            ImageView rightIconImage = (ImageView) itemView.findViewById(R.id.dan_chuan_iv);
            // "201" rows get the chuan icon and all others the dan icon.
            if ("201".equals(lotteryClassCode)) {
                rightIconImage.setImageResource(R.drawable.icon_plan_chuan);
            } else {
                rightIconImage.setImageResource(R.drawable.icon_plan_dan);
            }
            ImageView hostLogoImage = (ImageView) itemView.findViewById(R.id.plan_detail_hostLogo);
            ImageView guestLogoImage = (ImageView) itemView.findViewById(R.id.plan_detail_guestLogo);

            TextView hostNameText = (TextView) itemView.findViewById(R.id.plan_detail_hostName);
            TextView guestNameText = (TextView) itemView.findViewById(R.id.plan_detail_guestName);

            LinearLayout method1ll = (LinearLayout) itemView.findViewById(R.id.method1_ll);
            LinearLayout methodTitle = (LinearLayout) itemView.findViewById(R.id.method_title);
            RelativeLayout topInfoLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);
            View topInfoLine = itemView.findViewById(R.id.top_layout_line);

            // Rows after the first hide their header block, title and line only when the class
            // code is "-201".
            if (i != 0) {
                if (lotteryClassCode.equalsIgnoreCase("-201")) {
                    topInfoLayout.setVisibility(View.GONE);
                    methodTitle.setVisibility(View.GONE);
                    topInfoLine.setVisibility(View.GONE);
                }
            }

            RelativeLayout method1Layout = (RelativeLayout) itemView.findViewById(R.id.method1_rl_1);
            TextView odds1Text = (TextView) itemView.findViewById(R.id.method1_tv1);
            TextView oddsTag1Text = (TextView) itemView.findViewById(R.id.method1_tv1_1);
            ImageView bid1Image = (ImageView) itemView.findViewById(R.id.method1_bid1);

            RelativeLayout method2Layout = (RelativeLayout) itemView.findViewById(R.id.method1_rl_2);
            TextView odds2Text = (TextView) itemView.findViewById(R.id.method1_tv2);
            TextView oddsTag2Text = (TextView) itemView.findViewById(R.id.method1_tv2_1);
            ImageView bid2Image = (ImageView) itemView.findViewById(R.id.method1_bid2);

            RelativeLayout method3Layout = (RelativeLayout) itemView.findViewById(R.id.method1_rl_3);
            TextView odds3Text = (TextView) itemView.findViewById(R.id.method1_tv3);
            TextView oddsTag3Text = (TextView) itemView.findViewById(R.id.method1_tv3_1);
            ImageView bid3Image = (ImageView) itemView.findViewById(R.id.method1_bid3);

            ImageView isMainImage = (ImageView) itemView.findViewById(R.id.method1_main_icon);
            TextView playTypeText = (TextView) itemView.findViewById(R.id.method1_main_name);
            View titleLine1 = (View) itemView.findViewById(R.id.method_title_line_1);
            TextView titleText1 = (TextView) itemView.findViewById(R.id.method_title_tv0);

            View methodLine1 = (View) itemView.findViewById(R.id.method1_line1);
            RelativeLayout rowLayout1 = (RelativeLayout) itemView.findViewById(R.id.method1_rl1);

            TextView titleText2 = (TextView) itemView.findViewById(R.id.method_title_tv2);
            TextView ccidText = (TextView) itemView.findViewById(R.id.plan_detail_ccid);

            // "201" hides the first title column and its row and labels the middle column "平".
            // "208", "202" and the rest each get their own middle label.
            if (lotteryClassCode.equalsIgnoreCase("201")) {
                titleLine1.setVisibility(View.GONE);
                titleText1.setVisibility(View.GONE);
                methodLine1.setVisibility(View.GONE);
                rowLayout1.setVisibility(View.GONE);
                titleText2.setText("平");
            } else if (lotteryClassCode.equalsIgnoreCase("208")) {
                titleText2.setText("让球");
            } else if (lotteryClassCode.equalsIgnoreCase("202")) {
                titleText2.setText("盘口");
            } else {
                titleText2.setText("平/盘口");
            }

            // For "208" the match line is prefixed with the issue number and "期".
            if ("208".equals(lotteryClassCode)) {
                ccidText.setText(planInfo.getErIssue() + "期 " + betContent.getMatchesId() + " " + betContent.getLeagueName() + " " + TimeFormatUtil.convertDateTime(betContent.getMatchTime(), "MM-dd HH:mm"));
            } else {
                ccidText.setText(betContent.getMatchesId() + " " + betContent.getLeagueName() + " " + TimeFormatUtil.convertDateTime(betContent.getMatchTime(), "MM-dd HH:mm"));
            }

            GlideImageLoader.loadImage(this, betContent.getHost_logo(), hostLogoImage, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            GlideImageLoader.loadImage(this, betContent.getAway_logo(), guestLogoImage, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);

            // The handicap value is read only when the play type is "01"; otherwise it stays
            // empty.
            String rangOddsValue = "";
            if ("01".equals(betContent.getPlayTypeCode())) {
                rangOddsValue = betContent.getRqs();
            }
            // For "201" with a handicap, the host name shows it in brackets. For example, host "A"
            // with rqs "-1" shows "A(-1)".
            if ("201".equals(lotteryClassCode) && !TextUtils.isEmpty(rangOddsValue)) {
                hostNameText.setText(betContent.getHomeName() + "(" + rangOddsValue + ")");
            } else {
                hostNameText.setText(betContent.getHomeName());
            }

            guestNameText.setText(betContent.getAwayName());

            // The main-pick icon is shown only to buyers and the author, and only on entries whose
            // isMain is "1".
            if ((isBought || isOwnPlan) && "1".equalsIgnoreCase(betContent.getIsMain())) {
                isMainImage.setVisibility(View.VISIBLE);
            } else {
                isMainImage.setVisibility(View.GONE);
            }

            String[] odds = new String[3];

            // For "208" the handicap odds string is split on spaces, and the play type label is
            // fixed whatever the play type code.
            if ("208".equals(lotteryClassCode)) {
                odds = betContent.getRqOdds().split(" ");
                playTypeText.setText("胜负过关");
            } else if ("01".equals(betContent.getPlayTypeCode())) {
                odds = betContent.getRqOdds().split(" ");
                playTypeText.setText("让球" + rangOddsValue);
            } else if ("10".equals(betContent.getPlayTypeCode())) {
                odds = betContent.getOdds().split(" ");
                playTypeText.setText("标赔");
            } else if ("202".equals(betContent.getPlayTypeCode()) || "202".equals(lotteryClassCode)) {
                odds = betContent.getRqOdds().split(" ");
                playTypeText.setText("亚盘");
            }

            // "208" expects two odds. For example, "1.65 2.10" fills the left and right cells, and
            // the middle cell shows the handicap value.
            if ("208".equals(lotteryClassCode)) {
                odds2Text.setText(rangOddsValue);
                if (odds.length > 1) {
                    odds1Text.setText(odds[0]);
                    odds3Text.setText(odds[1]);
                }
            } else {
                // Other codes need three odds, for example "1.85 3.20 4.10" for left, middle and
                // right. For "202" the middle value is converted through
                // ScoreLabels.scoreCodeToLabel.
                if (odds.length > 2) {
                    odds1Text.setText(odds[0]);
                    odds2Text.setText(odds[1]);
                    odds3Text.setText(odds[2]);

                    if ("202".equals(betContent.getPlayTypeCode()) || "202".equals(lotteryClassCode)) {
                        odds2Text.setText(ScoreLabels.scoreCodeToLabel(odds[1]));
                    }
                }
            }

            // The recommendation is split on spaces. Only two or three tokens are handled, and the
            // last token holds comma-separated picks; for example, "x y 胜,平" gives picks 胜 and 平.
            String matchResult = betContent.getMatchResult();
            String orderResult = betContent.getRecommendContent();
            String[] splitOrderResult = orderResult.split(" ");
            if (splitOrderResult.length == 2 || splitOrderResult.length == 3) {
                String[] resultData = splitOrderResult[splitOrderResult.length - 1].split(",");
                // With one pick, its cell is painted orange with white text. The cell of the
                // actual result then gets the sel icon if it equals the pick, and sel_red
                // otherwise.
                if (1 == resultData.length) {
                    if ("胜".equals(resultData[0])) {
                        method1Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds1Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("平".equals(resultData[0])) {
                        method2Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds2Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("负".equals(resultData[0])) {
                        method3Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds3Text.setTextColor(Color.parseColor("#ffffff"));
                    }

                    //判断选中状态
                    if ("胜".equalsIgnoreCase(matchResult)) {
                        bid1Image.setImageResource(matchResult.equalsIgnoreCase(resultData[0]) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                    } else if ("平".equalsIgnoreCase(matchResult)) {
                        bid2Image.setImageResource(matchResult.equalsIgnoreCase(resultData[0]) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                    } else if ("负".equalsIgnoreCase(matchResult)) {
                        bid3Image.setImageResource(matchResult.equalsIgnoreCase(resultData[0]) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                    }
                } else if (2 == resultData.length) {
                    if ("胜".equals(resultData[0])) {
                        oddsTag1Text.setText("首");
                        method1Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds1Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("平".equals(resultData[0])) {
                        oddsTag2Text.setText("首");
                        method2Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds2Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("负".equals(resultData[0])) {
                        oddsTag3Text.setText("首");
                        method3Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds3Text.setTextColor(Color.parseColor("#ffffff"));
                    }

                    if ("胜".equals(resultData[1])) {
                        oddsTag1Text.setText("次");
                        method1Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds1Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("平".equals(resultData[1])) {
                        oddsTag2Text.setText("次");
                        method2Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds2Text.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("负".equals(resultData[1])) {
                        oddsTag3Text.setText("次");
                        method3Layout.setBackgroundColor(Color.parseColor("#FF4A00"));
                        odds3Text.setTextColor(Color.parseColor("#ffffff"));
                    }

                    //判断选中状态
                    if ("胜".equalsIgnoreCase(matchResult)) {
                        // With two picks, the result cell shows sel_red only when it matches
                        // neither pick, and sel otherwise.
                        bid1Image.setImageResource((!matchResult.equalsIgnoreCase(resultData[0]) && !matchResult.equalsIgnoreCase(resultData[1])) ? R.drawable.icon_football_recommend_sel_red : R.drawable.icon_football_recommend_sel);
                    } else if ("平".equalsIgnoreCase(matchResult)) {
                        bid2Image.setImageResource((!matchResult.equalsIgnoreCase(resultData[0]) && !matchResult.equalsIgnoreCase(resultData[1])) ? R.drawable.icon_football_recommend_sel_red : R.drawable.icon_football_recommend_sel);
                    } else if ("负".equalsIgnoreCase(matchResult)) {
                        bid3Image.setImageResource((!matchResult.equalsIgnoreCase(resultData[0]) && !matchResult.equalsIgnoreCase(resultData[1])) ? R.drawable.icon_football_recommend_sel_red : R.drawable.icon_football_recommend_sel);
                    }
                }
            }

            // Each row is added only after all its cells are filled; false was passed to inflate,
            // so nothing was attached earlier.
            binding.detailBettingView.addView(itemView);
        }
    }

    /**
     * No timer runs for an empty end time or for bought or own plans. The previous timer is
     * cancelled first, so repeated loads on each resume never leave two timers writing the same
     * views.
     */
    private void startCountDown(String endTime) {
        if (TextUtils.isEmpty(endTime) || isBought || isOwnPlan) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        long currentMills = System.currentTimeMillis();
        // The end time is parsed as "yyyy-MM-dd HH:mm:ss". An end 10 minutes ahead gives 600000
        // ms, and an end already passed gives 0.
        long endMills = TimeFormatUtil.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
        long countDown = endMills <= currentMills ? 0 : (endMills - currentMills);

        // It ticks every 1000 ms. Each tick splits the remaining milliseconds into hour, minute
        // and second text, and finishing writes "00" to all three.
        countDownTimer = new CutPriceDetailActivity.CountDownHelper(countDown, 1000, new CutPriceDetailActivity.CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
                binding.countDownH.setText("00");
                binding.countDownM.setText("00");
                binding.countDownS.setText("00");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDownH.setText(TimeFormatUtil.formatHours(millisUntilFinished));
                binding.countDownM.setText(TimeFormatUtil.formatMinutes(millisUntilFinished));
                binding.countDownS.setText(TimeFormatUtil.formatSeconds(millisUntilFinished));
            }
        });

        countDownTimer.start();
    }

    /**
     * Binds only the first content entry into the two-sided layout, with the away team named first
     * in the share titles.
     */
    private void bindSinglePlanInfo() {
        BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();

        binding.detailBettingView.setVisibility(View.GONE);
        binding.detailBasketballView.setVisibility(View.VISIBLE);
        binding.detailNineView.setVisibility(View.GONE);

        if (planInfo.getContentInfo().size() > 0) {
            BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean betContent = planInfo.getContentInfo().get(0);
            shareCircleTitle = planDetail.getResult().getExpertInfo().getExpertsNickName() + "推荐：" + betContent.getAwayName() + " VS " + betContent.getHomeName();
            shareWechatTitle = betContent.getAwayName() + " VS " + betContent.getHomeName() + " 方案推荐";

            GlideImageLoader.loadImage(this, betContent.getAway_logo(), binding.basketballGuestLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            GlideImageLoader.loadImage(this, betContent.getHost_logo(), binding.basketballHostLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);

            if ("208".equals(lotteryClassCode)) {
                binding.basketballCcid.setText(planInfo.getErIssue() + "期 " + betContent.getMatchesId() + " " + betContent.getLeagueName() + " " + TimeFormatUtil.convertDateTime(betContent.getMatchTime(), "MM-dd HH:mm"));
            } else {
                binding.basketballCcid.setText(betContent.getMatchesId() + " " + betContent.getLeagueName() + " " + TimeFormatUtil.convertDateTime(betContent.getMatchTime(), "MM-dd HH:mm"));
            }

            String rangPoint = "";

            // Play type "29" shows rqs. "27" and "01" show "away:home" once the home score is
            // non-empty and not "0", otherwise rqs, and also put rqs into the host label.
            if ("29".equals(betContent.getPlayTypeCode())) {
                binding.basketballOddsValue.setText(betContent.getRqs());
            } else if ("27".equals(betContent.getPlayTypeCode()) || "01".equals(betContent.getPlayTypeCode())) {
                rangPoint = betContent.getRqs();
                if (!TextUtils.isEmpty(betContent.getHome_score()) && !"0".equals(betContent.getHome_score())) {
                    binding.basketballOddsValue.setText(betContent.getAway_score() + ":" + betContent.getHome_score());
                } else {
                    binding.basketballOddsValue.setText(betContent.getRqs());
                }
            }

            // Each team name is 15sp dark text followed by an 11sp grey tag. The host tag also
            // carries rangPoint, for example "(主-5.5)".
            binding.basketballGuestName.setText(commonHelper.fromHtml(commonHelper.fontText("#333333", ScreenUtil.sp2px(15), betContent.getAwayName()) + commonHelper.fontText("#999999", ScreenUtil.sp2px(11), "(客)")));
            binding.basketballHostName.setText(commonHelper.fromHtml(commonHelper.fontText("#333333", ScreenUtil.sp2px(15), betContent.getHomeName()) + commonHelper.fontText("#999999", ScreenUtil.sp2px(11), "(主" + rangPoint + ")")));

            // The pick is the third space-separated token; for example, "a b 负" gives "负". With
            // fewer tokens it is empty, and no cell is highlighted.
            String[] orderResultAry = betContent.getRecommendContent().split(" ");
            String orderResult = orderResultAry.length > 2 ? orderResultAry[2] : "";

            // "29" takes the plain odds and the rest take the handicap odds. At least two values
            // are needed, or both odds stay empty.
            String[] oddsArray = "29".equals(betContent.getPlayTypeCode()) ? betContent.getOdds().split(" ") : betContent.getRqOdds().split(" ");
            String odds1 = "";
            String odds2 = "";

            if (oddsArray.length > 1) {
                odds1 = oddsArray[0];
                odds2 = oddsArray[1];
            }

            String matchResult = betContent.getMatchResult();

            // For "27" and "01", left is host loss and right is host win. The pick "负" paints the
            // left cell and "胜" the right, and the result icon goes to its own side.
            if ("27".equals(betContent.getPlayTypeCode()) || "01".equals(betContent.getPlayTypeCode())) {
                binding.basketballOddsLeft.setText("主负 " + odds1);
                binding.basketballOddsRight.setText("主胜 " + odds2);

                if ("负".equals(orderResult)) {
                    binding.method1Rl1.setBackgroundColor(Color.parseColor("#FF4A00"));
                    binding.basketballOddsLeft.setTextColor(Color.parseColor("#ffffff"));
                } else if ("胜".equals(orderResult)) {
                    binding.method1Rl3.setBackgroundColor(Color.parseColor("#FF4A00"));
                    binding.basketballOddsRight.setTextColor(Color.parseColor("#ffffff"));
                }

                if ("胜".equalsIgnoreCase(matchResult)) {
                    binding.method1Bid3.setImageResource(matchResult.equalsIgnoreCase(orderResult) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                } else if ("负".equalsIgnoreCase(matchResult)) {
                    binding.method1Bid1.setImageResource(matchResult.equalsIgnoreCase(orderResult) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                }

            } else if ("29".equals(betContent.getPlayTypeCode())) {//大小,竞彩(篮球)
                binding.basketballOddsLeft.setText("大分 " + odds1);
                binding.basketballOddsRight.setText("小分 " + odds2);

                if ("大".equals(orderResult)) {
                    binding.method1Rl1.setBackgroundColor(Color.parseColor("#FF4A00"));
                    binding.basketballOddsLeft.setTextColor(Color.parseColor("#ffffff"));
                } else if ("小".equals(orderResult)) {
                    binding.method1Rl3.setBackgroundColor(Color.parseColor("#FF4A00"));
                    binding.basketballOddsRight.setTextColor(Color.parseColor("#ffffff"));
                }

                // For "29" the result icon goes left for "大" and right for "小": sel when it equals
                // the pick, sel_red otherwise.
                if ("大".equalsIgnoreCase(matchResult)) {
                    binding.method1Bid1.setImageResource(matchResult.equalsIgnoreCase(orderResult) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                } else if ("小".equalsIgnoreCase(matchResult)) {
                    binding.method1Bid3.setImageResource(matchResult.equalsIgnoreCase(orderResult) ? R.drawable.icon_football_recommend_sel : R.drawable.icon_football_recommend_sel_red);
                }
            }
        }
    }

    /**
     * Binds the nine-match view. The deadline and issue are shown to everyone, but the match list
     * only to buyers and the author.
     */
    private void bindNinePlanInfo() {
        binding.nineLayout.removeAllViews();

        // Both share titles are simply the plan's recommend title.
        shareWechatTitle = planDetail.getResult().getPlanInfo().getRecommendTitle();
        shareCircleTitle = planDetail.getResult().getPlanInfo().getRecommendTitle();

        BallPlanDetailBean.ResultBean.PlanInfoBean planInfo = planDetail.getResult().getPlanInfo();

        binding.detailBettingView.setVisibility(View.GONE);
        binding.detailBasketballView.setVisibility(View.GONE);
        binding.detailNineView.setVisibility(View.VISIBLE);

        binding.nineDeadlineTv.setText("截止日期  " + TimeFormatUtil.convertDateTime(planInfo.getCloseTime(), "MM-dd HH:mm"));
        binding.nineIssueTv.setText(commonHelper.fromHtml(commonHelper.fontText("#333333", ScreenUtil.sp2px(15), "任选九  ") + commonHelper.fontText("#ef2b2b", ScreenUtil.sp2px(15), planInfo.getErIssue() + "期")));

        if (!isBought && !isOwnPlan) {
            binding.nineTitleView.setVisibility(View.GONE);
            binding.nineLayout.setVisibility(View.GONE);
        } else {
            binding.nineTitleView.setVisibility(View.VISIBLE);
            binding.nineLayout.setVisibility(View.VISIBLE);

            // Each entry gets one row, followed by a separator inflated with attachToRoot true, so
            // the separator is added to nineLayout by the inflate call itself.
            for (BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean content : planInfo.getContentInfo()) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_ball_detail_nine, binding.nineLayout, false);
                TextView leagueNameText = (TextView) itemView.findViewById(R.id.item_nine_leagueName);
                leagueNameText.setText(content.getLeagueName());
                TextView leagueTimeText = (TextView) itemView.findViewById(R.id.item_nine_leagueTime);
                leagueTimeText.setText(TimeFormatUtil.convertDateTime(content.getMatchTime(), "MM-dd HH:mm"));
                TextView hostNameText = (TextView) itemView.findViewById(R.id.item_nine_hostName);
                hostNameText.setText(content.getHomeName());
                TextView guestNameText = (TextView) itemView.findViewById(R.id.item_nine_guestName);
                guestNameText.setText(content.getAwayName());
                TextView recommendResultText = (TextView) itemView.findViewById(R.id.item_nine_recommend_result);
                recommendResultText.setText(content.getRecommendContent());
                binding.nineLayout.addView(itemView);

                LayoutInflater.from(this).inflate(R.layout.ball_detail_line_view, binding.nineLayout, true);
            }
        }
    }

    /**
     * After the base class handling, the plan is reloaded so the page matches the new state.
     */
    @Override
    protected void onExpertEvent() {
        super.onExpertEvent();
        loadPlanDetail();
    }

    @Override
    public void onClick(View v) {
        // The left button shows only when a card is usable and goes through the card dialog. The
        // right button opens the buy screen directly. Both first send a signed-out user to login.
        if (v.getId() == R.id.bottom_sb_left_tv) { //购买
            if (!isLogin()) {
                AppUtils.startLogin(this);
            } else {
                buyPlan();
            }
        } else if (v.getId() == R.id.bottom_sb_right_tv) {
            if (!isLogin()) {
                AppUtils.startLogin(this);
            } else {
                goToBuy(false);
            }
        } else if (v.getId() == R.id.vip_guide_view) {
            if (!isLogin()) {
                AppUtils.startLogin(this);
            } else {
                AppUtils.startVipBuy(v.getContext());
            }
        } else if (v.getId() == R.id.detail_attention_iv) {//专家关注
            if (!isLogin()) {
                AppUtils.startLogin(this);
            } else if (isFollowed) {
                unfollowExpert();
            } else {
                followExpert();
            }
        }
    }

    /**
     * Binds views and listeners and reports the view. The plan itself is loaded in onResume, which
     * runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding sets the content view, so the findViewById calls below can find views in
        // that layout.
        binding = (BallPlanDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_ball_plan_detail);

        orderId = getIntent().getStringExtra("detail_orderId");
        lotteryClassCode = getIntent().getStringExtra("detail_lotteryClassCode");
        // A missing isVip extra, as from createIntent, defaults to false.
        isVip = getIntent().getBooleanExtra("isVip", false);

        whiteView = findViewById(R.id.white_view);
        goExpertDescText = (TextView) ButterKnife.findById(this, R.id.go_expert_desc_tv);
        otherRecyclerView = (RecyclerView) ButterKnife.findById(this, R.id.other_recyclerview);
        otherRecommendTitle = (TextView) ButterKnife.findById(this, R.id.other_recommend_title_tv);
        detailPayLayout = (RelativeLayout) ButterKnife.findById(this, R.id.detail_pay_view);
        bottomButtonsLayout = (LinearLayout) ButterKnife.findById(this, R.id.bottom_sb_ll);
        vipGuideLayout = (RelativeLayout) ButterKnife.findById(this, R.id.vip_guide_view);
        vipLeftText = (TextView) ButterKnife.findById(this, R.id.vip_guide_left_tv);
        vipRightText = (TextView) ButterKnife.findById(this, R.id.vip_guide_right_tv);
        detailPayHintText = (TextView) ButterKnife.findById(this, R.id.detail_pay_hint);
        bottomPriceText = (TextView) ButterKnife.findById(this, R.id.bottom_price_desc_tv);
        bottomPriceElideText = (TextView) ButterKnife.findById(this, R.id.bottom_price_elide_tv);

        bottomLeftButton = (TextView) ButterKnife.findById(this, R.id.bottom_sb_left_tv);
        bottomRightButton = (TextView) ButterKnife.findById(this, R.id.bottom_sb_right_tv);

        bottomLeftButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);

        vipGuideLayout.setOnClickListener(this);

        evenCountText = (TextView) findViewById(R.id.even_count_tv);
        headImage = (ImageView) findViewById(R.id.detail_head_iv);
        labelImage = (ImageView) findViewById(R.id.detail_label_iv);
        labelDesText = (TextView) findViewById(R.id.detail_label_des);
        attentionImage = (ImageView) findViewById(R.id.detail_attention_iv);
        nickNameText = (TextView) findViewById(R.id.detail_nickName_tv);
        fansNumText = (TextView) findViewById(R.id.detail_fansNum_tv);
        introduceText = (TextView) findViewById(R.id.detail_introduce_tv);

        attentionImage.setOnClickListener(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        shareHelper = new WeChatShare(this, api);
        // The circle item shares with an empty description and scene 1. The friend item sends
        // shareDescription and scene 0. Both use the current shareBitmap and titles.
        sharePopup = new SharePopup(this, (view, sharePopupWindowItem) -> {
            if (sharePopupWindowItem == R.id.ball_share_circle_tv) {
                shareHelper.shareWebpage(shareBitmap, shareCircleTitle, shareUrl, "",
                        1);
            } else if (sharePopupWindowItem == R.id.ball_share_wechat_tv) {
                shareHelper.shareWebpage(shareBitmap, shareWechatTitle, shareUrl, shareDescription,
                        0);
            }
        });

        // Tapping the avatar opens a full preview, but only once a load has supplied its URL.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headPortraitUrl)) {
                    v.getContext().startActivity(PicPreviewActivity.createIntent(v.getContext(), headPortraitUrl));
                }
            }
        });

        // The list takes no focus and does no nested scrolling of its own.
        otherRecyclerView.setFocusable(false);
        otherRecyclerView.setNestedScrollingEnabled(false);
        otherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps otherOrderList, which bindPlanInfo later refills in place.
        recommendAdapter = new HomeRecommendAdapter(otherOrderList);
        otherRecyclerView.setAdapter(recommendAdapter);

        goExpertDescText.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(expertDetailsUrl)) {
                AppUtils.startCustomWebActivity(view.getContext(), expertDetailsUrl);
            }
        });

        //倒计时字体
        binding.countDownH.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        // The hour, minute, second and separator views all use the same font file from assets.
        binding.countDownM.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        binding.countDownS.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        binding.countDownMark0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));
        binding.countDownMark1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/score_type.ttf"));

        // The view is reported here, so it runs once per activity instance rather than on every
        // resume.
        markPlanViewed();
    }

    /**
     * Stops the countdown so it no longer writes to the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on the main thread for each FinishEvent and closes the activity unless it is already
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent finishEvent) {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Sharing needs login, and the popup is anchored to the root layout. The item is always passed
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_ball_share) {
            if (isLogin()) {
                if (sharePopup != null) {
                    sharePopup.show(binding.rootLayout);
                }
            } else {
                AppUtils.startLogin(this);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading on each resume refreshes the purchase state after returning from the buy, login or
     * VIP screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPlanDetail();
    }
}
