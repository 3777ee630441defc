/*
 * Shows the user's bought number plans as a paged ListView filtered by status tabs, but it loads
 * and reveals the list only when the "param1" argument is "3". initViews, called from
 * onViewCreated, finds the views and builds the adapter over dataList. setupViews, called from
 * onActivityCreated, builds the tabs, starts the first load and installs the refresh, scroll and
 * click listeners, so it relies on initViews having run first. Every fetch goes through
 * loadBettingPage, which shares pageIndex, statusFilter and totalPages with the listeners and
 * keeps one request in pageRequest. Tab changes and pull-to-refresh reset to page 1, and scrolling
 * to the bottom advances the page.
 */
package com.valrovo.expert.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrovo.expert.R;
import com.valrovo.expert.adapter.BoughtBettingAdapter2;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.BoughtBettingInfo;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.FooterViews;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBoughtNumberFragment extends BaseFragment {
    private List<BoughtBettingInfo.ResultEntity.DataEntity> dataList = new ArrayList<>();
    private String classCode;
    private ListView listView;
    private PtrFrameLayout refreshLayout;
    private TextView emptyView;
    /**
     * Footer view shown under the list while a further page loads, and hidden otherwise.
     */
    private FooterViews.FooterHolder orderListAdapter;
    private BoughtBettingAdapter2 adapter;
    /**
     * Page currently being requested. This field, not the string parameter of loadBettingPage,
     * decides whether a reply replaces the list.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    private Disposable pageRequest;
    /**
     * Set by onScroll and read when scrolling stops, to decide whether to fetch the next page.
     */
    private boolean reachedBottom;
    /**
     * Status sent with every request. The tab listener sets it from the tab position, from "0" for
     * the first tab up to "4" for the fifth.
     */
    private String statusFilter = "0";
    /**
     * Page count from the last successful reply. Load-more stops once pageIndex would go past it.
     */
    private int totalPages;
    private TabLayout tabLayout;
    private String[] tabTitles = new String[]{"全部", "未开", "荐中", "未中", "走盘"};

    public AlreadyBoughtNumberFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.classCode = getArguments().getString("param1");
        }
    }

    /**
     * Outside class code "3" only the filter and page are stored, since no list is shown. For "3"
     * the rows are cleared at once, so rows of the old status do not stay mixed in while page 1 of
     * the new status loads.
     */
    private void switchStatusFilter(String status) {
        statusFilter = status;
        pageIndex = 1;
        if ("3".equals(classCode)) {
            dataList.clear();
            adapter.notifyDataSetChanged();

            loadBettingPage("002", pageIndex + "", pageSize);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_scheme_child, container, false);
        // Created here because it needs the inflater. bindViews attaches it to the list during
        // onViewCreated.
        orderListAdapter = new FooterViews.FooterHolder(inflater);

        return view;
    }

    private void bindViews(View view) {
        this.listView = view.findViewById(R.id.lv_act_bought_figure);
        this.refreshLayout = view.findViewById(R.id.act_bought_figure_ptrFrameLayout);
        initPtrHeader(refreshLayout);
        // The footer is attached hidden, so showFooter and hideFooter can toggle it later.
        showFooter(listView, orderListAdapter, false);
    }

    protected void setupViews() {
        if ("3".equals(classCode)) {
            // These four titles replace the default five before the loop below, so class "3" gets
            // no fifth tab and statusFilter "4" cannot be chosen.
            tabTitles = new String[]{"全部", "未开", "荐中", "未中"};

            refreshLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);

            // This first load is made directly because the tab listener is attached only after the
            // tabs are built, so adding them never calls switchStatusFilter.
            loadBettingPage("002", pageIndex + "", pageSize);
        }

        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabItem = new TextView(getActivity());
            tabItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The first tab starts in the selected colour, and the selection listener below swaps
            // the two colours as tabs change.
            if (i == 0) {
                tabItem.setTextSize(14);
                tabItem.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                tabItem.setTextSize(14);
                tabItem.setTextColor(getResources().getColor(R.color.color_666666));
            }
            tabItem.setText(tabTitles[i]);
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab.setCustomView(tabItem));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(14);
                    tv.setTextColor(getResources().getColor(R.color.color_333333));
                }
                if (tab.getPosition() == 0) {
                    statusFilter = "0";
                } else if (tab.getPosition() == 1) {
                    statusFilter = "1";
                } else if (tab.getPosition() == 2) {
                    statusFilter = "2";
                } else if (tab.getPosition() == 3) {
                    statusFilter = "3";
                } else if (tab.getPosition() == 4) {
                    statusFilter = "4";
                }
                switchStatusFilter(statusFilter);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(14);
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The footer is hidden and the page reset, but dataList is cleared only when the
                // page-1 reply arrives, so the current rows stay visible during the refresh.
                AlreadyBoughtNumberFragment.this.hideFooter(AlreadyBoughtNumberFragment.this.listView, AlreadyBoughtNumberFragment.this.orderListAdapter);
                AlreadyBoughtNumberFragment.this.pageIndex = 1;

                AlreadyBoughtNumberFragment.this.loadBettingPage("002", "" + pageIndex, pageSize);
            }
        });

        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrollState 0 is AbsListView.SCROLL_STATE_IDLE, so fetching waits until
                // scrolling stops. The pageRequest check skips the fetch while the current request
                // is still undisposed.
                if (scrollState == 0 && AlreadyBoughtNumberFragment.this.reachedBottom && (pageRequest == null || pageRequest.isDisposed())) {
                    AlreadyBoughtNumberFragment.this.pageIndex++;
                    // Example: with totalPages 3, reaching the bottom after page 3 moves pageIndex
                    // to 4, so the footer is hidden and nothing is requested.
                    if (AlreadyBoughtNumberFragment.this.pageIndex <= AlreadyBoughtNumberFragment.this.totalPages) {
                        AlreadyBoughtNumberFragment.this.showFooter(AlreadyBoughtNumberFragment.this.listView, AlreadyBoughtNumberFragment.this.orderListAdapter, true);
                        AlreadyBoughtNumberFragment.this.loadBettingPage("002", pageIndex + "", pageSize);
                    } else {
                        AlreadyBoughtNumberFragment.this.hideFooter(AlreadyBoughtNumberFragment.this.listView, AlreadyBoughtNumberFragment.this.orderListAdapter);
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list counts as at the bottom when the last visible row is within one row of
                // the end. Example: with 20 rows, first visible 10 and 9 visible, 19 >= 19 is
                // true.
                AlreadyBoughtNumberFragment.this.reachedBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Any class code other than the four matched below opens the detail with an empty
                // class code.
                String lotteryClassCode = "";
                if (dataList.get(position).getLOTTEY_CLASS_CODE().equals("001")) {
                    lotteryClassCode = "001";
                } else if (dataList.get(position).getLOTTEY_CLASS_CODE().equals("113")) {
                    lotteryClassCode = "113";
                } else if (dataList.get(position).getLOTTEY_CLASS_CODE().equals("002")) {
                    lotteryClassCode = "002";
                } else if (dataList.get(position).getLOTTEY_CLASS_CODE().equals("108")) {
                    lotteryClassCode = "108";
                }

                AppUtils.startSchemeDetail(getActivity(), dataList.get(position).getER_AGINT_ORDER_ID(), lotteryClassCode);
            }
        });
    }

    protected void initViews(View rootView) {
        tabLayout = rootView.findViewById(R.id.tablayout);
        this.bindViews(rootView);
        emptyView = rootView.findViewById(R.id.iv_act_bought_nothing);
        // The adapter is given dataList itself, so loadBettingPage only changes that list and
        // notifies the adapter.
        adapter = new BoughtBettingAdapter2("figure", getActivity(), dataList, null, null);
    }


    /*
     * 购彩记录
     * */
    public void loadBettingPage(String lotteryClassCode, String pageIndex, String pageSize) {
        String clientType = "0";
        // The field value is captured before subscribing, so the error handler can undo the
        // increment the scroll listener made for this page.
        final int requestedPage = AlreadyBoughtNumberFragment.this.pageIndex;
        final ErrorToastHandler errorHandler = new ErrorToastHandler(getActivity());
        // Disposing the earlier request stops a stale reply from clearing or appending to dataList
        // after a newer request has started.
        if (pageRequest != null) {
            pageRequest.dispose();
        }

        pageRequest = dataRepository.getMyBuyPlanList(lotteryClassCode, "", getExpertsName(), statusFilter, pageIndex, pageSize, clientType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BoughtBettingInfo>() {
                    @Override
                    public void accept(BoughtBettingInfo response) {
                        refreshLayout.refreshComplete();
                        // Every reply first hides the empty view and shows the list. Only a
                        // successful reply that leaves the whole list empty swaps them back.
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        if ("0000".equals(response.getResultCode())) {
                            totalPages = response.getResult().getPageInfo().getTotalPage();
                            if (response.getResult().getData().size() == 0)
                                hideFooter(listView, orderListAdapter);

                            // Page 1 replaces the list and later pages append to it. The check
                            // reads the field, so the pageIndex argument has no effect here.
                            if (AlreadyBoughtNumberFragment.this.pageIndex == 1)
                                AlreadyBoughtNumberFragment.this.dataList.clear();

                            AlreadyBoughtNumberFragment.this.dataList.addAll(response.getResult().getData());
                            AlreadyBoughtNumberFragment.this.adapter.notifyDataSetChanged();
                            // This checks the whole list, not just this page, so an empty later
                            // page keeps the rows already shown.
                            if (dataList.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.refreshComplete();
                        hideFooter(listView, orderListAdapter);
                        // Example: the scroll listener moves pageIndex from 2 to 3, page 3 fails,
                        // and pageIndex goes back to 2, so the next stop at the bottom asks for
                        // page 3 again. A failed page 1 leaves the index at 1.
                        if (requestedPage > 1) {
                            AlreadyBoughtNumberFragment.this.pageIndex = requestedPage - 1;
                        }
                        errorHandler.accept(throwable);
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onDestroyView() {
        // The request is disposed before super, so no reply reaches the views after they are torn
        // down.
        if (pageRequest != null) {
            pageRequest.dispose();
        }
        super.onDestroyView();
    }
}
