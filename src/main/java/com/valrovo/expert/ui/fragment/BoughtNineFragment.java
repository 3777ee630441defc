/*
 * Shows the user's bought plans as a paged list under two tabs, "全部" and "未开", which set status to
 * "2" and "3". loadData requests 20 rows per page through getMorePlanListByType with two fixed "1"
 * arguments, the expert name, the page and the status. The first load runs in onActivityCreated; a
 * tab switch or a pull refresh reloads from page 1, and load-more appends the next page. Requests
 * live in a CompositeDisposable, which each refresh and onDestroyView clear.
 */
package com.valrovo.expert.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.R;
import com.valrovo.expert.adapter.ArbitraryNineAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.ArbitraryNineBean;
import com.valrovo.expert.databinding.FragmentAlreadyBoughtNineBinding;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BoughtNineFragment extends BaseFragment {
    FragmentAlreadyBoughtNineBinding binding;
    private LoadMoreHelper loadMoreHelper;

    /**
     * Passed to the adapter when it is created; every change is followed by notifyDataSetChanged.
     */
    private ArrayList<ArbitraryNineBean.NineEntity.DataBean> dataList = new ArrayList<>();
    private ArbitraryNineAdapter adapter;
    /**
     * The next page to request: reset to 1 on refresh and raised after each successful reply.
     */
    private int pageNum;
    /**
     * Sent with every request; the tab listener sets it before calling loadData(true).
     */
    private String status = "2";
    /**
     * Holds in-flight requests; clearing it cancels them and it can still accept new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_already_bought_nine, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));

        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getActivity(), 0);
        itemDecoration.setDividerColor(R.color.color_f1f1f1);
        binding.recyclerView.addItemDecoration(itemDecoration);

        adapter = new ArbitraryNineAdapter(dataList, true);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, binding.recyclerView, adapter);
        initPtrHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });

        // Builds one custom TextView per title. The first tab is coloured #333333 as selected and
        // the others #666666, and the tab listener keeps these colours in step.
        for (int i = 0; i < tabTitles.length; i++) {
            TextView textView = new TextView(getActivity());//实例化一个TextView
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (i == 0) {
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
            }

            textView.setText(tabTitles[i]);

            TabLayout.Tab tab = binding.tabLayout.newTab();
            binding.tabLayout.addTab(tab.setCustomView(textView));

        }
        // This listener is attached after the tabs are added, so adding them starts no load; the
        // first load comes from onActivityCreated.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // Position 0 maps to "2" and 1 maps to "3"; any other position keeps the previous
                // status.
                if (tab.getPosition() == 0) {
                    status = "2";
                } else if (tab.getPosition() == 1) {
                    status = "3";
                }

                // A tab switch restarts at page 1 with the new status.
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so binding, adapter and loadMoreHelper exist when the reply
        // arrives.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so no callback touches the binding after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Although declared after onViewCreated's loop, it is set when the instance is built, before
     * any lifecycle call reads it.
     */
    private String[] tabTitles = {"全部", "未开"};

    public void loadData(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
            // Cancels any earlier page or previous-tab request, so a late reply cannot be appended
            // after the list is reset.
            disposables.clear();
        }
        disposables.add(dataRepository.getMorePlanListByType("1", "1", getExpertsName(), pageNum, 20, status).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ArbitraryNineBean>() {
            @Override
            public void accept(ArbitraryNineBean bean) {
                binding.ptrFrameLayout.refreshComplete();
                // Only "0000" counts as success; other codes leave the list and pageNum as they
                // are.
                if (null != bean && "0000".equals(bean.getResultCode())) {
                    if (refresh) {
                        dataList.clear();
                        // Only a refresh updates the empty view; the list itself stays visible
                        // either way.
                        if (bean.getResult().getData().size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    }
                    pageNum++;
                    dataList.addAll(bean.getResult().getData());
                    adapter.notifyDataSetChanged();
                    // Fewer than 20 rows marks the last page and hides the load-more footer.
                    loadMoreHelper.hideFooter(bean.getResult().getData().size() < 20);
                }
            }
        }, new Consumer<Throwable>() {
            // Created once with the consumer, using the activity present when loadData was called.
            private final ErrorToastHandler errorToastHandler = new ErrorToastHandler(getActivity());

            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure pageNum is not advanced, so the next load retries the same page.
                binding.ptrFrameLayout.refreshComplete();
                errorToastHandler.accept(throwable);
            }
        }));


    }
}
