/*
 * Shows a two-pane ranking. The left list holds categories fetched for matchId, and choosing one
 * fetches player rows for the current season and type into the right list. loadLeftData replaces
 * the categories, marks the first as selected and requests its rows, and a click in the left pane
 * does the same for the clicked row. A ChartSelectEvent for the same type changes the season and
 * starts again from the left list. Both lists live in this fragment and are shared with their
 * adapters, and rightRequestSeq ensures only the newest right-list response is shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.ChartLeft;
import com.sylevo.cp365.caibodata.ChartMember;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.event.ChartSelectEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartMemberFragment extends BaseFragment {

    public static ChartMemberFragment newInstance(String param1, String param2, String param3) {
        ChartMemberFragment fragment = new ChartMemberFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.total_name_tv)
    TextView mTotalNameTv;

    @BindView(R.id.test_nm_tv)
    TextView test_nm_tv;

    @BindView(R.id.right_recyclerView)
    RecyclerView mRightRecyclerView;

    @BindView(R.id.left_recyclerView)
    RecyclerView mLeftRecyclerView;

    @BindView(R.id.empty)
    TextView emptyView;

    /**
     * Category rows for the left pane; their selected flag drives the highlight in LeftAdapter.
     */
    private ArrayList<ChartLeft.DataBean> leftItems = new ArrayList<>();
    /**
     * Player rows for the right pane, replaced as a whole on each accepted response.
     */
    private ArrayList<ChartMember.DataBean> rightItems = new ArrayList<>();

    private String season = "";
    private String type = "";
    private String matchId = "";

    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;

    /**
     * Increases with each right-list request; only the response to the latest one is shown.
     */
    private int rightRequestSeq = 0;

    public ChartMemberFragment() {
        // Required empty public constructor
    }

    /**
     * Needs leftAdapter, so it is first called from onActivityCreated, after onViewCreated has
     * built the adapters.
     */
    public void loadLeftData() {
        dataManager.getChartLeft(matchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChartLeft>() {
                    @Override
                    public void accept(ChartLeft data) throws Exception {
                        if (data != null && "0000".equals(data.getCode())) {
                            // The categories are replaced, not appended, so a season change resets
                            // the selection to the first row.
                            leftItems.clear();
                            leftItems.addAll(data.getData());
                            if(leftItems.size() > 0) {
                                // Marking the first row after starting the request is fine,
                                // because the response is delivered later on the main thread. With
                                // no categories, the right list keeps its old rows.
                                loadRightData(leftItems.get(0).getValue());
                                leftItems.get(0).setSelected(true);
                            }
                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ToastErrorConsumer());
    }

    public void loadRightData(String leftId) {
        // Each call takes a new number. For example, clicking A (1) then B (2) means A's late
        // response compares 1 against 2 and is dropped.
        final int requestSeq = ++rightRequestSeq;
        // Uses the same season shortening as the match list, so types "1" and "5" send seasons in
        // the "17-18" form.
        dataManager.getChartMember(ChartMatchBasketballFragment.formatSeason(season, type),
                type,
                leftId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChartMember>() {
                    @Override
                    public void accept(ChartMember data) throws Exception {
                        // A newer request has been made since this one, and showing this response
                        // would overwrite the rows of the category now selected.
                        if (requestSeq != rightRequestSeq) {
                            return;
                        }
                        if (data != null && "0000".equals(data.getCode())) {
                            rightItems.clear();
                            rightItems.addAll(data.getData());
                            rightAdapter.notifyDataSetChanged();
                            // The empty view reflects only the right list; the left list stays
                            // visible.
                            if (rightItems.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so both adapters exist before any response arrives.
        loadLeftData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 is the season, param2 the type and param3 the match id, in the order
            // newInstance stores them.
            season = getArguments().getString("param1");
            type = getArguments().getString("param2");
            matchId = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chart_member, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChartSelectEvent event) {
        // Only events whose league id equals this type apply. matchId is kept, so the same
        // categories are fetched again for the new season.
        if (type.equals(event.getLeagueId())) {
            season = event.getSeason();
            loadLeftData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Types "1" and "5", whose seasons are shortened, get one header label; every other type
        // gets the other.
        mTotalNameTv.setText(!"1".equals(type) && !"5".equals(type) ? "总计" : "场均");
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The right adapter is attached before any data arrives, so responses only need to notify
        // it.
        rightAdapter = new RightAdapter(rightItems);
        mRightRecyclerView.setAdapter(rightAdapter);
        // On click: request the clicked category's rows, clear every selected flag, set the flag
        // on the clicked row, and redraw so only that row is highlighted.
        leftAdapter = new LeftAdapter(leftItems, (position) -> {
            loadRightData(leftItems.get(position).getValue());
            for (ChartLeft.DataBean dataBean : leftItems) {
                dataBean.setSelected(false);
            }
            leftItems.get(position).setSelected(true);
            leftAdapter.notifyDataSetChanged();
        });
        mLeftRecyclerView.setAdapter(leftAdapter);

    }

    /**
     * Renders the category list. A row's look depends on its selected flag, and a click reports
     * the row's position to the listener.
     */
    static class LeftAdapter extends RecyclerView.Adapter {
        private OnItemClickListener listener;

        interface OnItemClickListener {
            void onItemClick(int position);
        }

        private ArrayList<ChartLeft.DataBean> items;

        public LeftAdapter(ArrayList<ChartLeft.DataBean> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public LeftViewHolder createLeftViewHolder(ViewGroup parent, int viewType) {
            return new LeftViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_member_left, parent, false));
        }

        public void bindLeftViewHolder(LeftViewHolder holder, int position) {
            ChartLeft.DataBean data = items.get(position);
            holder.mLeftDescTv.setText(data.getName());

            // Selected and unselected rows each set both a background and a text color, so a
            // recycled holder never keeps the other state's colors.
            if (data.isSelected()) {
                holder.mLeftDescTv.setBackgroundResource(R.color.color_ffffff);
                holder.mLeftDescTv.setTextColor(holder.mLeftDescTv.getContext().getResources().getColor(R.color.color_333333));
            } else {
                holder.mLeftDescTv.setBackgroundResource(R.color.color_f4f4f4);
                holder.mLeftDescTv.setTextColor(holder.mLeftDescTv.getContext().getResources().getColor(R.color.color_666666));
            }

            // The position is captured at bind time; a null listener turns clicks into no-ops.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLeftViewHolder((LeftViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createLeftViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        static class LeftViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.left_desc_tv)
            TextView mLeftDescTv;

            public LeftViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Renders ranking rows showing photo, rank, short name, team and record, with links on the
     * team name and on the mWtfLl layout.
     */
    static class RightAdapter extends RecyclerView.Adapter {
        private ArrayList<ChartMember.DataBean> items;

        public RightAdapter(ArrayList<ChartMember.DataBean> items) {
            this.items = items;
        }

        public RightViewHolder createRightViewHolder(ViewGroup parent, int viewType) {
            return new RightViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_member_right, parent, false));
        }

        public void bindRightViewHolder(RightViewHolder holder, int position) {
            ChartMember.DataBean data = items.get(position);
            // The same placeholder drawable is passed in both drawable slots.
            ImageHelper.loadImage(holder.mHeadIv.getContext(), data.getPLAYER_PHOTO(),
                    holder.mHeadIv, R.drawable.icon_head_chart_member, R.drawable.icon_head_chart_member);
            holder.mSortTv.setText(data.getROWNUM());
            holder.mMemberNameTv.setText(data.getPLAYER_NAME_SHORT());
            holder.mTeamNameTv.setText(data.getTEAM_NAME_CH());
            holder.mTotalTv.setText(data.getRECORD());

            // The team name opens the team's redirect URL; a click on mWtfLl opens the row's own
            // redirect URL.
            holder.mTeamNameTv.setOnClickListener((v) -> {
                v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), data.getREDRICT_TEAM_URL(), "1"));
            });
            holder.mWtfLl.setOnClickListener((v) -> {
                v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), data.getREDRICT_URL(), "1"));
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindRightViewHolder((RightViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRightViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        static class RightViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.wtf_ll)
            LinearLayout mWtfLl;
            @BindView(R.id.sort_tv)
            TextView mSortTv;
            @BindView(R.id.member_name_tv)
            TextView mMemberNameTv;
            @BindView(R.id.team_name_tv)
            TextView mTeamNameTv;
            @BindView(R.id.total_tv)
            TextView mTotalTv;
            @BindView(R.id.head_iv)
            ImageView mHeadIv;

            public RightViewHolder(View itemView) {
                super(itemView);
                // Fills the six annotated fields from the inflated row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
