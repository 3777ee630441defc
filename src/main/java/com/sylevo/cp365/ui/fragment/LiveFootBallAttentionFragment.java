/*
 * Shows the logged-in user's followed football matches in a paged, pull-to-refresh list with
 * sticky headers, and lets the user unfollow them. The `matches` list and the adapter hold the
 * same beans and are always changed together: loadData appends or replaces pages of 20, onResult
 * removes a match the user unfollows, and onEvent removes a match unfollowed elsewhere.
 * onViewCreated must run first because it creates the adapter and paginator that loadData uses.
 * onActivityCreated then does the first refresh. Totals and unfollows are posted as
 * FocusChangeEvents, and removals are posted as MatchChangeEvents tagged with TAG.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.MatchChangeEvent;
import com.sylevo.cp365.helper.NumberParser;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFootBallAttentionFragment extends LazyLoadFragment implements StringIntListener {

    /**
     * Used as the source of the MatchChangeEvents this fragment posts, so its own onEvent can
     * recognise and skip them.
     */
    public static final String TAG = LiveFootBallAttentionFragment.class.getSimpleName();
    FragmentLiveFootballAttentionBinding binding;
    private LiveFootballWithStickyHeaderAdapter adapter;
    /**
     * Drives the load-more footer. It calls loadData(false) at the end of the list and
     * loadData(true) on retry.
     */
    private LoadMoreHelper paginator;
    /**
     * The 1-based page asked for next. A refresh resets it to 1, and each successful reply moves
     * it on by one. A failed or non-"0000" reply leaves it unchanged, so the same page is asked
     * for again.
     */
    private int pageNumber;
    private boolean firstLoad = true;
    /**
     * Set in onActivityCreated, after the binding and adapter exist, so onLazyLoad cannot reach
     * loadData before the views are ready.
     */
    boolean activityCreated;

    /**
     * Kept in the same order and contents as the adapter's beans, so a position reported by the
     * adapter indexes this list.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();

    /**
     * Arguments are empty; the fragment needs no parameters.
     */
    public static LiveFootBallAttentionFragment newInstance() {

        Bundle args = new Bundle();

        LiveFootBallAttentionFragment fragment = new LiveFootBallAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called through the adapter's focus listener when an unfollow is requested. input is not
     * used, and pos must be a valid index into `matches` or get() throws.
     */
    @Override
    public void onResult(String input, final int pos) {
        // The account's userId is sent as the user name of the unfollow request.
        String userName = CaiboApp.getInstance().getCurrentAccount().userId;

        // pos indexes `matches` only now. The bean is kept so the callback acts on the same match
        // even if the list changes before the reply arrives.
        final LiveFootballMatchData.DataBean bean = matches.get(pos);
        // The request runs on the io scheduler and the reply is handled on the main thread, so the
        // view changes in accept happen on the UI thread. Errors go to ToastErrorConsumer.
        dataManager.cancelFocusMatch(userName, bean.getPaly_id(), "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseStatus>() {
            @Override
            public void accept(BaseStatus status) {
                if (status != null && status.getCode().equals("0000")) {
                    showToast("取消关注成功");
                    // Both values are -1. LiveFootBallFragment sees a negative count and lowers
                    // its badge by one.
                    EventBus.getDefault().post(new FocusChangeEvent(-1, -1));
                    EventBus.getDefault().post(new MatchChangeEvent("0", bean.getPaly_id(), TAG));
                    // The same bean is removed from the adapter and from `matches`, so both drop
                    // the same object.
                    adapter.removeBean(bean);
                    matches.remove(bean);
                    // Only shows the empty text. Hiding it again is left to the next successful
                    // refresh.
                    if (matches.size() <= 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("取消关注失败");
                }
            }
        }, new ToastErrorConsumer());
    }

    /**
     * With refresh true it restarts at page 1 and replaces the list. With false it appends the
     * next page. When no user is logged in it shows the login view and clears the adapter instead.
     */
    public void loadData(final boolean refresh) {
        if (isLoggedIn()) {
            binding.unloginView.setVisibility(View.GONE);
            if (refresh) {
                pageNumber = 1;
            }

            // The page size 20 here must match the 20 in the hideFooter check below. If it were
            // larger, a full page would be taken as the last one.
            dataManager.getLiveFootballMatches(this, "5", "", "0", "", getUserName(), "", pageNumber, 20, 0, new ThrowingConsumer<LiveFootballMatchData>() {
                @Override
                public void accept(@NonNull LiveFootballMatchData jcList) {
                    // Runs on every reply, load-more included, so the pull-to-refresh header
                    // always stops spinning.
                    binding.ptrFrameLayout.refreshComplete();
                    // Any other code or null data leaves the list, the page and the footer as they
                    // were.
                    if ("0000".equals(jcList.getCode()) && jcList.getData() != null) {
                        if (refresh) {
                            matches.clear();
                            adapter.clearBeans();
                            if (jcList.getData().size() <= 0) {
                                binding.emptyText.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyText.setVisibility(View.GONE);
                            }

                            // The server total is parsed with a default of 0, so a missing or
                            // non-numeric count clears the badge rather than throwing.
                            EventBus.getDefault().post(new FocusChangeEvent(0, NumberParser.parseIntOrDefault(jcList.getCount(), 0)));
                        }
                        // The page advances after every successful load, so the next
                        // load-more asks for the following page.
                        pageNumber++;
                        // Each page's is_focus value overwrites the adapter flag, so the latest
                        // page decides it.
                        boolean attention = "1".equals(jcList.getIs_focus());
                        adapter.setAttentionEnabled(attention);
                        matches.addAll(jcList.getData());
                        adapter.addBeans(jcList.getData());
                        // A full data-set change fires the observer registered in onViewCreated,
                        // which invalidates the sticky headers.
                        adapter.notifyDataSetChanged();
                        // fewer items than a full page means there is nothing more to load
                        paginator.hideFooter(jcList.getData().size() < 20);
                    }

                }
            }, throwable -> {
                // A failed load-more shows a retry footer. A failed refresh only stops the header,
                // and the old list stays visible.
                if (!refresh)
                    paginator.showRetry();
                else
                    binding.ptrFrameLayout.refreshComplete();
            });
        } else {
            // Logged-out state: the login view replaces the list and both progress indicators are
            // hidden.
            binding.unloginView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            binding.loadingLayout.setVisibility(View.GONE);
            adapter.clearBeans();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes each time the fragment becomes visible, but only after onActivityCreated.
     * userVisible is kept by LazyLoadFragment.
     */
    @Override
    protected void onLazyLoad() {
        if (activityCreated && userVisible) {
            loadData(true);
        }
    }

    /**
     * Loads at once, whether or not the page is visible, so the first lazy load refreshes a list
     * that already has data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_attention, container, false);
        return binding.getRoot();
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. It removes matches
     * whose play id equals the event's from both the adapter and `matches`.
     */
    @Subscribe
    public void onEvent(MatchChangeEvent event) {
        // ignore events posted by this fragment itself
        if (TAG.equals(event.getSource())) {
            return;
        }
        for (int i = 0; i < matches.size(); i++) {
            if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                adapter.removeBean(matches.get(i));
                matches.remove(i);
                if (matches.size() <= 0) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Order matters: the adapter is built before the header decoration, the data observer and the
     * LoadMoreHelper, which all take it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);

        // Pulling down always reloads from page 1.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }

        });

        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        // Routes the adapter's unfollow taps to onResult.
        adapter.setFocusListener(this);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        // Only onChanged is overridden, so the decoration's invalidateHeaders() runs only on full data-set changes
        // such as notifyDataSetChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        // Example: after pages 1 and 2 of 20 items each, pageNumber is 3. Scrolling to the end
        // calls onLoadMore, which requests page 3.
        paginator = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                // Retry reloads from page 1, replacing the list, rather than repeating only the
                // failed page.
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, binding.recyclerView, adapter);

        // Tapping the empty text is another way to refresh.
        binding.emptyText.setOnClickListener(view1 -> loadData(true));
    }

}
