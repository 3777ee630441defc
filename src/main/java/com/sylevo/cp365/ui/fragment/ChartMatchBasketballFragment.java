/*
 * Shows a paged list of basketball matches for one season and type. Pulling down refreshes it,
 * scrolling to the end extends it, and a ChartSelectEvent for the same type changes the season and
 * reloads it. onCreate reads season and type from the arguments, onViewCreated wires the adapter,
 * load-more helper and refresh handler, and onActivityCreated starts the first page. Every load
 * goes through loadData, which fetches on the io scheduler, updates dataList on the main thread
 * and notifies the adapter that shares that list.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.ChartMatchBasketball;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.event.ChartSelectEvent;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;

import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartMatchBasketballFragment extends BaseFragment {

    public static ChartMatchBasketballFragment newInstance(String param1, String param2) {
        ChartMatchBasketballFragment fragment = new ChartMatchBasketballFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.empty)
    TextView mEmpty;

    private LoadMoreHelper loadMoreHelper;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response, so a page that fails is asked for again on the next load.
     */
    private int pageNo;

    /**
     * Shared by reference with MyMatchAdapter, so changes here appear once notifyDataSetChanged is
     * called.
     */
    private ArrayList<ChartMatchBasketball.DataBean> dataList = new ArrayList<>();

    private String season = "";
    private String type = "";

    public ChartMatchBasketballFragment() {
        // Required empty public constructor
    }

    /**
     * For types "1" and "5", shortens a season like "2017-2018" to "17-18".
     */
    public static String formatSeason(String season, String type) {
        // Any other type, or a season without a dash, is returned unchanged. "17-18" also stays as
        // it is, because its parts are not four characters long.
        if (("5".equals(type) || "1".equals(type)) && season.contains("-")) {
            String[] s = season.split("-");
            if (2 == s.length && 4 == s[0].length() && 4 == s[1].length()) {
                return s[0].substring(2, s[0].length()) + "-" + s[1].substring(2, 4);
            }
        }
        return season;
    }

    /**
     * With refresh true the request starts over at page 1 and the list is replaced; with false the
     * next page is appended. Each page holds 20 rows.
     */
    public void loadData(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        dataManager.getChartMatchBasketball(formatSeason(season, type),
                type,
                pageNo,
                20).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mPtrFrameLayout.refreshComplete())
                .subscribe(new Consumer<ChartMatchBasketball>() {
                    @Override
                    public void accept(ChartMatchBasketball data) throws Exception {
                        // The spinner stops for any delivered response. That includes one whose
                        // code is not "0000", which leaves the list and page number unchanged.
                        mPtrFrameLayout.refreshComplete();
                        if (data != null && "0000".equals(data.getCode())) {
                            // The empty view replaces the list only when a refresh returns no
                            // rows; an empty appended page leaves the visibility as it is.
                            if (refresh) {
                                dataList.clear();
                                if (data.getData().size() > 0) {
                                    mEmpty.setVisibility(View.GONE);
                                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mEmpty.setVisibility(View.VISIBLE);
                                    mPtrFrameLayout.setVisibility(View.GONE);
                                }
                            }
                            pageNo++;
                            dataList.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                            // A short page means no more data. For example, 13 rows under a page
                            // size of 20 hide the footer, while exactly 20 rows keep it for
                            // another load.
                            loadMoreHelper.hideFooter(
                                    data.getData().size() < 20);
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the adapter and loadMoreHelper used by the response handler
        // already exist.
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 holds the season and param2 the type, in the same order newInstance stores
            // them.
            season = getArguments().getString("param1");
            type = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chart_match_basketball, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChartSelectEvent event) {
        // Events for another league id are ignored; a matching event takes the new season and
        // reloads from page 1.
        if (type.equals(event.getLeagueId())) {
            season = event.getSeason();
            loadData(true);
        }
    }

    private MyMatchAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps the fragment's own dataList instance rather than a separate list.
        adapter = new MyMatchAdapter(dataList);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                // Scrolling to the end appends the next page without resetting pageNo.
                loadData(false);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down refresh reloads from page 1 and replaces the list.
                loadData(true);
            }
        });
    }

    /**
     * Renders dataList as match rows; the list is owned and filled by the fragment.
     */
    static class MyMatchAdapter extends RecyclerView.Adapter {
        private ArrayList<ChartMatchBasketball.DataBean> dataList;

        public MyMatchAdapter(ArrayList<ChartMatchBasketball.DataBean> dataList) {
            this.dataList = dataList;
        }

        public MatchViewHolder createMatchViewHolder(ViewGroup parent, int viewType) {
            return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_worldcup_match_item, parent, false));
        }

        public void bindMatchViewHolder(MatchViewHolder holder, int position) {
            ChartMatchBasketball.DataBean data = dataList.get(position);
            holder.mHostname.setText(data.getHOST_TEAM_NAME());
            holder.mGuestname.setText(data.getGUEST_TEAM_NAME());
            holder.mTimeTv.setText(data.getMATCH_TIME());
            // Statuses "0", "-4" and "-5" show "vs" instead of a score. Any other status shows the
            // host score, then the guest score; for example, 98 and 102 give "98:102".
            if ("0".equals(data.getMATCH_STATUS())
                    || "-4".equals(data.getMATCH_STATUS())
                    || "-5".equals(data.getMATCH_STATUS())) {
                holder.mStatus.setText("vs");
            } else {
                holder.mStatus.setText(data.getHOST_SCORE() + ":" + data.getGUEST_SCORE());
            }
            ImageHelper.loadImageWithTransforms(holder.mHostlogo.getContext(), data.getHOST_LOGO(),
                    holder.mHostlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            ImageHelper.loadImageWithTransforms(holder.mGuestlogo.getContext(), data.getGUEST_LOGO(),
                    holder.mGuestlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            // Click listeners are set on every bind, because a recycled holder would otherwise
            // keep the previous row's data. Clicking the row opens match analysis with 2 and the
            // match ID.
            holder.itemView.setOnClickListener(v -> MatchAnalysisActivity.start(v.getContext(), 2, data.getID()));

            // Each logo opens its team's redirect URL in CustomWebActivity.
            holder.mHostlogo.setOnClickListener(v -> v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), data.getRedirct_host_url(), "1")));
            holder.mGuestlogo.setOnClickListener(v -> v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), data.getRedirct_guest_url(), "1")));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindMatchViewHolder((MatchViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMatchViewHolder(parent, viewType);
        }

        static class MatchViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time_tv)
            TextView mTimeTv;
            @BindView(R.id.status)
            TextView mStatus;
            @BindView(R.id.hostlogo)
            ImageView mHostlogo;
            @BindView(R.id.guestlogo)
            ImageView mGuestlogo;
            @BindView(R.id.hostname)
            TextView mHostname;
            @BindView(R.id.guestname)
            TextView mGuestname;

            public MatchViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the generated MatchViewHolder binding, which
                // requires each of the six views to be present in the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
