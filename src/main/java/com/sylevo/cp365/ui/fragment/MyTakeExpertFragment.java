/*
 * Shows a paged list of the experts the signed-in user subscribes to, filtered by the type string
 * passed in the fragment's arguments. onCreate reads that type. onViewCreated builds the adapter
 * over the shared takeList and wires load-more and pull-to-refresh to loadData. onActivityCreated
 * then asks for the first page. loadData requests 20 rows per page, appends them to takeList,
 * advances pageIndex, and switches between the list and an empty-state text. It does nothing until
 * onViewCreated has created the adapter.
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
import com.sylevo.cp365.ui.activity.TakeListActivity;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.TakeListBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTakeExpertFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the expert type that onCreate reads back.
     */
    private static final String ARG_TYPE = "arg_type";
    @BindView(R.id.take_recyclerview)
    RecyclerView mTakeRecyclerview;
    @BindView(R.id.take_ptrframelayout)
    PtrFrameLayout mTakePtrframelayout;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Kept as "1" when the fragment has no arguments; the value "2" puts the adapter into
     * subscribed mode each time loadData runs.
     */
    private String expertType = "1";

    /**
     * Next page to request: set to 1 by a refresh and incremented after each successful page, so a
     * load-more asks for the page after the last one appended.
     */
    private int pageIndex;
    /**
     * The adapter is built over this same list, so adding or clearing rows here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private ArrayList<TakeListBean.ResultBean.DataBean> takeList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    private TakeListActivity.TakeAdapter takeAdapter;

    public static MyTakeExpertFragment newInstance(String param1) {
        MyTakeExpertFragment fragment = new MyTakeExpertFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public so a parent can force a reload; refresh starts again at page 1 and replaces the rows,
     * otherwise the next page is appended.
     */
    public void loadData(boolean refresh) {

        if (!isLoggedIn()) return;

        // The adapter exists only after onViewCreated, so an earlier call, such as from a parent,
        // returns without making a request.
        if (takeAdapter != null) {
            takeAdapter.setSubscribed("2".equals(expertType));
        } else {
            return;
        }

        if (refresh) {
            pageIndex = 1;
        }
        // Requests one page of 20 for the current user and type on the io scheduler, composed with
        // bindToLifecycle(), and handles the result on the main thread; a thrown error goes to
        // ErrorToastHandler instead.
        ExpertApiClient.getInstance().getSubscribeExpertsListByUser(getUserName(), expertType, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeListBean>() {
                    @Override
                    public void accept(TakeListBean data) throws Exception {
                        // Stops the pull-to-refresh indicator for any delivered response,
                        // including a non-success code.
                        mTakePtrframelayout.refreshComplete();
                        if (data != null) {
                            // Only result code "0000" counts as success; any other code shows the
                            // server's description as a toast and leaves the list unchanged.
                            if ("0000".equals(data.getResultCode())) {
                                if (refresh) {
                                    // On a refresh, an absent or empty page swaps the list for the
                                    // empty text and hides the footer, then returns before
                                    // pageIndex moves or the list is cleared.
                                    if (data.getResult() == null || data.getResult().getData() == null || data.getResult().getData().size() == 0) {
                                        mEmptyTv.setVisibility(View.VISIBLE);
                                        mTakePtrframelayout.setVisibility(View.GONE);
                                        loadMoreHelper.hideFooter(true);
                                        return;
                                    } else {
                                        mEmptyTv.setVisibility(View.GONE);
                                        mTakePtrframelayout.setVisibility(View.VISIBLE);
                                        // The old rows are cleared only once a non-empty first
                                        // page has arrived, so a failed refresh keeps what was
                                        // shown.
                                        takeList.clear();
                                    }
                                }
                                // For a load-more, absent data ends paging by hiding the footer,
                                // without advancing the page.
                                if (data.getResult() == null || data.getResult().getData() == null) {
                                    loadMoreHelper.hideFooter(true);
                                    return;
                                }
                                pageIndex++;
                                takeList.addAll(data.getResult().getData());
                                takeAdapter.notifyDataSetChanged();
                                // A short page marks the end: for example, 20 rows keep the footer
                                // and move pageIndex from 1 to 2, while 7 rows hide it.
                                loadMoreHelper.hideFooter(data.getResult().getData().size() >= 20 ? false : true);
                            } else {
                                showToast(data.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is a refresh, so it requests page 1 and replaces any rows.
        loadData(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the type keeps its default "1".
        if (getArguments() != null) {
            expertType = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_take_expert, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTakeRecyclerview.setLayoutManager(new LinearLayoutManager(mTakeRecyclerview.getContext()));
        // The adapter shares takeList; the true flag is passed through to TakeAdapter unchanged.
        takeAdapter = new TakeListActivity.TakeAdapter(takeList, true);

        takeAdapter.setItemClickListener(position -> {

        });
        // Scrolling to the footer calls loadData(false) to append the next page; retry is left
        // without an action.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, mTakeRecyclerview, takeAdapter);

        setupRefreshHeader(mTakePtrframelayout);
        // Pulling down reloads from page 1 through loadData(true).
        mTakePtrframelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

}
