/*
 * Shows a paged list of live basketball matches for the status code passed in at creation, keeps
 * their scores current, and lets the user follow or unfollow a match. loadMatches asks dataManager
 * for pages of 20 rows and appends each page both to matches and to the sticky-header adapter, so
 * the two hold the same rows in the same order. Pull-to-refresh, the load-more footer and league
 * changes all lead back to loadMatches. The first visible lazy load also starts a 10-second poll
 * whose results are merged into matches by play id. Follow changes and badge counts are posted on
 * EventBus, and other lists' follow changes are applied here.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentLiveBasketballRealTimeBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.event.AttentionChangedEvent;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.sylevo.cp365.event.LeagueChangedEvent;
import com.sylevo.cp365.event.SyncEnabledEvent;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;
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

public class LiveBasketBallRealTimeFragment extends LazyLoadFragment implements StringIntListener {

    /**
     * Sent as the source of each AttentionChangedEvent posted here, so onEvent can skip this
     * fragment's own posts.
     */
    public static final String TAG = LiveBasketBallRealTimeFragment.class.getSimpleName();
    /**
     * Read from the arguments in onCreate, and sent as a string with every list request.
     */
    int status;
    /**
     * Set in onCreate; onLazyLoad does nothing until it is true.
     */
    boolean created3;
    FragmentLiveBasketballRealTimeBinding binding;
    LiveBasketballWithStickyHeaderAdapter adapter;
    /**
     * onResult indexes this list with the position reported by the adapter, so it must stay filled
     * in step with the adapter's beans.
     */
    List<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    private String currentDate;
    /**
     * Restored from preferences in onLazyLoad only on the day it was saved, and replaced by each
     * LeagueChangedEvent.
     */
    String leagueId= "";
    LoadMoreHelper loadMoreHelper;
    /**
     * Sent with every list request and replaced by LeagueChangedEvent; unlike leagueId, it is
     * never saved to preferences.
     */
    private String matchType = "2";
    /**
     * The next page to request: reset to 1 on refresh and advanced only after a successful
     * response.
     */
    int page=1;
    /**
     * Cleared on the first run of onLazyLoad, so the first load and the timer start happen at most
     * once per instance.
     */
    boolean initialLoadPending = true;
    /**
     * Checked on every timer tick; while it is false, ticks are skipped and the timer keeps
     * running.
     */
    private boolean syncEnabled = true;
    /**
     * Kept so that onDestroy can stop the poll.
     */
    private Disposable syncTimer;

    /**
     * The status goes into the arguments rather than a field, so onCreate can read it back after
     * the fragment is recreated.
     */
    public static LiveBasketBallRealTimeFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveBasketBallRealTimeFragment fragment = new LiveBasketBallRealTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns today's date as an eight-digit year-month-day string, in the same pattern onLazyLoad
     * compares against the saved date.
     */
    private String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = dateFormat.format(new Date(System.currentTimeMillis()));

        LogUtil.logVerbose("current date :" + time);
        return time;
    }

    // Polls live scores every 10 seconds while the page is visible and syncing is enabled
    private void startSyncTimer(){
        // The first tick comes 10 seconds after subscribing, not at once. Ticks are delivered on
        // the main thread, so syncScores can touch the adapter directly.
        syncTimer = Observable.interval(10L,10L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) aLong -> {
            if(userVisible && syncEnabled) {
                syncScores();
            }
        });
    }

    private void syncScores() {
        // Matching compares each row's play id with each sync entry's match id, ignoring case. For
        // a row with id "A" and an entry with matchId "A", the row's scores, status and status
        // name are copied from the entry. Rows with an empty play id are never updated.
        dataManager.getBasketballSyncList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(syncData -> {
            if(syncData!=null&& syncData.getData()!=null
                    &&syncData.getData().size()>0){
                LogUtil.logVerbose("has  data");
                List<SyncBasketBallListData.DataBean> dataBeans = syncData.getData();
                int matchSize = matches.size();
                for (int i = 0; i < matchSize; i++) {
                    // A row with status "1" is set to "2"/完 before the sync entries are searched,
                    // so the change stands unless an entry with the same id overwrites it in the
                    // same pass.
                    if ("1".equalsIgnoreCase(matches.get(i).getMatch_status())) {
                        matches.get(i).setMatch_status("2");
                        matches.get(i).setMatch_status_name("完");
                    }
                    int dataSize = dataBeans.size();
                    for (int j = 0; j < dataSize; j++) {
                        if(!TextUtils.isEmpty(matches.get(i).getPaly_id())
                                &&matches.get(i).getPaly_id()
                                .equalsIgnoreCase(dataBeans.get(j).getMatchId())){
                            matches.get(i).setHome_score(dataBeans.get(j).getScoreHost());
                            matches.get(i).setGuest_score(dataBeans.get(j).getAwayHost());
                            matches.get(i).setMatch_status(dataBeans.get(j).getStart());
                            matches.get(i).setMatch_status_name(dataBeans.get(j).getStatus());
                            // This runs once for every matching entry, so it can fire many times
                            // in one sync.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new ToastErrorConsumer());
    }

    @Override
    public void onResult(String res, int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (res) {
            case "0":
                dataManager.focusMatch(userId,matches.get(position).getPaly_id(), "2",
                        matches.get(position).getMatch_time(),
                        matches.get(position).getLeague_id())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(status -> {
                                    // Only code "0000" counts as success. On success the row's
                                    // flag is set locally, the follow badge goes up by 1, and an
                                    // event tagged with TAG lets other lists update the same
                                    // match.
                                    if (status != null && status.getCode().equals("0000")) {
                                        showToast("关注成功");
                                        matches.get(position).setIs_focus("1");
                                        adapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new BadgeCountEvent(1, -1));
                                        EventBus.getDefault().post(new AttentionChangedEvent(
                                                matches.get(position).getIs_focus(),
                                                matches.get(position).getPaly_id(),
                                                TAG));
                                    } else {
                                        showToast("关注失败");
                                    }
                                }, new ToastErrorConsumer()
                        );
                break;
            case "1":
                dataManager.cancelFocusMatch(userId,matches.get(position).getPaly_id(),
                        "2").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                                    // Mirrors the follow branch: the flag becomes "0" and the
                                    // badge goes down by 1.
                                    if (status != null && status.getCode().equals("0000")) {
                                        showToast("取消关注成功");
                                        matches.get(position).setIs_focus("0");
                                        adapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new BadgeCountEvent(-1, -1));
                                        EventBus.getDefault().post(new AttentionChangedEvent(
                                                matches.get(position).getIs_focus(),
                                                matches.get(position).getPaly_id(),
                                                TAG));
                                    } else {
                                        showToast("取消关注失败");
                                    }
                                }, new ToastErrorConsumer()
                        );
                break;
        }
    }

    /**
     * Requests page number page, 20 rows at a time, filtered by status, leagueId and matchType. A
     * refresh only resets the page counter here, so the old rows stay on screen until a response
     * arrives.
     */
    public void loadMatches(final boolean refresh){
        if (refresh) {
            page = 1;
        }
        dataManager.getLiveBasketballList(this,String.valueOf(status),"","0"
                ,leagueId,getUserName(),matchType,page,20,0
                , new ThrowingConsumer<LiveBasketballMatchData>() {
                    @Override
                    public void accept(@NonNull LiveBasketballMatchData data) {
                        // This is called on every successful response, including load-more ones,
                        // so a pull-to-refresh that is still showing is always ended.
                        binding.ptrFrameLayout.refreshComplete();
                        binding.llLoading.setVisibility(View.GONE);
                        if ("0000".equals(data.getCode()) && data.getData() != null) {
                            // Both lists are cleared only when a refresh response has arrived,
                            // just before the new rows are added. The empty text is shown only
                            // when a refresh returns no rows.
                            if (refresh) {
                                matches.clear();
                                adapter.clearBeans();
                                if(data.getData().size()<=0){
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }else {
                                    binding.emptyText.setVisibility(View.GONE);
                                }
                            }
                            // Posts the total count from the response as the badge's second value;
                            // a missing or non-numeric count becomes 0.
                            EventBus.getDefault().post(new BadgeCountEvent(0, NumberParser.parseIntOrDefault(data.getCount(),0)));
                            page++;
                            matches.addAll(data.getData());
                            adapter.addBeans(data.getData());
                            adapter.notifyDataSetChanged();
                            // A short page ends paging: 13 rows hides the footer, while exactly 20
                            // keeps it and allows another request.
                            loadMoreHelper.hideFooter(data.getData().size() < 20);
                        }else {
                            // A code other than "0000", or missing data, shows the empty text
                            // without clearing the rows already listed.
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    // A failed load-more shows the footer's retry option, while a failed refresh
                    // just ends the pull-to-refresh gesture.
                    binding.llLoading.setVisibility(View.GONE);
                    if (!refresh) {
                        loadMoreHelper.showRetry();
                    } else {
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });
    }


    /** On a login or logout (Marker) the rows' follows and the 关注 count become the new state's. */
    @Override
    protected void refreshData() {
        loadMatches(true);
    }

    @Override
    protected void onLazyLoad() {
        // Requires onCreate to have run and the page to be visible, and it runs only once.
        if (created3 && userVisible && initialLoadPending) {
            initialLoadPending = false;
            binding.llLoading.setVisibility(View.VISIBLE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            String time = dateFormat.format(new Date(System.currentTimeMillis()));
            String savedDate = SettingsPrefs.getStringOrDefault(getActivity(), "key_matchsortdate","");
            // The saved league filter only applies on the day it was chosen
            if(!time.equals(savedDate)){
                // On a new day, today's date is stored and the saved league id is not read, so
                // leagueId keeps its current value.
                SettingsPrefs.putString(getActivity(), "key_matchsortdate", time);
            }else {
                leagueId = SettingsPrefs.getStringOrDefault(getActivity(), "key_basketleagueid", "");
            }
            loadMatches(true);
            // Started only here, inside the one-time block, so the fragment never runs more than
            // one poll timer.
            startSyncTimer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 2 if the arguments carry no status.
        status = getArguments().getInt("status",2);
        created3 = true;
        currentDate = getCurrentDate();
    }

    @Override
    public void onDestroy() {
        if (syncTimer != null) {
            // Disposing stops the interval; clearing the field keeps a second onDestroy from
            // disposing it again.
            syncTimer.dispose();
            syncTimer = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every method that touches binding depends on this having run first.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_live_basketball_real_time,container,false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionChangedEvent event) {
        // Events this fragment posted itself are skipped, since its row is already updated; for
        // others, every row with the same play id takes the new follow flag.
        if (!TAG.equals(event.getSource())) {
            for (int i = 0; i < matches.size(); i++) {
                if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                    matches.get(i).setIs_focus(event.getStatus());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueChangedEvent event) {
        leagueId = event.getLeagueId();
        matchType = event.getMatchType();
        // The id is saved so that onLazyLoad can restore it on the same day.
        SettingsPrefs.putString(getActivity(), "key_basketleagueid", event.getLeagueId());
        loadMatches(true);
    }

    @Subscribe
    public void onEvent(SyncEnabledEvent event) {
        LogUtil.logVerbose("========111111111:"+event.isEnabled());
        // With no thread mode given, EventBus delivers this on the posting thread, and the value
        // is read by the next timer tick.
        syncEnabled = event.isEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        // Pull-to-refresh always reloads from page 1.
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });

        adapter = new LiveBasketballWithStickyHeaderAdapter();
        adapter.setAttentionListener(this);
        // The header decoration caches its headers, so the observer below invalidates them on each
        // notifyDataSetChanged call made by this fragment.
        final com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headersDecor = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecor);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(divider);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Retry reloads from page 1 instead of asking again for the failed page, while load-more
        // asks for the next page.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadMatches(true);
            }

            @Override
            public void onLoadMore() {
                loadMatches(false);
            }
        },binding.recyclerView,adapter);
    }
}
