/*
 * Shows a paged list of live basketball matches with sticky headers, pull-to-refresh, load-more
 * and focus toggles, and keeps it current with a 10-second poll. Loading runs in two phases that
 * share pageNum, loadPhase and isRefreshing. Phase 0 pages in 50 at a time. The first page shorter
 * than 50 switches to phase 1 at page 1 and requests it at once. Further phase-1 pages come from
 * the load-more footer. Each successful response is appended both to matchList and to the adapter,
 * so list indices used by the callbacks and scroll checks match adapter rows. The binding,
 * adapter, layoutManager and loadMoreHelper are built in onCreateView and onViewCreated, before
 * onActivityCreated starts loading and polling.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.sylevo.caibo.databinding.FragmentBasketballLiveAllBinding;
import com.sylevo.cp365.callback.IndexListener;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.helper.Defaults;
import com.sylevo.cp365.event.TabDoubleTapEvent;
import com.sylevo.cp365.event.SyncEnabledEvent;
import com.sylevo.cp365.event.LeagueChangedEvent;
import com.sylevo.cp365.event.AttentionChangedEvent;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBasketballAllFragment extends AbstractBallFragment implements IndexListener, StringIntListener {
    FragmentBasketballLiveAllBinding binding;
    LiveBasketballWithStickyHeaderAdapter adapter;
    /**
     * Read from the "status" argument in onCreate (default 5) and sent as a string with every list
     * request.
     */
    int status;
    LoadMoreHelper loadMoreHelper;
    private FullyLinearLayoutManager layoutManager;
    public static final String TAG = LiveBasketballAllFragment.class.getSimpleName();
    /**
     * Set while the list is dragging or settling, so the idle state resumes Glide only after a
     * pause actually happened.
     */
    private boolean isScrolling;
    private boolean isLoadingMore = false;
    /**
     * Page requested next; it is reset to 1 by refreshData and again when phase 0 hands over to
     * phase 1.
     */
    private int pageNum = 1;
    private int initialPage = 1;
    /**
     * 0 while paging through the first set of matches, 1 after that set ran short; it decides
     * which branch of the loadMatches handler runs.
     */
    private int loadPhase = 0;
    private boolean needRefresh = true;
    /**
     * Set by refreshData so the next successful response clears the old rows first; the old list
     * stays on screen until then.
     */
    private boolean isRefreshing = false;
    /**
     * Both start at -1 so the first onScrolled call always evaluates the refresh button.
     */
    private int lastFirstVisiblePos = -1;
    private int lastLastVisiblePos = -1;
    /**
     * Sent as the league filter; restored from preferences only when the stored date is today, and
     * replaced by LeagueChangedEvent.
     */
    private String leagueId = "";
    private String filterType = "2";
    /**
     * Mirrors the adapter's beans in the same order; onResult, onIndexChanged and onScrolled index
     * into it with adapter positions.
     */
    List<LiveBasketballMatchData.DataBean> matchList = new ArrayList<>();
    /**
     * Compared with each visible match's match_date in onScrolled to decide whether the refresh
     * button shows.
     */
    private String currentIssue = "";
    /**
     * Date from createCurrentDate taken in onCreate and after each successful issue refresh; a
     * mismatch on a poll tick forces a full reload.
     */
    private String cachedDate;
    private boolean scrollToTopPending = false;
    private boolean isTabVisible = true;
    /**
     * Held so onDestroyView can stop the ticks that touch the binding.
     */
    private Disposable pollingDisposable;

    /**
     * Resets paging to phase 0, page 1 and requests again. hasLoading true makes the first page
     * scroll to the top; false scrolls to the first match with status "0" or "1".
     */
    private void refreshData(boolean hasLoading){
        binding.refreshAll.setVisibility(View.GONE);
        isLoadingMore = false;
        loadPhase = 0;
        initialPage = 1;
        pageNum = 1;
        needRefresh = true;
        isRefreshing = true;
        loadMatches(hasLoading);
    }

    /**
     * The status goes through the arguments Bundle so it is read back in onCreate.
     */
    public static LiveBasketballAllFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveBasketballAllFragment fragment = new LiveBasketballAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Runs from onActivityCreated beside loadMatches without being chained to it; failures are
     * ignored and currentIssue keeps its value.
     */
    private void loadLatestIssue(){
        dataManager.getLiveIssueList(this, "2", liveIssueData -> {
            if("0000".equals(liveIssueData.getCode()) && !liveIssueData.getData().isEmpty()) {
                // The last entry of the issue list becomes the current issue; an empty list leaves
                // it as it was.
                currentIssue = liveIssueData.getData().get(liveIssueData.getData().size() - 1).getIssue();
            }
        }, throwable -> {
        });
    }

    private void startPolling() {
        // The first tick comes 10 s after subscribing and then every 10 s; ticks are observed on
        // the main thread, so matchList and the adapter are only touched there.
        pollingDisposable = Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) {
                        LogUtil.logVerbose("========2222222222:::" + userVisible + "....." + isTabVisible + "...." + aLong);
                        // Ticks are skipped unless both the fragment is user-visible and
                        // SyncEnabledEvent last reported true.
                        if(userVisible && isTabVisible) {
                                // Same day means only scores are merged. After the date changes,
                                // each tick calls refreshWithIssue until one call succeeds and
                                // moves cachedDate.
                                if (createCurrentDate().equalsIgnoreCase(cachedDate)) {
                                    syncMatchScores();
                                } else refreshWithIssue();
                                }
                    }
                });
    }

    /**
     * cachedDate moves only when the issue call succeeds with "0000" and a non-empty list, so a
     * failed call is tried again on the next tick.
     */
    private void refreshWithIssue(){
        dataManager.getLiveIssueList(this, "2", liveIssueData -> {
            if("0000".equals(liveIssueData.getCode()) && !liveIssueData.getData().isEmpty()) {
                cachedDate = createCurrentDate();
                currentIssue = liveIssueData.getData().get(liveIssueData.getData().size() - 1).getIssue();
                // Passing true makes the reloaded first page scroll to the top.
                refreshData(true);
            }
        }, throwable -> {
        });
    }

    /**
     * Merges the sync feed into matchList in place, with no reload. For each match, status "1" is
     * first set to "2" with the finished label. Any feed entry with the same non-empty play id
     * then overwrites scores and status. Example: a status "1" match that is missing from the feed
     * ends as "2", while a matching entry restores whatever status the feed gives.
     */
    private void syncMatchScores(){

        dataManager.getBasketballSyncList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(basketBallListData -> {
                    if(basketBallListData!=null&&basketBallListData.getData()!=null&&basketBallListData.getData().size()>0){
                        LogUtil.logVerbose("has  data");

                        List<SyncBasketBallListData.DataBean> newMatchList=basketBallListData.getData();

                        for(int i=0,cnt=matchList.size();i<cnt;i++){
                            if ("1".equalsIgnoreCase(matchList.get(i).getMatch_status())) {
                                matchList.get(i).setMatch_status("2");
                                matchList.get(i).setMatch_status_name("完");
                            }

                            // Every feed entry is scanned for every match, so the cost is list
                            // size times feed size; later duplicates in the feed win.
                            for(int j=0,jCnt=newMatchList.size();j<jCnt;j++){
                                if(!TextUtils.isEmpty(matchList.get(i).getPaly_id())&&matchList.get(i).getPaly_id().equalsIgnoreCase(newMatchList.get(j).getMatchId())){
                                    matchList.get(i).setHome_score(newMatchList.get(j).getScoreHost());
                                    matchList.get(i).setGuest_score(newMatchList.get(j).getAwayHost());
                                    matchList.get(i).setMatch_status(newMatchList.get(j).getStart());
                                    matchList.get(i).setMatch_status_name(newMatchList.get(j).getStatus());
                                }
                            }
                        }
                    }

                    // Runs even when the feed was empty, so the status "1" downgrade above is
                    // skipped but the list is still redrawn.
                    adapter.notifyDataSetChanged();
                }, new ToastErrorConsumer());
    }

    /**
     * Called by the adapter's delete listener. The adapter is rebuilt from matchList after the
     * removal so both stay aligned. Defaults.layoutMode is global and is sent with the next list
     * request.
     */
    @Override
    public void onIndexChanged(int position) {
        Defaults.layoutMode = 0;
        matchList.remove(position);
        adapter.clearBeans();
        adapter.addBeans(matchList);
    }

    @Override
    public void onResult(String action, int index) {
        // Action is the match's current is_focus value: "0" sends a focus request, "1" cancels it,
        // and any other value does nothing.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (action) {
            case "0"://未关注
                dataManager.focusMatch(userId, matchList.get(index).getPaly_id(), "2",matchList.get(index).getMatch_time(),matchList.get(index).getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(baseStatus -> {
                            if (baseStatus == null || !baseStatus.getCode().equals("0000")) {
                                showToast("关注失败");
                                return;
                            }
                            showToast("关注成功");
                            // The local flag changes only after a "0000" reply, so a failed
                            // request leaves the star as it was.
                            matchList.get(index).setIs_focus("1");
                            adapter.notifyDataSetChanged();
                            // The AttentionChangedEvent carries TAG so this fragment's own handler
                            // skips it, while other lists update the same play id.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(1, -1));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionChangedEvent(matchList.get(index).getIs_focus(), matchList.get(index).getPaly_id(), TAG));
                        }, new ToastErrorConsumer());
                break;
            case "1"://关注
                dataManager.cancelFocusMatch(userId, matchList.get(index).getPaly_id(),"2")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseStatus -> {
                            if (baseStatus == null || !baseStatus.getCode().equals("0000")) {
                                showToast("取消关注失败");
                                return;
                            }
                            showToast("取消关注成功");
                            matchList.get(index).setIs_focus("0");
                            adapter.notifyDataSetChanged();
                            // Badge count drops by one to mirror the +1 posted on a successful
                            // focus.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(-1, -1));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionChangedEvent(matchList.get(index).getIs_focus(), matchList.get(index).getPaly_id(), TAG));
                        }, new ToastErrorConsumer());
                break;
        }
    }

    /**
     * Requests 50 matches for the current pageNum and loadPhase with the league, filter and
     * layout-mode filters. The handler may call this method again from inside itself to begin
     * phase 1.
     */
    public void loadMatches(boolean hasLoading) {

        binding.emptyText.setVisibility(View.GONE);
        dataManager.getLiveBasketballList(this, String.valueOf(status), "", String.valueOf(Defaults.layoutMode), leagueId,
                getUserName(), filterType, pageNum, 50,loadPhase, new ThrowingConsumer<LiveBasketballMatchData>() {
                    @Override
                    public void accept(@NonNull LiveBasketballMatchData basketBallListData) {
                        // The pull-to-refresh header and loading layout close on any reply,
                        // successful or not.
                        binding.ptrFrameLayout.refreshComplete();
                        binding.loadingLayout.setVisibility(View.GONE);
                        // Only a "0000" code with non-null data changes the list; anything else
                        // just ends the refresh (again in the else branch).
                        if ("0000".equals(basketBallListData.getCode())&&basketBallListData.getData()!=null) {
                            if(isRefreshing) {
                                isRefreshing = false;
                                matchList.clear();
                                adapter.clearBeans();
                            }
                                if(loadPhase==0){
                                    // Adverts are dropped only from a short first page. Example: 6
                                    // items including 1 advert keeps 5; a first page of 10 or more
                                    // keeps its adverts.
                                    if(pageNum==1&&basketBallListData.getData().size()<10){
                                        Iterator<LiveBasketballMatchData.DataBean> iterator = basketBallListData.getData().iterator();
                                        while (iterator.hasNext()) {
                                            LiveBasketballMatchData.DataBean liveBasketBallMatchBean = iterator.next();
                                            if ("1".equalsIgnoreCase(liveBasketBallMatchBean.getIs_advertising())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    matchList.addAll(basketBallListData.getData());
                                    adapter.addBeans(basketBallListData.getData());
                                    // On a first page loaded without hasLoading, the view jumps to
                                    // the first match whose status is "0" or "1" ("01".contains
                                    // also accepts "01"), or to row 0 if none, leaving 28 dp above
                                    // it.
                                    if(pageNum==1&&!hasLoading) {
                                        int position=0;
                                        for (int i = 0,cnt=matchList.size(); i <cnt; i++) {
                                            String status = matchList.get(i).getMatch_status();
                                            if(!TextUtils.isEmpty(status)&&"01".contains(status)){
                                                position=i;
                                                break;
                                            }
                                        }
                                        binding.recyclerView.scrollToPosition(position);
                                        layoutManager.scrollToPositionWithOffset(position, ScreenUtil.dp2px(28));
                                    }
                                    if(pageNum==1&&hasLoading) {
                                        binding.recyclerView.scrollToPosition(0);
                                        layoutManager.scrollToPositionWithOffset(0, ScreenUtil.dp2px(28));
                                    }
                                    // A page shorter than 50 ends phase 0. Example: 30 items
                                    // switches to phase 1 page 1 and requests it immediately with
                                    // the same hasLoading. A full 50 advances pageNum and shows
                                    // the footer for onLoadMore.
                                    if(basketBallListData.getData().size()<50){
                                        loadPhase=1;
                                        pageNum=1;
                                        loadMoreHelper.setLoading(true);
                                        loadMatches(hasLoading);
                                    }else{
                                        pageNum++;
                                        loadMoreHelper.hideFooter(false);
                                    }
                                }else if(loadPhase==1){

                                    // The refresh button appears when phase 1 returns rows while
                                    // phase 0 produced fewer than 5 matches.
                                    if(pageNum==1&&basketBallListData.getData()!=null&&basketBallListData.getData().size()>0&&matchList.size()<5){
                                        binding.refreshAll.setVisibility(View.VISIBLE);
                                    }

                                    // On a short phase-1 first page, its adverts are removed only
                                    // if matchList already holds an advert.
                                    if(pageNum==1&&basketBallListData.getData().size()<10){
                                        boolean hasAd=false;
                                        for(LiveBasketballMatchData.DataBean liveBasketBallMatchBean:matchList){
                                            if("1".equalsIgnoreCase(liveBasketBallMatchBean.getIs_advertising())){
                                                hasAd=true;
                                                break;
                                            }
                                        }
                                        if(hasAd){
                                            Iterator<LiveBasketballMatchData.DataBean> iterator = basketBallListData.getData().iterator();
                                            while (iterator.hasNext()) {
                                                LiveBasketballMatchData.DataBean liveBasketBallMatchBean = iterator.next();
                                                if ("1".equalsIgnoreCase(liveBasketBallMatchBean.getIs_advertising())) {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }

                                    // The target is found before phase-1 rows are appended, so
                                    // only phase-0 rows are searched. If nothing qualifies and
                                    // more than 2 rows exist, the second-to-last is used. Example:
                                    // 8 rows and no "0"/"1" status gives 6. A match found at row 0
                                    // also leaves 0, so no scroll happens.
                                    int position=0;
                                    if(pageNum==1&&matchList.size()<50&&!hasLoading) {
                                        for (int i = 0,cnt=matchList.size(); i <cnt; i++) {
                                            String status = matchList.get(i).getMatch_status();
                                            if (!TextUtils.isEmpty(status)&&"01".contains(status)) {
                                                position = i;
                                                break;
                                            }
                                        }
                                        if(position==0&&matchList.size()>2)position = matchList.size()-2;
                                    }

                                    matchList.addAll(basketBallListData.getData());
                                    adapter.addBeans(basketBallListData.getData());
                                    // A phase-1 page under 50 is treated as the last: pageNum
                                    // stays and hideFooter gets true. A full page advances pageNum
                                    // for the next load-more.
                                    if(basketBallListData.getData().size()<50){
                                        loadMoreHelper.hideFooter(true);
                                    }else{
                                        pageNum++;
                                        loadMoreHelper.hideFooter(false);
                                    }
                                    if(position!=0){
                                        binding.recyclerView.scrollToPosition(position);
                                        layoutManager.scrollToPositionWithOffset(position, ScreenUtil.dp2px(28));
                                    }

                                }

                        } else {
                            binding.ptrFrameLayout.refreshComplete();
                        }
                    }
                }, throwable -> {
                    // On a network error the refresh button is shown so the user can reload, and
                    // both progress views close.
                    binding.refreshAll.setVisibility(View.VISIBLE);
                    binding.ptrFrameLayout.refreshComplete();
                    binding.loadingLayout.setVisibility(View.GONE);
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading layout stays visible until loadMatches gets its first reply.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The first open of a day stamps today's date and ignores the saved league; later opens
        // the same day restore it.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        //一天刷新一次赛事联盟
        if (!date.equals(SettingsPrefs.getStringOrDefault(getActivity(), "key_matchsortdate", ""))) {
            SettingsPrefs.putString(getActivity(), "key_matchsortdate", date);
        } else {
            leagueId = SettingsPrefs.getStringOrDefault(getActivity(), "key_basketleagueid", "");
        }
        // The issue lookup, first page and poll start together; polling needs the adapter already
        // built in onViewCreated.
        loadLatestIssue();
        loadMatches(false);
        startPolling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("status", 5);
        // Seeding cachedDate here makes the first same-day tick merge scores instead of reloading.
        cachedDate = createCurrentDate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live_all, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away so a late tick cannot reach the destroyed binding.
        if (pollingDisposable != null) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(TabDoubleTapEvent event) {
        // Only reacts for tab 0 when ballType is 1. A list that can scroll up is first
        // smooth-scrolled to the top and refreshed once idle (see the scroll listener); a list
        // already at the top refreshes at once.
        if (event.getTabIndex() == 0 && ballType == 1) {
            if (binding.recyclerView.canScrollVertically(-1)) {
                scrollToTopPending = true;
                binding.recyclerView.smoothScrollToPosition(0);
            } else {
                binding.ptrFrameLayout.autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionChangedEvent event) {
        // Skips events this fragment posted itself, since onResult already updated the row.
        if (TAG.equals(event.getSource())) return;
        for (int i = 0; i < matchList.size(); i++) {
            // Every row with the same play id is updated, with one redraw per match.
            if (event.getPlayId().equals(matchList.get(i).getPaly_id())) {
                matchList.get(i).setIs_focus(event.getStatus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueChangedEvent event) {
        leagueId = event.getLeagueId();
        filterType = event.getMatchType();
        // Saved under the key onActivityCreated restores from, then reloaded so the view moves to
        // the first live match.
        SettingsPrefs.putString(getActivity(), "key_basketleagueid", event.getLeagueId());
        refreshData(false);
    }

    @Subscribe
    public void onEvent(SyncEnabledEvent event) {
        LogUtil.logVerbose("========2222222222:" + event.isEnabled());
        // Stored for the poll check; false pauses syncing without stopping the timer.
        isTabVisible = event.isEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeaderWithRatio(binding.ptrFrameLayout, 1.2f);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
               // A pull reloads from phase 0 and lands at the top of the new list.
               refreshData(true);
            }
        });
        adapter = new LiveBasketballWithStickyHeaderAdapter();
        adapter.setDeleteListener(this);
        adapter.setAttentionListener(this);
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        layoutManager = new FullyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Sticky headers are cached by the decoration, so each full data change must invalidate
        // them or old headers stay drawn.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                // Requests the next page with the current pageNum and loadPhase, appending rather
                // than clearing.
                isLoadingMore = false;
                loadMatches(false);
            }
        }, binding.recyclerView, adapter);

        binding.emptyText.setOnClickListener(v -> {
            // Requests again without resetting paging, so rows are appended at the current page
            // and phase.
            loadMatches(true);
        });

        binding.refreshAll.setVisibility(View.GONE);

        binding.refreshAll.setOnClickListener(v -> {

            Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
            rotate.setInterpolator(new LinearInterpolator());
            binding.refreshAllArrow.startAnimation(rotate);
            // The reload is posted 300 ms later on the main thread so the arrow starts rotating
            // before refreshData hides the button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData(false);
                }
            }, 300);

        });

        binding.recyclerView.addOnScrollListener(new  RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests pause while the list moves and resume when it stops, which
                // cuts decoding work during flings.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        if (getActivity() != null)
                            Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (isScrolling && getActivity() != null)
                            Glide.with(getActivity()).resumeRequests();
                        isScrolling = false;
                        break;
                }

                // Finishes a double-tap: once the smooth scroll to the top settles,
                // pull-to-refresh starts 50 ms later on the main thread.
                if (scrollToTopPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollToTopPending = false;
                    // start the pull-to-refresh shortly after the scroll to top has settled
                    Observable.timer(50L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) {
                                    binding.ptrFrameLayout.autoRefresh();
                                }
                            });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // The check runs only when the first or last visible position changes. The
                    // refresh button shows when either edge row's match_date differs from
                    // currentIssue.
                    if (lastFirstVisiblePos != firstVisibleItem) {
                        LogUtil.logVerbose("position:" + firstVisibleItem + "........" + lastVisibleItem);
                        lastFirstVisiblePos = firstVisibleItem;
                        // A last position past the end of matchList, such as a footer row, is
                        // clamped to the last match. Example: 20 matches and lastVisible 20 reads
                        // row 19.
                        if (matchList.size() > 0&&
                                (!currentIssue.equalsIgnoreCase(matchList.get(firstVisibleItem).getMatch_date())||!currentIssue.equalsIgnoreCase((lastVisibleItem)>=matchList.size()?matchList.get(matchList.size()-1).getMatch_date():matchList.get(lastVisibleItem).getMatch_date()))) {

                            binding.refreshAll.setVisibility(View.VISIBLE);
                        } else {
                            binding.refreshAll.setVisibility(View.GONE);
                        }
                    }
                    // Repeats the same test for a change at the bottom edge alone, which the first
                    // block would miss.
                    if (lastLastVisiblePos != lastVisibleItem) {
                        lastLastVisiblePos = lastVisibleItem;
                        if (matchList.size() > 0&&
                                (!currentIssue.equalsIgnoreCase(matchList.get(firstVisibleItem).getMatch_date())||!currentIssue.equalsIgnoreCase((lastVisibleItem)>=matchList.size()?matchList.get(matchList.size()-1).getMatch_date():matchList.get(lastVisibleItem).getMatch_date()))) {
                            binding.refreshAll.setVisibility(View.VISIBLE);
                        } else {
                            binding.refreshAll.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
}
