/*
 * Shows one league's score table in a pull-to-refresh list. The league id from the arguments is
 * used only to filter MatchPlayIdEvent deliveries. The id actually requested, selectedId, comes
 * from the matching event. Cup responses are regrouped into a title row followed by that group's
 * entries, while league responses are shown in the order received. The adapter reads the same
 * leagueList that loadRank fills.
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
import com.sylevo.caibo.databinding.FragmentWorldCupRankScoreBinding;
import com.sylevo.cp365.adapter.WorldcupScoreRankAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.event.MatchPlayIdEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Score table for one league. Nothing loads until a MatchPlayIdEvent names this league.
 */
public class WorldCupRankScoreFragment extends BaseFragment {
    /**
     * League id passed as param1; it is compared with each event's league id.
     */
    private String eventKey = "";
    private FragmentWorldCupRankScoreBinding binding;

    List<ScoreRankData.DatasEntity.LeagueData> leagueList = new ArrayList<>();

    /**
     * Id sent to getScoreRank. It stays empty until an event supplies one, and an event carrying
     * an empty id sets it back to empty.
     */
    private String selectedId = "";

    WorldcupScoreRankAdapter adapter;

    public static WorldCupRankScoreFragment newInstance(String param1) {
        WorldCupRankScoreFragment fragment = new WorldCupRankScoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends no request until an event has supplied a non-empty id, so a pull-to-refresh before that
     * only ends the refresh.
     */
    public void loadRank() {
        if (!TextUtils.isEmpty(selectedId)) {
            final ToastErrorConsumer toastErrorConsumer = new ToastErrorConsumer(getActivity());

            dataManager.getScoreRank(selectedId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ScoreRankData>() {
                @Override
                public void accept(ScoreRankData bean) {
                    // The refresh indicator is ended first here and also in the error consumer
                    // below, so it stops whether a response or an error arrives.
                    binding.ptrFrameLayout.refreshComplete();
                    // A null body or null datas leaves the previous list and views unchanged.
                    if (null != bean && bean.getDatas() != null) {
                        leagueList.clear();

                        // Cup data takes precedence over league data when both are present.
                        if (null != bean.getDatas().getCup()) {
                            // Cup data is grouped by group name, each group preceded by a title row.
                            HashMap<String, List<ScoreRankData.DatasEntity.LeagueData>> hashMap = new HashMap<>();
                            // The map collects entries per group, and this list records group
                            // names in first-seen order, because HashMap iteration order is not
                            // defined. For example, entries A1, B1, A2 become [title A, A1, A2,
                            // title B, B1].
                            List<String> groupNameList = new ArrayList<>();
                            for (ScoreRankData.DatasEntity.LeagueData leagueData : bean.getDatas().getCup()) {
                                if (hashMap.get(leagueData.getGroup_name()) == null) {
                                    hashMap.put(leagueData.getGroup_name(), new ArrayList<>());
                                }
                                if (!groupNameList.contains(leagueData.getGroup_name())) {
                                    groupNameList.add(leagueData.getGroup_name());
                                }
                                hashMap.get(leagueData.getGroup_name()).add(leagueData);
                            }


                            for (String groupName : groupNameList) {
                                // Title rows are synthetic entries with isTitle set and only the
                                // group name filled. The adapter receives them mixed in with the
                                // data rows.
                                ScoreRankData.DatasEntity.LeagueData mTitle = new ScoreRankData.DatasEntity.LeagueData();
                                mTitle.isTitle = true;
                                mTitle.setGroup_name(groupName);
                                leagueList.add(mTitle);
                                leagueList.addAll(hashMap.get(groupName));
                            }
                        } else if (bean.getDatas().getLeague() != null) {
                            leagueList.addAll(bean.getDatas().getLeague());
                        }
                        adapter.setLeagueData(leagueList);

                        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                        // The adapter is given remarks on every response, and null when the
                        // response has none.
                        if (bean.getDatas().getColorRemark() != null) {
                            adapter.setColorRemarks(bean.getDatas().getColorRemark());
                        } else {
                            adapter.setColorRemarks(null);
                        }

                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and shows the empty view; a non-empty
                        // result does the reverse.
                        if (leagueList.size() == 0) {
                            binding.ptrFrameLayout.setVisibility(View.GONE);
                            binding.empty.setVisibility(View.VISIBLE);
                        } else {
                            binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            binding.empty.setVisibility(View.GONE);
                        }

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    binding.ptrFrameLayout.refreshComplete();
                    toastErrorConsumer.accept(throwable);
                }
            });
        } else {
            // With no id yet, only the refresh is ended, so the pull-to-refresh header closes.
            binding.ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Does no loading here; the first request waits for an event.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventKey = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank_score, container, false);
        return binding.getRoot();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchPlayIdEvent event) {
        if (eventKey.equals(event.getLeagueId())) {
            selectedId = event.getSelectedId();
            if (TextUtils.isEmpty(selectedId)) {
                binding.ptrFrameLayout.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
            } else {
                loadRank();
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRefreshHeader(binding.ptrFrameLayout);
        // Pull-to-refresh requests the current selectedId again.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRank();
            }
        });
        // The adapter is built over leagueList itself, so the clear and addAll in loadRank change
        // what it shows.
        adapter = new WorldcupScoreRankAdapter(leagueList);
        binding.recyclerView.setAdapter(adapter);
    }
}
