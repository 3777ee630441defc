/*
 * Shows a paged list of recommended plans for one race, fetched 20 at a time from ExpertApiClient
 * using the play id, lottery class code and play type stored by newInstance. A fresh request runs
 * from onActivityCreated, from refreshData and whenever a TextHolder event arrives on the main
 * thread, while LoadMoreHelper asks for later pages. Each response clears schemeList on a fresh
 * load and appends the page's data. When that page is short it also appends the extra history
 * list. Fresh loads post an EmptyStateEvent saying whether the empty text is showing.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.event.EmptyStateEvent;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.event.TextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RaceDetailRecommendFragment extends BaseFragment {
    @BindView(R.id.scheme_recyclerview)
    RecyclerView mSchemeRecyclerview;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    private HomeRecommendAdapter adapter;
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> schemeList = new ArrayList<>();
    /**
     * Starts empty; when arguments exist, onCreate replaces these with the bundle values, which
     * are null for a key the bundle lacks.
     */
    private String playId = "";
    private String playType = "";
    private String lotteryClassCode = "";
    LoadMoreHelper loadMoreHelper;
    /**
     * Next page to request; reset to 1 by every fresh load and incremented after every non-null
     * result.
     */
    private int pageIndex = 1;

    public RaceDetailRecommendFragment() {

    }

    public static RaceDetailRecommendFragment newInstance(String playId, String lotteryClassCode, String playType) {
        RaceDetailRecommendFragment workerFragment = new RaceDetailRecommendFragment();
        Bundle args = new Bundle();
        // These literal keys must match the ones onCreate reads.
        args.putString("playId", playId);
        args.putString("key_lotteryclasscode", lotteryClassCode);
        args.putString("playtype", playType);

        workerFragment.setArguments(args);
        return workerFragment;
    }

    /**
     * Any TextHolder event, whatever it holds, triggers a full reload from page 1 on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder holder) {
        requestSchemes(true);
    }

    //刷新
    @Override
    protected void refreshData() {
        super.refreshData();
        requestSchemes(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, so each new activity creation reloads from page 1.
        requestSchemes(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            playType = getArguments().getString("playtype");
            lotteryClassCode = getArguments().getString("key_lotteryclasscode");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_racedetail_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new HomeRecommendAdapter(schemeList);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends the page in pageIndex without clearing the list.
                requestSchemes(false);
            }

            @Override
            public void onRetry() {

            }
        }, mSchemeRecyclerview, adapter);
    }

    private void requestSchemes(final boolean refresher) {
        if (refresher) {
            pageIndex = 1;
        }
        // Requests page pageIndex with 20 items for the current user and this fragment's
        // arguments; the result is delivered on the main thread, bound to the lifecycle.
        ExpertApiClient.getInstance().getH5ExpertsPlanList(getUserName(), lotteryClassCode, playType, pageIndex, 20, "8", "", playId, "")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {
                    @Override
                    public void accept(RecommendedProgramListData schemeListEntity) {

                        // A null body or null result only shows the empty text; the list,
                        // pageIndex and footer stay as they were and no EmptyStateEvent is posted.
                        if (schemeListEntity == null || schemeListEntity.getResult() == null) {
                            mEmptyTv.setVisibility(View.VISIBLE);
                        } else {
                            if (refresher) {
                                schemeList.clear();
                                // The empty text shows only when both the data and the extra
                                // history list are null or empty; one non-empty list is enough to
                                // hide it.
                                if ((schemeListEntity == null || schemeListEntity.getResult().getData() == null || schemeListEntity.getResult().getData().size() <= 0)
                                        && (schemeListEntity == null || schemeListEntity.getResult().getExtra() == null || schemeListEntity.getResult().getExtra().getHistory40AgintOrderList() == null || schemeListEntity.getResult().getExtra().getHistory40AgintOrderList().size() <= 0)) {
                                    mEmptyTv.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyTv.setVisibility(View.GONE);
                                }
                                // Posted on fresh loads only, after the visibility has been
                                // decided above.
                                EventBus.getDefault().post(new EmptyStateEvent(mEmptyTv.getVisibility() == View.VISIBLE));

                            }
                            // Incremented even when the page came back empty.
                            pageIndex++;
                            if (schemeListEntity.getResult().getData() != null) {
                                schemeList.addAll(schemeListEntity.getResult().getData());
                            }
                            // The history list is appended when data is null or holds fewer than
                            // 20 items. For example, 12 data items are followed by the history
                            // entries, but a full page of 20 adds none.
                            if (schemeListEntity != null && schemeListEntity.getResult() != null && schemeListEntity.getResult().getExtra() != null && schemeListEntity.getResult().getExtra().getHistory40AgintOrderList() != null && (schemeListEntity.getResult().getData() == null || schemeListEntity.getResult().getData().size() < 20)) {
                                schemeList.addAll(schemeListEntity.getResult().getExtra().getHistory40AgintOrderList());
                            }
                            adapter.notifyDataSetChanged();
                            // The footer stays only when data holds at least 20 entries; null data
                            // or 19 entries hides it and ends paging.
                            loadMoreHelper.hideFooter(schemeListEntity.getResult().getData() != null && schemeListEntity.getResult().getData().size() >= 20 ? false : true);
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));

    }
}
