/*
 * Shows a basketball match's scoreboard and a list of paired team statistics, refreshed by
 * polling. onResume starts a timer that calls loadMatchDetail at once and then every 60 seconds.
 * Each applied response rewrites the header views in the data binding, rebuilds the shared
 * detailItems list through addDetailItems and tells CountAdapter to redraw, one row per stat with
 * a ratio bar. The list object is created once and handed to the adapter in onViewCreated, so it
 * is refilled in place rather than replaced. onStop disposes the timer, and when the state
 * argument is "2" it is disposed after the first applied response.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballCountBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.FootballDetailsData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BasketballCountFragment extends BaseFragment {


    /**
     * Copied from the arguments bundle in onCreate; playId is what loadMatchDetail sends, and
     * state decides whether polling stops after a load.
     */
    private String playId;
    private String issue;
    private String state;

    /**
     * Shared with CountAdapter by reference; loadMatchDetail clears and refills this same
     * instance, so reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<FootballDetailsData> detailItems = new ArrayList<>();
    private CountAdapter adapter;
    /**
     * Handle of the current polling timer; every start and stop of polling goes through this
     * field.
     */
    private Disposable refreshDisposable;
    BasketballCountBinding binding;

    /**
     * Stores the three values under the keys onCreate reads back, so they come back when the
     * framework recreates the fragment.
     */
    public static BasketballCountFragment newInstance(String playId,
                                                      String issue,
                                                      String state) {
        BasketballCountFragment fragment = new BasketballCountFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("issue", issue);
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends nine rows in a fixed order, each built from one team stat and a label. CountAdapter
     * formats positions 0 to 2 as percentages, so the three rate rows must stay first; reordering
     * here changes which rows get a percent sign. The caller clears the list first, otherwise rows
     * would pile up on every poll.
     */
    private void addDetailItems(BallDetailMatchData.LqBean data) {
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getShoot_rate_team(), "投篮命中率"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getShoot_3_rate_team(), "三分命中率"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getShoot_punish_rate_team(), "罚球命中率"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getBackboard_total_team(), "篮板"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getHelp_attack_team(), "助攻"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getRob_team(), "抢断"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getCover_team(), "盖帽"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getFoul_team(), "犯规"));
        detailItems.add(MatchDetailsLiveCountFragment.buildStatItem(data.getMis_team(), "失误"));

    }

    /**
     * Reads straight from the list it was given, so changes made to that list appear after a
     * notify call.
     */
    static class CountAdapter extends RecyclerView.Adapter<CountAdapter.CountHolder> {
        private ArrayList<FootballDetailsData> items;

        public CountAdapter(ArrayList<FootballDetailsData> items) {
            this.items = items;
        }

        @Override
        public CountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Inflates one row without attaching it, since the RecyclerView adds the row itself.
         */
        public CountHolder createHolder(ViewGroup parent, int viewType) {
            return new CountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.basketball_live_count_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CountHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * Fills one row: label, the two values formatted by row position, grey text for a missing
         * value and a bar for the right value's share of the total. A value of exactly 0 is shown
         * as "-".
         */
        public void bindHolder(CountHolder holder, int position) {
            FootballDetailsData item = items.get(position);
            float left = item.getLeft();
            float right = item.getRight();
            holder.mDescribeTv.setText(item.getDesc());

            // The first three rows are shooting rates shown as percentages
            if (0 == position || 1 == position || 2 == position) {
                // For the rate rows the text comes from the item's value strings; the floats are
                // only used to spot a zero.
                holder.mRightTv.setText(0.0f == left ? "-" : item.getLeftValue() + "%");
                holder.mLeftTv.setText(0.0f == right ? "-" : item.getRightValue() + "%");
            } else {
                // Counting stats are cut to whole numbers by the cast, so 12.7 shows as 12, not
                // 13.
                holder.mRightTv.setText(0.0f == left ? "-" : String.valueOf((int) left));
                holder.mLeftTv.setText(0.0f == right ? "-" : String.valueOf((int) right));
            }

            // Colour is chosen from the text just set, so a "-" is grey and any number is dark.
            holder.mLeftTv.setTextColor("-".equals(holder.mLeftTv.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
            holder.mRightTv.setTextColor("-".equals(holder.mRightTv.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
            // Bar fill is the right value's percent of left plus right: left 30, right 10 gives
            // round(100 * 10 / 40) = 25. When both are 0 the division yields NaN and Math.round
            // returns 0, so the bar is empty.
            holder.mIndexPb.setProgress(Math.round(100 * right / (left + right)));
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports no rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }

        /**
         * Its four views are looked up by ButterKnife in the constructor, once per inflated row.
         */
        static class CountHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.left_tv)
            TextView mLeftTv;
            @BindView(R.id.describe_tv)
            TextView mDescribeTv;
            @BindView(R.id.right_tv)
            TextView mRightTv;
            @BindView(R.id.index_pb)
            ProgressBar mIndexPb;

            public CountHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Cancels any running timer, then starts one that fires at once and every 60 seconds, calling
     * loadMatchDetail on the main thread for each tick.
     */
    private void startRefresh() {
        // dispose() is called on the earlier refreshDisposable before the field is overwritten. Once
        // replaced, that earlier instance can no longer be reached.
        if (refreshDisposable != null)
            refreshDisposable.dispose();


        refreshDisposable = Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadMatchDetail();
                    }
                });
    }

    /**
     * Requests match detail for playId and applies it to the views. This subscription is separate
     * from the timer, so disposing the timer does not cancel a request already in flight.
     */
    private void loadMatchDetail() {
        dataManager.getBallDetailMatchData(playId, "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // Responses that are null, carry a code other than "0000" or have no team data
                    // are dropped, leaving the previous values on screen.
                    if (data == null || !"0000".equals(data.getCode())) {
                        return;
                    }
                    if (data.getLq() == null) {
                        return;
                    }
                    binding.hostNameTv.setText(data.getLq().getHost_name());
                    binding.guestNameTv.setText(data.getLq().getGuest_name());

                    // Both totals come from one combined value, split into its home and away parts
                    // by helpers in MatchDetailsLiveCountFragment.
                    binding.hostTotalScoreTv.setText(MatchDetailsLiveCountFragment.getHomeValue(data.getLq().getScore_team()));
                    binding.guestTotalScoreTv.setText(MatchDetailsLiveCountFragment.getAwayValue(data.getLq().getScore_team()));

                    binding.host1Tv.setText(data.getLq().getHost_score_1());
                    binding.host2Tv.setText(data.getLq().getHost_score_2());
                    binding.host3Tv.setText(data.getLq().getHost_score_3());
                    binding.host4Tv.setText(data.getLq().getHost_score_4());
                    binding.guest1Tv.setText(data.getLq().getGuest_score_1());
                    binding.guest2Tv.setText(data.getLq().getGuest_score_2());
                    binding.guest3Tv.setText(data.getLq().getGuest_score_3());
                    binding.guest4Tv.setText(data.getLq().getGuest_score_4());


                    // The extra-period column is hidden when either side's value is empty or "0",
                    // and shown only when both are non-empty and not "0".
                    if (TextUtils.isEmpty(data.getLq().getHost_score_add())
                            || TextUtils.isEmpty(data.getLq().getGuest_score_add())
                            || "0".equals(data.getLq().getHost_score_add())
                            || "0".equals(data.getLq().getGuest_score_add())) {
                        binding.otTitle.setVisibility(View.GONE);
                        binding.hostOtTv.setVisibility(View.GONE);
                        binding.guestOtTv.setVisibility(View.GONE);

                    } else {
                        binding.otTitle.setVisibility(View.VISIBLE);
                        binding.hostOtTv.setVisibility(View.VISIBLE);
                        binding.guestOtTv.setVisibility(View.VISIBLE);
                        binding.hostOtTv.setText(data.getLq().getHost_score_add());
                        binding.guestOtTv.setText(data.getLq().getGuest_score_add());
                    }

                    // Clearing before refilling makes each poll replace the nine rows instead of
                    // appending nine more; notifyDataSetChanged then redraws from the shared list.
                    detailItems.clear();
                    addDetailItems(data.getLq());
                    adapter.notifyDataSetChanged();
                    // Stop polling once the match state is "2"
                    if ("2".equals(state)) {
                        // state is fixed after onCreate, so in that case the timer is stopped
                        // after the first applied response following each resume.
                        if (refreshDisposable != null)
                            refreshDisposable.dispose();
                    }

                }, new ToastErrorConsumer(getActivity()));

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Reads back the values stored by newInstance; without arguments the fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            issue = getArguments().getString("issue");
            state = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding kept here is what onViewCreated and loadMatchDetail write to.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_count, container, false);

        return binding.getRoot();
    }

    /**
     * Polling runs from onResume to onStop; each resume starts a fresh timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshDisposable != null)
            refreshDisposable.dispose();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, before onResume starts polling, and loadMatchDetail relies
        // on it being set when it calls notifyDataSetChanged.
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CountAdapter(detailItems);
        binding.recyclerView.setAdapter(adapter);

    }


}
