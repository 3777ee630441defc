/*
 * Shows one expert's betting profile: header info, on-sale and past plans, and a feed of dynamic
 * entries, all filtered by a lottery class code picked from tabs. onCreate reads the expert name,
 * order id and class code from the intent extras, hooks adapters onto shared lists, then requests
 * the expert's class codes. When they arrive, the tab for the current code is selected; the tab
 * listener copies that tab's code into lotteryClassCode and calls loadDetail. loadDetail fetches
 * page pageIndex and sends the response to bindExpertInfo plus bindPlanLists, or to
 * bindDynamicInfo, depending on which panel is visible. Follow and unfollow share one busy flag,
 * and onDestroy disposes the four request handles.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.customview.SharePopup;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.data.ExpertLotteryBean;
import com.valrovo.expert.databinding.BallBettingDetailBinding;
import com.valrovo.expert.photoview.PicPreviewActivity;
import com.valrovo.expert.provider.AccountManager;
import com.valrovo.expert.ui.fragment.BettingDetailAdapters;
import com.valrovo.expert.ui.fragment.BettingExpertSpecFragment;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.WeChatShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BallBettingDetailActivity extends BaseActivity {

    /**
     * Generated binding for activity_ball_betting_detail, set in onCreate; every view except the
     * three take views is reached through it.
     */
    BallBettingDetailBinding binding;
    /**
     * Sent as the expert key in the detail, tab, follow and match-distribution calls; replaced by
     * the EXPERTSNAME extra when extras exist.
     */
    private String expertsName = "";
    private String orderId = "";
    /**
     * Starts as "-201" and falls back to it when the extra is empty. Tab selection overwrites it,
     * and it goes into the detail request, the share URL and the "205" check in bindPlanLists.
     */
    private String lotteryClassCode = "-201";
    /**
     * The adapters keep references to the two lists below, so those lists are cleared and refilled
     * in place, followed by a notify, and never reassigned.
     */
    private BettingDetailAdapters.OnSalePlanAdapter newPlanAdapter;
    private BettingDetailAdapters.HistoryPlanAdapter historyAdapter;

    private ArrayList<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> newPlanList = new ArrayList<>();
    private ArrayList<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity> historyPlanList = new ArrayList<>();

    /**
     * Set only after a successful tab response; onResume reads it so that no reload happens before
     * a class code has been resolved from the tabs.
     */
    private boolean lotteryTabsLoaded;

    /**
     * Each handle keeps the latest subscription of its kind so onDestroy can dispose it.
     */
    private Disposable detailRequest;
    private Disposable cancelRequest;
    private Disposable attentionRequest;
    private Disposable lotteryRequest;

    /**
     * Attached to the dynamic list; this class uses it only to hide the footer after a dynamic
     * page is bound.
     */
    private LoadMoreHelper loadMoreHelper;
    private BettingExpertSpecFragment.SpecAdapter specAdapter;
    /**
     * Backing list for specAdapter; it is cleared on reset loads and appended to on later pages.
     */
    private ArrayList<BettingExpertDetailBean.ResultEntity.DynamicInfoEntity> dynamicInfoList = new ArrayList<>();

    /**
     * One-based page number sent with each detail request. Reset loads set it to 1, and only
     * bindDynamicInfo advances it, after a page has been appended.
     */
    private int                                                         pageIndex;

    private SharePopup                               sharePopup;
    private WeChatShare                              shareHelper;

    /**
     * The share strings start empty and are filled by bindExpertInfo, so a share before the first
     * load sends empty titles and URL.
     */
    private String shareCircleTitle = "";
    private String shareWechatTitle = "";
    private String expertIntro      = "";
    private String shareUrl         = "";
    /**
     * Written by the background task in loadShareBitmap; null until the first thumbnail loads, and
     * it keeps its old value if a load fails.
     */
    private Bitmap                   shareBitmap;

    /**
     * Tab position i corresponds to the code at index i, so the order of this list must match the
     * order in which tabs were added.
     */
    private ArrayList<String>                               lotteryClassCodes = new ArrayList<>();

    /**
     * True only when the server's focusStatus is exactly "1"; follow and unfollow responses flip
     * it, and the attention click reads it to choose which request to send.
     */
    private boolean                                                     isFollowing;
    /**
     * Set before a follow or unfollow request and cleared on every response and error path, so
     * extra taps during a request are dropped.
     */
    private boolean                                                     attentionBusy;

    /**
     * The head image opens a full preview only when this URL is non-empty.
     */
    private String                    headPortraitUrl;

    /**
     * Passed to startCustomWebActivity when the description view is tapped, and only if non-empty.
     */
    private String expertDetails;

    /**
     * The extra keys must match those read back in onCreate; a null or empty class code later
     * becomes "-201" there.
     */
    public static Intent newIntent(Context context, String expertsName, String orderId, String lotteryClassCode) {
        Intent intent = new Intent(context, BallBettingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("EXPERTSNAME", expertsName);
        bundle.putString("ORDERID", orderId);
        bundle.putString("LOTTERYCLASSCODE", lotteryClassCode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * These three views are looked up by id through ButterKnife in onCreate rather than through
     * the binding.
     */
    private LinearLayout takeView;
    private TextView     takeLeftText;
    private TextView     takeRightText;

    private void hideTakeView(BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity detailBean) {
        takeView.setVisibility(View.GONE);
    }

    /**
     * 绑定专家信息
     */
    private void bindExpertInfo(BettingExpertDetailBean detailBean) {
        // Each level of the response is null-checked; if any is missing, nothing is rebound and
        // the header keeps its previous values.
        if (detailBean != null && detailBean.getResult() != null && detailBean.getResult().getExpertBaseInfo() != null) {
            BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity expertBaseInfo = detailBean.getResult().getExpertBaseInfo();

            hideTakeView(expertBaseInfo);

            this.expertDetails = expertBaseInfo.getExpertDetails();

            binding.goExpertDescTv.setVisibility(View.GONE);

            // A null status or any value other than "1" counts as not following.
            this.isFollowing = "1".equals(expertBaseInfo.getFocusStatus());

            binding.detailLabelDes.setText(expertBaseInfo.getExpertDes());
            // The label image is hidden when its URL is empty, but it is still passed to the
            // loader either way.
            binding.detailLabelIv.setVisibility(TextUtils.isEmpty(expertBaseInfo.getSmall_pic()) ? View.GONE : View.VISIBLE);
            GlideImageLoader.loadImageWithTransforms(this, expertBaseInfo.getSmall_pic(), binding.detailLabelIv, -1, -1);

            GlideImageLoader.loadImage(this, expertBaseInfo.getHeadPortrait(), binding.detailHeadIv, R.drawable.user_img_bg, -1);
            headPortraitUrl = expertBaseInfo.getHeadPortrait();

            binding.evenCountTv.setText(expertBaseInfo.getKeep_red() + "连红");
            binding.evenCountTv.setVisibility(expertBaseInfo.getEvenRedVisible() ? View.GONE : View.VISIBLE);
            binding.detailNickNameTv.setText(expertBaseInfo.getExpertsNickName());
            binding.detailIntroduceTv.setText(expertBaseInfo.getExpertsIntroduction());
            binding.detailAttentionIv.setImageResource(isFollowing ? R.drawable.icon_expert_follow_off : R.drawable.icon_expert_follow_on);
            binding.detailFansNumTv.setText("粉丝 " + AppUtils.formatWan(expertBaseInfo.getTotalFans()));

            shareCircleTitle = "示例应用 - 专家" + expertBaseInfo.getExpertsNickName() + "推荐页";
            shareWechatTitle = "专家详情|" + expertBaseInfo.getExpertsNickName();
            expertIntro = expertBaseInfo.getExpertsIntroduction();
            // Rebuilt on every bind, so the shared link follows the currently selected class code
            // and the expert name returned by the server.
            shareUrl = "http://t.app.example/module/expert/expertDetails.jsp" +
                    "?lotteryClassCode=" + lotteryClassCode +
                    "&expertName=" + expertBaseInfo.getExpertsName();

            // With no portrait URL no thumbnail is requested, and shareBitmap keeps whatever the
            // last load left in it.
            if (!TextUtils.isEmpty(expertBaseInfo.getHeadPortrait())) {
                loadShareBitmap(expertBaseInfo.getHeadPortrait());
            }
            //绑定连红数
            if (expertBaseInfo.getExpertTag() == null || expertBaseInfo.getExpertTag().size() == 0) {
                binding.expertNbRateView.setVisibility(View.GONE);
            } else {
                binding.expertNbRateView.setVisibility(View.VISIBLE);
                List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.ExpertTagBean> expertTags = expertBaseInfo.getExpertTag();
                // The first tag fills slot 1. Types "3" and "4" get a "%" suffix and any other
                // type gets "红"; for example, type "3" with num "65" shows 65 followed by %.
                if (expertTags.size() > 0) {
                    BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.ExpertTagBean expertTagBean = expertTags.get(0);
                    binding.nbRateLl1.setVisibility(View.VISIBLE);
                    binding.nb1NumTv.setText(expertTagBean.getNum());
                    binding.nb1DescTv.setText(expertTagBean.getTag());

                    if ("3".equals(expertTagBean.getType()) || "4".equals(expertTagBean.getType())) {
                        binding.nb1MarkTv.setText("%");
                    } else {
                        binding.nb1MarkTv.setText("红");
                    }
                }
                // A second tag fills slot 2 and shows the divider; any tags after the second are
                // not shown.
                if (expertTags.size() > 1) {
                    BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.ExpertTagBean expertTagBean = expertTags.get(1);

                    binding.nbRateLl2.setVisibility(View.VISIBLE);
                    binding.nbValueLine.setVisibility(View.VISIBLE);

                    binding.nb2NumTv.setText(expertTagBean.getNum());
                    binding.nb2DescTv.setText(expertTagBean.getTag());

                    if ("3".equals(expertTagBean.getType()) || "4".equals(expertTagBean.getType())) {
                        binding.nb2MarkTv.setText("%");
                    } else {
                        binding.nb2MarkTv.setText("红");
                    }
                } else {
                    // With exactly one tag, slot 2 and the divider are hidden so no stale second
                    // value stays on screen.
                    binding.nbRateLl2.setVisibility(View.GONE);
                    binding.nbValueLine.setVisibility(View.GONE);
                }

                // Both number views get the same asset font, which is loaded again on every bind.
                binding.nb1NumTv.setTypeface(Typeface.createFromAsset(binding.nb1NumTv.getContext().getAssets(), "fonts/score_type.ttf"));
                binding.nb2NumTv.setTypeface(Typeface.createFromAsset(binding.nb1NumTv.getContext().getAssets(), "fonts/score_type.ttf"));
            }
            // At most three match names are shown, one per text view, and each slot is hidden when
            // the list is too short to fill it.
            if (expertBaseInfo.getExpertMatch() == null || expertBaseInfo.getExpertMatch().size() == 0) {
                binding.goMatchDistribute.setVisibility(View.GONE);
            } else {
                binding.goMatchDistribute.setVisibility(View.VISIBLE);
                if (expertBaseInfo.getExpertMatch().size() > 0) {
                    binding.matchNameTv0.setVisibility(View.VISIBLE);
                    binding.matchNameTv0.setText(expertBaseInfo.getExpertMatch().get(0));
                } else {
                    binding.matchNameTv0.setVisibility(View.GONE);
                }
                if (expertBaseInfo.getExpertMatch().size() > 1) {
                    binding.matchNameTv1.setVisibility(View.VISIBLE);
                    binding.matchNameTv1.setText(expertBaseInfo.getExpertMatch().get(1));
                } else {
                    binding.matchNameTv1.setVisibility(View.GONE);
                }
                if (expertBaseInfo.getExpertMatch().size() > 2) {
                    binding.matchNameTv2.setVisibility(View.VISIBLE);
                    binding.matchNameTv2.setText(expertBaseInfo.getExpertMatch().get(2));
                } else {
                    binding.matchNameTv2.setVisibility(View.GONE);
                }
                // The click listener is set only when match names exist; it passes the current
                // expert and class code.
                binding.goMatchDistribute.setOnClickListener(v -> {
                    AppUtils.startMatchDistribute(v.getContext(), expertsName, lotteryClassCode, "001");
                });
            }
        }
    }

    /**
     * 显示专家动态
     */
    private void bindDynamicInfo(BettingExpertDetailBean detailBean, boolean reset) {
        // Runs only when the response carries a dynamic list, even an empty one; a null list
        // leaves the feed and pageIndex unchanged.
        if (detailBean != null && detailBean.getResult() != null && detailBean.getResult().getDynamicInfo() != null) {
            // On reset, old entries are dropped and the empty view is chosen from this first page
            // alone; later pages only append.
            if (reset) {
                dynamicInfoList.clear();
                if (detailBean.getResult().getDynamicInfo().size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.specRecyclerView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.specRecyclerView.setVisibility(View.VISIBLE);
                }
            }
            List<BettingExpertDetailBean.ResultEntity.DynamicInfoEntity> infoEntities = detailBean.getResult().getDynamicInfo();
            // Ids are (pageIndex - 1) * 200 + i, for example page 2, item 5 gives 205; they stay
            // distinct across pages while each page holds at most 200 entries.
            for (int i = 0; i < infoEntities.size(); i++) {
                infoEntities.get(i).setId((pageIndex - 1) * 200 + i);
            }
            dynamicInfoList.addAll(infoEntities);
            specAdapter.notifyDataSetChanged();
            // Advanced after appending, so the next non-reset call asks for the following page.
            pageIndex++;
            loadMoreHelper.hideFooter(true);
        }
    }

    /**
     * Shows a progress dialog, resets to page 1 when asked, then requests the detail for the
     * current expert, class code and page; the response is handled on the main thread.
     */
    private void loadDetail(boolean reset) {
        showProgress(getString(R.string.str_please_wait));

        if (reset) {
            pageIndex = 1;
        }

        // The request carries the logged-in user name, the order id from the intent, the current
        // class code and the page number as a string, plus fixed arguments.
        detailRequest = apiService.getExpertBettingDetail("erHdService,getRedPlatExpertInfo", expertsName, "001", getUserName(), orderId, "0", lotteryClassCode, "0", "", "", String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BettingExpertDetailBean>() {
            @Override
            public void accept(BettingExpertDetailBean detailBean) {
                dismissProgress();

                // Only result code "0000" is treated as success; any other code shows the server's
                // description in a toast.
                if ("0000".equals(detailBean.getResultCode())) {
                    // The branch is chosen by the panel visible when the response arrives: with
                    // dataLl shown the header and plans are rebound, and otherwise the dynamic
                    // feed gets the page.
                    if (binding.dataLl.getVisibility() == View.VISIBLE) {
                        bindExpertInfo(detailBean);
                        bindPlanLists(detailBean);
                    } else {
                        bindDynamicInfo(detailBean, reset);
                    }
                } else {
                    showToast(detailBean.getResultDesc());
                }
            }
        }, throwable -> {
            // On failure the dialog is dismissed first, then ErrorToastHandler reports the error.
            dismissProgress();
            new ErrorToastHandler(getApplicationContext()).accept(throwable);
        });
    }

    /**
     * Fetches the class codes this expert has and builds one tab per code, then selects the tab
     * for the current code so the tab listener performs the first detail load.
     */
    private void loadLotteryTabs() {
        lotteryRequest = apiService.getShowLabel(expertsName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExpertLotteryBean>() {
                    @Override
                    public void accept(ExpertLotteryBean bean) throws Exception {
                        // A null response is ignored and no tabs are built.
                        if (bean == null)
                            return;

                        if ("0000".equals(bean.getResultCode()) && bean.getResult() != null) {
                            // The list is refilled before tabs are added so that positions and
                            // codes line up.
                            lotteryClassCodes.clear();
                            lotteryClassCodes.addAll(bean.getResult());
                            for (int i = 0; i < lotteryClassCodes.size(); i++) {
                                binding.bettingDetailTabLayout.addTab(binding.bettingDetailTabLayout.newTab().setText(lotteryClassName(lotteryClassCodes.get(i))), false);
                            }

                            // Picks the last position whose code equals the current one,
                            // defaulting to 0. For example, with codes ["201", "-201"] and current
                            // code "-201", tab 1 is selected; if no code matches, tab 0 is
                            // selected and its code replaces lotteryClassCode.
                            int index = 0;
                            for (int i = 0; i < lotteryClassCodes.size(); i++) {
                                if (lotteryClassCode.equals(lotteryClassCodes.get(i))) {
                                    index = i;
                                }
                            }
                            // getTabAt returns null when the result list is empty, so nothing is
                            // selected and no detail load starts from here.
                            XTabLayout.Tab startTab = binding.bettingDetailTabLayout.getTabAt(index);
                            if (startTab != null) {
                                startTab.select();
                            }
                            // Set even when no tab was selected, which lets onResume start
                            // reloading.
                            lotteryTabsLoaded = true;

                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.bettingDetailTabLayout.getLayoutParams();
                            // Several tabs get mode 1 with 70dp margins on each side; a single tab
                            // gets mode 0 and no margins.
                            if (lotteryClassCodes.size() > 1) {
                                binding.bettingDetailTabLayout.setTabMode(1);
                                lp.leftMargin = ScreenUtil.dp2px(70);
                                lp.rightMargin = ScreenUtil.dp2px(70);
                            } else {
                                binding.bettingDetailTabLayout.setTabMode(0);
                                lp.leftMargin = ScreenUtil.dp2px(0);
                                lp.rightMargin = ScreenUtil.dp2px(0);
                            }
                            binding.bettingDetailTabLayout.setLayoutParams(lp);
                        } else {
                            showToast(bean.getResultDesc());
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Refills both plan lists from a successful response; the same null checks as bindExpertInfo
     * apply.
     */
    private void bindPlanLists(BettingExpertDetailBean detailBean) {
        if (detailBean != null && detailBean.getResult() != null && detailBean.getResult().getExpertBaseInfo() != null) {
            BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity expertBaseInfoEntity = detailBean.getResult().getExpertBaseInfo();

            newPlanList.clear();
            historyPlanList.clear();

            // Class "205" hides the history section entirely; any other class shows either the
            // history list or its empty text.
            if ("205".equals(this.lotteryClassCode)) {
                binding.historyPerformance.setVisibility(View.GONE);
            } else {
                binding.historyPerformance.setVisibility(View.VISIBLE);

                if (detailBean.getResult().getHistoryPlanList() != null && detailBean.getResult().getHistoryPlanList().size() > 0) {
                    binding.historyEmptyTv.setVisibility(View.GONE);
                    binding.historyRecyclerView.setVisibility(View.VISIBLE);

                    historyPlanList.addAll(detailBean.getResult().getHistoryPlanList());
                    historyAdapter.notifyDataSetChanged();
                } else {
                    binding.historyEmptyTv.setVisibility(View.VISIBLE);
                    binding.historyRecyclerView.setVisibility(View.GONE);
                }
            }

            if (detailBean.getResult().getNewPlanList() != null && detailBean.getResult().getNewPlanList() != null) {
                // Keeps only plans with at least one match; for example, three plans where one has
                // an empty match list leaves two rows.
                for (int i = 0; i < detailBean.getResult().getNewPlanList().size(); i++) {
                    if (detailBean.getResult().getNewPlanList().get(i).getMatchs() != null && detailBean.getResult().getNewPlanList().get(i).getMatchs().size() > 0) {
                        newPlanList.add(detailBean.getResult().getNewPlanList().get(i));
                    }
                }
                newPlanAdapter.notifyDataSetChanged();

                // The empty text is chosen by the filtered count, so plans with no matches count
                // as none.
                if (newPlanList.size() > 0) {
                    binding.onsaleRecyclerView.setVisibility(View.VISIBLE);
                    binding.onsaleEmptyTv.setVisibility(View.GONE);
                } else {
                    binding.onsaleRecyclerView.setVisibility(View.GONE);
                    binding.onsaleEmptyTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Turns a class code into its tab label; any code not listed falls back to "动态".
     */
    private String lotteryClassName(String classCode) {
        String name = "动态";
        switch (classCode) {
            case "-201":
                name = "单关";
                break;
            case "201":
                name = "串关";
                break;
            case "202":
                name = "亚盘";
                break;
            case "204":
                name = "篮球";
                break;
            case "205":
                name = "任九";
                break;
            case "208":
                name = "北单";
                break;
        }
        return name;
    }

    /**
     * Sends a follow request naming this expert and the logged-in account. On "0000" it marks the
     * expert as followed, swaps the icon, shows a toast and logs an event; any other code only
     * clears the busy flag.
     */
    private void attentionExpert() {
        if (attentionBusy)
            return;

        attentionBusy = true;

        // The caller's name comes from AccountManager. The click handler checks isLoggedIn before
        // either follow method runs.
        attentionRequest = apiService.focusExpert(
                expertsName,
                AccountManager.getInstance(this).getAccount().expertsName,
                "001")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoBuyPlan>() {
                    @Override
                    public void accept(DoBuyPlan doBuyPlan) {
                        if ("0000".equals(doBuyPlan.getResultCode())) {
                            isFollowing = true;
                            binding.detailAttentionIv.setImageResource(R.drawable.icon_expert_follow_off);
                            showToast("关注成功");

                            attentionBusy = false;
                            MobclickAgent.onEvent(BallBettingDetailActivity.this, "event_expertdetail_attention_pay");
                        } else {
                            attentionBusy = false;
                        }
                    }
                }, throwable -> {
                    attentionBusy = false;
                    new ErrorToastHandler(getApplicationContext()).accept(throwable);
                });
    }

    /**
     * Mirror of attentionExpert for unfollowing: on "0000" it clears isFollowing, restores the
     * icon, shows a toast and logs the cancel event.
     */
    private void cancelAttention() {
        if (attentionBusy)
            return;

        attentionBusy = true;
        cancelRequest = apiService.cancelFocusExpert(
                expertsName,
                AccountManager.getInstance(this).getAccount().expertsName,
                "001")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoBuyPlan>() {
                    @Override
                    public void accept(DoBuyPlan doBuyPlan) {
                        if ("0000".equals(doBuyPlan.getResultCode())) {
                            isFollowing = false;
                            binding.detailAttentionIv.setImageResource(R.drawable.icon_expert_follow_on);
                            showToast("已取消关注");
                            attentionBusy = false;
                            MobclickAgent.onEvent(BallBettingDetailActivity.this, "event_expertdetail_attention_cancel");
                        } else {
                            attentionBusy = false;
                        }
                    }
                }, throwable -> {
                    attentionBusy = false;
                    new ErrorToastHandler(getApplicationContext()).accept(throwable);
                });
    }

    /**
     * Loads the portrait as a 120x120 center-cropped Bitmap for the share thumbnail.
     */
    private void loadShareBitmap(String url) {
        //在异步任务里面加载大图并得到一个小图的Bitmap对象
        AsyncTask<Void,Void,Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // The blocking get() is allowed here because doInBackground runs off the main
                    // thread; the result is stored in the field directly, so onPostExecute has
                    // nothing extra to do.
                    shareBitmap = Glide.with(getApplicationContext())
                            .load(url)
                            .asBitmap()
                            .centerCrop()
                            .into(120,120).get();
                } catch (InterruptedException e) {
                    // Interruption or load failure is only logged, leaving shareBitmap as it was.
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }

            @Override protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        };
        task.execute();
    }

    /**
     * Runs a reset detail load, starting from page 1 with the current class code.
     */
    @Override
    protected void loadData() {
        super.loadData();
        loadDetail(true);
    }

    /**
     * Reads the extras, builds the lists, adapters and click handlers, and starts the tab request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ball_betting_detail);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            expertsName = bundle.getString("EXPERTSNAME");
            orderId = bundle.getString("ORDERID");
            lotteryClassCode = bundle.getString("LOTTERYCLASSCODE");
            // A missing or empty class code falls back to "-201", the same default as the field.
            if(TextUtils.isEmpty(lotteryClassCode)) {
                lotteryClassCode = "-201";
            }
        }

        takeView = ButterKnife.findById(this, R.id.detail_take_view);
        takeLeftText = ButterKnife.findById(this, R.id.detail_take_left_tv);
        takeRightText = ButterKnife.findById(this, R.id.detail_take_right_tv);

        // Started before the tab listener is set below; its result is posted to the main thread
        // and so cannot be handled until onCreate has returned and the listener exists.
        loadLotteryTabs();

        binding.specRecyclerView.setFocusable(false);
        binding.historyRecyclerView.setFocusable(false);
        binding.onsaleRecyclerView.setFocusable(false);

        binding.onsaleRecyclerView.setLayoutManager(new LinearLayoutManager(binding.onsaleRecyclerView.getContext()));
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(binding.historyRecyclerView.getContext()));

        newPlanAdapter = new BettingDetailAdapters.OnSalePlanAdapter(newPlanList);
        // A history row opens that plan's detail with the row's own order id and class code;
        // logged-out users are sent to login instead. The event is logged in both cases.
        historyAdapter = new BettingDetailAdapters.HistoryPlanAdapter(historyPlanList, (orderId, classCode) -> {
            MobclickAgent.onEvent(BallBettingDetailActivity.this, "event_expertdetail_history");
            if (!isLoggedIn()) {
                AppUtils.startLogin(BallBettingDetailActivity.this);
            } else {
                AppUtils.startBallPlanDetail(BallBettingDetailActivity.this, orderId, classCode);
            }
        });

        binding.onsaleRecyclerView.setAdapter(newPlanAdapter);
        binding.historyRecyclerView.setAdapter(historyAdapter);

        //获取微信api
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        shareHelper = new WeChatShare(this, api);

        binding.onsaleRecyclerView.setNestedScrollingEnabled(false);
        binding.historyRecyclerView.setNestedScrollingEnabled(false);

        binding.specRecyclerView.setNestedScrollingEnabled(false);
        binding.specRecyclerView.setLayoutManager(new LinearLayoutManager(binding.specRecyclerView.getContext()));

        // Divider with orientation 0, inset 15dp on both sides.
        DividerItemDecoration2 spec= new DividerItemDecoration2(binding.specRecyclerView.getContext(), 0);
        spec.setDividerColor(R.color.color_f4f4f4);
        spec.setLeftOffset(ScreenUtil.dp2px(15));
        spec.setRightOffset(ScreenUtil.dp2px(15));

        binding.specRecyclerView.addItemDecoration(spec);

        specAdapter = new BettingExpertSpecFragment.SpecAdapter(dynamicInfoList);
        binding.specRecyclerView.setAdapter(specAdapter);

        // The load-more callbacks do nothing here; dynamic pages are requested only through
        // loadDetail.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRetry() {

            }
        }, binding.specRecyclerView, specAdapter);

        // Selecting a tab shows the data panel, hides the dynamic panel and reloads from page 1
        // for that tab's code, so the response is routed to the header and plan binders.
        binding.bettingDetailTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                binding.dataLl.setVisibility(View.VISIBLE);
                binding.specLl.setVisibility(View.GONE);
                lotteryClassCode = lotteryClassCodes.get(tab.getPosition());
                loadDetail(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // The popup reports the clicked view's id as the position. Moments sharing sends no
        // description and scene 1, friend sharing sends the expert intro and scene 0, and the
        // share event is logged for any click.
        sharePopup = new SharePopup(this, new ItemClickListener() {
            @Override
            public void onclick(View v, int position) {
                if (position == R.id.ball_share_circle_tv) {
                    //跳转到朋友圈
                    shareHelper.shareWebpage(shareBitmap, shareCircleTitle, shareUrl, "", 1);
                } else if (position == R.id.ball_share_wechat_tv) {
                    //跳转到微信好友
                    shareHelper.shareWebpage(shareBitmap, shareWechatTitle, shareUrl, expertIntro, 0);
                }
                MobclickAgent.onEvent(v.getContext(), "event_expertdetail_share_wechat");
            }
        });

        // Logged-out users go to login; otherwise isFollowing decides between unfollow and follow.
        binding.detailAttentionIv.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                AppUtils.startLogin(BallBettingDetailActivity.this);
            } else {
                if (isFollowing) {
                    cancelAttention();
                } else {
                    attentionExpert();
                }
            }
        });

        binding.detailHeadIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(headPortraitUrl)) {
                v.getContext().startActivity(PicPreviewActivity.createIntent(v.getContext(), headPortraitUrl));
            }
        });

        // Opens the take-detail screen for this expert when logged in, otherwise login; the event
        // is logged either way.
        takeRightText.setOnClickListener(v -> {
            if (isLoggedIn()) {
                AppUtils.startTakeDetail(v.getContext(), expertsName, "001", true);
            } else {
                AppUtils.startLogin(this);
            }

            MobclickAgent.onEvent(v.getContext(), "expert_detail_take");
        });

        binding.goExpertDescTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(expertDetails)) {
                AppUtils.startCustomWebActivity(v.getContext(), expertDetails);
            }
        });
    }

    /**
     * Disposes each request started so far before the base teardown, so no callback touches views
     * after destroy.
     */
    @Override
    protected void onDestroy() {
        if (detailRequest != null) {
            detailRequest.dispose();
        }
        if (cancelRequest != null) {
            cancelRequest.dispose();
        }
        if (attentionRequest != null) {
            attentionRequest.dispose();
        }
        if (lotteryRequest != null) {
            lotteryRequest.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.expert_share, menu);
        return true;
    }

    /**
     * The share popup opens only for logged-in users and only once it has been created; others are
     * sent to login.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_ball_share) {
            MobclickAgent.onEvent(this, "event_expertdetail_share");

            if (isLoggedIn()) {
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
     * Each resume after the tabs have loaded refreshes the current class from page 1; the resume
     * right after onCreate skips this because the tab request is still pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (lotteryTabsLoaded) {
            loadDetail(true);
        }
    }
}
