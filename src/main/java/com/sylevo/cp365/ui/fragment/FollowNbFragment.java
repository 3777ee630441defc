/*
 * Shows a paged, pull-to-refresh list of experts filtered by one of four category tabs, with a
 * shortcut to search. Every load goes through loadData. A refresh (first display, pull-down or tab
 * change) restarts at page 1 and replaces the list, while reaching the end of the list appends the
 * next page. Only one request is live at a time, since each call disposes the one before it.
 * typeIndex, pageNo and expertList are the state shared by the tab listener, the load callbacks
 * and the adapter.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.adapter.ExpertMoreAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.ExpertListMoreData;
import com.valrovo.expert.ui.activity.SearchActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * @desc: 关注-专家
 */
public class FollowNbFragment extends BaseFragment {

    @BindView(R.id.nb_recyclerView)
    RecyclerView mNbRecyclerView;

    @BindView(R.id.nb_ptrFrameLayout)
    PtrFrameLayout mNbPtrFrameLayout;

    @BindView(R.id.type_tabLayout)
    XTabLayout mTypeTabLayout;

    @BindView(R.id.go_search_view)
    FrameLayout mGoSearchView;

    /**
     * tabTitles and tabTypeIds line up by position, and the type sent to the server is
     * tabTypeIds[position], so the tab at position 2 sends type 2.
     */
    private String[] tabTitles = {"全部专家", "足球专家", "篮球专家", "数字彩专家"};

    private int[] tabTypeIds = {0, 1, 2, 3};

    private LoadMoreHelper loadMoreHelper;
    private ExpertMoreAdapter adapter;
    private ArrayList<ExpertListMoreData.ResultBean.DataBean> expertList = new ArrayList<>();
    private Disposable requestDisposable;
    /**
     * Next page to request; it is set to 1 on refresh and moves forward only after a successful
     * response.
     */
    private int pageNo;
    /**
     * Current category type; it starts from the "param1" argument (default 0) and then follows the
     * selected tab.
     */
    private int typeIndex;

    /**
     * Puts the starting category in "param1". A type from 0 to 3 selects the matching tab, and any
     * other value leaves no tab selected at first.
     */
    public static FollowNbFragment newInstance(int type) {
        FollowNbFragment fragment = new FollowNbFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load. It runs after onViewCreated has built the adapter and load-more helper that
        // the response callback uses.
        loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeIndex = getArguments().getInt("param1", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_nb, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the tab at typeIndex is added as selected. The selection listener is attached
        // further down, so this first selection starts no load beyond the one in
        // onActivityCreated.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == typeIndex) {
                mTypeTabLayout.addTab(mTypeTabLayout.newTab().setText(tabTitles[i]), true);
            } else {
                mTypeTabLayout.addTab(mTypeTabLayout.newTab().setText(tabTitles[i]), false);
            }
        }

        mNbRecyclerView.setLayoutManager(new LinearLayoutManager(mNbRecyclerView.getContext()));
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getActivity(), 0);
        itemDecoration.setLeftOffset(ScreenUtil.dp2px(15));
        itemDecoration.setRightOffset(ScreenUtil.dp2px(15));
        itemDecoration.setDividerColor(R.color.color_f2f2f2);
        mNbRecyclerView.addItemDecoration(itemDecoration);
        adapter = new ExpertMoreAdapter(expertList, "from_more");
        // Reaching the end of the list asks for the next page without resetting pageNo.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }

            @Override
            public void onRetry() {

            }
        }, mNbRecyclerView, adapter);


        setupRefreshHeader(mNbPtrFrameLayout);
        mNbPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // Opens the search screen and records an analytics event for the tap.
        mGoSearchView.setOnClickListener(v -> {
            startActivity(new Intent(v.getContext(), SearchActivity.class));
            MobclickAgent.onEvent(v.getContext(), "event_expertmore_search");
        });
        mTypeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching category restarts at page 1; the old list stays on screen until the
                // new first page arrives.
                typeIndex = tabTypeIds[tab.getPosition()];
                loadData(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * type=0	 全部专家
     * type=1	 足球专家
     * type=2	 篮球专家
     * type=3	 数字彩专家
     */
    private void loadData(final boolean refresh) {
        // Disposing the earlier request stops a stale response, such as a load-more for the
        // previous tab, from appending to the list after a refresh or tab change.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (refresh) {
            pageNo = 1;
        }
        // Requests 20 items per page for the current user and type, with typeIndex sent as a
        // string such as "1".
        requestDisposable = ExpertApiClient.getInstance().getMoreExpertsList(pageNo, 20, getUserName(), typeIndex + "")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExpertListMoreData>() {
                    @Override
                    public void accept(ExpertListMoreData data) {
                        // The refresh indicator stops on every response, including those whose
                        // result code is not "0000"; such responses change nothing else.
                        mNbPtrFrameLayout.refreshComplete();
                        if (data != null && "0000".equals(data.getResultCode())) {
                            // The list is cleared only once a refresh succeeds, so a failed
                            // refresh keeps the old entries. For example, a refresh sets pageNo to
                            // 1, success moves it to 2, and the next load-more asks for page 2.
                            if (refresh) {
                                expertList.clear();
                            }
                            pageNo++;
                            expertList.addAll(data.getResult().getData());
                            adapter.notifyDataSetChanged();
                            // The flag is true when fewer than the 20 requested items arrive: 13
                            // items passes true, and 20 passes false.
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        }
                    }
                }, new Consumer<Throwable>() {
                    private final ErrorToastHandler toastHandler = new ErrorToastHandler(getActivity());

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mNbPtrFrameLayout.refreshComplete();
                        // Load-more is enabled again so the failed page can be requested again.
                        loadMoreHelper.hideFooter(false);
                        toastHandler.accept(throwable);
                    }
                });
    }
}
