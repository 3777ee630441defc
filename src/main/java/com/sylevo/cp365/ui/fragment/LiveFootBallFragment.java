/*
 * Hosts the live-score screen. It is a five-tab ViewPager of lazily loaded child fragments, with a
 * badge for the followed-match count, pop-up goal banners with sound and vibration, and an upgrade
 * hint loaded from the server. onLazyLoad builds the pager the first time the view is visible.
 * After that, lazy load and hide, the options menu and item selections are passed to the current
 * page. Tabs 2 and 3 open FootBallFullTimeActivity and snap back to currentTab, and tab 4 requires
 * login. FocusChangeEvents keep unreadCount up to date. GoalEvents fill one of two banner slots
 * while the fragment is resumed, using the switches read in onResume.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Service;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.CastrateHintBean;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.GoalEvent;
import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;
import com.valrovo.corelib.util.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFootBallFragment extends LazyLoadFragment {

    FragmentLiveFootballMatchBinding binding;
    LiveFootBallAttentionFragment attentionFragment;
    LiveFootBallImportantFragment importantFragment;
    LiveFootBallRealTimeFragment realTimeFragment;
    EmptyFragment scheduleFragment;
    EmptyFragment fullTimeFragment;

    /**
     * Filled by LiveFootBallFragment_ViewBinding, not by data binding like the other views.
     */
    @BindView(R.id.castrate_upgrade_hint_x)
    ImageView mCastrateUpgradeHintX;
    @BindView(R.id.castrate_upgrade_hint_view)
    RelativeLayout mCastrateUpgradeHintView;

    /**
     * Set only when the server asks for the hint to be shown. Used by the hint dialog and openUrl.
     */
    private String downloadUrl;
    private String downloadCode;

    /**
     * The last tab the listener accepted. Tabs that open an activity, or need a login the user
     * lacks, snap the pager back to it.
     */
    int currentTab;

    /**
     * The badge value: an absolute count from an event replaces it, and a relative increment
     * adjusts it.
     */
    private int unreadCount;
    /**
     * Created in onViewCreated and released and nulled in onDestroyView. playSound checks for null
     * because of this.
     */
    private SoundPool soundPool;
    private int soundId;
    private Vibrator vibrator;

    /**
     * Read again from SettingsPrefs on every onResume, each defaulting to true. Goal banners use
     * them to decide whether to show, beep and vibrate.
     */
    private boolean pushEnabled;
    private boolean voiceEnabled;
    private boolean shockEnabled;
    /**
     * Set in onCreateView and never cleared. It keeps onLazyLoad from touching the binding before
     * the view exists.
     */
    boolean viewCreated;

    /**
     * True from onResume until onStop. Goal events that arrive outside this span are ignored.
     */
    private boolean resumed;

    /**
     * Told the position of each tab selection that is accepted, but not of those that snap back.
     */
    private PositionListener tabListener;

    /**
     * The order is fixed by onLazyLoad and must match the titles in ScoreLivePagerAdapter and the
     * positions in the tab switch: 0 important, 1 real time, 2 and 3 empty, 4 attention.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();

    /**
     * Callback for the tab position the user actually moves to.
     */
    public interface PositionListener {
        void onPositionSelected(int position);
    }

    public static LiveFootBallFragment newInstance() {

        Bundle args = new Bundle();

        LiveFootBallFragment fragment = new LiveFootBallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it, usually a browser for http
     * links.
     */
    private void openUrl(String href) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(href);
        intent.setData(content_url);
        getActivity().startActivity(intent);
    }

    /**
     * The request runs on io, is bound to the fragment's lifecycle, and is handled on the main
     * thread. The hint is only ever made visible here, when is_show is "1"; hiding it is left to
     * the close button.
     */
    private void loadCastrateHint() {
        dataManager.getCastrateHint().subscribeOn(Schedulers.io()).compose(this.<CastrateHintBean>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CastrateHintBean>() {
            @Override
            public void accept(CastrateHintBean castrateHintBean) throws Exception {
                if (castrateHintBean != null) {
                    if (castrateHintBean.getData() != null) {
                        if ("1".equals(castrateHintBean.getData().getIs_show())) {
                            mCastrateUpgradeHintView.setVisibility(View.VISIBLE);
                            downloadCode = castrateHintBean.getData().getDownload_code();
                            downloadUrl = castrateHintBean.getData().getDownload_url();
                        }
                    }
                }
            }
        }, new ToastErrorConsumer());
    }

    public void setTabListener(PositionListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * The child fragments are created once and kept in `fragments`. A recreated view gets a new
     * adapter over the same instances.
     */
    @Override
    protected void onLazyLoad() {
        // Each view's pager is built on its first visible lazy load. Later calls only forward to
        // the current child.
        if (viewCreated && userVisible) {
            if (binding.viewPager.getAdapter() == null) {
                if (fragments.size() == 0) {
                    importantFragment = LiveFootBallImportantFragment.newInstance(1);
                    realTimeFragment = LiveFootBallRealTimeFragment.newInstance(2);
                    fullTimeFragment = EmptyFragment.newInstance();
                    scheduleFragment = EmptyFragment.newInstance();
                    attentionFragment = LiveFootBallAttentionFragment.newInstance();
                    // Order defines the tab positions used everywhere else in this class.
                    Collections.addAll(fragments, importantFragment, realTimeFragment, fullTimeFragment, scheduleFragment, attentionFragment);
                }
                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                // With five pages, a limit of 5 keeps every page alive, so switching tabs does not
                // recreate the children.
                binding.viewPager.setOffscreenPageLimit(5);
            } else {
                // On later visibility changes only the page now shown is told to load.
                fragments.get(binding.viewPager.getCurrentItem()).onLazyLoad();
            }
        }
    }

    /**
     * Forwards the hide to the page now shown, but only once the children exist.
     */
    @Override
    protected void onLazyHide() {
        super.onLazyHide();
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onLazyHide();
        }
    }

    /**
     * Plays the goal sound once at full left and right volume, with priority 0, no loop and normal
     * speed.
     */
    public void playSound() {
        if (soundPool != null) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCastrateHint();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The SoundPool belongs to the view, so it is released here and a new one is made in the next
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Lets the current page add its own menu items, once the children exist.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_match, container, false);
        return binding.getRoot();
    }

    /**
     * Example: an event with count 5 shows "5". A later unfollow event with count -1 and increment
     * -1 gives 5 + (-1) = 4, and the badge shows "4". At 0 or below it is hidden.
     */
    @Subscribe
    public void onEvent(FocusChangeEvent event) {
        // a negative count means the event carries a relative change
        if (event.getCount() >= 0) {
            unreadCount = event.getCount();
        } else {
            unreadCount += event.getIncrement();
        }
        if (unreadCount > 0) {
            binding.unreadText.setVisibility(View.VISIBLE);
            binding.unreadText.setText(String.valueOf(unreadCount));
        } else {
            binding.unreadText.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds new animations. Slot 1 slides up from 150dp and slot 2 from 300dp, each
     * fading in over 1s. After that the ball icon spins, and 3s later the banner slides 500dp left
     * over 600ms and is hidden. Each banner stays about 4.6s in all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoalEvent event) {
        if (!resumed || !pushEnabled) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, ScreenUtil.dp2px(150), 0);
        animation.setFillAfter(true);
        animation.setDuration(1000);

        TranslateAnimation slideOut = new TranslateAnimation(0, -ScreenUtil.dp2px(500), 0, 0);
        slideOut.setFillAfter(true);
        slideOut.setDuration(600);

        AlphaAnimation animation1 = new AlphaAnimation(0, 1f);
        animation1.setFillAfter(true);
        animation1.setDuration(1000);

        // 平移动画
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, ScreenUtil.dp2px(300), 0);
        translateAnimation2.setFillAfter(true);
        translateAnimation2.setDuration(1000);

        // 平移动画
        TranslateAnimation slideOut2 = new TranslateAnimation(0, -ScreenUtil.dp2px(500), 0, 0);
        slideOut2.setFillAfter(true);
        slideOut2.setDuration(600);

        AlphaAnimation animation2 = new AlphaAnimation(0, 1f);
        animation2.setFillAfter(true);
        animation2.setDuration(1000);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation1);

        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(translateAnimation2);
        animationSet2.addAnimation(animation2);

        // Turns the ball one full circle around its centre. A repeat count of 1 plays it twice, 2s
        // in total.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setDuration(1000);

        // Slot 1 is used if it is hidden, otherwise slot 2. When both are on screen the goal is
        // not shown.
        if (binding.view1Layout.getVisibility() == View.GONE) {

            binding.time1.setText(event.getTime());
            binding.teamTop1.setText(event.getHostTeam());
            binding.teamBottom1.setText(event.getGuestTeam());
            binding.scoreTop1.setText(event.getHostScore());
            binding.scoreBottom1.setText(event.getGuestScore());

            // Only "host" highlights the host score. Any other value highlights the guest score.
            if (event.getScoringSide().equals("host")) {
                binding.scoreTop1.setTextColor(getResources().getColor(R.color.color_fffd37));
                binding.scoreBottom1.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.scoreTop1.setTextColor(getResources().getColor(R.color.white));
                binding.scoreBottom1.setTextColor(getResources().getColor(R.color.color_fffd37));
            }

            binding.view1Layout.setVisibility(View.VISIBLE);
            if (voiceEnabled) {
                playSound();
            }
            if (shockEnabled) {
                // Cancelling first restarts the pattern: wait 100ms, vibrate 100ms, pause 100ms,
                // vibrate 500ms. -1 means it does not repeat.
                vibrator.cancel();
                vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
            }
            binding.view1Layout.startAnimation(animationSet);
        } else if (binding.view2Layout.getVisibility() == View.GONE) {
            binding.time2.setText(event.getTime());
            binding.teamTop2.setText(event.getHostTeam());
            binding.teamBottom2.setText(event.getGuestTeam());
            binding.scoreTop2.setText(event.getHostScore());
            binding.scoreBottom2.setText(event.getGuestScore());

            if (event.getScoringSide().equals("host")) {
                binding.scoreTop2.setTextColor(getResources().getColor(R.color.color_fffd37));
                binding.scoreBottom2.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.scoreTop2.setTextColor(getResources().getColor(R.color.white));
                binding.scoreBottom2.setTextColor(getResources().getColor(R.color.color_fffd37));
            }

            binding.view2Layout.setVisibility(View.VISIBLE);
            if (voiceEnabled) {
                playSound();
            }
            if (shockEnabled) {
                vibrator.cancel();
                vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
            }
            binding.view2Layout.startAnimation(animationSet2);
        }

        // These listeners chain the stages: slide-in, then spin, then a 3s delay, then slide-out,
        // then hidden.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.view1Layout.clearAnimation();
                binding.ballIcon1.clearAnimation();
                binding.ballIcon1.startAnimation(rotateAnimation);
                // Handler() binds to the calling thread's looper. That is the main thread here,
                // because this subscriber uses ThreadMode.MAIN.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.view1Layout.startAnimation(slideOut);
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.view1Layout.clearAnimation();
                binding.ballIcon1.clearAnimation();
                // Hiding the layout frees slot 1 for the next goal.
                binding.view1Layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.view2Layout.clearAnimation();
                binding.ballIcon2.clearAnimation();
                binding.ballIcon2.startAnimation(rotateAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.view2Layout.startAnimation(slideOut2);
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideOut2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.view2Layout.clearAnimation();
                binding.ballIcon2.clearAnimation();
                // Hiding the layout frees slot 2 for the next goal.
                binding.view2Layout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Passes the item to the current page when that index exists, and returns true in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragments.size() > binding.viewPager.getCurrentItem()) {
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    /**
     * The switches are re-read here so changes made on the settings screen apply when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        pushEnabled = SettingsPrefs.getBooleanOrDefault(getContext(), "push_switch", true);
        voiceEnabled = SettingsPrefs.getBooleanOrDefault(getContext(), "push_switch_voice", true);
        shockEnabled = SettingsPrefs.getBooleanOrDefault(getContext(), "push_switch_shock", true);
    }

    /**
     * Stops vibration and hides both banners, so both slots are free when the fragment comes back.
     */
    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        if (vibrator != null) {
            vibrator.cancel();
        }
        binding.view1Layout.clearAnimation();
        binding.ballIcon1.clearAnimation();
        binding.view1Layout.setVisibility(View.GONE);
        binding.view2Layout.clearAnimation();
        binding.ballIcon2.clearAnimation();
        binding.view2Layout.setVisibility(View.GONE);
    }

    /**
     * The tab listener must be attached before onLazyLoad calls setupWithViewPager, so the tab
     * selections the pager causes reach it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:
                        // Tabs 0 and 1 show the badge when unreadCount is positive.
                        binding.unreadText.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        binding.unreadText.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        FootBallFullTimeActivity.start(getContext(), "1", "3");
                        // Because the TabLayout follows the pager, moving the pager back also
                        // re-selects tab currentTab.
                        binding.viewPager.setCurrentItem(currentTab, false);
                        return;
                    case 3:
                        FootBallFullTimeActivity.start(getContext(), "2", "4");
                        binding.viewPager.setCurrentItem(currentTab, false);
                        return;
                    case 4:
                        if (!isLoggedIn()) {
                            LoginNavigator.openLogin(getActivity());
                            binding.viewPager.setCurrentItem(currentTab, false);
                            return;
                        }
                        // The badge is hidden while the attention tab is shown.
                        binding.unreadText.setVisibility(View.GONE);
                        break;
                }
                currentTab = tab.getPosition();
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (tabListener != null) {
                    tabListener.onPositionSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Builds the pager now if the fragment is already visible.
        onLazyLoad();
        // Up to five goal sounds can play at once on the system stream. load is asynchronous and
        // returns the id that playSound uses.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        soundId = soundPool.load(getContext(), R.raw.jinqiu, 1);
        vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        mCastrateUpgradeHintX.setOnClickListener(v -> mCastrateUpgradeHintView.setVisibility(View.GONE));
        // The dialog shows downloadCode. Choosing item 1 opens downloadUrl.
        mCastrateUpgradeHintView.setOnClickListener(v -> {
            DialogHelper.getInstance().createCastrateUpgradeDialog(getActivity(), downloadCode, item -> {
                if (1 == item) {
                    openUrl(downloadUrl);
                }
            }).show();
        });
    }

    /**
     * Shares the list it is given rather than copying it. The five fixed titles mean getPageTitle
     * fails for any position from 5 up.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {

        String[] titles = new String[]{"重要", "即时", "完场", "赛程", "关注"};
        List<LazyLoadFragment> fragments;

        public ScoreLivePagerAdapter(FragmentManager fm, List<LazyLoadFragment> fragments) {
            super(fm);
            this.fragments = fragments;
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
            return titles[position];
        }
    }

}
