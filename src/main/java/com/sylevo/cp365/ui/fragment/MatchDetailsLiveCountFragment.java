/*
 * Shows live statistics and an event timeline for one football match inside a lazily loaded page,
 * and keeps the statistics current by polling. Arguments written by newInstance are read back in
 * onCreate. onResume or onLazyLoad starts a 60-second interval, and each tick posts message 1 to a
 * handler. The handler requests case stats when an event id is present and always reloads the
 * match detail stats. Detail stats are rebuilt into statsList, which the RecyclerView adapter
 * reads directly, while rings, bars and texts are set on the binding; the event timeline loads
 * once, and the timer stops in onStop or after a successful detail load when state is "2".
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveCountBinding;
import com.sylevo.caibo.databinding.MatchLiveCountBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.FootballDetailsData;
import com.sylevo.cp365.caibodata.MatchDetailsLiveEvent;
import com.sylevo.cp365.caibodata.TcmFindEventCaseStatsData;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MatchDetailsLiveCountFragment extends LazyLoadFragment {
    /**
     * Assigned in onCreateView; every callback below writes through it, so they rely on the view
     * already having been created.
     */
    FragmentMatchDetailsLiveCountBinding binding;
    private LiveCountAdapter adapter;
    /**
     * Empty defaults are overwritten in onCreate with whatever the arguments hold, null included.
     */
    private String playId = "";
    private String lotteryClassCode = "";
    private String state = "";
    private String issue = "";
    private String hostName = "";
    private String guestName = "";
    private String eventId = "";
    /**
     * Sent with each case-stats request and replaced by the caseTime of the last case in the
     * reply, so the first request goes out with an empty value.
     */
    private String lastCaseTime = "";

    /**
     * These four counters live across polls: a reply that lacks stat 90007 or 90000 leaves the
     * previous values in the shot totals.
     */
    private int homeAttacks;
    private int awayAttacks;
    private int homeScore;
    private int awayScore;

    /**
     * Holds the running poll timer so it can be disposed before a restart, in onStop, or once a
     * finished match has loaded.
     */
    private Disposable refreshDisposable;
    /**
     * The same list instance is handed to LiveCountAdapter, so clearing and refilling it here
     * changes what the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<FootballDetailsData> statsList = new ArrayList<>();

    public MatchDetailsLiveCountFragment() {
    }

    /**
     * The keys written here must match the keys read in onCreate; a null argument is stored as
     * null and later replaces the empty-string default.
     */
    public static MatchDetailsLiveCountFragment newInstance(String playId, String lotteryClassCode, String eventId, String state, String hostName, String guestName, String issue) {
        MatchDetailsLiveCountFragment fragment = new MatchDetailsLiveCountFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        args.putString("event_id", eventId);
        args.putString("state", state);
        args.putString("hostName", hostName);
        args.putString("guestName", guestName);
        args.putString("issue", issue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects statsList to have been cleared by the caller, because it only appends: eight adapter
     * rows in a fixed order. It then fills the possession ring, the shots bar and the corner, red
     * and yellow card texts. Every source value is a "home_away" string split by getHomeValue and
     * getAwayValue.
     */
    private void updateStats(BallDetailMatchData.ZqBean infoData) {
        statsList.add(buildStatItem(infoData.getBcjq(), "半场角球 "));
        statsList.add(buildStatItem(infoData.getCqcs(), "传球"));
        statsList.add(buildStatItem(infoData.getBreak_rules(), "犯规"));
        statsList.add(buildStatItem(infoData.getOffside(), "越位次数"));
        statsList.add(buildStatItem(infoData.getJwq(), "界外球"));
        statsList.add(buildStatItem(infoData.getFree_kick(), "任意球"));
        statsList.add(buildStatItem(infoData.getSmbd(), "射门被挡"));
        statsList.add(buildStatItem(infoData.getHrcs(), "换人次数"));
        // Possession example: "55%_45%" gives "55" and "45" once the percent signs are stripped.
        if (!TextUtils.isEmpty(infoData.getKql())) {
            String homePer = getHomeValue(infoData.getKql()).replace("%", "");
            String awayPer = getAwayValue(infoData.getKql()).replace("%", "");
            int progress;
            // Equal halves, including two empty halves, centre the ring at 50 without dividing.
            if (homePer.equals(awayPer)) {
                progress = 50;
            } else {
                // The ring uses the away share: with 55 and 45 the progress is 45 * 100 / 100 =
                // 45. Integer division drops any remainder.
                progress = (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayPer, 0) * 100) / (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homePer, 0) +
                        com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayPer, 0));
            }
            binding.controlRing.setProgress(progress);
            // A side whose value parses to 0 is shown as "-".
            binding.controlLeft.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homePer, 0) == 0 ? "-" : homePer);
            binding.controlRight.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayPer, 0) == 0 ? "-" : awayPer);
        } else {
            binding.controlRing.setProgress(50);
            binding.controlLeft.setText("-");
            binding.controlRight.setText("-");
        }
        // Placeholder "-" texts are greyed and real values drawn dark; the same colouring follows
        // each pair below.
        binding.controlLeft.setTextColor("-".equals(binding.controlLeft.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.controlRight.setTextColor("-".equals(binding.controlRight.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        // Shots example: "8_4" gives 8 * 100 / 12 = 66 by integer division. Unlike the possession
        // ring, this bar takes the home share.
        if (!TextUtils.isEmpty(infoData.getShoot_count())) {
            String homeShoot = getHomeValue(infoData.getShoot_count());
            String awayShoot = getAwayValue(infoData.getShoot_count());
            int shipProgress;
            if (homeShoot.equals(awayShoot)) {
                shipProgress = 50;
            } else {
                shipProgress = (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeShoot, 0) * 100) / (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeShoot, 0) + com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayShoot, 0));
            }
            binding.belowProgress.setProgress(shipProgress);
            binding.shootOffLeftText.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeShoot, 0) == 0 ? "-" : homeShoot);
            binding.shootOffRightText.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayShoot, 0) == 0 ? "-" : awayShoot);
        } else {
            binding.belowProgress.setProgress(50);
            binding.shootOffLeftText.setText("-");
            binding.shootOffRightText.setText("-");
        }
        binding.shootOffLeftText.setTextColor("-".equals(binding.shootOffLeftText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.shootOffRightText.setTextColor("-".equals(binding.shootOffRightText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        // Corners, red cards and yellow cards only set text, with no ring or bar; an empty source
        // value shows "-" on both sides.
        if (!TextUtils.isEmpty(infoData.getCorner())) {
            String homeCorner = getHomeValue(infoData.getCorner());
            String awayCorner = getAwayValue(infoData.getCorner());
            binding.flagLeftNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeCorner, 0) == 0 ? "-" : homeCorner);
            binding.flagRightNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayCorner, 0) == 0 ? "-" : awayCorner);
        } else {
            binding.flagLeftNum.setText("-");
            binding.flagRightNum.setText("-");
        }
        binding.flagLeftNum.setTextColor("-".equals(binding.flagLeftNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.flagRightNum.setTextColor("-".equals(binding.flagRightNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        if (!TextUtils.isEmpty(infoData.getRed_card())) {
            String homeRedCard = getHomeValue(infoData.getRed_card());
            String awayRedCard = getAwayValue(infoData.getRed_card());
            binding.redLeftNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeRedCard, 0) == 0 ? "-" : homeRedCard);
            binding.redRightNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayRedCard, 0) == 0 ? "-" : awayRedCard);
        } else {
            binding.redLeftNum.setText("-");
            binding.redRightNum.setText("-");
        }
        binding.redLeftNum.setTextColor("-".equals(binding.redLeftNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.redRightNum.setTextColor("-".equals(binding.redRightNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        if (!TextUtils.isEmpty(infoData.getYellow_card())) {
            String homeYellowCard = getHomeValue(infoData.getYellow_card());
            String awayYellowCard = getAwayValue(infoData.getYellow_card());
            binding.yellowLeftNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeYellowCard, 0) == 0 ? "-" : homeYellowCard);
            binding.yellowRightNum.setText(com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayYellowCard, 0) == 0 ? "-" : awayYellowCard);
        } else {
            binding.yellowLeftNum.setText("-");
            binding.yellowRightNum.setText("-");
        }
        binding.yellowLeftNum.setTextColor("-".equals(binding.yellowLeftNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.yellowRightNum.setTextColor("-".equals(binding.yellowRightNum.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
    }

    /**
     * An empty value becomes "0" on both sides, so the adapter later shows "-" for that row.
     * Otherwise "12_9" yields home "12" and away "9", with the label in between.
     */
    public static FootballDetailsData buildStatItem(String textValue, String description) {
        FootballDetailsData item;
        if (TextUtils.isEmpty(textValue)) {
            item = new FootballDetailsData("0", description, "0");
        } else {
            item = new FootballDetailsData(getHomeValue(textValue), description, getAwayValue(textValue));
        }
        return item;
    }

    /**
     * Takes the part before the first underscore: "3_5" gives "3", and "7" with no underscore
     * gives "7". textValue must not be null, since split is called on it directly.
     */
    public static String getHomeValue(String textValue) {
        String[] values = textValue.split("_");
        String homeValue = "";
        if (values.length > 0) {
            homeValue = values[0];
        }
        return homeValue;
    }

    /**
     * Takes the second underscore-separated part: "3_5" gives "5", "3_5_1" gives "5", and "7"
     * gives "". "3_" also gives "", because String.split drops trailing empty strings.
     */
    public static String getAwayValue(String textValue) {
        String[] values = textValue.split("_");
        String awayValue = "";
        if (values.length > 1) {
            awayValue = values[1];
        }
        return awayValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads back the seven values stored by newInstance; without arguments the empty-string
        // defaults stay.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            lotteryClassCode = getArguments().getString("lottery_class_code");
            eventId = getArguments().getString("event_id");
            state = getArguments().getString("state");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
            issue = getArguments().getString("issue");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it (false), and the fragment returns its root
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_details_live_count, container, false);
        return binding.getRoot();
    }

    //图标
    private int getEventIconRes(String eventType) {
        // Event types "0" to "5" map to their own icons; any other type keeps this default label
        // shape.
        int resId = R.drawable.shape_event_label;
        switch (eventType) {
            case "0": //进球
                resId = R.drawable.icon_live_jinqiu;
                break;
            case "1": //点球
                resId = R.drawable.icon_live_dianqiu;
                break;
            case "2": //乌龙球
                resId = R.drawable.icon_live_wulong;
                break;
            case "3": //黄牌
                resId = R.drawable.icon_live_huangpai;
                break;
            case "4": //红牌
                resId = R.drawable.icon_live_hongpai;
                break;
            case "5"://换人
                resId = R.drawable.icon_live_huanren;
                break;
        }
        return resId;
    }

    /**
     * Receives the timer ticks posted by startRefreshTimer. Only message 1 is handled, and
     * returning false leaves the message otherwise unconsumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Without an event id there are no case stats to request, so the three
                    // case-driven bars are reset to their midpoint instead.
                    if (TextUtils.isEmpty(eventId)) {
                        binding.attackRing.setProgress(50);//进攻
                        binding.dangerRing.setProgress(50);//危险球
                        binding.aboveProgress.setProgress(50);//射门
                    } else {
                        requestCaseStats();
                    }
                    // Detail stats reload on every tick, whether or not case stats were requested.
                    loadBallDetails();
                    break;

            }
            return false;
        }
    });

    private void requestCaseStats() {
        // Sends lastCaseTime so the server gets the time of the last case seen; the result is
        // handled on the main thread and errors go to ToastErrorConsumer.
        dataManager.findEventCaseStats(eventId, lastCaseTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TcmFindEventCaseStatsData>() {
                    @Override
                    public void accept(TcmFindEventCaseStatsData tcmFindEventCaseStatsList) {
                        if (tcmFindEventCaseStatsList != null) {
                            // Only code "0000" updates the views; any other code shows the server
                            // message as a toast, and a null reply is ignored.
                            if ("0000".equals(tcmFindEventCaseStatsList.getCode())) {
                                // Remembers the caseTime of the last listed case for the next
                                // poll.
                                if (tcmFindEventCaseStatsList.getData().getCaseX().size() > 0) {
                                    lastCaseTime = tcmFindEventCaseStatsList.getData().getCaseX().get(tcmFindEventCaseStatsList.getData().getCaseX().size() - 1).getCaseTime();
                                }

                                if (tcmFindEventCaseStatsList.getData().getStats().size() > 0) {
                                    // Each stat is matched by its id. 90008 and 90009 drive the
                                    // attack and danger rings, while 90007 and 90000 feed the
                                    // summed shot bar.
                                    for (int j = 0; j < tcmFindEventCaseStatsList.getData().getStats().size(); j++) {
                                        String homeValue = tcmFindEventCaseStatsList.getData().getStats().get(j).getHomeTeamValue();
                                        String awayValue = tcmFindEventCaseStatsList.getData().getStats().get(j).getAwayTeamValue();
                                        String statsId = tcmFindEventCaseStatsList.getData().getStats().get(j).getStatsId();
                                        if (statsId.equals("90008")) { //进攻
                                            binding.attackLeftText.setText(homeValue);//left
                                            binding.attackRightText.setText(awayValue);//right
                                            binding.attackLeftText.setTextColor(Color.parseColor("#484848"));//left
                                            binding.attackRightText.setTextColor(Color.parseColor("#484848"));//right
                                            // Both sides "0" centre the ring. Otherwise the away
                                            // share is used: home "6" and away "4" give 4 * 100 /
                                            // 10 = 40.
                                            if (homeValue.equals("0") && awayValue.equals("0")) {
                                                binding.attackRing.setProgress(50);
                                            } else {
                                                int progress = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayValue, 0) * 100 / (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeValue, 0) + com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayValue, 0));
                                                binding.attackRing.setProgress(progress);
                                            }
                                        } else if (statsId.equals("90009")) {//危险球
                                            binding.dangerLeftText.setText(homeValue);
                                            binding.dangerRightText.setText(awayValue);
                                            binding.dangerLeftText.setTextColor(Color.parseColor("#484848"));//left
                                            binding.dangerRightText.setTextColor(Color.parseColor("#484848"));//right
                                            if (homeValue.equals("0") && awayValue.equals("0")) {
                                                binding.dangerRing.setProgress(50);
                                            } else {
                                                int progress = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayValue, 0) * 100 / (com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(homeValue, 0) + com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(awayValue, 0));
                                                binding.dangerRing.setProgress(progress);
                                            }
                                        } else if (statsId.equals("90007")) {
                                            // Stored in fields rather than used at once, because
                                            // the shot bar adds this pair to the 90000 pair, which
                                            // may come later in the list.
                                            homeAttacks = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(tcmFindEventCaseStatsList.getData().getStats().get(j).getHomeTeamValue(), 0);
                                            awayAttacks = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(tcmFindEventCaseStatsList.getData().getStats().get(j).getAwayTeamValue(), 0);
                                        } else if (statsId.equals("90000")) {
                                            homeScore = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(tcmFindEventCaseStatsList.getData().getStats().get(j).getHomeTeamValue(), 0);
                                            awayScore = com.sylevo.cp365.helper.NumberParser.parseIntOrDefault(tcmFindEventCaseStatsList.getData().getStats().get(j).getAwayTeamValue(), 0);

                                        }
                                        // Recomputed after every stat, so the final state reflects
                                        // all pairs seen. Example: 90007 gives 4 and 2 and 90000
                                        // gives 1 and 1, so the totals are 5 and 3 and the bar is
                                        // 5 * 100 / 8 = 62.
                                        if (homeAttacks + homeScore == 0 && awayAttacks + awayScore == 0) {
                                            binding.aboveProgress.setProgress(50);
                                        } else {
                                            int progress = (homeAttacks + homeScore) * 100 / ((homeAttacks + homeScore) + (awayAttacks + awayScore));
                                            binding.aboveProgress.setProgress(progress);
                                        }
                                        binding.shootLeftText.setText(String.valueOf(homeAttacks + homeScore));//left
                                        binding.shootRightText.setText(String.valueOf(awayAttacks + awayScore));//right
                                        binding.shootLeftText.setTextColor(Color.parseColor("#484848"));//left
                                        binding.shootRightText.setTextColor(Color.parseColor("#484848"));//right
                                    }
                                } else {
                                    // An empty stats list centres the rings but leaves the texts
                                    // from the previous poll.
                                    binding.attackRing.setProgress(50);
                                    binding.dangerRing.setProgress(50);
                                    binding.aboveProgress.setProgress(50);
                                }

                            } else {
                                showToast(tcmFindEventCaseStatsList.getMessage());

                            }
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    /**
     * Selecting the stats page refreshes the stats at once (the host page calls this), once the
     * views exist.
     */
    @Override
    protected void onLazyLoad() {
        // Starts polling only once the base class reports the view as created, since the tick
        // handlers write to the binding.
        if (created) {
            startRefreshTimer();
        }
    }

    public void startRefreshTimer() {
        // The timer is started from both onResume and onLazyLoad, so the old one is disposed first
        // to keep a single timer running.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

        // Initial delay 0 gives an immediate refresh, then one tick every 60 seconds.
        refreshDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick only posts a message; the handler decides which requests to
                        // make.
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume restarts the timer, and with it an immediate refresh.
        startRefreshTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while the fragment is not visible; onResume starts it again.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

    }

    @SuppressLint("CheckResult")
    public void loadBallDetails() {
        // Fetches the match detail stats by play id and lottery class code; error handling is left
        // to ToastErrorConsumer.
        dataManager.getBallDetailMatchData(playId, lotteryClassCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BallDetailMatchData>() {
                    @Override
                    public void accept(BallDetailMatchData data) {
                        if (data != null && "0000".equals(data.getCode())) {
                            if (data.getZq() != null) {
                                // Clears first because updateStats appends; without it, rows would
                                // repeat on every poll.
                                statsList.clear();
                                updateStats(data.getZq());
                                adapter.notifyDataSetChanged();
                                // When state is "2", the timer is disposed after the first
                                // successful load, so later ticks stop.
                                if ("2".equals(state) && refreshDisposable != null) {
                                    refreshDisposable.dispose();
                                }
                            }
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    /**
     * Loads the event timeline once; it is called from onActivityCreated and is not polled.
     */
    public void loadLiveEvents() {

        // Returns without loading when dataManager is null.
        if (dataManager == null) {
            return;
        }
        dataManager.getMatchDetailsLiveEvent(getUserId(), playId, lotteryClassCode, issue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MatchDetailsLiveEvent>() {  //直播数据
                    @Override
                    public void accept(MatchDetailsLiveEvent liveEvent) throws Exception {
                        // A null reply, an empty home value or a status containing the not-started
                        // text shows the empty view and hides the timeline.
                        if (liveEvent == null || TextUtils.isEmpty(liveEvent.getHome()) || liveEvent.getStatus().contains("未开赛")) {//无数据的情况
                            binding.eventEmptyView.setVisibility(View.VISIBLE);
                            binding.eventContentView.setVisibility(View.GONE);
                            binding.eventBottomView.setVisibility(View.GONE);
                        } else {
                            binding.eventEmptyView.setVisibility(View.GONE);
                            binding.eventContentView.setVisibility(View.VISIBLE);
                            binding.eventBottomView.setVisibility(View.VISIBLE);
                            // Clears the earlier rows so a reload does not stack duplicates.
                            binding.eventContentView.removeAllViews();
                            // An empty message list leaves the timeline visible but empty.
                            if (liveEvent.getMsgList() == null || liveEvent.getMsgList().size() == 0) {
                                //没数据
                            } else {
                                for (int i = 0; i < liveEvent.getMsgList().size(); i++) {

                                    MatchDetailsLiveEvent.MsgListBean msg = liveEvent.getMsgList().get(i);
                                    // Each event gets its own inflated row, created with no parent
                                    // and added below.
                                    View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_matchdetails_live_event, null);
                                    ImageView imgLeftLabel = (ImageView) itemView.findViewById(R.id.left_label);
                                    TextView txtLeftMsg = (TextView) itemView.findViewById(R.id.left_msg);
                                    TextView tvTime = (TextView) itemView.findViewById(R.id.time);
                                    ImageView imgRightLabel = (ImageView) itemView.findViewById(R.id.right_label);
                                    TextView txtRightMsg = (TextView) itemView.findViewById(R.id.right_msg);
                                    // The minute is shown with an apostrophe, for example 45
                                    // becomes "45'".
                                    tvTime.setText(msg.getMins() + "'");
                                    // isHome "1" puts the icon and name on the left; any other
                                    // value puts them on the right, leaving the other side blank.
                                    if ("1".equals(msg.getIsHome())) {
                                        imgLeftLabel.setImageResource(getEventIconRes(msg.getType()));
                                        txtLeftMsg.setText(msg.getName());
                                    } else {
                                        imgRightLabel.setImageResource(getEventIconRes(msg.getType()));
                                        txtRightMsg.setText(msg.getName());
                                    }
                                    binding.eventContentView.addView(itemView);
                                }
                            }
                        }
                    }


                }, new ToastErrorConsumer(getActivity()));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list does not take focus and does not scroll by itself, so it scrolls with the page
        // that contains it.
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        // The adapter is given statsList itself, so the list refilled by loadBallDetails is what
        // it renders.
        adapter = new LiveCountAdapter(statsList);
        binding.recyclerView.setAdapter(adapter);
        // Each help icon opens a dialog that explains its own section.
        binding.statsHelpIcon.setOnClickListener(view1 -> showAlertDialog("统计", "该场比赛对阵双方攻防数据的统计，包括进攻，射门，控球率等数据"));
        binding.timeHelpIcon.setOnClickListener(view12 -> showAlertDialog("事件", "该场比赛换人、进球、红黄牌事件的展示"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Team names come from the arguments read in onCreate; the timeline is then loaded once.
        binding.hostName.setText(hostName);
        binding.guestName.setText(guestName);
        loadLiveEvents();
    }

    /**
     * Draws each stats row as a label, two values, a left bar whose width follows the home share,
     * and a right progress showing the away share.
     */
    static class LiveCountAdapter extends SingleLayoutAdapter<MatchLiveCountBinding> {
        private ArrayList<FootballDetailsData> items = new ArrayList<>();

        public LiveCountAdapter(ArrayList<FootballDetailsData> statsList) {
            super(R.layout.item_match_live_count);
            // The list passed in replaces the field's own empty list, so later changes to the
            // fragment's list show up on the next bind.
            items = statsList;
        }

        @Override
        protected void bindItem(BindingViewHolder<MatchLiveCountBinding> holder, final int position) {
            FootballDetailsData data = items.get(position);
            // Values come from the item's getLeft and getRight as floats; the displayed text drops
            // any fraction through the int cast.
            float left = data.getLeft();
            float right = data.getRight();
            holder.binding.description.setText(data.getDesc());
            // Zero on either side is shown as "-".
            holder.binding.host.setText(0f == left ? "-" : String.valueOf((int) left));
            holder.binding.guest.setText(0f == right ? "-" : String.valueOf((int) right));
            //rateBar背景的layoutParams
            ViewGroup.LayoutParams leftParam = holder.binding.indexLeft.getLayoutParams();
            // The left bar is scaled to 110 dp: 6 against 4 gives round(0.6 * 110) = 66 dp,
            // converted to pixels. If both sides are 0, 0f / 0f is NaN and Math.round returns 0,
            // so the bar has no width.
            leftParam.width = ScreenUtil.dp2px(Math.round(left / (left + right) * 110));
            holder.binding.indexLeft.setLayoutParams(leftParam);
            // The same 6 against 4 gives round(100 * 4 / 10) = 40; both sides 0 give 0 for the
            // same NaN reason.
            holder.binding.indexRight.setProgress(Math.round(100 * right / (left + right)));
            holder.binding.host.setTextColor("-".equals(holder.binding.host.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
            holder.binding.guest.setTextColor("-".equals(holder.binding.guest.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports no rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }
    }
}
