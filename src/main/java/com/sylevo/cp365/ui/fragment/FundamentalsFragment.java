/*
 * Shows a match's fundamentals for a host and a guest team: standings for each side, head-to-head
 * history, each team's recent record and each team's upcoming matches. Team names, match id and
 * league id come from the arguments written by newInstance and are read in onCreate. onViewCreated
 * creates the empty list adapters and wires the controls, and onActivityCreated then starts the
 * three loads. The three radio groups share teamFilter, leagueFilter and currentTab: each change
 * sets both filters, records its section and reloads the forecast. The forecast callback uses the
 * section recorded when the request was sent to decide which views to overwrite.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentFundamentalsBinding;
import com.sylevo.cp365.adapter.FutureMatchAdapter;
import com.sylevo.cp365.adapter.RecentZhanJiAdapter;
import com.sylevo.cp365.adapter.ZhanJiAdapter;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 赛事信息－基本面
 */
public class FundamentalsFragment extends BaseFragment {

    private String hostName; //主队
    private String guestName; //客队
    private String playId; //赛事ID
    private String leagueId;
    LayoutInflater inflater;

    private ZhanJiAdapter historyAdapter;
    private RecentZhanJiAdapter recentHostAdapter;
    private RecentZhanJiAdapter recentGuestAdapter;

    /**
     * Data-bound view tree of fragment_fundamentals. It is set in onCreateView and used by every
     * callback that updates the screen.
     */
    public FragmentFundamentalsBinding binding;
    private FutureMatchAdapter futureHostAdapter;
    private FutureMatchAdapter futureGuestAdapter;

    /**
     * Packs the four values under the keys that onCreate reads back; onCreate expects this bundle
     * to be present.
     */
    public static FundamentalsFragment newInstance(String hostName,
                                                   String guestName,
                                                   String playId,
                                                   String leagueId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_hname", hostName);
        bundle.putString("key_gname", guestName);
        bundle.putString("key_playid", playId);
        bundle.putString("key_leagueid", leagueId);
        FundamentalsFragment fragment = new FundamentalsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an HTML line for Html.fromHtml with the count, team name, wins, draws, losses and win
     * rate, each part in its own colour. The rate is win / count * 100 in the pattern "##0.0": 4
     * wins in 10 gives "40.0", and 3 wins in 7 gives 42.857…, shown as "42.9". A count of 0 skips
     * the division and shows "0.0".
     */
    private String buildRecordText(String teamName, int count, int win, int same, int lost) {
        DecimalFormat format = new DecimalFormat("##0.0");
        return "<font color=\"#484848\">近" + count + "场，" + teamName + "</font><font color=\"#EC5B46\">"
                + win + "胜</font><font color=\"#5D85C0\">"
                + same + "平</font><font color=\"#56B749\">"
                + lost + "负</font><font color=\"#484848\">胜率"
                + format.format(count != 0 ? NumberParser.parseDoubleOrDefault(String.valueOf(win), 0.0D) / count * 100.0D : 0) + "%</font>";
    }

    /**
     * Team filter sent with the forecast request: "" for both teams, or "host" or "guest" for one
     * side. Together with leagueFilter "0", the default asks for every match.
     */
    private String teamFilter = "";
    /**
     * Set to "1" when a "league" option is checked and "0" for the other options.
     */
    private String leagueFilter = "0";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three loads are independent, may finish in any order and each update only their own
        // views. They start here, after onViewCreated has created the adapters their callbacks
        // fill.
        loadIntegral();
        loadForecast(playId);
        loadFutureMatches();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());

        // getArguments() is expected to be non-null here, which holds when the fragment is built
        // through newInstance.
        Bundle bundle = getArguments();
        hostName = bundle.getString("key_hname");
        guestName = bundle.getString("key_gname");
        playId = bundle.getString("key_playid");
        leagueId = bundle.getString("key_leagueid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is kept in a field because the load callbacks reach every view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fundamentals, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each list starts with a null data set, and the forecast and future-match callbacks
        // supply the rows later.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        binding.historyZhanjiList.setLayoutManager(manager);
        // The history and recent adapters also receive a team name: hostName for the history and
        // host lists, and guestName for the guest list.
        historyAdapter = new ZhanJiAdapter(null, hostName);
        binding.historyZhanjiList.setAdapter(historyAdapter);

        FullyLinearLayoutManager hostManager = new FullyLinearLayoutManager(getContext());
        binding.hostZhanjiList.setLayoutManager(hostManager);
        recentHostAdapter = new RecentZhanJiAdapter(null, hostName);
        binding.hostZhanjiList.setAdapter(recentHostAdapter);

        FullyLinearLayoutManager guestManager = new FullyLinearLayoutManager(getContext());
        binding.guestZhanjiList.setLayoutManager(guestManager);
        recentGuestAdapter = new RecentZhanJiAdapter(null, guestName);
        binding.guestZhanjiList.setAdapter(recentGuestAdapter);

        //未来赛事
        FullyLinearLayoutManager futurehostManager = new FullyLinearLayoutManager(getContext());
        binding.futureHostZhanjiList.setLayoutManager(futurehostManager);
        futureHostAdapter = new FutureMatchAdapter(null);
        binding.futureHostZhanjiList.setAdapter(futureHostAdapter);

        FullyLinearLayoutManager futureguestManager = new FullyLinearLayoutManager(getContext());
        binding.futureGuestZhanjiList.setLayoutManager(futureguestManager);
        futureGuestAdapter = new FutureMatchAdapter(null);
        binding.futureGuestZhanjiList.setAdapter(futureGuestAdapter);


        binding.hostName.setText(hostName);
        binding.recentRecordHostName.setText(hostName);
        binding.futureHostName.setText(hostName);
        binding.guestName.setText(guestName);
        binding.recentRecordGuestName.setText(guestName);
        binding.futureGuestName.setText(guestName);

        // Opens the home tab screen at tab position 3, posts this match's leagueId on the event
        // bus, then finishes the current activity.
        binding.goScoreRankTv.setOnClickListener(v -> {
            startActivity(BallHomeTabActivity.newIntent(getActivity()).putExtra("tab_position", 3));
            EventBus.getDefault().post(new LeagueSelectEvent2(leagueId));
            getActivity().finish();
        });

        // Head-to-head options. Each branch sets both filters, so no value carries over from
        // another group; the default branch leaves them unchanged but still reloads.
        binding.clashOfHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.clash_of_history_host:
                        teamFilter = "host";
                        leagueFilter = "0";
                        break;
                    case R.id.clash_of_history_league:
                        teamFilter = "";
                        leagueFilter = "1";
                        break;
                    case R.id.clash_of_history_all:
                        teamFilter = "";
                        leagueFilter = "0";
                        break;
                    default:
                        break;
                }
                // Marks head-to-head as the section this reload updates. Once any group has
                // changed, currentTab never returns to 0, so later responses update only one
                // section.
                currentTab = 1;
                loadForecast(playId);
            }
        });
        // Host recent-record options. These follow the same scheme, with "host" as the team-only
        // filter, and reload section 2.
        binding.recentRecordHostGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.recent_record_host_host:
                        teamFilter = "host";
                        leagueFilter = "0";
                        break;
                    case R.id.recent_record_host_league:
                        teamFilter = "";
                        leagueFilter = "1";
                        break;
                    case R.id.recent_record_host_all:
                        teamFilter = "";
                        leagueFilter = "0";
                        break;
                    default:
                        break;
                }
                currentTab = 2;
                loadForecast(playId);
            }
        });
        // Guest recent-record options. Here the team-only choice sends "guest" and reloads section
        // 3.
        binding.recentRecordGuestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.recent_record_guest_host:
                        teamFilter = "guest";
                        leagueFilter = "0";
                        break;
                    case R.id.recent_record_guest_league:
                        teamFilter = "";
                        leagueFilter = "1";
                        break;
                    case R.id.recent_record_guest_all:
                        teamFilter = "";
                        leagueFilter = "0";
                        break;
                    default:
                        break;
                }
                currentTab = 3;
                loadForecast(playId);
            }
        });

        // Each question-mark icon opens a dialog that explains its section.
        binding.jifenWhatIv.setOnClickListener(v -> showAlertDialog("积分排名", "该项赛事中积分排名"));
        binding.lishiWhatIv.setOnClickListener(v -> showAlertDialog("历史交锋", "对阵双方历史交手胜平负战绩"));
        binding.jinqiWhatIv.setOnClickListener(v -> showAlertDialog("近期战绩", "对阵双方最近10场比赛胜平负战绩"));
        binding.weilaiWhatIv.setOnClickListener(v -> showAlertDialog("未来赛事", "对阵双方未来三场比赛"));
    }

    /**
     * Section a forecast reload targets: 0 updates every section (the first load), 1 head-to-head,
     * 2 host recent record and 3 guest recent record.
     */
    private int currentTab;

    /**
     * 构建积分排名布局
     */
    private void loadIntegral() {
        // A null data object, or two empty lists, replaces the whole standings block with the
        // empty view. Otherwise each side's view is filled, or hidden on its own when its list is
        // empty; for example, rows only on the host side hide just the guest block. The failure
        // callback does nothing.
        dataManager.getMatchIntegralData(this, playId,
                data -> {
                    if (data.getData() == null) {
                        binding.jifenLayout.setVisibility(View.GONE);
                        binding.jifenEmpty.setVisibility(View.VISIBLE);
                    } else if (data.getData().getHomeList().size() == 0 && data.getData().getGuestList().size() == 0) {
                        binding.jifenLayout.setVisibility(View.GONE);
                        binding.jifenEmpty.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getData().getHomeList().size() > 0) {
                            binding.hostJifenView.setHomeList(data.getData().getHomeList());
                        } else {
                            binding.hostJifenLayout.setVisibility(View.GONE);
                        }
                        if (data.getData().getGuestList().size() > 0) {
                            binding.guestJifenView.setGuestList(data.getData().getGuestList());
                        } else {
                            binding.guestJifenLayout.setVisibility(View.GONE);
                        }
                    }
                }, th -> {
                });
    }

    private void loadForecast(String playId) {
        // The section is copied before the request, so a radio change made while the request is in
        // flight cannot send this response to another section.
        final int tab = currentTab;
        dataManager.getForcastMainData(playId, 10, 20,
                teamFilter, leagueFilter)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ForcastMainData>() {
                    @Override
                    public void accept(ForcastMainData data) {
                        // The loading indicator is dismissed on every successful response,
                        // including a null one.
                        dismissLoading();
                        if (data != null) {
                            // The empty states apply only with no team filter. With "host" or
                            // "guest", an empty result leaves the current layout as it is. A later
                            // non-empty result shows rootLayout again.
                            if (data.getPlayvs().size() <= 0
                                    && TextUtils.isEmpty(teamFilter)) {
                                binding.rootLayout.setVisibility(View.GONE);
                                binding.historyEmpty.setVisibility(View.VISIBLE);
                            } else if (data.getPlayvs().size() > 0) {
                                binding.rootLayout.setVisibility(View.VISIBLE);
                                binding.historyEmpty.setVisibility(View.GONE);
                            }
                            // Recent records: with no team filter and both lists empty, both
                            // blocks are hidden and the empty view is shown. Otherwise each block
                            // shows only when its own list has rows, and the empty view is hidden
                            // once either list has rows. With a team filter and both lists empty,
                            // the blocks hide but the empty view keeps its last state.
                            if (data.getHostRecentPlay().size() <= 0
                                    && data.getGuestRecentPlay().size() <= 0
                                    && TextUtils.isEmpty(teamFilter)
                                    ) {
                                binding.contentLayout.setVisibility(View.GONE);
                                binding.bottomLayout.setVisibility(View.GONE);
                                binding.recentGuestEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.contentLayout.setVisibility(data.getHostRecentPlay().size() > 0 ? View.VISIBLE : View.GONE);
                                binding.bottomLayout.setVisibility(data.getGuestRecentPlay().size() > 0 ? View.VISIBLE : View.GONE);
                                if (data.getHostRecentPlay().size() > 0 || data.getGuestRecentPlay().size() > 0) {
                                    binding.recentGuestEmpty.setVisibility(View.GONE);
                                }
                            }

                            // currentTab as it was when this request was sent decides which sections
                            // this response overwrites. Sections
                            // outside the chosen case keep the data from earlier responses.
                            switch (tab) {
                                // First load: fills all three lists, their summary lines and both
                                // goals texts.
                                case 0:
                                    historyAdapter.setPlays(data.getPlayvs());
                                    historyAdapter.notifyDataSetChanged();
                                    recentHostAdapter.setRecentPlays(data.getHostRecentPlay());
                                    recentHostAdapter.notifyDataSetChanged();
                                    recentGuestAdapter.setRecentPlays(data.getGuestRecentPlay());
                                    recentGuestAdapter.notifyDataSetChanged();
                                    binding.history.setText(Html.fromHtml(buildRecordText(hostName,
                                            data.getPlayvs().size(),
                                            data.getHistoryPlaywin().getWin(),
                                            data.getHistoryPlaywin().getSame(),
                                            data.getHistoryPlaywin().getLost())
                                    ));
                                    binding.recentHost.setText(Html.fromHtml(buildRecordText(hostName,
                                            data.getHostRecentPlay().size(),
                                            data.getHostRecentPlaywin().getWin(),
                                            data.getHostRecentPlaywin().getSame(),
                                            data.getHostRecentPlaywin().getLost())
                                    ));
                                    binding.recentGuest.setText(Html.fromHtml(buildRecordText(guestName,
                                            data.getGuestRecentPlay().size(),
                                            data.getGuestRecentPlaywin().getWin(),
                                            data.getGuestRecentPlaywin().getSame(),
                                            data.getGuestRecentPlaywin().getLost())
                                    ));
                                    binding.hostGetLost.setText(data.getHostLeaguePlayScoreSum());
                                    binding.guestGetLost.setText(data.getGuestLeaguePlayScoreSum());
                                    break;
                                // Head-to-head filter changed: only the history list and its
                                // summary change.
                                case 1:
                                    historyAdapter.setPlays(data.getPlayvs());
                                    historyAdapter.notifyDataSetChanged();
                                    binding.history.setText(Html.fromHtml(buildRecordText(hostName,
                                            data.getPlayvs().size(),
                                            data.getHistoryPlaywin().getWin(),
                                            data.getHistoryPlaywin().getSame(),
                                            data.getHistoryPlaywin().getLost())
                                    ));
                                    break;
                                // Host filter changed: only the host recent list, its summary and
                                // the host goals text change.
                                case 2:
                                    recentHostAdapter.setRecentPlays(data.getHostRecentPlay());
                                    recentHostAdapter.notifyDataSetChanged();
                                    binding.recentHost.setText(Html.fromHtml(buildRecordText(hostName,
                                            data.getHostRecentPlay().size(),
                                            data.getHostRecentPlaywin().getWin(),
                                            data.getHostRecentPlaywin().getSame(),
                                            data.getHostRecentPlaywin().getLost())
                                    ));
                                    binding.hostGetLost.setText(data.getHostLeaguePlayScoreSum());
                                    break;
                                // Guest filter changed: the same as case 2, for the guest side.
                                case 3:
                                    recentGuestAdapter.setRecentPlays(data.getGuestRecentPlay());
                                    recentGuestAdapter.notifyDataSetChanged();
                                    binding.recentGuest.setText(Html.fromHtml(buildRecordText(guestName,
                                            data.getGuestRecentPlay().size(),
                                            data.getGuestRecentPlaywin().getWin(),
                                            data.getGuestRecentPlaywin().getSame(),
                                            data.getGuestRecentPlaywin().getLost())
                                    ));
                                    binding.guestGetLost.setText(data.getGuestLeaguePlayScoreSum());
                                    break;
                            }
                        }
                    }
                }, new ToastErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * 未来赛事
     */
    private void loadFutureMatches() {
        // The section shows only when both lists have rows. If data is missing or either side is
        // empty, the whole block is replaced by the empty view; for example, 3 host matches and 0
        // guest matches hides both. The failure callback does nothing.
        dataManager.getMatchFutureData(this, playId, data -> {
            if (data.getData() != null && data.getData().getHomeList().size() > 0 && data.getData().getGuestList().size() > 0) {
                futureHostAdapter.setData(data.getData().getHomeList());
                futureHostAdapter.notifyDataSetChanged();
                futureGuestAdapter.setData(data.getData().getGuestList());
                futureGuestAdapter.notifyDataSetChanged();
            } else {
                binding.scoreLayout.setVisibility(View.GONE);
                binding.futureEmpty.setVisibility(View.VISIBLE);
            }
        }, throwable -> {
        });
    }
}
