/*
 * Hosts the main screen, a pager of five fragments driven by a custom tab layout, and starts a
 * batch of background requests when it is created. The requests refresh login state, the cached
 * expert profile, an anonymous id and several stored settings. onCreate builds the fragments in a
 * fixed order, and the tab listener, status-bar colouring and tab selection all depend on those
 * indices. Network calls run off the main thread, deliver results on the main thread and are bound
 * to the activity lifecycle. The resumed and pendingExpertSync flags defer an expert-profile sync
 * until the screen is visible again.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fk.tracker.ActivityTracker;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.ActivityBallHomeTabBinding;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.fragment.DataHomeFragment;
import com.sylevo.cp365.ui.fragment.FollowHadFragment;
import com.sylevo.cp365.ui.fragment.HomeRecommendFragment;
import com.sylevo.cp365.ui.fragment.LiveFragment;
import com.sylevo.cp365.ui.fragment.MineHomeFragment;
import com.windo.common.util.device.DeviceUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.provider.AccountManager;
import com.valrovo.expert.util.SettingsStore;
import com.valrovo.corelib.util.event.FinishEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BallHomeTabActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * is always more than 2000 ms later and only shows the prompt.
     */
    private long lastBackPressTime = 0;

    ActivityBallHomeTabBinding binding;

    private HomeRecommendFragment homeRecommendFragment;

    /**
     * Set true in onResume and false in onPause, so onExpertEvent can tell whether the screen is
     * in the foreground.
     */
    private boolean resumed = false;
    /**
     * Set when an expert event arrives while paused, and cleared by onResume before it re-syncs,
     * so each deferred event triggers at most one sync.
     */
    private boolean pendingExpertSync = false;

    /**
     * Called from onCreate only when logged in. It fetches login data for the current user name on
     * a new thread and applies the result on the main thread.
     */
    private void refreshLoginStatus() {
        //重新获取登录状态
        apiService.fetchLoginData(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSaveData>() {
                    @Override
                    public void accept(LoginSaveData loginSaveData) throws Exception {
                        // The user_status check comes first, so data for a blocked account is
                        // never saved. A user_status of "0" logs out, opens login and shows a
                        // toast saying the account is locked.
                        if (!TextUtils.isEmpty(loginSaveData.user_status) && loginSaveData.user_status.equals("0")) {
                            CaiboApp.getInstance().logout();
                            LoginNavigator.openLogin(BallHomeTabActivity.this);
                            showToast("您的账号已被锁定，请联系客服");
                            return;
                        }

                        // Stores the refreshed login data, two flags read from it and the access
                        // token. Later requests depend on this stored state.
                        CaiboApp.getInstance().saveLoginData(loginSaveData);
                        SettingsPrefs.putString(BallHomeTabActivity.this, "iso2oversion", loginSaveData.isO2OVersion);
                        SettingsPrefs.putString(BallHomeTabActivity.this, "addictSwitch", loginSaveData.addictSwitch);
                        CaiboApp.getInstance().setAccessToken(loginSaveData.accesstoken);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void loadFootballList() {
        // Only a response whose code equals "0000", ignoring case, updates the setting. The
        // football value is trimmed before parsing, and 60 is passed as the fallback.
        apiService.getMatchRefreshTime(this, baseWorldCupList -> {
            if ("0000".equalsIgnoreCase(baseWorldCupList.getCode())) {
                SettingsPrefs.putInt(BallHomeTabActivity.this, "key_football_list", NumberParser.parseIntOrDefault(baseWorldCupList.getData().getFootBall().trim(), 60));
            }
        }, throwable -> {

        });
    }

    private void checkBaseStatus() {
        // The request is sent only for users who are not logged in. The response body is not used
        // here, and errors go to ToastErrorConsumer.
        if (!isLogin()) {
            apiService.getBaseStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseStatus>() {
                        @Override
                        public void accept(BaseStatus baseStatus) throws Exception {
                        }
                    }, new ToastErrorConsumer());
        }
    }

    /**
     * Builds a plain intent with no extras. Tab selection through onNewIntent needs a
     * "tab_position" extra added by the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BallHomeTabActivity.class);
        return intent;
    }

    /**
     * Skips everything when there is no user name. The name, image, nick name and info-complete
     * flag are read before the request, so fallback accounts use the values from request time.
     */
    private void syncExpertInfo(final boolean force) {
        if (!TextUtils.isEmpty(getUserName2())) {
            final String userName = getUserName2();
            final String headPortrait = getMidImage();
            final String nickName = getNickName2();
            final String infoComplete = getInfoComplete();
            ExpertApiClient.getInstance().getExpertBaseInfo(getUserName2())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ExpertBaseInfoData>() {
                        @Override
                        public void accept(ExpertBaseInfoData expertBaseInfoData) {
                            if (expertBaseInfoData != null) {
                                // With result code "0000", the full expert profile is copied only
                                // when the expert code array is exactly "001" or "002". Any other
                                // value saves a minimal account built from the local user fields.
                                if ("0000".equals(expertBaseInfoData.getResultCode())) {
                                    ExpertAccount expertAccount = new ExpertAccount();
                                    String codeArray = expertBaseInfoData.getResult().getExpertsCodeArray();
                                    if (!TextUtils.isEmpty(codeArray) && (codeArray.equals("001") || codeArray.equals("002"))) {
                                        expertAccount.digAuditStatus = expertBaseInfoData.getResult().getDigAuditStatus();
                                        expertAccount.expertsName = expertBaseInfoData.getResult().getExpertsName();
                                        expertAccount.expertsNickName = expertBaseInfoData.getResult().getExpertsNickName();
                                        expertAccount.expertsStatus = expertBaseInfoData.getResult().getExpertsStatus();
                                        expertAccount.expertsCodeArray = expertBaseInfoData.getResult().getExpertsCodeArray();
                                        expertAccount.headPortrait = expertBaseInfoData.getResult().getHeadPortrait();
                                        expertAccount.jcPrice = expertBaseInfoData.getResult().getJcPrice();
                                        expertAccount.lottertCodeArray = expertBaseInfoData.getResult().getLottertCodeArray();
                                        expertAccount.mobile = expertBaseInfoData.getResult().getMobile();
                                        expertAccount.numberPrice = expertBaseInfoData.getResult().getNumberPrice();
                                        expertAccount.smgAuditStatus = expertBaseInfoData.getResult().getSmgAuditStatus();
                                        expertAccount.source = expertBaseInfoData.getResult().getSource();
                                        expertAccount.expertsLevelValue = expertBaseInfoData.getResult().getExpertsLevelValue();
                                        expertAccount.tjzs = expertBaseInfoData.getResult().getTjzs();
                                        expertAccount.saleing_amount = expertBaseInfoData.getResult().getSaleing_amount();
                                        expertAccount.totalFans = expertBaseInfoData.getResult().getTotalFans();
                                        expertAccount.totalFocus = expertBaseInfoData.getResult().getTotalFocus();
                                        expertAccount.expertsIntroduction = expertBaseInfoData.getResult().getExpertsIntroduction();
                                    } else {
                                        expertAccount.expertsName = userName;
                                        expertAccount.expertsNickName = nickName;
                                        expertAccount.headPortrait = headPortrait;
                                    }
                                    // Set on every account saved in this branch, whichever profile
                                    // source was used.
                                    expertAccount.isInfoComplete = infoComplete;
                                    AccountManager.getInstance(getApplicationContext()).saveAccount(expertAccount);
                                } else if ("9999".equals(expertBaseInfoData.getResultCode())) {
                                    ExpertAccount expertAccount = new ExpertAccount();
                                    expertAccount.expertsName = userName;
                                    expertAccount.expertsNickName = nickName;
                                    expertAccount.headPortrait = headPortrait;
                                    expertAccount.isInfoComplete = infoComplete;
                                    AccountManager.getInstance(getApplicationContext()).saveAccount(expertAccount);
                                }
                            }
                        }
                    }, new ErrorToastHandler(this));
        }
    }

    /**
     * A hidden target tab falls back to index 2. For example, when the first two tabs are GONE,
     * selectTabAt(0) selects tab 2.
     */
    private void selectTabAt(int position) {
        // 目标tab被隐藏时切换到第2个tab
        if (binding.tabLayout.getTabVisibility(position) == View.VISIBLE) {
            binding.tabLayout.selectTab(position, false);
        } else {
            binding.tabLayout.selectTab(2, false);
        }
    }

    /**
     * Index 4 is MineHomeFragment in the list built by onCreate. Its page gets a transparent
     * status bar and draws under it because of the fullscreen layout flags set in onCreate. Every
     * other page uses colorPrimary.
     */
    private void updateStatusBar(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (4 == position) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * The flag is true only when Is_repair equals "1", ignoring case. Any other value, or a
     * request error, writes false, so an earlier true never stays after a fresh check.
     */
    private void checkSophixRepair() {
        apiService.getIsAuditing(this, sophixEntity -> {
            if ("1".equalsIgnoreCase(sophixEntity.getIs_repair())) {
                SettingsPrefs.putBoolean(this, "key_sophix", true);
            } else {
                SettingsPrefs.putBoolean(this, "key_sophix", false);
            }

        }, throwable -> SettingsPrefs.putBoolean(this, "key_sophix", false));
    }

    /**
     * 获得设备标识，取不到时用当前时间代替
     */
    public String getDeviceId2() {
        // When no device id is available, the current time in milliseconds is used instead. Each
        // such call can therefore return a different id.
        String androidid = DeviceUtil.getDeviceId();
        if (TextUtils.isEmpty(androidid)) androidid = System.currentTimeMillis() + "";
        return androidid;
    }

    public void requestUnLogin() {
        // Runs only for users who are not logged in. It registers the device id and stores the
        // returned unloginid only when the response code is "1".
        apiService.getUnLoginId(getDeviceId2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnLoginData>() {
                    @Override
                    public void accept(UnLoginData bindMobileData) throws Exception {
                        if (bindMobileData.code.equals("1")) {
                            CaiboApp.getInstance().setUnLoginId(bindMobileData.unloginid);
                        }
                    }
                }, new ToastErrorConsumer(BallHomeTabActivity.this));
    }

    @Override
    protected void onExpertEvent() {
        super.onExpertEvent();
        // While the screen is paused, the sync is deferred to onResume rather than run in the
        // background.
        if (!resumed) {
            pendingExpertSync = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 shows the prompt and records 10000. A press at 11500 (gap
        // 1500) exits. A press at 12100 instead (gap 2100) shows the prompt again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(getString(R.string.pressonemoreforexit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // FinishEvent is posted before finish() so that any subscribers on the default
            // EventBus are told the app is closing.
            org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and detached in onDestroy before super.onDestroy.
        ActivityTracker.attach(this, this.getClass());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ball_home_tab);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar. updateStatusBar relies on this for the
            // transparent colour on tab 4.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // With bottomRecommend set, tabs 0 and 1 are hidden. selectTabAt then redirects any
        // request for them to tab 2.
        if (SettingsStore.loadBoolean(this, "bottomRecommend", false)) {
            //隐藏前两个tab
            binding.tabLayout.setTab0Visibility(View.GONE);
            binding.tabLayout.setTab1Visibility(View.GONE);
        }

        // Runs on every creation, while the login refresh below runs only for logged-in users.
        syncExpertInfo(true);
        if (isLogin()) {
            refreshLoginStatus();
        }

        // The order gives the tab indices 0 to 4 (recommend, follow, live, data, mine) that the
        // tab listener, updateStatusBar and selectTabAt assume.
        List<Fragment> fragments = new ArrayList<>();
        homeRecommendFragment = HomeRecommendFragment.newInstance();
        fragments.add(homeRecommendFragment);
        fragments.add(FollowHadFragment.newInstance());
        fragments.add(LiveFragment.newInstance());
        fragments.add(DataHomeFragment.newInstance(""));
        fragments.add(MineHomeFragment.newInstance());
        BallTabAdapter pagerAdapter = new BallTabAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is at least the page count minus one, so all five fragments stay attached
        // once created.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    updateStatusBar(position);
                }
                if (2 == position) {
                    MobclickAgent.onEvent(BallHomeTabActivity.this, "ball_hometab_match");
                } else if (1 == position) {
                    // Selecting tab 1 while logged out opens the login screen, and the follow
                    // event is still recorded.
                    if (!isLogin()) {
                        LoginNavigator.openLogin(BallHomeTabActivity.this);
                    }
                    MobclickAgent.onEvent(BallHomeTabActivity.this, "ball_hometab_follow");
                } else if (0 == position) {
                    MobclickAgent.onEvent(BallHomeTabActivity.this, "ball_hometab_home");
                } else if (3 == position) {
                    MobclickAgent.onEvent(BallHomeTabActivity.this, "ball_hometab_data");
                } else if (4 == position) {
                    MobclickAgent.onEvent(BallHomeTabActivity.this, "ball_hometab_mine");
                }
            }
        });

        if (!isLogin()) {
            requestUnLogin();
        }


        // The initial selection is posted so it runs after onCreate has finished and the tab
        // layout is bound to the pager.
        if (SettingsStore.loadBoolean(this , "bottomRecommend" , false)) {
            binding.viewPager.post(() -> selectTabAt(2));
        } else {
            binding.viewPager.post(() -> selectTabAt(0));
        }

        AppUpdater.getInstance().checkUpdate(true, this);

        checkSophixRepair();
        loadFootballList();
        checkBaseStatus();
    }

    @Override
    protected void onDestroy() {
        ActivityTracker.detach(this);
        super.onDestroy();
        // Runs after super.onDestroy and frees Glide's in-memory image cache.
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents without extras are ignored. A missing "tab_position" extra selects tab 0, which
        // selectTabAt may redirect to tab 2.
        if (intent != null && intent.getExtras() != null) {
            final int position = intent.getExtras().getInt("tab_position", 0);

            // The selection runs 500 ms later through a new Handler, so it happens after the
            // activity has come back to the front.
            new android.os.Handler().postDelayed(() -> selectTabAt(position), 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinkedME.getInstance().setImmediate(true);
        resumed = true;
        // The flag is cleared before the sync so that each deferred event causes only one sync.
        if (pendingExpertSync) {
            pendingExpertSync = false;
            syncExpertInfo(true);
        }
    }

    /**
     * Serves the fragment instances built in onCreate. It never creates fragments itself, and the
     * list order defines the page indices.
     */
    static class BallTabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public BallTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
            // Every page has an empty title.
            return "";
        }
    }
}
