/*
 * Shows a ranked list of shooters, with player, team and goal total, in a pull-to-refresh list.
 * The season and the second argument, stored in the field named round, come from the arguments and
 * drive the first fetch once the activity is created; pull-to-refresh repeats that fetch. A
 * ChartSelectEvent whose league id equals round replaces the season and fetches again. Tapping a
 * row's name, photo or team opens a web page through CustomWebActivity when the bean carries a
 * URL.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupRankShootBinding;
import com.sylevo.caibo.databinding.WorldcupItemShootBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.ShooterData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.event.ChartSelectEvent;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupRankShootFragment extends BaseFragment {

    private FragmentWorldCupRankShootBinding binding;
    private ShooterAdapter adapter;
    /**
     * Shared with ShooterAdapter by reference. loadShooters refills it in place and then notifies
     * the adapter.
     */
    private ArrayList<ShooterData.ShootersBean> shooters = new ArrayList<>();

    private String season = "";
    /**
     * Holds the second newInstance argument. WorldCupRankFragment passes the league id there, and
     * this value is both sent to getShooterRank and matched against event league ids.
     */
    private String round = "";



    public static WorldCupRankShootFragment newInstance(String param1, String param2) {
        WorldCupRankShootFragment fragment = new WorldCupRankShootFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadShooters() {
        // The request runs on io and its result is handled on the main thread. doOnError ends the
        // refresh before the error reaches ToastErrorConsumer.
        dataManager.getShooterRank(season, round).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> binding.ptrFrameLayout.refreshComplete()).subscribe(new Consumer<ShooterData>() {
            @Override
            public void accept(ShooterData shootersData) {
                binding.ptrFrameLayout.refreshComplete();

                // Only a response with code "0000" updates the views. Any other code, or a null
                // response, keeps the previous list, although the refresh above has already ended.
                if (null != shootersData && "0000".equals(shootersData.getCode())) {
                    // A non-empty list replaces the rows and scrolls to the top. An empty list
                    // hides the data view and shows the empty view, leaving the old rows in
                    // shooters.
                    if (shootersData.getShooters().size() > 0) {
                        binding.dataView.setVisibility(View.VISIBLE);
                        binding.empty.setVisibility(View.GONE);
                        shooters.clear();
                        shooters.addAll(shootersData.getShooters());
                        adapter.notifyDataSetChanged();
                        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    } else {
                        binding.dataView.setVisibility(View.GONE);
                        binding.empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new ToastErrorConsumer(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches immediately with the argument values, unlike the score fragment, which waits for
        // an event.
        loadShooters();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            season = getArguments().getString("param1");
            round = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank_shoot, container, false);
        return binding.getRoot();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChartSelectEvent event) {
        // Only events for this league id trigger a reload. The season is replaced, and round keeps
        // its value.
        if (round.equals(event.getLeagueId())) {
            season = event.getSeason();
            loadShooters();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration2 divider = new DividerItemDecoration2(getActivity(), 0);
        divider.setDividerColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(divider);
        // The adapter is built over the shared shooters list, so later refills show up after
        // notifyDataSetChanged.
        adapter = new ShooterAdapter(shooters);

        binding.recyclerView.setAdapter(adapter);

        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadShooters();
            }
        });

    }

    /**
     * Binds one row per shooter. Rank numbers come from list position, so they follow the order
     * the response listed.
     */
    static class ShooterAdapter extends SingleLayoutAdapter<WorldcupItemShootBinding> {
        private ArrayList<ShooterData.ShootersBean> shooters;

        public ShooterAdapter(ArrayList<ShooterData.ShootersBean> shooters) {
            super(R.layout.worldcup_item_shoot);
            this.shooters = shooters;
        }

        @Override
        protected void bindItem(BindingViewHolder<WorldcupItemShootBinding> holder, int position) {
            ShooterData.ShootersBean bean = shooters.get(position);
            // Rank is position plus one; for example, the first row shows 1.
            holder.binding.sortNum.setText(String.valueOf(position + 1));
            holder.binding.name.setText(bean.getPlayerName());
            holder.binding.team.setText(bean.getTeamName());
            holder.binding.shootNum.setText(bean.getTotalGoal());
            ImageHelper.loadImage(holder.binding.head.getContext(), bean.getPlayerImage(), holder.binding.head, R.drawable.user_img_bg, -1);

            // The name and photo open the player's URL, and the team name opens the team URL. An
            // empty URL makes the tap do nothing. The "1" argument is passed to buildBackIntent
            // unchanged.
            holder.binding.name.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.getREDRICT_URL())) {
                    v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), bean.getREDRICT_URL(), "1"));
                }
            });

            holder.binding.head.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.getREDRICT_URL())) {
                    v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), bean.getREDRICT_URL(), "1"));
                }
            });

            holder.binding.team.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.getREDRICT_TEAM_URL())) {
                    v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), bean.getREDRICT_TEAM_URL(), "1"));
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return shooters == null? 0 : shooters.size();
        }
    }


}
