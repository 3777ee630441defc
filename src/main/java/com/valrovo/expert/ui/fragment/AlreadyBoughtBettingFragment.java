/*
 * Shows a paged list of the user's bought betting plans for the lottery class code given in the
 * arguments, with pull-to-refresh. Each page is fetched by dataRepository.getMyBuyPlanList on an
 * IO thread and handled on the main thread. There it is appended to bettingList, the same list the
 * adapter renders. Android runs onCreate, onCreateView, onViewCreated and onActivityCreated in
 * that order, so the binding, adapter and LoadMoreHelper exist before the first loadData(true).
 * Refresh and load-more both go through loadData, which keeps at most one request live in
 * disposable.
 */
package com.valrovo.expert.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.R;
import com.valrovo.expert.adapter.BoughtBettingAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.BoughtBettingInfo;
import com.valrovo.expert.databinding.AlreadyBoughtBettingBinding;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBoughtBettingFragment extends BaseFragment {

    /**
     * Read from the "lotteryClassCode" argument in onCreate and sent as the second request
     * parameter.
     */
    private String lotteryClassCode;
    /**
     * Next page to request. It is set to 1 on refresh and advanced only after a successful page,
     * so a failed load-more asks for the same page again.
     */
    private int pageIndex;
    private String statusFilter = "0";
    private LoadMoreHelper loadMoreHelper;

    private BoughtBettingAdapter adapter;
    private List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList = new ArrayList<>();
    private Disposable disposable;
    AlreadyBoughtBettingBinding binding;
    private int pageSize = 20;

    public AlreadyBoughtBettingFragment() {
    }


    public static AlreadyBoughtBettingFragment newInstance(String lotteryClassCode) {
        AlreadyBoughtBettingFragment fragment = new AlreadyBoughtBettingFragment();
        Bundle args = new Bundle();
        args.putString("lotteryClassCode", lotteryClassCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isRefresh restarts from page 1 and makes the success handler replace the list rather than
     * extend it. Any request still in flight is disposed first, so a late reply for an older page
     * cannot be appended after a newer one.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh)
            pageIndex = 1;

        if (disposable != null)
            disposable.dispose();
        disposable = dataRepository.getMyBuyPlanList("001", lotteryClassCode, getExpertsName(), statusFilter, String.valueOf(pageIndex), String.valueOf(pageSize), "0")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BoughtBettingInfo>() {
                    @Override
                    public void accept(BoughtBettingInfo response) {
                        binding.ptrFrameLayout.refreshComplete();
                        if (response == null)
                            return;

                        if ("0000".equals(response.getResultCode())) {
                            if (isRefresh) {
                                // The list is cleared only when the reply arrives, so the old rows
                                // stay visible while a refresh runs.
                                bettingList.clear();
                                if (response.getResult().getData().size() == 0)
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                else
                                    binding.emptyView.setVisibility(View.GONE);
                            }

                            // Example: a refresh loads page 1 and leaves pageIndex at 2, which the
                            // next onLoadMore requests.
                            pageIndex++;
                            bettingList.addAll(response.getResult().getData());
                            // With pageSize 20, a reply of 20 rows keeps the footer so another
                            // page can load, while a reply of 7 rows hides it.
                            adapter.notifyDataSetChanged();

                            // a page shorter than pageSize means there is nothing more to load
                            loadMoreHelper.hideFooter(response.getResult().getData().size() < pageSize);
                        } else {
                            // For any other result code, the server's description is shown and
                            // pageIndex and the list stay unchanged.
                            showToast(response.getResultDesc());
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lotteryClassCode = getArguments().getString("lotteryClassCode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.already_bought_betting, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given bettingList itself, so loadData only changes that list and calls
        // notifyDataSetChanged.
        adapter = new BoughtBettingAdapter(bettingList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        DividerItemDecoration2 decoration = new DividerItemDecoration2(getActivity(), 0);
        decoration.setDividerColor(R.color.color_tv_black_10);
        binding.recyclerView.addItemDecoration(decoration);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                // Load-more appends the page after the last one loaded successfully.
                loadData(false);
            }
        }, binding.recyclerView, adapter);

        initPtrHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the success handler from touching the binding and the list once the
        // view is gone.
        if (disposable != null)
            disposable.dispose();
    }

}
