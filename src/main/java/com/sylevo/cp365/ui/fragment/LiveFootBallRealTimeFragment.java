/*
 * Shows one status bucket of live football matches as a paged list with sticky headers, and keeps
 * its scores current. The first visible lazy load restores the day's league filter, fetches the
 * latest issue, loads page one and starts a 60-second timer. Pull-to-refresh, the empty text and a
 * league choice reload from page one, while the load-more footer asks for the next page. The
 * matches list mirrors the adapter's rows by index, so score syncs, follow toggles and removals
 * edit matches and then refresh the adapter. EventBus events carry follow changes, league choices
 * and an on/off switch for the timer between this fragment and others.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentFootballLiveRealTimeBinding;
import com.sylevo.cp365.callback.IndexListener;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.LeagueSelectEvent;
import com.sylevo.cp365.event.MatchChangeEvent;
import com.sylevo.cp365.event.SyncEnabledEvent;
import com.sylevo.cp365.helper.Defaults;
import com.sylevo.cp365.helper.NumberParser;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both listener callbacks act on rows by their index in matches.
 */
public class LiveFootBallRealTimeFragment extends LazyLoadFragment implements IndexListener, StringIntListener {

    public static final String TAG = LiveFootBallRealTimeFragment.class.getSimpleName();

    FragmentFootballLiveRealTimeBinding binding;
    /**
     * Empty means no league filter; it is set from prefs on the first load of a day that already
     * has a saved choice, or from a LeagueSelectEvent.
     */
    private String leagueId = "";
    /**
     * Sort value sent with every match request; it is replaced by the one carried in a
     * LeagueSelectEvent.
     */
    private String sort = "2";
    LiveFootballWithStickyHeaderAdapter adapter;

    /**
     * Rows in the same order as the adapter, so a position from the adapter indexes this list
     * directly; it is also the source of ids for score syncs.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();

    /**
     * Guards onLazyLoad so its setup runs only once per fragment instance.
     */
    boolean firstLoad = true;
    /**
     * Next page to request on load more; it is set to the requested page plus one after each
     * successful load.
     */
    int page;
    LoadMoreHelper loadMoreHelper;
    /**
     * Set in onCreate; onLazyLoad does nothing before it.
     */
    boolean created4;
    /**
     * Status bucket from the arguments, sent with each match request; 0 also makes the request
     * send Defaults.sortOrder.
     */
    int status;
    /**
     * Latest issue from the issue list, sent with score syncs; it stays null until an issue
     * request succeeds.
     */
    private String issue;
    /**
     * Day in yyyyMMdd form that the loaded list belongs to; the timer compares it to today to
     * choose between a score sync and a full reload.
     */
    private String date;
    /**
     * Switched by SyncEnabledEvent; while false, timer ticks do nothing.
     */
    private boolean autoRefresh = true;
    /**
     * Timer subscription, disposed in onDestroy.
     */
    private Disposable autoRefreshDisposable;

    /**
     * Stores lastId under the "status" argument that onCreate reads back.
     */
    public static LiveFootBallRealTimeFragment newInstance(int lastId) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", lastId);
        LiveFootBallRealTimeFragment frag = new LiveFootBallRealTimeFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 5 when no "status" int was stored.
        status = getArguments().getInt("status", 5);
        created4 = true;
        // Marks the list as today's, so the first timer tick syncs scores instead of reloading.
        date = getCurrentDate();
    }

    @Override
    public void onDestroy() {
        // Null when onLazyLoad never started the timer; disposing stops ticks from reaching a
        // destroyed fragment.
        if (autoRefreshDisposable != null) {
            autoRefreshDisposable.dispose();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_real_time, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        // Pull-to-refresh reloads from page one.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        adapter.setFocusListener(this);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // Only full data-set changes recompute the sticky headers; notifyItemChanged calls do not
        // reach onChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        // Retry after a failed page and scrolling to the footer both ask for the next page using
        // the current page counter.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, binding.recyclerView, adapter);
        // Tapping the empty text retries from page one.
        binding.emptyText.setOnClickListener(v -> loadData(true));

    }

    /**
     * Formats the current time as yyyyMMdd in the device's default time zone; equal strings mean
     * the same calendar day.
     */
    private String getCurrentDate() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date df = new Date(System.currentTimeMillis());
        String current = sDateFormat.format(df);
        LogUtil.logVerbose("current date :" + current);
        return current;
    }

    /** On a login or logout (Marker) the rows' follows and the 关注 count become the new state's. */
    @Override
    protected void refreshData() {
        loadData(true);
    }

    @Override
    protected void onLazyLoad() {
        // Runs the setup only after onCreate, while the fragment is visible, and only once.
        if (created4 && userVisible && firstLoad) {
            firstLoad = false;
            binding.loadingLayout.setVisibility(View.VISIBLE);
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date df = new Date(System.currentTimeMillis());
            String time = sDateFormat.format(df);

            // the saved league filter is only reused on the day it was chosen
            if (!time.equals(SettingsPrefs.getStringOrDefault(getActivity(), "key_matchsortdate", ""))) {
                SettingsPrefs.putString(getActivity(), "key_matchsortdate", time);
            } else {
                leagueId = SettingsPrefs.getStringOrDefault(getActivity(), "key_footballeagueid", "");
            }
            // The issue request and the page-one load run side by side; loadData does not use
            // issue, and only the later score syncs need it.
            fetchLatestIssue();
            loadData(true);
            // The timer is started once because the firstLoad guard above keeps this block from
            // running again.
            startAutoRefresh();
        }
    }

    /**
     * Leaves issue unchanged when the code is not "0000" or the list is empty; errors are ignored.
     */
    private void fetchLatestIssue() {
        dataManager.getLiveIssueList(this, "2", (LiveIssueData data) -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                // Takes the last entry of a non-empty list as the current issue.
                issue = data.getData().get(data.getData().size() - 1).getIssue();
            }
        }, throwable -> {
        });
    }

    // every 60 seconds: sync scores while the day is the same, otherwise reload everything
    private void startAutoRefresh() {
        // The first tick comes after a 60-second delay; ticks are observed on the main thread so
        // views can be touched.
        autoRefreshDisposable = Observable.interval(60, 60, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
            if (userVisible && autoRefresh) {
                // date moves forward only after a successful issue reload, so after the day
                // changes each tick retries the reload until it succeeds.
                if (getCurrentDate().equalsIgnoreCase(date)) {
                    refreshScores();
                } else {
                    loadIssueThenMatches();
                }
            }
        });
    }

    /**
     * Reloads the issue, then page one; on a bad code, an empty list or an error nothing changes,
     * so date keeps the old day.
     */
    private void loadIssueThenMatches() {
        dataManager.getLiveIssueList(this, "2", (LiveIssueData data) -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                date = getCurrentDate();
                issue = data.getData().get(data.getData().size() - 1).getIssue();
                loadData(true);
            }
        }, throwable -> {
        });
    }

    private void refreshScores() {
        // Ids of rows whose match_status is "1" and of rows whose match_status is "0", each list
        // comma separated.
        String liveIds = getPlayIdsByStatus("1");
        String notStartIds = getPlayIdsByStatus("0");
        String userId = getUserId();
        // Falls back to a fixed user id when none is available.
        if (TextUtils.isEmpty(userId)) {
            userId = "434861";
        }

        // Skips the request when no row has either status.
        if (!TextUtils.isEmpty(liveIds) || !TextUtils.isEmpty(notStartIds)) {
            dataManager.syncFootballList(userId, liveIds, notStartIds, "all", issue, "", "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((SyncFootBallListData data) -> {
                        // For each row, every returned entry with the same play id (compared
                        // ignoring case) overwrites its scores and status; rows with an empty play
                        // id are skipped, and unmatched rows keep their values.
                        if (data != null && data.getOldList() != null && data.getOldList().size() > 0) {
                            LogUtil.logVerbose("has new data");
                            List<SyncFootBallListData.OldListBean> newList = data.getOldList();
                            int matchesCount = matches.size();
                            for (int i = 0; i < matchesCount; i++) {
                                int newListCount = newList.size();
                                for (int j = 0; j < newListCount; j++) {
                                    if (!TextUtils.isEmpty(matches.get(i).getPaly_id()) && matches.get(i).getPaly_id().equalsIgnoreCase(newList.get(j).getMatchId())) {
                                        matches.get(i).setHome_score(newList.get(j).getScoreHost());
                                        matches.get(i).setGuest_score(newList.get(j).getAwayHost());
                                        matches.get(i).setMatch_status(newList.get(j).getStart());
                                        matches.get(i).setMatch_status_name(newList.get(j).getStatus());
                                        // A full refresh also recomputes the sticky headers
                                        // through the observer set in onViewCreated.
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }, new ToastErrorConsumer(getActivity()));
        }
    }

    // comma separated play ids of the matches with the given status
    private String getPlayIdsByStatus(String status) {
        // Example: rows with play ids a, b, c and statuses "1", "0", "1" give "a,c" for "1"; the
        // trailing comma is cut, and no match gives an empty string.
        String ids = "";
        if (matches != null) {
            StringBuilder idBuilder = new StringBuilder();
            int count = matches.size();
            for (int i = 0; i < count; i++) {
                LiveFootballMatchData.DataBean dataBean = matches.get(i);
                String currentStatus = dataBean.getMatch_status();
                String playId = dataBean.getPaly_id();
                if (status.equals(currentStatus)) {
                    idBuilder.append(playId);
                    idBuilder.append(",");
                }
            }
            ids = idBuilder.toString();
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    /**
     * Runs on the main thread; it saves the league so a restart on the same day reuses it, then
     * reloads from page one. The sort value is kept only in memory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueSelectEvent event) {
        leagueId = event.getLeagueId();
        sort = event.getSort();
        SettingsPrefs.putString(getActivity(), "key_footballeagueid", event.getLeagueId());
        loadData(true);
    }

    public void loadData(final boolean isUpRefresh) {
        // A refresh always asks for page 1; load more asks for page, the one after the last
        // success. For example, a refresh loads 1 and sets page to 2, and load more then loads 2
        // and sets page to 3.
        final int requestPage = isUpRefresh ? 1 : page;
        // Only status 0 sends Defaults.sortOrder as the order value; other statuses send "0". Each
        // page holds up to 20 rows.
        dataManager.getLiveFootballMatches(this, String.valueOf(status), "",
                status == 0 ? String.valueOf(Defaults.sortOrder) : "0", leagueId, getUserName(), sort, requestPage, 20, 0, new ThrowingConsumer<LiveFootballMatchData>() {
                    @Override
                    public void accept(@NonNull LiveFootballMatchData data) {
                        // Stops the pull-to-refresh spinner and hides the first-load spinner on
                        // any response.
                        binding.ptrFrameLayout.refreshComplete();
                        binding.loadingLayout.setVisibility(View.GONE);
                        if ("0000".equals(data.getCode()) && data.getData() != null) {
                            // A page-one result replaces the list, and load-more results are
                            // appended to it.
                            if (isUpRefresh) {
                                matches.clear();
                                adapter.clearBeans();
                                if (data.getData().size() <= 0) {
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyText.setVisibility(View.GONE);
                                }
                            }
                            // The count field is parsed as an int, with 0 when it is not a number;
                            // the follow toggles below post (1, -1) and (-1, -1) instead.
                            EventBus.getDefault().post(new FocusChangeEvent(0, NumberParser.parseIntOrDefault(data.getCount(), 0)));
                            page = requestPage + 1;
                            matches.addAll(data.getData());
                            adapter.addBeans(data.getData());
                            // Fewer than 20 rows means no further page: 13 rows pass true to
                            // hideFooter, while exactly 20 pass false and allow another request.
                            boolean lastPage = data.getData().size() < 20;
                            loadMoreHelper.hideFooter(lastPage);
                        } else {
                            // On another code or null data the empty text shows, but earlier rows
                            // and page are kept.
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                }, (Throwable e) -> {
                    binding.loadingLayout.setVisibility(View.GONE);
                    // A failed page shows the retry footer without moving page, so retry asks for
                    // the same page; a failed refresh only stops the spinner.
                    if (!isUpRefresh) {
                        loadMoreHelper.showRetry();
                    } else {
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });
    }

    @Override
    public void onResult(String status, int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (status) {
            case "0":
                dataManager.focusMatch(userId, matches.get(position).getPaly_id(), "1", matches.get(position).getMatch_time(), matches.get(position).getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe((BaseStatus resultBean) -> {
                            if (resultBean != null && resultBean.getCode().equals("0000")) {
                                showToast("关注成功");
                                // The row changes only after the server answers with code "0000";
                                // notifyItemChanged here does not recompute sticky headers.
                                matches.get(position).setIs_focus("1");
                                adapter.notifyItemChanged(position);
                                // Tells other subscribers of the change; MatchChangeEvent carries
                                // TAG, so this fragment's own handler skips it.
                                EventBus.getDefault().post(new FocusChangeEvent(1, -1));
                                EventBus.getDefault().post(new MatchChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ToastErrorConsumer());
                break;
            case "1":
                dataManager.cancelFocusMatch(userId, matches.get(position).getPaly_id(), "1")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((BaseStatus resultBean) -> {
                            if (resultBean != null && resultBean.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                matches.get(position).setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FocusChangeEvent(-1, -1));
                                EventBus.getDefault().post(new MatchChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ToastErrorConsumer());
                break;
            default:
                showToast("该比赛异常");
                break;
        }

    }

    @Override
    public void onIndexChanged(int index) {
        Defaults.sortOrder = 1;
        matches.remove(index);
        adapter.clearBeans();
        adapter.addBeans(matches);
    }

    @Subscribe
    public void onEvent(MatchChangeEvent event) {
        if (!TAG.equals(event.getSource())) {
            for (int i = 0; i < matches.size(); i++) {
                if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                    matches.get(i).setIs_focus(event.getIsFocus());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(SyncEnabledEvent event) {
        autoRefresh = event.isEnabled();
    }
}
