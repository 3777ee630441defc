/*
 * Shows VIP match-analysis content for one match, picked by the play id passed in the fragment
 * arguments. On each resume it checks login state, match status and, if needed, the user's VIP
 * status. It then either shows locked placeholders or fetches three responses in parallel and zips
 * them into one merged object. Each section (percentage odds bars, big-data pick, info-station
 * notes, lay-off lineups, betir rows, goal-fumble rows, predict message) is then shown, filled or
 * hidden by its own result code and flags. All binders write through the shared view binding, so
 * they may run only after onCreateView has set it.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentVipContentBinding;
import com.sylevo.caibo.databinding.ItemBiFaLayoutBinding;
import com.sylevo.caibo.databinding.JiShiQiuLayoutBinding;
import com.sylevo.caibo.databinding.ShangTingLayoutBinding;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.activity.VIPCenterBuyActivity;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.InfoStationData;
import com.valrovo.expert.data.VipContentBigData;
import com.valrovo.expert.data.VipContentLastThreeLablesData;
import com.valrovo.expert.data.VipContentMergeData;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VIPContentFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; every bind and show method dereferences it, so none may run before
     * the view exists.
     */
    private FragmentVipContentBinding binding;

    /**
     * Match id sent with all three content requests; stays empty when the fragment has no
     * arguments.
     */
    private String playId = "";

    /**
     * Compared with "2" in onResume to skip the VIP status request; null when no arguments were
     * given, which leads to the VIP check.
     */
    private String matchStatus;

    /**
     * Host and guest names come from the arguments and are written into the info-station and
     * lay-off headers, because the content responses are not read for them.
     */
    private String hostName;

    private String guestName;

    /**
     * Sets a bar's height in dp equal to the percentage string: "60" gives 60 / 100 * 100 = 60,
     * rounded to 60 dp, so 100% is a 100 dp bar. The parser is given 0 as its fallback.
     */
    private void setPercentHeight(ImageView target, String pecent) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = ScreenUtil.dp2px(
                Math.round(NumberParser.parseFloatOrDefault(pecent, 0) / 100 * 100));
        target.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the container from scratch on each call, so repeated binds never stack old rows.
     */
    private void fillTextLines(LinearLayout layout, List<String> values) {
        layout.removeAllViews();
        // A null or empty list gets one centered grey placeholder line, 40 dp tall with 15 dp
        // margins above and below, and no dividers.
        if (values == null || values.size() == 0) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText("暂无相关情报");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(getResources().getColor(R.color.color_666666));
            int height = ScreenUtil.dp2px(40);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            int margin = ScreenUtil.dp2px(15);
            layoutParams.topMargin = layoutParams.bottomMargin = margin;
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
            return;
        }

        // Each value becomes a full-width text row; a 1 dp divider with 6 dp margins follows every
        // row but the last. Three values give five children: text, divider, text, divider, text.
        for (int i = 0; i < values.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(values.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            layout.addView(textView);
            if (i != values.size() - 1) {
                View dividerView = new View(getContext());
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(1));
                int topBottomMargin = ScreenUtil.dp2px(6);
                lp.topMargin = topBottomMargin;
                lp.bottomMargin = topBottomMargin;
                dividerView.setLayoutParams(lp);
                layout.addView(dividerView);
            }
        }
    }

    /**
     * Reveals the info-station section only when the result code is "0000" and hasContent is
     * exactly "1"; any other value hides the whole section. getResult() is read only after the
     * code check passes.
     */
    private void bindInfoStation(InfoStationData infoStationData) {
        if (TextUtils.equals("0000", infoStationData.getResultCode())) {
            if (TextUtils.equals("1", infoStationData.getResult().getHasContent())) {
                binding.saiQianLayout.setVisibility(View.VISIBLE);
                binding.saiQianEmpty.setVisibility(View.GONE);
                binding.saiQianContent.root.setVisibility(View.VISIBLE);
                // Team names come from the fragment arguments, not from the response.
                binding.saiQianContent.tvHostName.setText(hostName);
                binding.saiQianContent.tvGuestName.setText(guestName);
                bindContent(infoStationData);
            } else {
                binding.saiQianLayout.setVisibility(View.GONE);
            }
        } else {
            binding.saiQianLayout.setVisibility(View.GONE);
        }
    }

    private void bindBigData(VipContentBigData vipContentBigData) {
        // result is fetched before the code check but not used until the outer code is "0000".
        VipContentBigData.Result result = vipContentBigData.getResult();
        // The outer resultCode is checked first, so the nested result is read only on success.
        if (TextUtils.equals("0000", vipContentBigData.getResultCode())
                && TextUtils.equals("0000", result.getCode())) {
            binding.scoreLayout.setVisibility(View.VISIBLE);
            binding.bigDataEmpty.setVisibility(View.GONE);
            binding.bigDataContent.rootLayout.setVisibility(View.VISIBLE);
            binding.bigDataContent.tvPlayType.setText(result.getPlayType());
            // The odds string must hold at least three space-separated parts in host, draw, guest
            // order; "1.8 3.2 4.5" puts 1.8 on host win, 3.2 on even and 4.5 on guest win. Fewer
            // parts throw an index error.
            String[] odds = result.getOdds().split(" ");
            binding.bigDataContent.tvHostWin.setText(odds[0]);
            binding.bigDataContent.tvEven.setText(odds[1]);
            binding.bigDataContent.tvGuestWin.setText(odds[2]);
            binding.bigDataContent.tvBigDataInfo.setText(result.getRecommend());

            // The result text picks one cell to highlight in white on red. Any text containing the
            // draw character marks tvEven. Otherwise the win character marks tvHostWin and the
            // loss character marks tvGuestWin. Text with none of them highlights nothing.
            String awayScore = result.getResult();
            if (awayScore.contains("胜平") || awayScore.contains("平")) {
                binding.bigDataContent.tvEven.setTextColor(Color.WHITE);
                binding.bigDataContent.tvEven.setBackgroundColor(getResources().getColor(R.color.color_d93635));
            } else if (awayScore.contains("胜")) {
                binding.bigDataContent.tvHostWin.setTextColor(Color.WHITE);
                binding.bigDataContent.tvHostWin.setBackgroundColor(getResources().getColor(R.color.color_d93635));
            } else if (awayScore.contains("负")) {
                binding.bigDataContent.tvGuestWin.setTextColor(Color.WHITE);
                binding.bigDataContent.tvGuestWin.setBackgroundColor(getResources().getColor(R.color.color_d93635));
            }
        } else {
            binding.scoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when the lay-off flag is "1". Host and guest halves are handled on their own, so
     * one side can show rows while the other shows its empty placeholder.
     */
    private void bindLayOff(VipContentLastThreeLablesData.LayOff layOff) {
        binding.shangTingLayout.setVisibility(View.VISIBLE);
        binding.shangTingEmpty.setVisibility(View.GONE);
        binding.shangTingContent.getRoot().setVisibility(View.VISIBLE);
        binding.shangTingContent.tvShangTingHostName.setText(hostName);
        binding.shangTingContent.tvShangTingGuestName.setText(guestName);
        List<VipContentLastThreeLablesData.DataBean> homeTeamData = layOff.getHost();
        List<VipContentLastThreeLablesData.DataBean> guestTeamData = layOff.getGuest();
        // Null and empty lists both count as no data for that side.
        if (homeTeamData == null || homeTeamData.size() == 0) {
            binding.shangTingContent.shangTingHostEmpty.setVisibility(View.VISIBLE);
            binding.shangTingContent.constraintLayout2.setVisibility(View.GONE);
        } else {
            // The list is made non-focusable so it does not take focus when shown.
            binding.shangTingContent.rvShangTingHost.setFocusable(false);
            binding.shangTingContent.shangTingHostEmpty.setVisibility(View.GONE);
            binding.shangTingContent.constraintLayout2.setVisibility(View.VISIBLE);
            binding.shangTingContent.rvShangTingHost.setVisibility(View.VISIBLE);
            binding.shangTingContent.rvShangTingHost.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter keeps this list by reference, so the rows reflect the response list as
            // passed.
            binding.shangTingContent.rvShangTingHost.setAdapter(new LineupAdapter(homeTeamData));
        }
        if (guestTeamData == null || guestTeamData.size() == 0) {
            binding.shangTingContent.shangTingGuestEmpty.setVisibility(View.VISIBLE);
            binding.shangTingContent.constraintLayout3.setVisibility(View.GONE);
        } else {
            binding.shangTingContent.rvShangTingGuest.setFocusable(false);
            binding.shangTingContent.shangTingGuestEmpty.setVisibility(View.GONE);
            binding.shangTingContent.constraintLayout3.setVisibility(View.VISIBLE);
            binding.shangTingContent.rvShangTingGuest.setVisibility(View.VISIBLE);
            binding.shangTingContent.rvShangTingGuest.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.shangTingContent.rvShangTingGuest.setAdapter(new LineupAdapter(guestTeamData));
        }
    }

    /**
     * Handles three sections from one response, each gated by its own "1" flag. The flag order
     * does not matter because each section only touches its own views. A non-"0000" result code
     * hides all three sections.
     */
    private void bindLastThreeLabels(VipContentLastThreeLablesData lastThreeLablesData) {
        if (TextUtils.equals("0000", lastThreeLablesData.getResultCode())) {
            VipContentLastThreeLablesData.Result result = lastThreeLablesData.getResult();
            if (TextUtils.equals("1", result.getIslayOff())) {
                //伤停
                bindLayOff(result.getLayOff());
            } else {
                binding.shangTingLayout.setVisibility(View.GONE);
            }

            if (TextUtils.equals("1", result.getIsbetir())) {
                //必发
                bindBetir(result.getBetir());
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }

            if (TextUtils.equals("1", result.getIsGoalFumble())) {
                //进失球
                bindGoalFumble(result.getGoalFumble());
            } else {
                binding.jinShiQiuLayout.setVisibility(View.GONE);
            }
        } else {
            binding.shangTingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.jinShiQiuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Even with the flag set, a null or empty list hides the section, so a flag of "1" alone does
     * not reveal it.
     */
    private void bindGoalFumble(List<VipContentLastThreeLablesData.GoalFumble> goalFumble) {
        if (goalFumble == null || goalFumble.size() == 0) {
            binding.jinShiQiuLayout.setVisibility(View.GONE);
        } else {
            binding.jiShiQiuContent.rvGailv.setFocusable(false);
            binding.jinShiQiuLayout.setVisibility(View.VISIBLE);
            binding.jinShiQiouEmpty.setVisibility(View.GONE);
            binding.jiShiQiuContent.constraintLayout2.setVisibility(View.VISIBLE);
            binding.jiShiQiuContent.rvGailv.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.jiShiQiuContent.rvGailv.setAdapter(new GoalFumbleAdapter(goalFumble));
        }
    }

    /**
     * Same rule as the goal-fumble section: the betir section shows only with a non-empty list,
     * otherwise it is hidden.
     */
    private void bindBetir(List<VipContentLastThreeLablesData.Betir> betirs) {
        if (betirs == null || betirs.size() == 0) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.biFangContent.rvBiFa.setFocusable(false);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.biFaEmpty.setVisibility(View.GONE);
            binding.biFangContent.constraintLayout3.setVisibility(View.VISIBLE);
            binding.biFangContent.rvBiFa.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.biFangContent.rvBiFa.setAdapter(new BetirAdapter(betirs));
        }
    }

    /**
     * Appends each bean's contentD in list order to the given list. The bean list must not be
     * null, since size() is called on it directly.
     */
    private void collectContentNames(List<InfoStationData.DataBean.Content.ContentBean> contentBeans, List<String> values) {
        for (int i = 0; i < contentBeans.size(); i++) {
            values.add(contentBeans.get(i).getContentD());
        }
    }

    /**
     * The result is not kept; the subscription is composed with bindToLifecycle from the base
     * class.
     */
    @SuppressLint("CheckResult")
    private void loadVipStatus() {
        ExpertApiClient.getInstance().getIsUserVip(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(vipStatus -> {
                    // A null response or null result does nothing, leaving the views as they were.
                    if (vipStatus != null && vipStatus.getResult() != null) {
                        // Only an isvip of exactly "0" locks the screen, using the server's button
                        // text. Any other value counts as VIP, hides the apply button and loads
                        // content.
                        if (TextUtils.equals("0", vipStatus.getResult().getIsvip())) {
                            showVipLocked(vipStatus.getResult().getButton_text());
                        } else {
                            binding.tvApplyVip.setVisibility(View.GONE);
                            loadMergedData();
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    /**
     * Collects the host and guest availability notes into plain strings and hands each list to
     * fillTextLines. An empty list there shows the placeholder line. The initial capacity of 3 is
     * only a sizing hint.
     */
    private void bindContent(InfoStationData infoStationData) {
        InfoStationData.DataBean.Content content = infoStationData.getResult().getContent();
        List<InfoStationData.DataBean.Content.ContentBean> homeAvail = content.getHomeAvail();
        List<InfoStationData.DataBean.Content.ContentBean> guestAvail = content.getGuestAvail();
        List<String> homeNames = new ArrayList<>(3);
        List<String> guestNames = new ArrayList<>(3);
        collectContentNames(homeAvail, homeNames);
        collectContentNames(guestAvail, guestNames);
        fillTextLines(binding.saiQianContent.llHostInfo, homeNames);
        fillTextLines(binding.saiQianContent.llGuestInfo, guestNames);
    }

    /**
     * Handles the predict message and the percentage odds bars, both from the same lay-off/labels
     * response, so it is called with the same object as bindLastThreeLabels.
     */
    private void bindPredict(VipContentLastThreeLablesData lastThreeLablesData) {
        // A missing response or result hides both sections, with no result-code check here.
        if (lastThreeLablesData == null || lastThreeLablesData.getResult() == null) {
            binding.shengfuzhishuLayout.setVisibility(View.GONE);
            binding.xinshuiLayout.setVisibility(View.GONE);
        } else {
            // An empty or null predict message hides that section.
            if (TextUtils.isEmpty(lastThreeLablesData.getResult().getPredictMsg())) {
                binding.xinshuiLayout.setVisibility(View.GONE);
            } else {
                binding.xinshuiLayout.setVisibility(View.VISIBLE);
                binding.xinshuiEmpty.setVisibility(View.GONE);
                binding.xinshuiContentTv.setVisibility(View.VISIBLE);
                binding.xinshuiContentTv.setText(lastThreeLablesData.getResult().getPredictMsg());
            }

            // Odds are hidden when absent or when win, same and lost are all exactly "0". One
            // non-zero value is enough to show all three bars.
            if (lastThreeLablesData.getResult().getOdds() == null ||
                    (
                            "0".equals(lastThreeLablesData.getResult().getOdds().getWin())
                                    &&
                                    "0".equals(lastThreeLablesData.getResult().getOdds().getSame())
                                    &&
                                    "0".equals(lastThreeLablesData.getResult().getOdds().getLost())
                    )
                    ) {
                binding.shengfuzhishuLayout.setVisibility(View.GONE);
            } else {
                binding.shengfuzhishuLayout.setVisibility(View.VISIBLE);
                binding.shengfuzhishuEmpty.setVisibility(View.GONE);
                binding.shengfuzhishuContentView.setVisibility(View.VISIBLE);
                // Example: win "60", same "25", lost "15" shows 60%, 25% and 15% labels and bars
                // of 60, 25 and 15 dp.
                binding.winRateTv.setText(lastThreeLablesData.getResult().getOdds().getWin() + "%");
                binding.sameRateTv.setText(lastThreeLablesData.getResult().getOdds().getSame() + "%");
                binding.loseRateTv.setText(lastThreeLablesData.getResult().getOdds().getLost() + "%");
                setPercentHeight(binding.winHistogramIv, lastThreeLablesData.getResult().getOdds().getWin());
                setPercentHeight(binding.sameHistogramIv, lastThreeLablesData.getResult().getOdds().getSame());
                setPercentHeight(binding.loseHistogramIv, lastThreeLablesData.getResult().getOdds().getLost());
            }
        }

    }

    /**
     * Decides between the content scroll view and the empty view for the zipped data. If even one
     * of the three responses succeeded, all binders run, and each hides its own section when its
     * response failed.
     */
    private void bindMergedData(VipContentMergeData mergedData) {
        VipContentBigData bigData = mergedData.getBigData();
        InfoStationData infoStationData = mergedData.getInfoStationData();
        VipContentLastThreeLablesData vipContentLastThreeLablesData = mergedData.getThreeLablesData();

        // Each response counts as usable when its outer code is "0000" and either its inner code
        // is "0000" or, for info-station, hasContent is anything but "0". The && short-circuit
        // means a nested result is only read after its outer code matched.
        if ((TextUtils.equals("0000", bigData.getResultCode()) &&
                TextUtils.equals("0000", bigData.getResult().getCode()))
                ||
                (
                        TextUtils.equals("0000", infoStationData.getResultCode()) &&
                                !TextUtils.equals("0", infoStationData.getResult().getHasContent())
                )
                ||
                (
                        TextUtils.equals("0000", vipContentLastThreeLablesData.getResultCode()) &&
                                TextUtils.equals("0000", vipContentLastThreeLablesData.getResult().getCode())
                )) {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.scroll.setVisibility(View.VISIBLE);
            bindBigData(bigData);
            bindInfoStation(infoStationData);
            bindLastThreeLabels(vipContentLastThreeLablesData);
            // bindPredict runs after bindLastThreeLabels on the same object and only touches the
            // bars and predict sections.
            bindPredict(vipContentLastThreeLablesData);
        } else {
            showError();
        }
    }

    @SuppressLint("CheckResult")
    private void loadMergedData() {
        // Combine the three VIP content requests into one result
        io.reactivex.Observable.zip(ExpertApiClient.getInstance().getUserVipMatch(getUserName(), playId),

                        ExpertApiClient.getInstance().getUserVipMatchInfo(getUserName(), playId),
                        ExpertApiClient.getInstance().getMatchGen(getUserName(), playId),
                        (bigDataData, infoStationData, vipContentLastThreeLablesData) -> new VipContentMergeData(bigDataData, infoStationData, vipContentLastThreeLablesData))

                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mergedData -> bindMergedData(mergedData), throwable -> {
                    // An error in any of the three requests fails the zip and shows the empty
                    // view, with no partial content.
                    showError();
                });
    }

    /**
     * Swaps the scroll view for the empty message; the sections keep whatever state they last had.
     */
    private void showError() {
        binding.tvEmpty.setVisibility(View.VISIBLE);
        binding.scroll.setVisibility(View.GONE);
    }

    /**
     * Puts every section into its locked look by making the container visible, showing its empty
     * placeholder and hiding its content. The apply button shows the given text. All seven
     * sections follow the same three-step pattern, so a new section would need the same treatment
     * here.
     */
    private void showVipLocked(String text) {
        binding.tvApplyVip.setVisibility(View.VISIBLE);
        binding.tvApplyVip.setText(text);

        binding.shengfuzhishuLayout.setVisibility(View.VISIBLE);
        binding.shengfuzhishuEmpty.setVisibility(View.VISIBLE);
        binding.shengfuzhishuContentView.setVisibility(View.GONE);

        binding.xinshuiLayout.setVisibility(View.VISIBLE);
        binding.xinshuiEmpty.setVisibility(View.VISIBLE);
        binding.xinshuiContentTv.setVisibility(View.GONE);

        binding.scoreLayout.setVisibility(View.VISIBLE);
        binding.bigDataEmpty.setVisibility(View.VISIBLE);
        binding.bigDataContent.rootLayout.setVisibility(View.GONE);

        binding.saiQianLayout.setVisibility(View.VISIBLE);
        binding.saiQianEmpty.setVisibility(View.VISIBLE);
        binding.saiQianContent.root.setVisibility(View.GONE);

        binding.shangTingLayout.setVisibility(View.VISIBLE);
        binding.shangTingEmpty.setVisibility(View.VISIBLE);
        binding.shangTingContent.getRoot().setVisibility(View.GONE);

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.biFaEmpty.setVisibility(View.VISIBLE);
        binding.biFangContent.constraintLayout3.setVisibility(View.GONE);

        binding.jinShiQiuLayout.setVisibility(View.VISIBLE);
        binding.jinShiQiouEmpty.setVisibility(View.VISIBLE);
        binding.jiShiQiuContent.constraintLayout2.setVisibility(View.GONE);
    }

    /**
     * Reads the match id, team names and match status once per fragment instance. Without
     * arguments, playId stays empty and the others stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
            matchStatus = getArguments().getString("MATCH_STATUS");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVipContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs on every resume, so returning from login or the purchase screen re-evaluates access and
     * reloads content.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLoggedIn()) {
            // Status "2" skips the VIP status request and loads content directly.
            if (TextUtils.equals("2", matchStatus)) {
                binding.tvApplyVip.setVisibility(View.GONE);
                loadMergedData();
            } else {
                loadVipStatus();
            }
        } else {
            // Logged-out users see the locked layout with a fixed free-trial label instead of
            // server text.
            showVipLocked("免费领取3天会员");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // throttleFirst(800 ms) passes the first tap and drops further taps within the next 800
        // ms, so a double tap opens only one screen.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvApplyVip)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) tick -> {
                    // Login state is checked at tap time, not when the listener was set: logged-in
                    // users go to the purchase screen, others to login.
                    if (isLoggedIn()) {
                        VIPCenterBuyActivity.start3(getContext(), "");
                    } else {
                        LoginNavigator.openLogin(getContext());
                    }
                });

        // Each help icon opens a dialog with a fixed title and explanation for its section.
        binding.shengfuzhishuWhatIv.setOnClickListener(v -> showAlertDialog("胜负指数", "根据最新指数换算出各项的概率，是对各项打出的可能性的度量"));
        binding.bigdataWhatIv.setOnClickListener(v -> showAlertDialog("大数据锦囊", "通过大数据统计、分析，得出最后比赛结果"));
        binding.xinshuiWhatIv.setOnClickListener(v -> showAlertDialog("心水推介", "最被看好的，信心指数较高的推介"));
        binding.matchBeforeWhatIv.setOnClickListener(v -> showAlertDialog("赛前情报", "该场比赛赛前重要消息及关键数据汇总，影响比赛的重要因素"));
        binding.injuryWhatIv.setOnClickListener(v -> showAlertDialog("伤停情况", "该场比赛对阵双方伤病或者停赛信息"));
        binding.bifaWhatIv.setOnClickListener(v -> showAlertDialog("必发指数", "其所有的数据都真实来源于必发交易所成交"));
        binding.probabilityWhatIv.setOnClickListener(v -> showAlertDialog("进失球概率(近30场)", "对阵双方在不同比赛时间段进、失球概率统计"));
    }

    /**
     * Renders one lay-off row per entry: logo, name, position, departure and status.
     */
    static class LineupAdapter extends SingleLayoutAdapter<ShangTingLayoutBinding> {

        private List<VipContentLastThreeLablesData.DataBean> items;

        public LineupAdapter(List<VipContentLastThreeLablesData.DataBean> items) {
            super(R.layout.item_shang_ting_layout);
            this.items = items;
        }

        @Override
        protected void bindItem(BindingViewHolder<ShangTingLayoutBinding> holder, int position) {
            VipContentLastThreeLablesData.DataBean item = items.get(position);
            // The same drawable is passed for both fallback image arguments, so a missing or
            // failed logo shows the default avatar.
            ImageHelper.loadImage(
                    holder.binding.getRoot().getContext(),
                    item.getLogo(),
                    holder.binding.head,
                    R.drawable.user_img_bg,
                    R.drawable.user_img_bg);

            holder.binding.name.setText(item.getName());
            holder.binding.position.setText(item.getPosition());
            holder.binding.participate.setText(item.getDeparture());
            holder.binding.sick.setText(item.getStatus());
        }

        @Override
        public int getItemCount() {
            // Row count follows the list given at construction; the caller only creates this
            // adapter for non-empty lists.
            return items.size();
        }
    }

    /**
     * Renders one betir row per entry, copying the type, transaction price, volume, ratio, banker
     * and hot-index strings as they are.
     */
    static class BetirAdapter extends SingleLayoutAdapter<ItemBiFaLayoutBinding> {

        private List<VipContentLastThreeLablesData.Betir> items;

        public BetirAdapter(List<VipContentLastThreeLablesData.Betir> items) {
            super(R.layout.item_bi_fa_layout);
            this.items = items;
        }

        @Override
        protected void bindItem(BindingViewHolder<ItemBiFaLayoutBinding> holder, int position) {
            VipContentLastThreeLablesData.Betir item = items.get(position);

            holder.binding.tvItem.setText(item.getType());
            holder.binding.tvChengJiaoJia.setText(item.getTransaction_price());
            holder.binding.tvChengJiaoLiang.setText(item.getTransaction_number());
            holder.binding.tvChengJiaoBi.setText(item.getTransaction_ratio());
            holder.binding.tvChengJiaoJia.setText(item.getTransaction_price());
            holder.binding.tvZhuangJia.setText(item.getBanker());
            holder.binding.tvHot.setText(item.getCold_hot_index());

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Renders one row per time period, showing host and guest goals for and against in that
     * period.
     */
    static class GoalFumbleAdapter extends SingleLayoutAdapter<JiShiQiuLayoutBinding> {
        private List<VipContentLastThreeLablesData.GoalFumble> items;

        public GoalFumbleAdapter(List<VipContentLastThreeLablesData.GoalFumble> items) {
            super(R.layout.item_ji_shi_qiu_layout);
            this.items = items;
        }

        @Override
        protected void bindItem(BindingViewHolder<JiShiQiuLayoutBinding> holder, int position) {
            VipContentLastThreeLablesData.GoalFumble item = items.get(position);
            holder.binding.tvGuestJinQiu.setText(item.getGuest_goin());
            holder.binding.tvGuestShiQiu.setText(item.getGuest_lost());
            holder.binding.tvHostJinQiu.setText(item.getHost_goin());
            holder.binding.tvHostShiQiu.setText(item.getHost_lost());
            holder.binding.tvShiDuan.setText(item.getTime());
        }

        @Override
        public int getItemCount() {
            // Count equals the list size; bindGoalFumble creates this adapter only for a non-null,
            // non-empty list.
            return items.size();
        }
    }
}
