/*
 * Shows one match in a collapsing header above six fragment tabs, and redraws the header by
 * polling the server. onCreate reads "type" and "play_id" from the intent, wires the header
 * buttons, and calls loadMatchInfo. Only after getMatchInfo succeeds does it build the pages and
 * start a repeating poll, which calls pollMatchState every 60 seconds for type 1 or every 10 for
 * type 2. Each poll stores matchData or basketballData, redraws logos, scores and follow state,
 * and refills videoList and the source dialog; a finished status disposes the poll. The animation
 * WebView, the follow button and the GoalEvent banners share the same binding, and onDestroy tears
 * them down.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.ActivityMatchAnalysisBinding;
import com.sylevo.caibo.databinding.LiveLiveItemBinding;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.caibodata.MatchAnalysisDetailData;
import com.sylevo.cp365.caibodata.MatchDetailData;
import com.sylevo.cp365.event.AttentionChangedEvent;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.sylevo.cp365.event.CollapseEvent;
import com.sylevo.cp365.event.EmptyStateEvent;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.GoalEvent;
import com.sylevo.cp365.event.MatchChangeEvent;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.callback.AppBarStateChangeListener;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.fragment.BasketBallFundamentalsFragment;
import com.sylevo.cp365.ui.fragment.BasketballLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchInfoDetailsLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchOddsFragment;
import com.sylevo.cp365.ui.fragment.RaceDetailRecommendFragment;
import com.sylevo.cp365.ui.fragment.SnsFragment;
import com.sylevo.cp365.ui.fragment.ZhanbaoParentFragment;
import com.sylevo.cp365.ui.fragment.ZhongChaoAnalysisFragment;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.SettingsStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses apiService, showToast, dismissLoading, isLogin, getUserId2, getUserName2, trackEvent and
 * bindToLifecycle from BaseCompleteInfoActivity. The fields below are written by network callbacks
 * and read by click handlers, so most handlers null-check the poll results before use.
 */
public class MatchAnalysisActivity extends BaseCompleteInfoActivity {
    ActivityMatchAnalysisBinding binding;
    /**
     * Either 1 or 2, read from the "type" extra with 1 as the default. It picks the header
     * background, which fragments are built, which detail API is polled and how often, and whether
     * host or guest is drawn on the left.
     */
    private int type;
    /**
     * These match identifiers stay null until getMatchInfo returns "0000". loadMatchInfo copies
     * them from the response before it builds any fragment, because every fragment receives them
     * as constructor arguments.
     */
    private String eventId;
    private String matchId;
    private String matchNo;
    /**
     * Required. onCreate finishes the activity when the "play_id" extra is empty, and every
     * request, fragment and follow call is keyed by it.
     */
    private String playId;
    private String leagueId;
    private String homeName;
    private String guestName;
    private String lotteryId;
    private String issue;

    private List<Fragment> fragments;
    private MatchAdapter adapter;

    /**
     * Titles are looked up by page position. The order here must match the order in which
     * loadMatchInfo adds fragments and the indexes passed to setTabGone: 0 live, 1 recommend, 2
     * analysis, 3 odds, 4 report, 5 chat.
     */
    private String[] tabTitles = {"直播", "推荐", "分析", "指数", "战报", "聊天"};

    private String matchDate;
    private String matchTime;
    private String matchDay;

    /**
     * Mirrors the follow icon. Each poll resets it from the server's isAttention, and a successful
     * follow or unfollow request flips it.
     */
    private boolean isFollowed = false;
    /**
     * Set true only by a poll that sees a finished status. It sends the liveSignal click to
     * MatchCollectVideoActivity instead of the source picker, and it makes updateLiveButtons show
     * the finished label.
     */
    private boolean isLiveOver = false;

    /**
     * Holds the status from getMatchInfo, "0" before that. Polls never update it, so the firstRun
     * tab choice and EmptyStateEvent both see the opening status. The liveSignal click uses it
     * only while no poll data exists yet.
     */
    private String matchStatus = "0";

    /**
     * Built by createVideoDialog inside the poll branches that also fill videoList. It is null
     * before the first such poll.
     */
    private AlertDialog videoDialog;

    /**
     * One list instance for the activity's whole life. The dialog's adapter holds this same
     * reference. Polls clear and refill it only when the server sends a non-empty list, so an
     * empty response keeps the previous sources.
     */
    private List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> videoList = new ArrayList<>();

    /**
     * Latest type 1 poll data. It stays null on the type 2 path, which is why the collapsed
     * toolbar never shows compact team names for type 2.
     */
    private MatchAnalysisDetailData.MatchData matchData;

    /**
     * Latest type 2 poll response, replaced on every successful basketball poll before any view is
     * touched.
     */
    private MatchAnalysisBasketballData basketballData;

    /**
     * Live URL block from the latest type 1 poll. The type 2 paths read
     * basketballData.getLiveUrl() instead.
     */
    private MatchAnalysisBasketballData.LiveUrlBean liveUrl;

    private SoundPool soundPool;

    /**
     * Id returned by SoundPool.load in onCreate and passed to play by playGoalSound.
     */
    private int goalSoundId;

    private Vibrator vibrator;

    /**
     * Read once in onCreate, each defaulting to true, so a settings change only takes effect when
     * the activity is recreated. pushSwitch gates the goal banners as a whole; voiceSwitch and
     * shockSwitch gate sound and vibration inside them.
     */
    private boolean pushSwitch, voiceSwitch, shockSwitch;

    /**
     * Left empty; all setup happens in onCreate and in the callbacks it registers.
     */
    @Override
    protected void initComponent() {

    }

    /**
     * Goes through handleBack, so Back first closes an open animation player and only a second
     * press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Limits the initial tab selection in pollMatchState to the first poll tick.
     */
    private boolean firstRun = true;

    /**
     * Handle of the repeating poll. It stays null until getMatchInfo succeeds, and it is disposed
     * either by a finished status or in onDestroy.
     */
    private Disposable refreshMatchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so the keyboard
        // does not resize the collapsing header layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_analysis);

        // finish() only schedules the close. The rest of onCreate still runs, so the listeners
        // below are attached and loadMatchInfo is called even when the extras are missing.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            type = getIntent().getExtras().getInt("type", 1);
            playId = getIntent().getExtras().getString("play_id");
            if (TextUtils.isEmpty(playId))
                finish();
        }

        // The visible frame is read only to log its top inset; nothing else uses the value.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        LogUtil.logVerbose("status height:" + frame.top);

        // The WebView settings have to be applied before loadCartoon can load a page into the same
        // view.
        initWebView();

        // Switches between the full header and the compact toolbar as the app bar moves. EXPANDED
        // and IDLE (between the two ends) both keep the full header; only COLLAPSED shows the
        // compact form.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                LogUtil.logVerbose("state is" + state);
                if (state == State.EXPANDED || state == State.IDLE) {
                    binding.liveLl.setVisibility(View.VISIBLE);
                    binding.toolExpand.setVisibility(View.VISIBLE);
                    binding.toolShrink.setVisibility(View.GONE);
                    binding.toolbarNameTeam.setVisibility(View.VISIBLE);
                    binding.toolbarName.setVisibility(View.INVISIBLE);
                    binding.toolbarLeftName.setVisibility(View.GONE);
                    binding.toolbarRightName.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {

                    binding.liveLl.setVisibility(View.GONE);
                    binding.toolExpand.setVisibility(View.GONE);
                    binding.toolShrink.setVisibility(View.VISIBLE);
                    binding.toolbarNameTeam.setVisibility(View.INVISIBLE);
                    binding.toolbarName.setVisibility(View.VISIBLE);
                    // Only type 1 data is read here. On type 2 matchData stays null, so the
                    // compact team names stay hidden when collapsed.
                    if (matchData != null) {
                        binding.toolbarLeftName.setText(matchData.getHostName());
                        binding.toolbarRightName.setText(matchData.getGuestName());
                        binding.toolbarLeftName.setVisibility(View.VISIBLE);
                        binding.toolbarRightName.setVisibility(View.VISIBLE);
                        // The first two groups both show the score: the finished codes that stop
                        // polling in pollMatchState, and the codes isLiveStatus accepts for type
                        // 1. "0", "-14" and "-10" show VS. Any other code leaves whatever text the
                        // compact title already had.
                        if ("-1".equalsIgnoreCase(matchData.getMatchStatus())
                                || "-11".equalsIgnoreCase(matchData.getMatchStatus())
                                || "-12".equalsIgnoreCase(matchData.getMatchStatus())
                                || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                        } else if ("1".equalsIgnoreCase(matchData.getMatchStatus())
                                || "2".equalsIgnoreCase(matchData.getMatchStatus())
                                || "3".equalsIgnoreCase(matchData.getMatchStatus())
                                || "4".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                        } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(" VS ");
                        } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus())
                                || "-10".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(" VS ");
                        }
                    }
                }
            }
        });

        // Any type other than 1 or 2 keeps the layout's default header background.
        if (type == 1) {
            binding.headerBgLl.setBackgroundResource(R.drawable.match_header_bg);
        } else if (type == 2) {
            binding.headerBgLl.setBackgroundResource(R.drawable.match_basket_header_bg);
        }

        binding.themeToolbarReturn.setOnClickListener(v -> handleBack());
        // Opens the animation stream in the header WebView. loadCartoon shows a toast when the URL
        // is empty, a missing live block does nothing, and the click is tracked in every case.
        binding.liveVideo.setOnClickListener(v -> {
            if (1 == type) {
                if (liveUrl != null) {
                    loadCartoon(liveUrl.getCartoonLiveUrl());
                }
            } else if (2 == type) {
                if (basketballData != null && basketballData.getLiveUrl() != null)
                    loadCartoon(basketballData.getLiveUrl().getCartoonLiveUrl());
            }
            trackEvent("match_detail_top_animatorlive");
        });
        binding.liveSignal.setOnClickListener(v -> {
            if (isLiveOver) {
                // After a poll has marked the match finished, this button opens
                // MatchCollectVideoActivity for the playId instead of the source picker.
                MatchCollectVideoActivity.start(this, playId);
            } else {
                // The status is the one from the latest poll, or the opening one before any poll
                // has returned. && binds tighter than ||. The second test therefore reads: a live
                // status, or status "0" with is30min "1". Status "0" with is30min "0" only shows
                // the not-started toast, and any other combination does nothing.
                String status = 1 == type ? (matchData != null ? matchData.getMatchStatus() : matchStatus)
                        : (basketballData != null ? basketballData.getStateCode() : matchStatus);
                if ("0".equalsIgnoreCase(status) &&
                        "0".equalsIgnoreCase(1 == type ? matchData.getIs30min() : basketballData.getIs30min()))
                    showToast("比赛尚未开始");
                else if (isLiveStatus(status) ||
                        "0".equalsIgnoreCase(status) && "1".equalsIgnoreCase(1 == type ? matchData.getIs30min() : basketballData.getIs30min())) {
                    // videoList is filled only by poll branches that call createVideoDialog right
                    // after, so a non-empty list always comes with a built dialog.
                    if (videoList.size() > 0) {
                        if (videoDialog != null) {
                            videoDialog.show();
                        }
                    } else {
                        showToast("暂无视频源");
                    }
                }
            }
        });

        // Toggles following. A user who is not logged in is sent to login. Otherwise the request
        // depends on isFollowed, and the icon and flag change only after the server answers
        // "0000"; any other code shows the server message.
        binding.matchCollect.setOnClickListener(v -> {
            if (!isLogin())
                LoginNavigator.openLogin(this);
            else {
                if (isFollowed) {//需要取消关注操作
                    // Unfollow sends the user id, the playId and the type as a string.
                    apiService.cancelFocusMatch(getUserId2(), playId, String.valueOf(type))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseStatus>() {
                                @Override
                                public void accept(BaseStatus status) {
                                    // Success flips the flag instead of setting it to a fixed
                                    // value. The next poll overwrites both the flag and the icon
                                    // from the server's isAttention anyway.
                                    if (status.getCode().equals("0000")) {
                                        showToast("取消关注成功");
                                        binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                                        isFollowed = !isFollowed;
                                        // Type 1 posts FocusChangeEvent(-1, -1) and a
                                        // MatchChangeEvent with state "0". Type 2 posts the
                                        // BadgeCountEvent and AttentionChangedEvent pair instead.
                                        // Both carry the playId and this class's simple name as
                                        // the sender.
                                        if (type == 1) {
                                            EventBus.getDefault().post(new FocusChangeEvent(-1, -1));
                                            EventBus.getDefault().post(new MatchChangeEvent("0", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        } else if (type == 2) {
                                            EventBus.getDefault().post(new BadgeCountEvent(-1, -1));
                                            EventBus.getDefault().post(new AttentionChangedEvent("0", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        }
                                    } else {
                                        showToast(status.getMessage());
                                    }
                                }
                            }, new ToastErrorConsumer());
                } else {//关注操作
                    // Follow also sends matchTime and leagueId. These are null until loadMatchInfo
                    // has succeeded, so a follow before then sends nulls.
                    apiService.focusMatch(getUserId2(), playId, String.valueOf(type), matchTime, leagueId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<BaseStatus>() {
                                @Override
                                public void accept(BaseStatus status) {
                                    if (status.getCode().equals("0000")) {
                                        showToast("关注成功");
                                        binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                                        isFollowed = !isFollowed;
                                        // Mirror of the unfollow branch: the counts are +1 and the
                                        // state string is "1".
                                        if (type == 1) {
                                            EventBus.getDefault().post(new FocusChangeEvent(1, -1));
                                            EventBus.getDefault().post(new MatchChangeEvent("1", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        } else if (type == 2) {
                                            EventBus.getDefault().post(new BadgeCountEvent(1, -1));
                                            EventBus.getDefault().post(new AttentionChangedEvent("1", playId, MatchAnalysisActivity.class.getSimpleName()));

                                        }
                                    } else {
                                        showToast(status.getMessage());
                                    }
                                }
                            }, new ToastErrorConsumer());

                }
            }
        });

        // Starts the info request. The tabs, the adapter and the poll exist only after its success
        // callback has run.
        loadMatchInfo();

        // Allows up to 5 simultaneous streams on the system audio stream, with quality argument 0.
        // load runs asynchronously and returns the id that playGoalSound later plays.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        goalSoundId = soundPool.load(this, R.raw.jinqiu, 1);
        // Used only by the goal banners, and cancelled in onDestroy.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        pushSwitch = SettingsPrefs.getBooleanOrDefault(this,"push_switch", true);
        voiceSwitch = SettingsPrefs.getBooleanOrDefault(this, "push_switch_voice", true);
        shockSwitch = SettingsPrefs.getBooleanOrDefault(this, "push_switch_shock", true);

        // The left side shows the host for type 1 but the guest for type 2, matching how
        // pollMatchState lays out the header, so each click opens the page of the team drawn on
        // that side. A click before the first poll returns does nothing.
        binding.teamLeftView.setOnClickListener(v -> {
            if (type == 1) {
                if (matchData != null)
                    startActivity(CustomWebActivity.buildBackIntent(v.getContext(), matchData.getHostTeamMsgUrl(), "1"));
            } else if (type == 2) {
                if (basketballData != null)
                    startActivity(CustomWebActivity.buildBackIntent(v.getContext(), basketballData.getGuestTeamMsgUrl(), "1"));
            }
        });

        // The right side shows the guest for type 1 and the host for type 2, the mirror of the
        // left-side mapping.
        binding.teamRightView.setOnClickListener(v -> {
            if (type == 1) {
                if (matchData != null)
                    startActivity(CustomWebActivity.buildBackIntent(v.getContext(), matchData.getGuestTeamMsgUrl(), "1"));
            } else if (type == 2) {
                if (basketballData != null)
                    startActivity(CustomWebActivity.buildBackIntent(v.getContext(), basketballData.getHostTeamMsgUrl(), "1"));
            }
        });
    }

    /**
     * The six pages are built only after getMatchInfo succeeds, and polling starts after that. A
     * code other than "0000", or a request error, closes the activity with a toast.
     */
    private void loadMatchInfo() {
        //首次加载信息之后，开始任务轮询
        apiService.getMatchInfo(this, String.valueOf(type), playId, getUserName2(), data -> {
            // Any code other than "0000" counts as failure and ends in the else branch, which
            // closes the screen.
            if ("0000".equalsIgnoreCase(data.getCode())) {
                // Every identifier is copied before any fragment is built, because the fragments
                // take these values as constructor arguments.
                eventId = data.getData().getEventId();
                homeName = data.getData().getHome_name();
                guestName = data.getData().getGuest_name();
                matchDate = data.getData().getMatch_date();
                matchDay = data.getData().getMatchDay();
                lotteryId = data.getData().getLotteryId();
                issue = data.getData().getMissue();

                matchId = data.getData().getMatch_id();
                matchNo = data.getData().getMatchNo();
                matchTime = data.getData().getMatch_time();
                leagueId = data.getData().getLeague_id();
                matchStatus = data.getData().getMatch_status();

                // Pages are added in tab order: live, recommend, analysis, odds, report, chat.
                // tabTitles and the setTabGone indexes use the same positions, so moving or adding
                // a page means changing all three together.
                fragments = new ArrayList<>();

                if (type == 1) {
                    fragments.add(MatchInfoDetailsLiveFragment.newInstance(eventId, "201", matchDay, playId, matchDate, homeName, guestName, matchStatus));
                } else if (type == 2) {
                    fragments.add(BasketballLiveFragment.newInstance(playId, issue, matchStatus, homeName, guestName));

                }

                if (type == 1) {
                    // The recommend page gets a different pair of string arguments per type, and
                    // no page at all when type is neither 1 nor 2. The same holds for the live and
                    // analysis pages, which would shift every later title.
                    fragments.add(RaceDetailRecommendFragment.newInstance(playId, "-201,202,201", ""));
                } else if (type == 2) {
                    fragments.add(RaceDetailRecommendFragment.newInstance(playId, "204", "27"));
                }

                if (type == 1) {
                    fragments.add(ZhongChaoAnalysisFragment.newInstance(playId, homeName, guestName, leagueId));
                } else if (type == 2) {
                    fragments.add(BasketBallFundamentalsFragment.newInstance(homeName, guestName, playId));
                }

                // The odds and report pages take the same arguments for both types.
                fragments.add(MatchOddsFragment.newInstance(playId, type));

                fragments.add(ZhanbaoParentFragment.newInstance(playId, String.valueOf(type)));

                // The chat page is set up with a plain Bundle that holds the playId and the
                // opening status under "playId" and "state".
                SnsFragment chat = new SnsFragment();
                Bundle chatArgs = new Bundle();
                chatArgs.putString("playId", playId);
                chatArgs.putString("state", matchStatus);
                chat.setArguments(chatArgs);
                fragments.add(chat);

                adapter = new MatchAdapter(getSupportFragmentManager(), fragments, tabTitles);
                binding.viewPager.setAdapter(adapter);
                // A limit equal to the page count keeps all six pages attached, so switching tabs
                // does not rebuild them.
                binding.viewPager.setOffscreenPageLimit(fragments.size());
                // The tab strip reads its pages and titles from the pager, so it has to be
                // attached after setAdapter.
                binding.tablayout.setViewPager(binding.viewPager);
                // Each stored flag, default false, hides one tab by index. The report tab at index
                // 4 has no flag and always stays visible. selectTab skips hidden tabs.
                if (SettingsStore.loadBoolean(MatchAnalysisActivity.this, "match_recommend", false)) {
                    binding.tablayout.setTabGone(1);
                }
                if (SettingsStore.loadBoolean(MatchAnalysisActivity.this, "match_live", false)) {
                    binding.tablayout.setTabGone(0);
                }
                if (SettingsStore.loadBoolean(MatchAnalysisActivity.this, "match_analysis", false)) {
                    binding.tablayout.setTabGone(2);
                }
                if (SettingsStore.loadBoolean(MatchAnalysisActivity.this, "match_odds", false)) {
                    binding.tablayout.setTabGone(3);
                }
                if (SettingsStore.loadBoolean(MatchAnalysisActivity.this, "match_chat", false)) {
                    binding.tablayout.setTabGone(5);
                }

                // Registered with empty callbacks; page changes trigger nothing in this activity.
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // interval with an initial delay of 0 fires the first poll at once, then every 60
                // seconds for type 1 or 10 for type 2. Ticks are produced on the io scheduler but
                // delivered on the main thread, where pollMatchState touches views.
                refreshMatchState = Observable.interval(0, 1 == type ? 60 : 10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(aLong -> {
                            pollMatchState();
                        });
            } else {
                // With a bad code, as with a request error below, no tabs are ever built and the
                // screen closes after the toast.
                showToast("数据异常，请稍候");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showToast("服务器异常，请稍候");
                finish();
            }
        });
    }

    /**
     * Sends one detail request for the current type and returns at once. The header, follow state
     * and video sources are redrawn later in the response callback. The firstRun block at the end
     * runs before that response arrives.
     */
    private void pollMatchState() {
        if (1 == type) {
            // dismissLoading is called on both success and failure, so any loading indicator
            // closes either way.
            apiService.getMatchDetail(this, playId,
                    new Consumer<MatchDetailData>() {
                        @Override
                        public void accept(MatchDetailData matchDetailData) {
                            dismissLoading();
                            // A response without data leaves the previous header and state
                            // untouched.
                            if (matchDetailData.getData() != null) {
                                matchData = matchDetailData.getData();
                                liveUrl = matchDetailData.getData().getLiveUrl();

                                // Finished codes: show the final and half-time scores, switch the
                                // live button to its finished form, and dispose the poll so this
                                // is the last update.
                                if ("-1".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "-11".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "-12".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    isLiveOver = true;
                                    updateLiveButtons(isLiveOver);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    binding.teamLeftScore.setVisibility(View.VISIBLE);
                                    binding.teamRightScore.setVisibility(View.VISIBLE);
                                    binding.teamLeftScore.setText(matchData.getHostGoal());
                                    binding.teamScoreLine.setText(" - ");
                                    binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                                    binding.teamRightScore.setText(matchData.getGuestGoal());
                                    binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                                    binding.gameTime.setText(matchData.getMatchDate());
                                    binding.stateOver.setVisibility(View.VISIBLE);
                                    binding.stateOver.setText(matchData.getMatchStatusDes());
                                    binding.stateOverTool.setText(matchData.getMatchStatusDes());
                                    binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                    binding.teamScoreHalf.setText("(上半场" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + ")");
                                    // Once disposed, no further poll runs. The header stays as
                                    // drawn for the rest of this screen's life.
                                    if (refreshMatchState != null)
                                        refreshMatchState.dispose();

                                } else if ("1".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "3".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    isLiveOver = false;
                                    updateLiveButtons(isLiveOver);
                                    binding.matchCollect.setVisibility(View.VISIBLE);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    binding.teamLeftScore.setVisibility(View.VISIBLE);
                                    binding.teamRightScore.setVisibility(View.VISIBLE);
                                    binding.gameTime.setText(matchData.getMatchDate());
                                    binding.teamLeftScore.setText(matchData.getHostGoal());
                                    binding.teamScoreLine.setText(" - ");
                                    binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                                    binding.teamRightScore.setText(matchData.getGuestGoal());
                                    binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                                    if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                        NumberParser.parseDoubleOrDefault(matchData.getMatchMinutes().
                                                replace("'", "").trim(), 0.0);
                                    }
                                    binding.stateOver.setText(matchData.getMatchMinutes());
                                    binding.stateOverTool.setText(matchData.getMatchMinutes());
                                    binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                    binding.teamScoreHalf.setText("(上半场" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + ")");
                                    // The source list is replaced only when the server sends
                                    // entries. createVideoDialog then decides whether to keep or
                                    // rebuild the dialog.
                                    if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                        videoList.clear();
                                        videoList.addAll(liveUrl.getVideoLiveUrlList());
                                    }
                                    createVideoDialog();
                                } else if ("2".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    binding.matchCollect.setVisibility(View.VISIBLE);
                                    isLiveOver = false;
                                    updateLiveButtons(isLiveOver);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    binding.teamLeftScore.setVisibility(View.VISIBLE);
                                    binding.teamRightScore.setVisibility(View.VISIBLE);
                                    binding.gameTime.setText(matchData.getMatchDate());
                                    binding.teamLeftScore.setText(matchData.getHostGoal());
                                    binding.teamScoreLine.setText(" - ");
                                    binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                                    binding.teamRightScore.setText(matchData.getGuestGoal());
                                    binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                                    binding.stateOver.setText(matchData.getMatchStatusDes());
                                    binding.stateOverTool.setText(matchData.getMatchStatusDes());
                                    if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                        NumberParser.parseDoubleOrDefault(matchData.getMatchMinutes().
                                                replace("'", "").trim(), 0.0);
                                    }
                                    binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                    binding.teamScoreHalf.setText("(上半场" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + ")");
                                    if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                        videoList.clear();
                                        videoList.addAll(liveUrl.getVideoLiveUrlList());
                                    }
                                    createVideoDialog();
                                } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    binding.matchCollect.setVisibility(View.VISIBLE);
                                    isLiveOver = false;
                                    updateLiveButtons(isLiveOver);
                                    binding.teamLeftLogo.setVisibility(View.VISIBLE);
                                    binding.teamRightLogo.setVisibility(View.VISIBLE);
                                    binding.teamLeftScore.setVisibility(View.GONE);
                                    binding.teamScoreLine.setText(" VS ");
                                    binding.teamRightScore.setVisibility(View.GONE);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());
                                    binding.stateOver.setText(matchData.getMatchStatusDes());
                                    binding.stateOverTool.setText(matchData.getMatchStatusDes());
                                    binding.teamScoreHalf.setVisibility(View.GONE);
                                    if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                        videoList.clear();
                                        videoList.addAll(liveUrl.getVideoLiveUrlList());
                                    }
                                    createVideoDialog();
                                } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus())
                                        || "-10".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    binding.matchCollect.setVisibility(View.VISIBLE);
                                    isLiveOver = false;
                                    updateLiveButtons(isLiveOver);
                                    binding.teamLeftLogo.setVisibility(View.VISIBLE);
                                    binding.teamRightLogo.setVisibility(View.VISIBLE);
                                    binding.teamLeftScore.setVisibility(View.GONE);
                                    binding.teamRightScore.setVisibility(View.GONE);
                                    binding.teamScoreLine.setText(" VS ");
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                    ImageHelper.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                    binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());
                                    binding.stateOver.setVisibility(View.VISIBLE);
                                    binding.stateOver.setText(matchData.getMatchStatusDes());
                                    binding.stateOverTool.setText(matchData.getMatchStatusDes());
                                    binding.teamScoreHalf.setVisibility(View.GONE);
                                }
                                // Runs for every response with data, whatever its status,
                                // including codes that no branch above matched.
                                binding.toolbarNameTeam.setText(matchData.getRounds());
                                binding.teamLeftName.setText(matchData.getHostName());
                                binding.teamRightName.setText(matchData.getGuestName());
                                // Any isAttention value other than "0" or "1" leaves the icon and
                                // flag as they were.
                                if ("0".equalsIgnoreCase(matchData.getIsAttention())) {
                                    binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                                    isFollowed = false;
                                } else if ("1".equalsIgnoreCase(matchData.getIsAttention())) {
                                    binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                                    isFollowed = true;
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            dismissLoading();
                        }
                    });
        } else if (2 == type) {
            // The basketball request also needs the issue value that loadMatchInfo stored.
            apiService.getBasketballMatchDetail(this, playId, issue,
                    new Consumer<MatchAnalysisBasketballData>() {
                        @Override
                        public void accept(MatchAnalysisBasketballData matchDetailData) {
                            dismissLoading();
                            // Stored before the branches, so updateLiveButtons and the click
                            // handlers read this response.
                            basketballData = matchDetailData;
                            // Pre-match codes use the same VS layout as type 1. Sides are reversed
                            // from type 1: the guest logo and score go left, the host right, and
                            // the team click handlers follow the same mapping.
                            if ("0".equalsIgnoreCase(basketballData.getStateCode()) || "-2".equalsIgnoreCase(basketballData.getStateCode()) || "-4".equalsIgnoreCase(basketballData.getStateCode()) || "-5".equalsIgnoreCase(basketballData.getStateCode())) {
                                binding.matchCollect.setVisibility(View.VISIBLE);
                                isLiveOver = false;
                                updateLiveButtons(isLiveOver);
                                binding.teamLeftLogo.setVisibility(View.VISIBLE);
                                binding.teamRightLogo.setVisibility(View.VISIBLE);
                                binding.teamLeftScore.setVisibility(View.GONE);
                                binding.teamScoreLine.setText(" VS ");
                                binding.teamRightScore.setVisibility(View.GONE);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                                binding.stateOver.setText(basketballData.getStatus());
                                binding.stateOverTool.setText(basketballData.getStatus());
                                binding.teamScoreHalf.setVisibility(View.GONE);
                            } else if ("-1".equalsIgnoreCase(basketballData.getStateCode())) {
                                isLiveOver = true;
                                updateLiveButtons(isLiveOver);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                binding.teamLeftScore.setVisibility(View.VISIBLE);
                                binding.teamRightScore.setVisibility(View.VISIBLE);
                                binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                                binding.teamScoreLine.setText(" - ");
                                binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                                binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                                binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());
                                binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                                binding.stateOver.setVisibility(View.VISIBLE);
                                binding.stateOver.setText(basketballData.getStatus());
                                binding.stateOverTool.setText(basketballData.getStatus());
                                binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                binding.teamScoreHalf.setText("(上半场" + basketballData.getAction().getHalfGuestScore() + " - " + basketballData.getAction().getHalfHostScore() + ")");
                                if (refreshMatchState != null)
                                    refreshMatchState.dispose();
                            } else if ("1234567".contains(basketballData.getStateCode()) || "50".equalsIgnoreCase(basketballData.getStateCode())) {
                                binding.matchCollect.setVisibility(View.VISIBLE);
                                isLiveOver = false;
                                updateLiveButtons(isLiveOver);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageHelper.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                                binding.teamLeftScore.setVisibility(View.VISIBLE);
                                binding.teamRightScore.setVisibility(View.VISIBLE);
                                binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                                binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                                binding.teamScoreLine.setText(" - ");
                                binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                                binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                                binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());
                                binding.stateOver.setText(basketballData.getStatus());
                                binding.stateOverTool.setText(basketballData.getStatus());
                                binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                binding.teamScoreHalf.setText("(上半场" + basketballData.getAction().getHalfGuestScore() + " - " + basketballData.getAction().getHalfHostScore() + ")");
                                if (basketballData.getLiveUrl().getVideoLiveUrlList() != null
                                        && basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                                    videoList.clear();
                                    videoList.addAll(basketballData.getLiveUrl().getVideoLiveUrlList());
                                }
                                createVideoDialog();
                            }
                            // Names get a guest or host suffix because the guest is drawn on the
                            // left for this type.
                            binding.toolbarNameTeam.setText(basketballData.getAction().getLeague_name());
                            binding.teamLeftName.setText(basketballData.getAction().getGuest_name() + "（客）");
                            binding.teamRightName.setText(basketballData.getAction().getHost_name() + "（主）");
                            if ("0".equalsIgnoreCase(basketballData.getIsAttention())) {
                                binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                                isFollowed = false;
                            } else if ("1".equalsIgnoreCase(basketballData.getIsAttention())) {
                                binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                                isFollowed = true;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            dismissLoading();
                            LogUtil.logVerbose("error" + throwable.toString());
                        }
                    });
        }

        // Runs on the first tick only. It reads matchStatus from getMatchInfo, because the poll
        // response has not arrived yet. With "1" or "2" it opens the live tab, unless that tab was
        // hidden.
        if (firstRun) {
            firstRun = false;
            if ("1".equalsIgnoreCase(matchStatus) || "2".equalsIgnoreCase(matchStatus)) {
                selectTab(0);
            }
        }
    }

    /**
     * Null or empty is never live. Type 1 accepts "1" to "4". Other types accept a single
     * character found in "1234567", where the length check stops "34" matching as a substring, or
     * exactly "50". Example: "5" is live for type 2 but not for type 1.
     */
    private boolean isLiveStatus(String status) {
        if (TextUtils.isEmpty(status))
            return false;
        if (1 == type)
            return "1".equals(status) || "2".equals(status) || "3".equals(status) || "4".equals(status);
        return (status.length() == 1 && "1234567".contains(status)) || "50".equals(status);
    }

    /**
     * getTabVisibility returning 0 equals View.VISIBLE, so a tab hidden by setTabGone is never
     * selected. The switch happens immediately, without the scroll animation.
     */
    private void selectTab(int position) {
        if (binding.tablayout.getTabVisibility(position) == 0) {
            binding.viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Writes the two extras onCreate reads. A missing or empty playId makes the new activity
     * finish at once.
     */
    public static void start(Context c, int type, String playId) {
        Intent in = new Intent(c, MatchAnalysisActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("type", type);
        bd.putString("play_id", playId);
        in.putExtras(bd);
        c.startActivity(in);
    }

    /**
     * Lists video sources in the picker dialog. It keeps the list reference it is given, so it
     * binds whatever that list holds at bind time.
     */
    static class LiveUrlAdapter extends SingleLayoutAdapter<LiveLiveItemBinding> {
        private List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> videos;
        private VideoSelectListener listener;

        interface VideoSelectListener {
            void onVideoSelected(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean v);
        }

        public LiveUrlAdapter(List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> v, VideoSelectListener listener) {
            super(R.layout.live_live_item);
            videos = v;
            this.listener = listener;
        }

        @Override
        protected void bindItem(BindingViewHolder<LiveLiveItemBinding> holder, int i) {
            // Each row shows the source name and hands the source bean to the listener when
            // tapped. With a null listener, taps do nothing.
            final MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean status = videos.get(i);
            holder.binding.reportItemContent.setText(status.getVideo_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onVideoSelected(status);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return videos == null || videos.isEmpty() ? 0 : videos.size();
        }
    }

    /**
     * Serves pre-built fragment instances by position. Titles come from the parallel array, so it
     * must be at least as long as the fragment list, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private static class MatchAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] tabTitles;

        public MatchAdapter(FragmentManager fm, List<Fragment> fs, String[] titles) {
            super(fm);
            this.fragments = fs;
            this.tabTitles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Builds a new dialog when none exists or when videoList is empty; otherwise it keeps the
     * existing one, whose adapter already holds videoList itself. Example: the first poll with two
     * sources builds a dialog, and a later poll with three sources refills the shared list and
     * keeps the same dialog object.
     */
    private void createVideoDialog() {
        if (videoDialog == null || videoList.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MatchAnalysisActivity.this, R.style.NoBgDialog);
            View v = LayoutInflater.from(this).inflate(R.layout.live_live_layout, null);
            builder.setView(v);
            videoDialog = builder.create();
            // Tapping the space around the list and tapping the cancel text both dismiss without
            // choosing a source.
            v.findViewById(R.id.report_space).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoDialog.dismiss();
                }
            });
            v.findViewById(R.id.report_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoDialog.dismiss();
                }
            });

            // Choosing a row dismisses the dialog first, then launches the source through
            // playVideo.
            LiveUrlAdapter adapter = new LiveUrlAdapter(videoList, new LiveUrlAdapter.VideoSelectListener() {
                @Override
                public void onVideoSelected(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean v) {
                    videoDialog.dismiss();
                    playVideo(v);
                }
            });

            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.report_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void playVideo(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean v) {
        // jump_type 1 opens the URL with the user id appended. 2 hands the raw URL to any app
        // through ACTION_VIEW. Any other value does nothing.
        if (1 == v.getJump_type()) {
            openVideoUrl(v.getVideo_url());
        } else if (2 == v.getJump_type()) {
            Uri uri = null;
            try {
                uri = Uri.parse(v.getVideo_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                // The jump is reported only after startActivity returns without throwing.
                reportVideoJump();
            } catch (Exception e) {
                // If no app can take the URI, startActivity throws. A toast then asks the user to
                // install the client, and the download URL is opened instead. A failure there is
                // dropped silently.
                try {
                    showToast("请先安装客户端插件");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(v.getDownload_url()));
                    startActivity(intent1);
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * Sends action "2" for the current user. A successful response is ignored, and only errors
     * surface, as a toast.
     */
    private void reportVideoJump() {
        apiService.reportAction(getUserId2(),
                "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {

                    }
                }, new ToastErrorConsumer(this));
    }

    private void handleBack() {
        // A visible animation player means Back only closes the player. Otherwise the screen
        // finishes.
        if (binding.animationWebview.getVisibility() == View.VISIBLE) {
            resetVideoLayout();
        } else
            finish();
    }

    /**
     * Grows the app bar to hold a player in a 75:42 width-to-height ratio below a 45dp bar, then
     * loads the URL. An empty URL only shows a toast.
     */
    private void loadCartoon(String url) {
        if (TextUtils.isEmpty(url)) {
            showToast("暂无动画直播");
        } else {
            ViewGroup.LayoutParams layoutParams = binding.appBar.getLayoutParams();
            // Example: a 1080px-wide screen gives 1080 * 42 / 75 = 604, since integer division
            // drops the .8. The toolbar layout becomes 604px and the app bar 604px plus 45dp.
            int layoutHeight = ScreenUtil.getScreenWidth() * 42 / 75;
            LogUtil.logVerbose("height is :" + layoutHeight);
            layoutParams.height = ScreenUtil.dp2px(45) + layoutHeight;
            binding.appBar.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = binding.toolbarLayout.getLayoutParams();
            layoutParams1.height = layoutHeight;
            binding.toolbarLayout.setLayoutParams(layoutParams1);

            binding.webLayout.setVisibility(View.VISIBLE);
            binding.animationWebview.setVisibility(View.VISIBLE);
            binding.animationWebview.loadUrl(url);
            ((AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams()).setScrollFlags(0);
            // The toolbar overlay hides itself 5 seconds after the player opens.
            scheduleHideVideoLayer();
        }
    }

    /**
     * Undoes loadCartoon: cancels the pending hide, shows the toolbar, hides the player, and
     * restores the 245dp and 200dp heights and the collapsing scroll flags. The WebView keeps its
     * loaded page; it is only hidden.
     */
    private void resetVideoLayout() {
        if (hideSubscription != null)
            hideSubscription.dispose();

        binding.themeToolbarActionbar.setVisibility(View.VISIBLE);
        binding.animationWebview.setVisibility(View.GONE);
        binding.webLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = binding.appBar.getLayoutParams();
        layoutParams.height = ScreenUtil.dp2px(245);
        binding.appBar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = binding.toolbarLayout.getLayoutParams();
        layoutParams1.height = ScreenUtil.dp2px(200);
        binding.toolbarLayout.setLayoutParams(layoutParams1);

        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        binding.toolbarLayout.setLayoutParams(params);
    }

    /**
     * Picks the label from the isLiveOver argument, then reads the label back to decide
     * visibility, so the string literals compared below must match the ones set here. Live: the
     * signal button shows if sources exist, the animation button if an animation URL exists.
     * Finished: the signal button shows if the JiJin list is non-empty, and the animation button
     * keeps its earlier visibility.
     */
    private void updateLiveButtons(boolean isLiveOver) {
        if (isLiveOver) {
            binding.liveIcon.setImageResource(R.drawable.match_jijin);
            binding.liveText.setText("比赛集锦");
        } else {
            binding.liveIcon.setImageResource(R.drawable.match_vidoe);
            binding.liveText.setText("视频直播");
        }
        if (type == 1) {
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(liveUrl.getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.GONE);
                } else {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }
            }
            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoJiJinUrlList() != null && liveUrl.getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }
            // The divider between the two buttons appears only when both are visible.
            if (binding.liveSignal.getVisibility() == View.VISIBLE &&
                    binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLine.setVisibility(View.VISIBLE);
            } else {
                binding.liveLine.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Same rules for type 2, reading the live block from basketballData.
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoLiveUrlList() != null &&
                        basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(basketballData.getLiveUrl().getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.GONE);
                } else {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }
            }
            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoJiJinUrlList() != null &&
                        basketballData.getLiveUrl().getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }
            if (binding.liveSignal.getVisibility() == View.VISIBLE &&
                    binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLine.setVisibility(View.VISIBLE);
            } else {
                binding.liveLine.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // A transparent background lets the header show through before the page paints.
        binding.animationWebview.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings settings = binding.animationWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);
        //关闭缩放
        settings.setSupportZoom(false);
        //关闭放大按钮
        settings.setBuiltInZoomControls(false);
        /*支持通过JS打开新窗口*/
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        // An empty onShowCustomView ignores page requests for a full-screen custom view.
        binding.animationWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }
        });

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);

        binding.animationWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.animationWebview.setHorizontalScrollbarOverlay(true);
        binding.animationWebview.setHorizontalScrollBarEnabled(true);

        // resumeTimers resumes layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one.
        binding.animationWebview.resumeTimers();

        binding.animationWebview.setDrawingCacheEnabled(true);
        binding.animationWebview.buildDrawingCache();
        binding.animationWebview.buildLayer();

        binding.animationWebview.setWebViewClient(new WebViewClient() {
            // Returning true means the WebView does not load link navigations itself, and nothing
            // here loads them either, so the animation page stays on the URL passed to loadUrl.
            // Direct loadUrl calls are not routed through this method.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // A tap on the overlay toggles the toolbar. Showing it restarts the 5-second hide timer;
        // hiding it does not.
        binding.webUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.themeToolbarActionbar.getVisibility() == View.GONE) {
                    binding.themeToolbarActionbar.setVisibility(View.VISIBLE);
                    scheduleHideVideoLayer();
                } else {
                    binding.themeToolbarActionbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Appends the current user id as a userId parameter joined with "&", and opens the result with
     * whichever app handles ACTION_VIEW.
     */
    private void openVideoUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url + "&userId=" + getUserId2()));
        startActivity(intent);
    }

    /**
     * The pending 5-second hide timer for the toolbar overlay. At most one is live, because
     * scheduling a new one disposes the old one.
     */
    private Disposable hideSubscription;

    private void scheduleHideVideoLayer() {
        if (hideSubscription != null)
            hideSubscription.dispose();
        // delay emits on a background scheduler, so observeOn brings the emission back to the main
        // thread before the view is hidden.
        hideSubscription = Observable.just(0).delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (binding.themeToolbarActionbar != null)
                            binding.themeToolbarActionbar.setVisibility(View.GONE);
                    }
                });
    }

    public void playGoalSound() {
        if (soundPool != null) {
            // Plays once at full left and right volume, priority 0, no loop, at normal rate.
            soundPool.play(goalSoundId, 1, 1, 0, 0, 1.0f);
        }
    }

    /**
     * Stops the poll and the hide timer, frees the sound pool and any running vibration, stops
     * both goal banners, and destroys the WebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshMatchState != null)
            refreshMatchState.dispose();
        if (soundPool != null) {
            soundPool.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        // Both goal banner slots lose their running animations and are hidden.
        binding.rlView1.clearAnimation();
        binding.ivBall1.clearAnimation();
        binding.rlView1.setVisibility(View.GONE);
        binding.rlView2.clearAnimation();
        binding.ivBall2.clearAnimation();
        binding.rlView2.setVisibility(View.GONE);

        binding.animationWebview.destroy();

        if (hideSubscription != null)
            hideSubscription.dispose();
    }

    @Subscribe
    public void onEvent(CollapseEvent event) {
        // Collapses the header whenever any sender posts a CollapseEvent.
        binding.appBar.setExpanded(false);
    }

    @Subscribe
    public void onEvent(EmptyStateEvent event) {
        // Acts only when the opening status was "0". An empty event opens the analysis tab at
        // index 2 and a non-empty one the recommend tab at index 1, each only if that tab is
        // visible.
        if ("0".equalsIgnoreCase(matchStatus)) {
            if (event.isEmpty) {
                selectTab(2);
            } else {
                selectTab(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GoalEvent event) {
        // Shows a goal banner in the first free slot, checking rlView1 then rlView2; a slot counts
        // as free while it is GONE. With both slots busy the event's text is not shown. Nothing
        // happens when pushSwitch is off.
        if (pushSwitch) {
            // Slot 1 enters from 150dp below while fading in over one second. Slot 2 uses the same
            // timing but starts from 300dp below.
            TranslateAnimation hostTranslateAnimation1 =
                    new TranslateAnimation(0, 0, ScreenUtil.dp2px(150), 0);
            hostTranslateAnimation1.setFillAfter(true);
            hostTranslateAnimation1.setDuration(1000);
            // The exit slides the banner 500dp to the left in 600ms. fillAfter keeps it there
            // until the end listener hides it.
            final TranslateAnimation hostTranslateAnimation2 =
                    new TranslateAnimation(0, -ScreenUtil.dp2px(500), 0, 0);
            hostTranslateAnimation2.setFillAfter(true);
            hostTranslateAnimation2.setDuration(600);
            AlphaAnimation hostAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            hostAlphaAnimation.setFillAfter(true);
            hostAlphaAnimation.setDuration(1000);

            TranslateAnimation guestTranslateAnimation1 =
                    new TranslateAnimation(0, 0, ScreenUtil.dp2px(300), 0);
            guestTranslateAnimation1.setFillAfter(true);
            guestTranslateAnimation1.setDuration(1000);
            final TranslateAnimation guestTranslateAnimation2 =
                    new TranslateAnimation(0, -ScreenUtil.dp2px(500), 0, 0);
            guestTranslateAnimation2.setFillAfter(true);
            guestTranslateAnimation2.setDuration(600);
            AlphaAnimation guestAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            guestAlphaAnimation.setFillAfter(true);
            guestAlphaAnimation.setDuration(1000);

            // The host and guest sets belong to slots 1 and 2, not to the side that scored. The
            // scoring side only picks which score gets tinted.
            final AnimationSet hostAnimationSet = new AnimationSet(true);
            hostAnimationSet.addAnimation(hostTranslateAnimation1);
            hostAnimationSet.addAnimation(hostAlphaAnimation);
            final AnimationSet guestAnimationSet = new AnimationSet(true);
            guestAnimationSet.addAnimation(guestTranslateAnimation1);
            guestAnimationSet.addAnimation(guestAlphaAnimation);

            // One full turn around the ball's centre, repeated once, so the ball spins twice over
            // two seconds.
            final RotateAnimation ra = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setFillAfter(true);
            ra.setRepeatCount(1);
            ra.setDuration(1000);

            if (binding.rlView1.getVisibility() == View.GONE) {
                binding.tvTime1.setText(event.getTime());
                binding.tvTeamTop1.setText(event.getHostTeam());
                binding.tvTeamBottom1.setText(event.getGuestTeam());
                binding.tvScoreTop1.setText(event.getHostScore());
                binding.tvScoreBottom1.setText(event.getGuestScore());
                // A scoring side of "host" tints the top (host) score. Any other value tints the
                // bottom one.
                if (event.getScoringSide().equals("host")) {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.color_fffd37));
                }

                binding.rlView1.setVisibility(View.VISIBLE);
                if (voiceSwitch)
                    playGoalSound();
                if (shockSwitch) {
                    // Any earlier pattern is cancelled first. The pattern reads as wait 100ms,
                    // vibrate 100ms, pause 100ms, vibrate 500ms, and -1 plays it once without
                    // repeating.
                    vibrator.cancel();
                    long[] pattern = {100, 100, 100, 500};
                    vibrator.vibrate(pattern, -1);
                }
                // startAnimation only schedules the animation for the next draw, so the listeners
                // attached below, on the same main-thread pass, still receive its end.
                binding.rlView1.startAnimation(hostAnimationSet);
            } else if (binding.rlView2.getVisibility() == View.GONE) {
                binding.tvTime2.setText(event.getTime());
                binding.tvTeamTop2.setText(event.getHostTeam());
                binding.tvTeamBottom2.setText(event.getGuestTeam());
                binding.tvScoreTop2.setText(event.getHostScore());
                binding.tvScoreBottom2.setText(event.getGuestScore());
                if (event.getScoringSide().equals("host")) {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.color_fffd37));
                }
                binding.rlView2.setVisibility(View.VISIBLE);
                if (voiceSwitch)
                    playGoalSound();
                if (shockSwitch) {
                    vibrator.cancel();
                    long[] pattern = {100, 100, 100, 500};
                    vibrator.vibrate(pattern, -1);
                }
                binding.rlView2.startAnimation(guestAnimationSet);
            }

            // Slot 1 sequence: the entry set ends, the ball spins, and 3 seconds later the exit
            // slide starts. The end of the exit hides the slot, so the next goal can use it again.
            hostAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView1.clearAnimation();
                    binding.ivBall1.clearAnimation();
                    binding.ivBall1.startAnimation(ra);
                    // This Handler binds to the main looper because the subscriber runs with
                    // ThreadMode.MAIN.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rlView1.startAnimation(hostTranslateAnimation2);
                        }
                    }, 3000);
                }
            });

            hostTranslateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                // Hiding the view is what marks slot 1 free for the next GoalEvent.
                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView1.clearAnimation();
                    binding.ivBall1.clearAnimation();
                    binding.rlView1.setVisibility(View.GONE);
                }
            });

            // Slot 2 follows the same sequence with its own views and its own exit animation.
            guestAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView2.clearAnimation();
                    binding.ivBall2.clearAnimation();
                    binding.ivBall2.startAnimation(ra);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rlView2.startAnimation(guestTranslateAnimation2);
                        }
                    }, 3000);
                }
            });

            guestTranslateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                // Hiding the view marks slot 2 free again.
                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView2.clearAnimation();
                    binding.ivBall2.clearAnimation();
                    binding.rlView2.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Glide.with needs the main thread, so image requests for this activity are paused only
        // when onStop runs there.
        if (Util.isOnMainThread()) {
            LogUtil.logVerbose("glide is pause");
            Glide.with(this).pauseRequests();
        }
    }
}
