/*
 * Shows paged lists of plan entries, grouped by category tabs that are fetched from the server,
 * with a second row of four sort tabs, pull-to-refresh and load-more. loadTabs fetches the
 * categories once and selects the one matching the launch code, or the first one. After that,
 * every trigger (a category click, a sort tab change, a pull, load-more or a TextHolder event)
 * calls loadTabData with the selected category. loadTabData disposes any of the four request
 * handles it holds and then picks one of four loaders by category code. Each loader writes into
 * the shared dataList that the adapter displays. pageIndex is shared paging state: refreshes reset
 * it to 1, load-more increments it, and a failed load-more rolls it back.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.HomePageAdapter;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.fragment.HomeRecommendFragment;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.HomePageInfoBean;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.event.TextHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendMoreActivity extends BaseActivity {

    /**
     * Launch category code read from the intent and compared with each category's code to choose
     * the first selection. It stays null when the intent carries no extras.
     */
    private String code;
    /**
     * Latest AppBarLayout vertical offset. It is 0 only when the app bar is fully expanded, which
     * is the only state in which a pull may start.
     */
    private int scrollOffset = 0;
    /**
     * Request handles for the four loaders, kept so that loadTabData can dispose whichever one is
     * still running before it starts a new request.
     */
    private Disposable primaryDisposable;
    private Disposable secondaryDisposable;
    private Disposable tertiaryDisposable;
    private Disposable ballPlanDisposable;
    private HomePageAdapter tabAdapter;
    private HomeRecommendAdapter adapter;
    private List<HomePageInfoBean.HomePageInfoEntity> tabItems;
    private HomePageInfoBean.HomePageInfoEntity selectedTab;
    /**
     * 1-based page number sent by all four loaders.
     */
    private int pageIndex = 1;
    /**
     * Same list instance the adapter displays, so loaders clear and append to it in place and then
     * notify the adapter.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> dataList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    /**
     * Sort argument sent only by loadRecommendList. onTabSelected sets it from the sort tab's
     * position, and it starts at the first tab's value.
     */
    private String sortType = "9";
    @BindView(R.id.tab_recyclerview)
    RecyclerView tabRecyclerview;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.empty_root)
    TextView emptyRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Builds the launch intent. playtype is stored as the "code" extra, which onCreate reads to
     * preselect a category.
     */
    public static Intent createIntent(Context context, String playtype) {
        Intent intent = new Intent(context, RecommendMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", playtype);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_more);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The fallback applies only when extras exist but lack the key. With no extras at all,
            // code stays null and loadTabs selects the first category.
            code = getIntent().getExtras().getString("code", "9");
        }

        // Views, adapters and listeners must exist before loadTabs runs, because its callback
        // fills tabAdapter and may call loadTabData.
        initComponent();
        loadTabs();
    }

    private void initComponent() {
        setupPullToRefresh(ptrFrameLayout);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts paging from the first page.
                pageIndex = 1;
                if (selectedTab != null) loadTabData(selectedTab, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both checks must pass: the app bar is fully expanded and the list content can be
                // pulled down, so the pull gesture does not compete with the collapsing bar.
                return scrollOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Built on dataList itself, so the loaders' in-place changes reach the adapter.
        adapter = new HomeRecommendAdapter(dataList);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is expanded and negative while it collapses.
                scrollOffset = i;
            }
        });
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; pageErrorConsumer undoes this if the request
                // fails.
                pageIndex += 1;
                if (selectedTab != null) loadTabData(selectedTab, false);
            }

            @Override
            public void onRetry() {

            }
        }, recyclerView, adapter);

        tabItems = new ArrayList<>();
        // A click makes the tapped category the only selected entry, redraws the row and reloads
        // it from page 1, because refresh is true.
        tabAdapter = new HomePageAdapter(tabItems, position -> {
            for (HomePageInfoBean.HomePageInfoEntity entity : tabItems)
                entity.setSel(false);
            tabItems.get(position).setSel(true);
            selectedTab = tabItems.get(position);
            tabAdapter.notifyDataSetChanged();
            loadTabData(selectedTab, true);
        });
        tabRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerview.setAdapter(tabAdapter);

        tablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab positions 0 to 3 map to sortType values in onTabSelected, so reordering these labels
        // changes which value each label sends.
        String[] tabArray = {"综合", "按战绩", "按时间", "按价格"};
        for (String str : tabArray) {
            XTabLayout.Tab tab = tablayout.newTab();
            tab.setText(str);
            tablayout.addTab(tab);
        }
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A position outside 0 to 3 keeps the previous sortType.
                switch (tab.getPosition()) {
                    case 0:
                        sortType = "9";
                        break;
                    case 1:
                        sortType = "1";
                        break;
                    case 2:
                        sortType = "6";
                        break;
                    case 3:
                        sortType = "4";
                        break;
                }
                // Reloads from page 1, but the new sortType only matters for categories that go to
                // loadRecommendList.
                if (selectedTab != null) loadTabData(selectedTab, true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadTabs() {
        // The result is observed on the main thread, so the callback updates views directly.
        ExpertApiClient.getInstance().getHomePageInfo(CaiboApp.getInstance().getUserName()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomePageInfoBean>() {
            @Override
            public void accept(HomePageInfoBean bean) throws Exception {
                // Unless the code is "0000" and the result is non-empty, the category row stays
                // empty and nothing is loaded.
                if (bean != null && "0000".equals(bean.getResultCode()) && bean.getResult() != null && bean.getResult().size() > 0) {
                    tabItems.clear();
                    // Every entity whose code matches is marked selected. If several match, the
                    // last one becomes selectedTab; if none match, nothing is selected or loaded.
                    if (!TextUtils.isEmpty(code)) {
                        for (HomePageInfoBean.HomePageInfoEntity entity : bean.getResult()) {
                            if (code.equals(entity.getCode())) {
                                entity.setSel(true);
                                selectedTab = entity;
                            }
                        }
                    } else {
                        // Without a launch code, the first category is the default.
                        bean.getResult().get(0).setSel(true);
                        selectedTab = bean.getResult().get(0);
                    }
                    tabItems.addAll(bean.getResult());
                    tabAdapter.notifyDataSetChanged();
                    // Only the first load happens here; later loads come from user actions or the
                    // TextHolder event.
                    if (selectedTab != null) loadTabData(selectedTab, true);
                }
            }
        }, new ToastErrorConsumer());
    }

    private void loadRecommendList(String playtype, boolean refresh, String pageType) {
        // Requests 20 entries per page at pageIndex with the current sortType, passing empty
        // strings for the remaining filter arguments.
        primaryDisposable = ExpertApiClient.getInstance().getH5ExpertsPlanList(getUserName2(), playtype, "", pageIndex, 20,
                sortType, "", "", pageType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) {
                        // Ends the pull and the loading dialog before the response is checked, so
                        // both close even on an empty result or a code other than "0000".
                        ptrFrameLayout.refreshComplete();
                        dismissLoading();
                        if (data != null && data.getResult() != null && "0000".equals(data.getResultCode())) {
                            if (refresh) {
                                dataList.clear();
                                // On refresh, the screen counts as empty only when both the plan
                                // list and the history list are missing or empty. For example, 0
                                // plans with 5 history entries still shows the list.
                                if ((data.getResult().getData() == null || data.getResult().getData().size() <= 0)
                                        && (data.getResult().getExtra() == null || data.getResult().getExtra().getHistory40AgintOrderList() == null || data.getResult().getExtra().getHistory40AgintOrderList().size() <= 0)) {
                                    emptyRoot.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return;
                                }
                                emptyRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // the current list may be missing when only the history list came back
                            List<RecommendedProgramListData.BallPlanEntity.DataBean> planList = data.getResult().getData();
                            // planCount drives both the history append and the footer; fewer than
                            // 20 plans is treated as the last page.
                            int planCount = planList == null ? 0 : planList.size();
                            if (planList != null) dataList.addAll(planList);
                            adapter.setPageType(pageType);
                            // History is appended only on a short page, so it lands after the
                            // plans. For example, a page of 12 plans gets the history list below
                            // it, while a full page of 20 does not.
                            if (data.getResult() != null &&
                                    data.getResult().getExtra() != null &&
                                    data.getResult().getExtra().getHistory40AgintOrderList() != null &&
                                    planCount < 20)
                                dataList.addAll(data.getResult().getExtra().getHistory40AgintOrderList());
                            adapter.notifyDataSetChanged();
                            // Passes true when fewer than 20 plans came back.
                            loadMoreHelper.hideFooter(planCount < 20);
                        } else {
                            emptyRoot.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, pageErrorConsumer(refresh));
    }

    private void loadSpecialList(final boolean refresh, final String pageType) {
        // Fixed arguments choose this category's list; only pageIndex and pageType vary between
        // calls.
        secondaryDisposable = ExpertApiClient.getInstance().getMorePlanListByTypeAndCode("1", "1", getUserName2(), pageIndex,
                20, "1", pageType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) {
                        ptrFrameLayout.refreshComplete();
                        dismissLoading();
                        if (data != null && "0000".equals(data.getResultCode())) {
                            if (refresh) {
                                dataList.clear();
                                if (data.getResult() != null && data.getResult().getData() != null
                                        && data.getResult().getData().size() > 0) {
                                    emptyRoot.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyRoot.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            // Appends the page either to the list cleared on refresh or after the
                            // earlier pages on load-more.
                            dataList.addAll(data.getResult().getData());
                            adapter.setPageType(pageType);
                            adapter.notifyDataSetChanged();
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        } else {
                            emptyRoot.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, pageErrorConsumer(refresh));
    }
    private void loadBallPlanList(final boolean refresh, final String pageType) {
        // Requests 20 entries at pageIndex, with empty strings for the other arguments.
        ballPlanDisposable = ExpertApiClient.getInstance().getSalePlanList(getUserName2(), "", "", "", pageIndex, 20, pageType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) {
                        ptrFrameLayout.refreshComplete();
                        dismissLoading();
                        if (data != null && "0000".equals(data.getResultCode())) {
                            if (refresh) {
                                dataList.clear();
                                if (data.getResult() != null && data.getResult().getData() != null
                                        && data.getResult().getData().size() > 0) {
                                    emptyRoot.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyRoot.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            // Flattens the response: each returned entry contributes one row per
                            // data_order item, built by getSpecialBean and tagged with pageType.
                            for (RecommendedProgramListData.BallPlanEntity.DataBean dataBean : data.getResult().getData()) {
                                for (RecommendedProgramListData.BallPlanEntity.DataBean.DataOrderBean dataOrderBean : dataBean.getData_order()) {
                                    dataList.add(RecommendedProgramListData.getSpecialBean(dataOrderBean, pageType));
                                }
                            }
                            adapter.setPageType(pageType);
                            adapter.notifyDataSetChanged();
                            // The footer depends on the number of outer entries, not on flattened
                            // rows. For example, 3 entries with 5 orders each add 15 rows, and the
                            // footer is hidden because 3 is less than 20.
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        } else {
                            emptyRoot.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, pageErrorConsumer(refresh));
    }

    public void loadExpertList(final boolean refresh, final String pageType) {
        // Handles the response the same way as loadSpecialList, but calls a different endpoint.
        tertiaryDisposable = ExpertApiClient.getInstance().getRedFreeExpertsPlanList("", pageIndex, 20, getUserName2(), pageType)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) {
                        ptrFrameLayout.refreshComplete();
                        dismissLoading();
                        if (data != null && "0000".equals(data.getResultCode())) {
                            if (refresh) {
                                dataList.clear();
                                if (data.getResult() != null && data.getResult().getData() != null
                                        && data.getResult().getData().size() > 0) {
                                    emptyRoot.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyRoot.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            dataList.addAll(data.getResult().getData());
                            adapter.setPageType(pageType);
                            adapter.notifyDataSetChanged();
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        } else {
                            emptyRoot.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, pageErrorConsumer(refresh));
    }

    /**
     * Error handler shared by the four loaders.
     */
    private Consumer<Throwable> pageErrorConsumer(final boolean refresh) {
        final ToastErrorConsumer toast = new ToastErrorConsumer(this);
        return throwable -> {
            // A failed load-more steps pageIndex back so that the next load-more asks for the same
            // page again. For example, page 3 fails, pageIndex returns to 2, and the next
            // load-more requests page 3 again.
            if (!refresh) pageIndex -= 1;
            toast.accept(throwable);
        };
    }

    /**
     * Every reload passes through here. Only categories whose type is "2" are loaded; any other
     * type is ignored and the list is left as it is.
     */
    private void loadTabData(HomePageInfoBean.HomePageInfoEntity entity, boolean refresh) {
        if ("2".equals(entity.getType())) {
            // A refresh restarts paging, while load-more keeps the pageIndex it already
            // incremented.
            if (refresh) pageIndex = 1;
            // cancel any request still running for the previously selected tab
            if (primaryDisposable != null) primaryDisposable.dispose();
            if (tertiaryDisposable != null) tertiaryDisposable.dispose();
            if (secondaryDisposable != null) secondaryDisposable.dispose();
            if (ballPlanDisposable != null) ballPlanDisposable.dispose();
            // Shown for every load, including load-more; each loader's callback dismisses it.
            showLoading(getString(R.string.str_please_wait));
            // The sort tabs are hidden for codes "3", "5" and "8", whose loaders do not send
            // sortType, and shown for every other code.
            switch (entity.getCode()) {
                case "3":
                    tablayout.setVisibility(View.GONE);
                    loadSpecialList(refresh, entity.getCode());
                    break;
                case "5":
                    tablayout.setVisibility(View.GONE);
                    loadBallPlanList(refresh, entity.getCode());
                    break;
                case "8":
                    tablayout.setVisibility(View.GONE);
                    loadExpertList(refresh, entity.getCode());
                    break;
                default:
                    tablayout.setVisibility(View.VISIBLE);
                    // The request gets the code converted by playTypeToCode, while the raw code is
                    // passed on as pageType for the adapter.
                    loadRecommendList(HomeRecommendFragment.playTypeToCode(entity.getCode()), refresh, entity.getCode());
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder event) {
        // Any TextHolder event reloads the selected category from page 1.
        if (selectedTab != null) loadTabData(selectedTab, true);
    }
}
