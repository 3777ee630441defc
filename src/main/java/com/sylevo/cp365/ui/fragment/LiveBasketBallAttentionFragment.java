/*
 * Lists followed basketball matches for the logged-in user in pages of 20, with sticky headers,
 * pull-to-refresh and load-more, and unfollows the match at a position when the adapter calls
 * onResult. Two collections are kept in step: the matches list indexed by onResult, and the beans
 * inside LiveBasketballWithStickyHeaderAdapter, so every add, clear and remove touches both.
 * Unfollows made here post a BadgeCountEvent and an AttentionChangedEvent tagged with TAG;
 * AttentionChangedEvents from other sources either remove matching rows or reload. onViewCreated
 * builds the adapter and helpers before onActivityCreated loads page 1 and attaches this fragment
 * as the adapter's listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBasketballAttentionBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.event.AttentionChangedEvent;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiveBasketBallAttentionFragment extends LazyLoadFragment implements StringIntListener {
    public static final String TAG = LiveBasketBallAttentionFragment.class.getSimpleName();
    /**
     * Filled in the same order as the adapter's beans, so a position from the adapter indexes this
     * list.
     */
    List<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    FragmentLiveBasketballAttentionBinding binding;
    private LiveBasketballWithStickyHeaderAdapter matchAdapter;
    private LoadMoreHelper loadMoreHelper;
    /**
     * Next page to request; reset sets it to 1 and each "0000" response advances it.
     */
    private int page;
    private boolean needsRefresh = true;
    /**
     * Set in onActivityCreated; onLazyLoad loads only when this and userVisible are both true.
     */
    boolean created2;

    public static LiveBasketBallAttentionFragment newInstance() {
        Bundle args = new Bundle();
        LiveBasketBallAttentionFragment fragment = new LiveBasketBallAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResult(String value, int position) {
        // The entry is taken by position before the request, and that same entry is removed when
        // the response arrives.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        final LiveBasketballMatchData.DataBean bean = matches.get(position);
        dataManager
                .cancelFocusMatch(userId,bean.getPaly_id(),"2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only a non-null status with code "0000" counts as success; the row stays for
                    // any other code, and request errors are only toasted.
                    if (status !=null && status.getCode().equals("0000")){
                        showToast("取消关注成功");
                        // The badge counts change by -1, and the AttentionChangedEvent carries
                        // status "0" with this fragment's TAG, so onEvent here ignores it while
                        // other subscribers can drop the match.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(-1, -1));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionChangedEvent("0", bean.getPaly_id(), TAG));
                        // The adapter entry and the list entry are both removed by the entry
                        // taken before the request.
                        matchAdapter.removeBean(bean);
                        matches.remove(bean);
                        // The empty text appears once the last followed match is removed.
                        if (matches.size()<=0){
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }else {
                        showToast("取消关注失败");
                    }

                },new ToastErrorConsumer());
    }

    /**
     * Logged-in users get page page of 20 matches from getLiveBasketballList, with reset
     * restarting at page 1 and replacing both lists; logged-out users see the login view with an
     * emptied adapter and no request is made.
     */
    public void loadMatches(boolean reset) {
        if (isLoggedIn()) {
            binding.unloginview.setVisibility(View.GONE);
            if (reset) {
                page = 1;
            }
            dataManager.getLiveBasketballList(this,"5","","0","", getUserName(), "",page , 20, 0, new ThrowingConsumer<LiveBasketballMatchData>() {
                @Override
                public void accept(@NonNull LiveBasketballMatchData data) {
                    binding.ptrFrameLayout.refreshComplete();
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        if (reset) {
                            // Both the list and the adapter are cleared so positions keep
                            // matching.
                            matches.clear();
                            matchAdapter.clearBeans();
                            if (data.getData().size()<=0){
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }else {
                                binding.emptyText.setVisibility(View.GONE);
                            }
                            // Only a reset posts the total: the count string goes through
                            // NumberParser with 0 as its default and is sent in a BadgeCountEvent
                            // whose first value is 0.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(0, NumberParser.parseIntOrDefault(data.getCount(), 0)));
                        }
                            // Rows are added to both lists and the page advances whenever the code
                            // is "0000"; for example a reset returning 20 rows leaves page at 2
                            // and passes false to hideFooter, while 12 rows passes true.
                            page++;
                            matches.addAll(data.getData());
                            matchAdapter.addBeans(data.getData());
                            matchAdapter.notifyDataSetChanged();
                            loadMoreHelper.hideFooter(data.getData().size() < 20);
                    }else {
                        // A failed code shows the empty text without clearing the rows already
                        // shown.
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }, throwable -> {
                // A failed load-more shows the retry footer; a failed reset only stops the refresh
                // animation.
                if (!reset) {
                    loadMoreHelper.showRetry();
                } else {
                    binding.ptrFrameLayout.refreshComplete();
                }
            });
        } else {
            binding.unloginview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            binding.llLoading.setVisibility(View.GONE);
            matchAdapter.clearBeans();
            matchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Reloads from page 1 each time the fragment becomes visible, but only after
        // onActivityCreated, when the binding and adapter exist.
        if (created2 && userVisible) {
            loadMatches(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created2 = true;
        // Runs after onViewCreated, so matchAdapter and loadMoreHelper already exist; created2 is
        // set before the first load so later visibility changes can reload.
        loadMatches(true);
        matchAdapter.setAttentionListener(this);
        matchAdapter.setAlwaysShowAttention(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_basketball_attention, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(AttentionChangedEvent event) {
        // Status "0" from another source removes the rows matching that match id locally. Any
        // other status reloads from page 1.
        if (!TAG.equals(event.getSource())) {
            if ("0".equals(event.getStatus())) {
                for (int i =0 ; i <matches.size(); i++ ){
                    // Each match whose id equals the event's play id is removed from both lists.
                    if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                        matchAdapter.removeBean(matches.get(i));
                        matches.remove(i);
                        if (matches.size()<=0){
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else {
                loadMatches(true);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });

        matchAdapter = new LiveBasketballWithStickyHeaderAdapter();
        // Sticky headers are drawn by this decoration from the adapter's data.
        final com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headersDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(matchAdapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // Every data change here goes through notifyDataSetChanged, which calls onChanged, so
        // invalidating the headers there keeps them matching the rows.
        matchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        // Retry reloads from page 1, while load-more asks for the stored next page.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadMatches(true);
            }

            @Override
            public void onLoadMore() {
                loadMatches(false);
            }
        }, binding.recyclerView, matchAdapter);

        // Tapping the empty text reloads from page 1.
        binding.emptyText.setOnClickListener(view1 -> loadMatches(true));

    }
}
