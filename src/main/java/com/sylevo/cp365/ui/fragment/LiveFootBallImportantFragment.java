/*
 * Shows a paged, pull-to-refresh list of football matches for one match-status tab and keeps the
 * visible scores current. Pages are fetched into matchList and the adapter together, so a list
 * index from an adapter callback addresses the same match in both. A timer started after the first
 * load either syncs scores in place for the matches that a status check selects, or fetches a new
 * issue and reloads the list once the date from createCurrentDate() no longer equals currentDate.
 * Follow and unfollow actions from the adapter call the server, flip the match's focus flag and
 * broadcast the change, while events from other screens update focus flags, gate polling or
 * trigger a refresh.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentFootballLiveAllBinding;
import com.sylevo.cp365.callback.IndexListener;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.GoalEvent;
import com.sylevo.cp365.event.MatchChangeEvent;
import com.sylevo.cp365.event.SyncEnabledEvent;
import com.sylevo.cp365.event.TabDoubleTapEvent;
import com.sylevo.cp365.helper.Defaults;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's focus listener and ad-delete listener, so the index arguments of both
 * callbacks are positions in matchList.
 */
public class LiveFootBallImportantFragment extends AbstractBallFragment implements IndexListener ,StringIntListener {

    /**
     * Status filter for this tab, read from the arguments in onCreate with 5 as the fallback, and
     * sent as a string with every list request.
     */
    int status;
    public static final String TAG = LiveFootBallImportantFragment.class.getSimpleName();
    FragmentFootballLiveAllBinding binding;
    LoadMoreHelper loadMoreHelper;
    private FullyLinearLayoutManager layoutManager;
    LiveFootballWithStickyHeaderAdapter adapter;

    private int page = 1;
    private String leagueId = "";
    private String sortType = "2";
    private String issue;
    /**
     * Mirrors the adapter's beans in the same order; every append or clear must be made to both,
     * or index-based callbacks would act on the wrong match.
     */
    List<LiveFootballMatchData.DataBean> matchList = new ArrayList<>();

    private boolean scrolling;
    private boolean refreshing = false;

    /**
     * Starts at -1 so the first scroll callback always differs and logs the visible range.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition = -1;

    /**
     * Set only by SyncEnabledEvent; while false, polling ticks do nothing.
     */
    private boolean visible = true;

    private Disposable pollingDisposable;

    /**
     * Joins, comma-separated, the play ids of matches whose status is a non-empty substring of
     * status_0. For example, with "01" and matches 11 (status "1"), 12 (status "2") and 13 (status
     * "0"), it returns "11,13". It returns an empty string when nothing matches.
     */
    private String getPlayIdsByStatus(String status_0) {
        String playIds = "";
        if (matchList != null) {
            StringBuilder playIds_sb = new StringBuilder("");
            for (int i = 0; i < matchList.size(); i++) {
                LiveFootballMatchData.DataBean data = matchList.get(i);
                String status = data.getMatch_status();
                String playId = data.getPaly_id();
                if (!TextUtils.isEmpty(status) && status_0.contains(status)) {
                    playIds_sb.append(playId);
                    playIds_sb.append(",");
                }
            }
            playIds = playIds_sb.toString();
            // Drops the trailing comma left by the loop; the length check keeps substring from
            // failing on an empty result.
            if (playIds.length() > 0) playIds = playIds.substring(0, playIds.length() - 1);
        }
        return playIds;
    }

    public static LiveFootBallImportantFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveFootBallImportantFragment fragment = new LiveFootBallImportantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a full reload from the first page and scrolls to the first live or upcoming match
     * when the data arrives.
     */
    private void refreshData2() {
        page = 1;
        refreshing = true;
        loadData(true, true);
    }

    /**
     * Stores the last issue in the returned list so that later score syncs can send it; failures
     * are ignored and leave issue unchanged.
     */
    private void loadIssue() {

        dataManager.getLiveIssueList(this, "2", data -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                issue = data.getData().get(data.getData().size() - 1).getIssue();
            }
        }, throwable -> {
        });

    }

    // 开始轮询
    private void startPolling() {
        // Both the first delay and the period come from the same setting, in seconds, with 60 as
        // the default. Ticks are delivered on the main thread because the handler touches the list
        // and the adapter.
        pollingDisposable = Observable.interval(SettingsPrefs.getIntOrDefault(getActivity(), "key_football_list", 60), SettingsPrefs.getIntOrDefault(getActivity(), "key_football_list", 60), TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) tick -> {
                    if ((ballType == 0) && visible) {
                        // When the date has not changed, scores are patched in place; otherwise
                        // the list belongs to a previous day, so the issue and the whole list are
                        // reloaded.
                        if (createCurrentDate().equalsIgnoreCase(currentDate)) {
                            updateScores();
                        } else {
                            fetchIssueThenRefresh();
                        }
                    }
                });
    }

    /**
     * Updates currentDate only after a "0000" reply with a non-empty list. After a failure the
     * next tick sees the same date mismatch and tries again.
     */
    private void fetchIssueThenRefresh() {
        dataManager.getLiveIssueList(LiveFootBallImportantFragment.this, "2", data -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                currentDate = createCurrentDate();
                issue = data.getData().get(data.getData().size() - 1).getIssue();
                refreshData2();
            }
        }, throwable -> {
        });
    }

    /**
     * Asks the server for the current state of matches whose status is "0" or "1", then copies the
     * reported scores and statuses onto the matching entries and redraws the list once.
     */
    private void updateScores() {
        String playIds = getPlayIdsByStatus("01");
        String trim = getUserId();
        if (TextUtils.isEmpty(trim)) {
            trim = "434861";
        }
        if (TextUtils.isEmpty(playIds) && TextUtils.isEmpty("")) {
            return;
        }
        String type_leagu = "all";
        // The reply is observed on the main thread, so matchList is changed only on that thread.
        dataManager.syncFootballList(trim, playIds, "", type_leagu, issue, "", "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            // A null reply or an empty update list leaves the display untouched.
            if (data == null || data.getOldList() == null || data.getOldList().size() <= 0)
                return;
            LogUtil.logVerbose("has new data");
            List<SyncFootBallListData.OldListBean> oldList = data.getOldList();
            int datalistSize = matchList.size();
            int oldListSize = oldList.size();
            for (int i = 0; i < datalistSize; i++) {
                for (int j = 0; j < oldListSize; j++) {
                    // Entries are paired by play id against the update's match id, ignoring case;
                    // entries without a play id are skipped.
                    if (!TextUtils.isEmpty(matchList.get(i).getPaly_id()) && matchList.get(i).getPaly_id().equalsIgnoreCase(oldList.get(j).getMatchId())) {
                        // A followed match whose score went up is announced (the goal banner and sound).
                        boolean hostScored = NumberParser.parseIntOrDefault(oldList.get(j).getScoreHost(), 0) > NumberParser.parseIntOrDefault(matchList.get(i).getHome_score(), 0);
                        // This check runs before the scores are overwritten below; after that, old
                        // and new would be equal and no goal would be found. Non-numeric scores
                        // count as 0. For example, a stored 1-0 and an update of 2-0 give
                        // hostScored true, so the event names "host". If both sides went up, it
                        // still names "host".
                        if ("1".equals(matchList.get(i).getIs_focus()) && (hostScored || NumberParser.parseIntOrDefault(oldList.get(j).getAwayHost(), 0) > NumberParser.parseIntOrDefault(matchList.get(i).getGuest_score(), 0))) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new GoalEvent(oldList.get(j).getStatus(), matchList.get(i).getHome_name(), matchList.get(i).getGuest_name(),
                                    oldList.get(j).getScoreHost(), oldList.get(j).getAwayHost(), hostScored ? "host" : "guest"));
                        }
                        matchList.get(i).setHome_score(oldList.get(j).getScoreHost());
                        matchList.get(i).setGuest_score(oldList.get(j).getAwayHost());
                        // The match status comes from the update's start field, while the display
                        // string comes from its status field and is rewritten just below.
                        matchList.get(i).setMatch_status(oldList.get(j).getStart());
                        matchList.get(i).setMatch_status_str(oldList.get(j).getStatus());
                        matchList.get(i).setHome_score_all(oldList.get(j).getHome_score_all());
                        matchList.get(i).setGuest_score_all(oldList.get(j).getGuest_score_all());
                        // A numeric status such as a minute count gets a fixed prefix. The two
                        // single-character codes are replaced by full labels, and any other value
                        // is kept as sent.
                        if (oldList.get(j) != null && !TextUtils.isEmpty(oldList.get(j).getStatus())) {
                            if (CommonUtil.isNumeric(oldList.get(j).getStatus())) {
                                matchList.get(i).setMatch_status_str("进行中 " + oldList.get(j).getStatus());
                            } else if ("未".equalsIgnoreCase(oldList.get(j).getStatus())) {
                                matchList.get(i).setMatch_status_str("未开赛");
                            } else if ("完".equalsIgnoreCase(oldList.get(j).getStatus())) {
                                matchList.get(i).setMatch_status_str("已完场");
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }, new ToastErrorConsumer(getActivity()));
    }

    @Override
    public void onIndexChanged(int index) {
        // Resets the shared display mode, which loadData sends for status 0, before rebuilding the
        // adapter from matchList. The index must be valid in matchList.
        Defaults.displayMode = 0;
        matchList.remove(index);
        adapter.clearBeans();
        adapter.addBeans(matchList);
    }

    @Override
    public void onResult(String status1, int type) {
        String my_account_id = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (status1) {
            case "0":
                // The bean is captured before the request, so the callback flags the same match
                // even if matchList is reloaded in the meantime.
                LiveFootballMatchData.DataBean focusBean = matchList.get(type);
                dataManager.focusMatch(my_account_id, matchList.get(type).getPaly_id(), "1", matchList.get(type).getMatch_time(), matchList.get(type).getLeague_id())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(data -> {
                            if (data != null && data.getCode().equals("0000")) {
                                showToast("关注成功");
                                //更改关注标志
                                focusBean.setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                // The counter event carries +1 here and -1 on unfollow. The match
                                // event carries TAG as its source, which this fragment's own
                                // handler uses to skip it.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusChangeEvent(1,-1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MatchChangeEvent(focusBean.getIs_focus(), focusBean.getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ToastErrorConsumer());
                break;
            case "1":
                LiveFootballMatchData.DataBean cancelBean = matchList.get(type);
                dataManager.cancelFocusMatch(my_account_id, matchList.get(type).getPaly_id(), "1")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (data != null && data.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                //更改关注标志
                                cancelBean.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusChangeEvent(-1,-1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MatchChangeEvent(cancelBean.getIs_focus(), cancelBean.getPaly_id(), TAG));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ToastErrorConsumer());
                break;
            default:
                break;
        }
    }


    /**
     * isRefresh replaces the list with the current page, and otherwise the page is appended.
     * needLocate scrolls to the first match with status "0" or "1". Requests ask for 50 items per
     * page and send the display mode only on the status-0 tab.
     */
    public void loadData(boolean isRefresh, boolean needLocate) {
        binding.emptyText.setVisibility(View.GONE);

        dataManager.getLiveFootballMatches(this, String.valueOf(status), "", status == 0 ? String.valueOf(Defaults.displayMode) : "0", leagueId, getUserName(), sortType, page, 50, 0, data -> {
            int startPos = 0;
            binding.ptrFrameLayout.refreshComplete();
            binding.loadingLayout.setVisibility(View.GONE);
            // A non-"0000" code or missing data keeps whatever is already listed and only shows
            // the empty text.
            if (!"0000".equals(data.getCode()) || data.getData() == null) {
                binding.emptyText.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                refreshing = false;
                matchList.clear();
                adapter.clearBeans();
                if (data.getData().size() == 0) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
            // Appends to both matchList and the adapter in the same order, keeping their positions
            // aligned.
            matchList.addAll(data.getData());
            adapter.addBeans(data.getData());
            adapter.setAttentionEnabled("1".equals(data.getIs_focus()));
            if (needLocate && !matchList.isEmpty()) {
                // 定位到第一场未开赛或进行中的比赛
                int location = 0;
                // location stays 0 when no match has status "0" or "1", so the list then opens at
                // the top.
                for (int i = 0, size = matchList.size(); i < size; i++) {
                    String status_str = matchList.get(i).getMatch_status();
                    if (!TextUtils.isEmpty(status_str) && "01".contains(status_str)) {
                        location = i;
                        break;
                    }
                }
                // When the target has status "0", two rows above it are also shown. For example,
                // location 5 gives startPos 3, and location 1 gives 0. For other statuses the
                // target itself becomes the first row, offset by 24 dp.
                if ("0".equals(matchList.get(location).getMatch_status())) {
                    startPos = location > 1 ? location -2 : 0;
                } else {
                    startPos = location;
                }
                layoutManager.scrollToPositionWithOffset(startPos, ScreenUtil.dp2px(24));

            }
            loadMoreHelper.hideFooter(true);
        }, throwable -> {
            binding.ptrFrameLayout.refreshComplete();
            binding.loadingLayout.setVisibility(View.GONE);
            // After a failed request, the empty text is shown only if there is nothing left to
            // display.
            if (matchList.isEmpty()) {
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Runs the base class's refresh first, then reloads this list from page one.
        refreshData2();
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.loadingLayout.setVisibility(View.VISIBLE);

        //获取新的联赛id
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curstr = sdf.format(curDate);

        // The saved league filter is restored only on the same calendar day it was stored. On a
        // new day the date is saved and leagueId stays empty, so the filter resets daily.
        if (!curstr.equals(SettingsPrefs.getStringOrDefault(getActivity(), "key_matchsortdate", ""))) {
            SettingsPrefs.putString(getActivity(), "key_matchsortdate", curstr);
        } else {
            leagueId = SettingsPrefs.getStringOrDefault(getActivity(), "key_footballeagueid", "");
        }


        // The issue request, list request and polling start all run at once; until the issue reply
        // arrives, issue is still null.
        loadIssue();
        loadData(true, true);
        startPolling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set through newInstance, because getArguments() is read without a
        // null check.
        status = getArguments().getInt("status", 5);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_all, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer with the view, so no tick can touch the binding or adapter after the
        // view is gone; clearing the field avoids a second dispose.
        if (pollingDisposable != null) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(TabDoubleTapEvent event) {
        // Acts only when tab 0 is double-tapped while ballType is 0.
        if (event.getTabIndex() == 0 && ballType == 0) {
            Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
            LinearInterpolator lin = new LinearInterpolator();
            fadeOutAnim.setInterpolator(lin);
            binding.refreshAllArrow.startAnimation(fadeOutAnim);
            // The reload starts 300 ms after the arrow animation begins.
            new Handler().postDelayed(
                    () -> refreshData2()
                    , 300);
        }
    }

    @Subscribe
    public void onEvent(MatchChangeEvent event) {
        // Skips events posted by this fragment, whose beans are already updated.
        if (TAG.equals(event.getSource())) {
            return;
        }
        for (int i = 0; i < matchList.size(); i++) {
            // Compares every entry rather than stopping at the first hit, so duplicate play ids
            // all get the new flag.
            if (event.getPlayId().equals(matchList.get(i).getPaly_id())) {
                matchList.get(i).setIs_focus(event.getIsFocus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEvent(SyncEnabledEvent event) {
        // Only affects later polling ticks; a tick already running finishes.
        visible = event.isEnabled();
        LogUtil.logVerbose("visiable is :" + visible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads without scrolling, so the user's position is kept.
                loadData(true, false);
            }
        });
        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        adapter.setFocusListener(this);
        adapter.setAdDeleteListener(this);
        final StickyRecyclerHeadersDecoration stickyHeaderDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration);
        layoutManager = new FullyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // notifyDataSetChanged, which the follow, sync and event handlers call, reaches onChanged
        // here, and the sticky header cache is then rebuilt from the new data.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyHeaderDecoration.invalidateHeaders();
            }
        });

        // Each load-more request advances page before fetching and appends the result without
        // scrolling.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData(false, false);
            }
        }, binding.recyclerView, adapter);
        // Tapping the empty text retries a full load with scrolling, without resetting page.
        binding.emptyText.setOnClickListener(v -> loadData(true, true));

        binding.refreshAll.setOnClickListener(v -> {
            Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
            LinearInterpolator lin = new LinearInterpolator();
            fadeOutAnim.setInterpolator(lin);
            binding.refreshAllArrow.startAnimation(fadeOutAnim);
            new Handler().postDelayed(
                    () -> refreshData2()
                    , 300);
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动时暂停图片请求，静止后恢复
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrolling = true;
                        // Glide requests are paused and resumed only while the activity exists and
                        // is not finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Glide.with(getActivity()).pauseRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Requests are resumed only if this listener paused them, so an idle state
                        // with no earlier drag does nothing.
                        if (scrolling &&
                                getActivity() != null &&
                                !getActivity().isFinishing()) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        scrolling = false;
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first and last visible positions are tracked, and a changed first position
                // is logged.
                if (layoutManager != null) {
                    int firstVisiblePosition2 = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition2 = layoutManager.findLastVisibleItemPosition();
                    if (firstVisiblePosition != firstVisiblePosition2) {
                        LogUtil.logVerbose("position:" + firstVisiblePosition2 + "........" + lastVisiblePosition2);
                        firstVisiblePosition = firstVisiblePosition2;
                    }
                    if (lastVisiblePosition != lastVisiblePosition2) {
                        lastVisiblePosition = lastVisiblePosition2;
                    }
                }
            }
        });
    }

}
