/*
 * Shows a paged list of plans from the experts the signed-in user subscribes to, 20 per page,
 * using HomeRecommendAdapter over the shared planList. loadPlans is the only loader. It is called
 * on the first load from onActivityCreated, by pull-to-refresh, by load-more, and from the parent
 * screen when it switches to tabs. After each response the code either shows the list or replaces
 * it with an empty-state text, and the pull-to-refresh indicator is stopped on success, on error
 * and when signed out.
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
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.RecommendedProgramListData;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTakePlanFragment extends BaseFragment {
    @BindView(R.id.take_recyclerview)
    RecyclerView mTakeRecyclerview;
    @BindView(R.id.take_ptrframelayout)
    PtrFrameLayout mTakePtrframelayout;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    private HomeRecommendAdapter adapter;

    /**
     * Next page to request: set to 1 on refresh and incremented after each successful page.
     */
    private int pageIndex;
    private String firstParam;
    private String secondParam;
    private LoadMoreHelper loadMoreHelper;

    /**
     * The adapter is built over this same list, so changes here followed by notifyDataSetChanged
     * update the screen.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> planList = new ArrayList<>();

    public static MyTakePlanFragment newInstance(String param1, String param2) {
        MyTakePlanFragment fragment = new MyTakePlanFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadPlans(boolean refresh) {
        // When signed out, the refresh indicator is still stopped, so a pull does not spin
        // forever; then no request is made.
        if (!isLoggedIn()) {
            mTakePtrframelayout.refreshComplete();
            return;
        }
        if (refresh) {
            pageIndex = 1;
        }
        // Requests one page of 20 for the user on the io scheduler, composed with
        // bindToLifecycle(), and handles the result on the main thread.
        ExpertApiClient.getInstance().getSubExpertsOrders(getUserName(), pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mTakePtrframelayout.refreshComplete();
                    }
                })
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData data) throws Exception {
                        mTakePtrframelayout.refreshComplete();
                        // A null result or null data shows the empty text and hides the list, on a
                        // load-more as well as on a refresh.
                        if (data != null && data.getResult() != null && data.getResult().getData() != null) {
                            if ("0000".equals(data.getResultCode())) {
                                // On a refresh the rows are cleared, and the page size decides the
                                // view: one or more rows show the list, and zero rows show the
                                // empty text.
                                if (refresh) {
                                    planList.clear();
                                    if (data.getResult().getData().size() > 0) {
                                        mEmptyTv.setVisibility(View.GONE);
                                        mTakePtrframelayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mEmptyTv.setVisibility(View.VISIBLE);
                                        mTakePtrframelayout.setVisibility(View.GONE);
                                    }
                                }
                                pageIndex++;
                                planList.addAll(data.getResult().getData());
                                adapter.notifyDataSetChanged();
                                // Fewer than 20 rows hides the footer; for example, 20 rows on
                                // page 1 keep it shown and move pageIndex to 2.
                                loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                            } else {
                                // Any code other than "0000" shows the server's description as a
                                // toast and leaves the list unchanged.
                                showToast(data.getResultDesc());
                            }
                        } else {
                            mEmptyTv.setVisibility(View.VISIBLE);
                            mTakePtrframelayout.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is a refresh, so it requests page 1.
        loadPlans(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_take_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTakeRecyclerview.setLayoutManager(new LinearLayoutManager(mTakeRecyclerview.getContext()));
        adapter = new HomeRecommendAdapter(planList);

        // Scrolling to the footer appends the next page through loadPlans(false); retry is left
        // without an action.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadPlans(false);
            }
        }, mTakeRecyclerview, adapter);

        setupRefreshHeader(mTakePtrframelayout);
        // Pulling down reloads from page 1.
        mTakePtrframelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPlans(true);
            }
        });
    }

}
