/*
 * Shows a paged news list for one channel and loads its first page lazily, once the inherited
 * userVisible and created flags are both set and nothing has loaded yet. onCreate reads the
 * channel arguments, and onViewCreated wires the RecyclerView, adapter, load-more helper and
 * pull-to-refresh handler. Each of those routes calls requestNews, which restarts at page 1 for a
 * fresh load and otherwise appends the next page. newsList is the same list instance handed to the
 * adapter, so every change to it is followed by notifyDataSetChanged. Video held by the adapter
 * and LivePlayerManager is released when the fragment is hidden or an item is clicked.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.helper.LivePlayerManager;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NormalChannelNewsFragment extends LazyLoadFragment {

    /**
     * Bundle keys for the four factory arguments; newInstance writes them and onCreate reads them
     * back, so both must use these same constants.
     */
    private static final String ARG_CHANNEL_ID = "param1";
    private static final String ARG_CHANNEL_NAME = "param2";
    private static final String ARG_CHANNEL_TAG = "param3";
    private static final String ARG_CHANNEL_TITLE = "param4";

    private String channelId;
    private String channelName;
    private String channelTag;
    /**
     * Starts empty, but onCreate overwrites it from the bundle whenever arguments exist, even if
     * the stored title is null.
     */
    private String channelTitle = "";

    /**
     * Pull-to-refresh works only while this is 0, its default; any other value from setRefreshMode
     * makes checkCanDoRefresh refuse the pull.
     */
    private int refreshMode;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.empty)
    TextView mEmpty;

    private WorldCupNewsAdapter newsAdapter;
    /**
     * Mutated in place by requestNews and by onPlayClick, each time followed by a notify on the
     * adapter that was given this instance.
     */
    private ArrayList<SportsHomeInfo.DataEntity> newsList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    /**
     * Next page to request: set to 1 by a fresh load and incremented after each successful
     * response, so after the first page it holds 2.
     */
    private int pageIndex;
    /**
     * Set only by a fresh response with code "0000"; onLazyLoad checks it, so a failed first load
     * is retried on the next lazy-load call.
     */
    private boolean hasLoaded;

    public NormalChannelNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static NormalChannelNewsFragment newInstance(String param1, String param2, String param3, String param4) {
        NormalChannelNewsFragment fragment = new NormalChannelNewsFragment();
        Bundle args = new Bundle();
        // param1 to param4 map in order to channel id, name, tag and title.
        args.putString(ARG_CHANNEL_ID, param1);
        args.putString(ARG_CHANNEL_NAME, param2);
        args.putString(ARG_CHANNEL_TAG, param3);
        args.putString(ARG_CHANNEL_TITLE, param4);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    @Override
    protected void onLazyLoad() {
        // onActivityCreated also calls this, so the first load can start as soon as the activity
        // exists if the flags already allow it.
        if (!hasLoaded && userVisible && created) {
            requestNews(true);
        }
    }

    @Override
    protected void onLazyHide() {
        super.onLazyHide();
        releaseResources();
    }

    void releaseResources() {
        // newsAdapter stays null until onViewCreated, so a hide before the view exists skips both
        // the adapter reset and the player release.
        if (null != newsAdapter) {
            newsAdapter.resetVideoViews();
            LivePlayerManager.getInstance().release();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments channelId stays null and channelTitle keeps its empty default.
        if (getArguments() != null) {
            channelId = getArguments().getString(ARG_CHANNEL_ID);
            channelName = getArguments().getString(ARG_CHANNEL_NAME);
            channelTag = getArguments().getString(ARG_CHANNEL_TAG);
            channelTitle = getArguments().getString(ARG_CHANNEL_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_normal_channel_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration2 divider = new DividerItemDecoration2(getActivity(), 0);
        divider.setDividerColor(R.color.color_F2F2F2);
        mRecyclerView.addItemDecoration(divider);
        newsAdapter = new WorldCupNewsAdapter(newsList);
        newsAdapter.setListener(new WorldCupNewsAdapter.OnItemActionListener() {
            @Override
            public void onItemClick() {
                // Any item click stops current video through the same path used when the fragment
                // is hidden.
                releaseResources();
            }

            @Override
            public void onPlayClick(int inflatedPosition) {
                // The adapter's position is used directly as an index into newsList; a value
                // outside its bounds makes remove throw IndexOutOfBoundsException.
                newsList.remove(inflatedPosition);
                newsAdapter.notifyDataSetChanged();
            }
        });
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end requests the page in pageIndex and appends it to the list.
                requestNews(false);
            }

            @Override
            public void onRetry() {

            }
        }, mRecyclerView, newsAdapter);

        setupRefreshHeader(mPtrFrameLayout);

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 1, and the response clears the list before
                // adding.
                requestNews(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // checkContentCanBePulledDown comes from PtrDefaultHandler; the refresh mode check
                // comes first, so a non-zero mode blocks the pull wherever the list is scrolled.
                return refreshMode == 0 && checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * fresh=true resets paging and replaces the list; fresh=false appends the page in pageIndex to
     * what is already shown.
     */
    private void requestNews(final boolean fresh) {
        if (fresh) {
            pageIndex = 1;
        }
        // Requests 20 items per page for channelId; results come back on the main thread and the
        // stream is tied to the fragment lifecycle.
        dataManager.getSportsHomeInfo(channelId,
                "1",
                pageIndex,
                20, "").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(SportsHomeInfo newsInfo) {
                // The refresh indicator ends on every response, including a null body or a
                // non-success code.
                mPtrFrameLayout.refreshComplete();
                if (newsInfo != null) {
                    // Only "0000" is treated as success; any other code shows the server message
                    // and leaves the list and pageIndex unchanged.
                    if ("0000".equals(newsInfo.getCode())) {
                        if (fresh) {
                            newsList.clear();
                            hasLoaded = true;
                            // Visibility is switched only on fresh loads, so an empty later page
                            // leaves the list showing.
                            if (newsInfo.getData().size() > 0) {
                                mEmpty.setVisibility(View.GONE);
                                mPtrFrameLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                                mPtrFrameLayout.setVisibility(View.GONE);
                            }
                        }
                        // Trace: a fresh load asks for page 1 and leaves pageIndex at 2; the next
                        // load-more asks for page 2 and leaves it at 3.
                        pageIndex++;
                        newsList.addAll(newsInfo.getData());
                        newsAdapter.notifyDataSetChanged();
                        // A full page of 20 keeps the load-more footer; a short page such as 13
                        // hides it and ends paging.
                        loadMoreHelper.hideFooter(newsInfo.getData().size() >= 20 ? false : true);
                    } else {
                        showToast(newsInfo.getMessage());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors also end the refresh indicator before ToastErrorConsumer reports them.
                mPtrFrameLayout.refreshComplete();
                new ToastErrorConsumer().accept(throwable);
            }
        });
    }
}
