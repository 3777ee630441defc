/*
 * Shows the matches of one round of a league season in a list. Previous and next buttons step
 * between rounds, a wheel picker jumps to any round, and pull-to-refresh reloads the current
 * round. Season id, event tag, round and season come from the arguments, and onActivityCreated
 * then calls reloadRounds, which rebuilds the round list from the season, makes a new picker and
 * loads matches. A ChartSelectEvent for the same league replaces the season and round and runs
 * reloadRounds again. Each successful load refills the list shared with the adapter and may post a
 * MatchPlayIdEvent with the first match's play id, or with an empty id when the round has no
 * matches.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupMatchBinding;
import com.sylevo.caibo.databinding.FragmentWorldcupMatchItemBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.SeasonData;
import com.sylevo.cp365.caibodata.ZhongChaoMatchData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.event.MatchPlayIdEvent;
import com.sylevo.cp365.event.ChartSelectEvent;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.TimeFormatUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupMatchFragment extends BaseFragment {


    private FragmentWorldCupMatchBinding binding;
    private MatchAdapter matchAdapter;
    /**
     * Shared with MatchAdapter: loadMatches flattens every group of the response into this one
     * list, and the adapter reads it by position.
     */
    private ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> matches = new ArrayList<>();

    /**
     * Query keys for getLeagueMatches. They start empty, are filled from the arguments in
     * onCreate, and are replaced by a ChartSelectEvent whose league id equals eventTag.
     */
    private String seasonId = "";
    private String eventTag = "";
    private String round = "";
    /**
     * Round labels of the current season in picker order. roundIndex points into this list and is
     * -1 when round is not one of them.
     */
    private ArrayList<String> rounds = new ArrayList<>();
    private OptionsPickerView<String> roundPicker;

    private int roundIndex;

    private SeasonData.SeasonsBean season;

    /**
     * Stores season id, event tag, starting round and season under the keys onCreate reads back,
     * so they survive fragment recreation.
     */
    public static WorldCupMatchFragment newInstance(String param1, String param2, String param3, SeasonData.SeasonsBean season) {
        WorldCupMatchFragment fragment = new WorldCupMatchFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putParcelable("param4", season);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a fresh wheel picker over roundList each time the rounds are reloaded. lunci only
     * shows it, so the picker exists only after the first reloadRounds.
     */
    private void showRoundPicker(final ArrayList<String> roundList) {

        roundPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the round already on the label does nothing. Otherwise round, roundIndex
                // and the label change together before the reload, so last and next continue from
                // the picked round.
                if (!binding.lunciTv.getText().toString().equals(roundList.get(options1))) {
                    round = roundList.get(options1);
                    roundIndex = options1;
                    binding.lunciTv.setText(roundList.get(options1));
                    loadMatches();
                }
            }
        }).setLayoutRes(R.layout.sel_money_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                WheelView wheelview = (WheelView) v.findViewById(R.id.options1);
                wheelview.setTextSize(20);
                TextView btnOK = (TextView) v.findViewById(R.id.btn_ok);

                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel position to onOptionsSelect;
                        // roundPicker has been assigned by build before any click can arrive.
                        roundPicker.returnData();
                        roundPicker.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(true)
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .build();
        roundPicker.setPicker(roundList);

    }


    /**
     * Fetches the matches for the current round, seasonId and eventTag off the main thread and
     * handles the result on the main thread. bindToLifecycle ties the request to the fragment's
     * lifecycle.
     */
    private void loadMatches() {
        dataManager.getLeagueMatches(round, seasonId, eventTag)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ZhongChaoMatchData>() {
                    @Override
                    public void accept(ZhongChaoMatchData matchData) throws Exception {
                        // Stops the pull-to-refresh indicator first, so it ends even when the
                        // response is rejected below.
                        binding.ptrFrameLayout.refreshComplete();
                        // A null body, or a code other than the success code, leaves the list and
                        // the views as they were.
                        if (matchData == null || !"0000".equals(matchData.getCode())) {
                            return;
                        }
                        matches.clear();
                        // No groups came back, so the just-cleared list is empty: the empty view
                        // replaces the list and an empty play id is posted for this event tag.
                        if (matchData.getMatches() == null || matchData.getMatches().size() <= 0) {

                            if (matches.size() == 0) {
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.ptrFrameLayout.setVisibility(View.GONE);
                                EventBus.getDefault().post(new MatchPlayIdEvent("", eventTag));
                            } else {
                                binding.empty.setVisibility(View.GONE);
                                binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.empty.setVisibility(View.GONE);
                            binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            // Only the first group's first match supplies the posted play id. If
                            // that group is empty, nothing is posted.
                            if (matchData.getMatches().get(0).getMatchArray() != null && matchData.getMatches().get(0).getMatchArray().size() > 0) {
                                EventBus.getDefault().post(new MatchPlayIdEvent(matchData.getMatches().get(0).getMatchArray().get(0).getPlayId(), eventTag));
                            }
                            // Flattens the groups in order; for example, groups of 3 and 2 matches
                            // give 5 rows. Groups with a null array are skipped.
                            for (int i = 0; i < matchData.getMatches().size(); i++) {
                                if (matchData.getMatches().get(i).getMatchArray() != null) {
                                    matches.addAll(matchData.getMatches().get(i).getMatchArray());
                                }
                            }
                            matchAdapter.notifyDataSetChanged();

                        }

                    }
                }, new Consumer<Throwable>() {
                    // Created once for this request and holds the activity current at subscribe
                    // time.
                    private final ToastErrorConsumer toastErrorConsumer = new ToastErrorConsumer(getActivity());

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Ends the refresh indicator before the error is shown as a toast.
                        binding.ptrFrameLayout.refreshComplete();
                        toastErrorConsumer.accept(throwable);
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their empty-string defaults.
        if (getArguments() != null) {
            seasonId = getArguments().getString("param1");
            eventTag = getArguments().getString("param2");
            round = getArguments().getString("param3");
            season = getArguments().getParcelable("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_world_cup_match, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(getActivity(), 0);
        dividerItemDecoration.setDividerColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter keeps a reference to matches, so a later clear or addAll followed by
        // notifyDataSetChanged updates the rows.
        matchAdapter = new MatchAdapter(matches);
        binding.recyclerView.setAdapter(matchAdapter);
        setupRefreshHeader(binding.ptrFrameLayout);
        // Pulling down reloads only the current round; the round list and the picker are left
        // unchanged.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches();
            }
        });
    }

    /**
     * Runs on the main thread. Events for other leagues are ignored; a matching one replaces
     * season id, round and season, then rebuilds the rounds and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChartSelectEvent chartSelectEvent) {
        if (eventTag.equals(chartSelectEvent.getLeagueId())) {
            seasonId = chartSelectEvent.getSeason();
            round = chartSelectEvent.getRound();
            season = chartSelectEvent.getSeasonsBean();
            reloadRounds();
        }
    }

    /**
     * Resets the round state from season and round in this order: the label, then the round list
     * (empty when season is null), the index lookup, a new picker and a match load.
     */
    void reloadRounds() {

        binding.lunciTv.setText(round);
        rounds.clear();
        if (season != null) {
            rounds.addAll(season.getRoundsNew());
        }
        // indexOf gives -1 when round is missing. In that case last shows its toast, and next
        // moves to index 0; with five rounds, for example, -1 < 4 holds.
        roundIndex = rounds.indexOf(round);
        showRoundPicker(rounds);
        loadMatches();

    }


    @OnClick(R.id.last_tv)
    void last() {
        // Index 0 is the first round. From index 3 this moves to 2 and reloads; at 0 or -1 it only
        // shows a toast.
        if (roundIndex > 0) {
            roundIndex--;
            round = rounds.get(roundIndex);
            binding.lunciTv.setText(round);
            loadMatches();
        } else {
            showToast("已经是第一轮");
        }
    }


    @OnClick(R.id.lunci_tv)
    void lunci() {
        // Null until reloadRounds has built the picker.
        if (roundPicker != null) {
            roundPicker.show();
        }
    }


    @OnClick(R.id.next_tv)
    void next() {
        // With 5 rounds the last index is 4. With no rounds, size - 1 is -1, so the toast is
        // shown.
        if (roundIndex < rounds.size() - 1) {
            roundIndex++;
            round = rounds.get(roundIndex);
            binding.lunciTv.setText(round);
            loadMatches();
        } else {
            showToast("已经是最后一轮");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so binding exists when reloadRounds sets the label and starts
        // the first load.
        reloadRounds();
    }

    /**
     * Binds one row per flattened match. It reads the list the fragment fills, so it has to be
     * notified after each change.
     */
    static class MatchAdapter extends SingleLayoutAdapter<FragmentWorldcupMatchItemBinding> {
        private ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> matches;


        public MatchAdapter(ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> matches) {
            super(R.layout.fragment_worldcup_match_item);
            this.matches = matches;
        }

        @Override
        protected void bindItem(BindingViewHolder<FragmentWorldcupMatchItemBinding> holder, int position) {
            final ZhongChaoMatchData.MatchesBean.MatchArrayBean match = matches.get(position);
            // Splits the "yyyy-MM-dd HH:mm:ss" match date into month-day and hour-minute parts
            // joined by three spaces.
            holder.binding.timeTv.setText(TimeFormatUtil.reformatDate(match.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd") + "   "
                    + TimeFormatUtil.reformatDate(match.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // Status "0" shows vs with no score. Any other status shows the host's goals first, so
            // 2 and 1 display as 2:1.
            if ("0".equals(match.getMatchStatus())) {
                holder.binding.status.setText("vs");
            } else {
                holder.binding.status.setText(match.getHostGoal() + ":" + match.getGuestGoal());
            }
            holder.binding.hostname.setText(match.getHostName());
            holder.binding.guestname.setText(match.getGuestName());
            // Both logos use the same default team drawable as the placeholder and the error
            // image.
            ImageHelper.loadImageWithTransforms(holder.binding.hostlogo.getContext(), match.getHostImage(), holder.binding.hostlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageHelper.loadImageWithTransforms(holder.binding.guestlogo.getContext(), match.getGuestImage(), holder.binding.guestlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);


            // Listeners are set on every bind, so a recycled row opens the match it now shows. The
            // row opens analysis with type 1 and the play id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAnalysisActivity.start(v.getContext(), 1, match.getPlayId());
                }
            });

            // Each logo opens its own team page URL in the web activity.
            holder.binding.hostlogo.setOnClickListener(view -> {
                view.getContext().startActivity(CustomWebActivity.buildBackIntent(view.getContext(), match.getHostTeamMsgUrl(), "1"));
            });
            holder.binding.guestlogo.setOnClickListener(view -> {
                view.getContext().startActivity(CustomWebActivity.buildBackIntent(view.getContext(), match.getGuestTeamMsgUrl(), "1"));
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return matches == null ? 0 : matches.size();
        }
    }


}
