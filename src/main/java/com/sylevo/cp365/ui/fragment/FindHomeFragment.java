/*
 * Builds a discovery screen with four shortcut entries, a tabbed news pager whose tabs come from a
 * server channel list, and an upgrade hint banner. onViewCreated creates pagerAdapter over the
 * shared channelList. onActivityCreated then starts the channel and hint requests. A channel
 * response refills that same list before setupNewsPager attaches the adapter and tabs. App bar
 * offsets, and the fragment losing visibility, are passed to whichever child page is current,
 * chosen by its channel id.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.BounsCalActivity;
import com.sylevo.caibo.activity.KaiJiangActivity;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.CastrateHintBean;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.ui.activity.FootballDataActivity;
import com.sylevo.cp365.ui.activity.KnowledgeListActivity;
import com.valrovo.expert.util.SettingsStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindHomeFragment extends BaseFragment {
    @BindView(R.id.knowlege_view)
    TextView mKnowlegeView;
    @BindView(R.id.result_info_view)
    TextView mResultInfoView;
    @BindView(R.id.calculator_view)
    TextView mCalculatorView;
    @BindView(R.id.data_view)
    TextView mDataView;
    @BindView(R.id.news_tabLayout)
    XTabLayout mNewsTabLayout;
    @BindView(R.id.news_viewpager)
    ViewPager mNewsViewpager;
    private String param1;
    private String param2;

    /**
     * Created once in onViewCreated with channelList as its data. loadChannels changes that list
     * in place and never swaps in a new adapter.
     */
    private WorldCup2018Fragment.MyPagerAdapter pagerAdapter;
    /**
     * One entry per tab, in tab order. The entry at the pager's current index decides which page
     * class getCurrentFragment casts to. It is replaced only by a successful channel response.
     */
    private List<CrazyInfoChannelList.DataBean.ChannelBean> channelList = new ArrayList<>();
    @BindView(R.id.find_appbar)
    AppBarLayout mFindAppbar;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;
    @BindView(R.id.castrate_upgrade_hint_x)
    ImageView mCastrateUpgradeHintX;
    @BindView(R.id.castrate_upgrade_hint_view)
    RelativeLayout mCastrateUpgradeHintView;

    /**
     * Returns null while the pager is unbound or no channels are loaded. Otherwise it asks the
     * attached adapter for the item at the current index through instantiateItem. Channel id
     * "110920" is cast to WorldCupNewsFragment, "2060" to WorldCupVideoFragment, and any other id
     * to NormalChannelNewsFragment.
     */
    private Fragment getCurrentFragment() {
        BaseFragment currentFragment = null;
        if (mNewsViewpager != null && channelList.size() > 0) {

            int currentItem = mNewsViewpager.getCurrentItem();
            // The list only becomes non-empty inside the loadChannels callback, which calls
            // setupNewsPager right after filling it, so an adapter is attached by the time this
            // line runs.
            WorldCup2018Fragment.MyPagerAdapter adapter = (WorldCup2018Fragment.MyPagerAdapter) mNewsViewpager.getAdapter();
            if ("110920".equals(channelList.get(currentItem).getChannel_id())) {
                currentFragment = (WorldCupNewsFragment) adapter.instantiateItem(mNewsViewpager, currentItem);
            } else if ("2060".equals(channelList.get(currentItem).getChannel_id())) {
                currentFragment =
                        (WorldCupVideoFragment) adapter.instantiateItem(mNewsViewpager, currentItem);
            } else {
                currentFragment =
                        (NormalChannelNewsFragment) adapter.instantiateItem(mNewsViewpager, currentItem);
            }
        }
        return currentFragment;
    }


    /**
     * Only acts when the fragment is becoming hidden. It reads getUserVisibleHint after super so
     * the new value is seen. News pages release their resources and video pages stop playback, so
     * nothing keeps playing off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof WorldCupNewsFragment) {
                    ((WorldCupNewsFragment) currentFragment).releaseResources();
                } else if (currentFragment instanceof WorldCupVideoFragment) {
                    ((WorldCupVideoFragment) currentFragment).stopPlayback();
                } else if (currentFragment instanceof NormalChannelNewsFragment) {
                    ((NormalChannelNewsFragment) currentFragment).releaseResources();
                }
            }
        }
    }

    @OnClick(R.id.knowlege_view)
    void goKnowledge() {
        KnowledgeListActivity.start(getActivity());
    }

    @OnClick(R.id.result_info_view)
    void goResult() {
        // The "backtohome" extra is passed as false. An analytics event is logged after the screen
        // is launched.
        Intent v2 = new Intent(getActivity(), KaiJiangActivity.class);
        v2.putExtra("backtohome", false);
        startActivity(v2);
        MobclickAgent.onEvent(getActivity(), "home_find_result");
    }

    @OnClick(R.id.calculator_view)
    void goCalculator() {
        startActivity(BounsCalActivity.createIntent(getActivity(), "001"));
        MobclickAgent.onEvent(getActivity(), "home_find_calculator");
    }

    @OnClick(R.id.data_view)
    void goData() {
        FootballDataActivity.start(getActivity(), "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A stored "headline" flag of true hides the shortcut row. False, which is also the
        // default when nothing is stored, shows it.
        boolean is_beishang =
                SettingsStore.loadBoolean(getActivity(), "headline",
                        false);
        if (!is_beishang) {
            mTopLl.setVisibility(View.VISIBLE);
        } else {
            mTopLl.setVisibility(View.GONE);
        }

        // Runs after onViewCreated has built pagerAdapter, so setupNewsPager has an adapter to
        // attach when either request finishes.
        loadChannels();
        loadCastrateHint();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_find_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when exactly one channel is held. With five channels loaded, or none,
        // resuming does not repeat the request.
        if (1 == channelList.size()) {
            loadChannels();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new WorldCup2018Fragment.MyPagerAdapter(getChildFragmentManager(), channelList);

        // Called on every app bar offset change. The offset goes to news pages as a scroll offset,
        // to video pages as a position, and to other channel pages to set their refresh mode.
        // Nothing happens before channels load, because getCurrentFragment then returns null.
        mFindAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof WorldCupNewsFragment) {
                    ((WorldCupNewsFragment) currentFragment).setScrollOffset(verticalOffset);
                } else if (currentFragment instanceof WorldCupVideoFragment) {
                    ((WorldCupVideoFragment) currentFragment).setPosition(verticalOffset);
                } else if (currentFragment instanceof NormalChannelNewsFragment) {
                    ((NormalChannelNewsFragment) currentFragment).setRefreshMode(verticalOffset);
                }
            }
        });
        // The close icon only hides the banner. Tapping the banner opens the upgrade dialog with
        // downloadCode, and only a dialog result of 1 opens downloadUrl.
        mCastrateUpgradeHintX.setOnClickListener(v -> mCastrateUpgradeHintView.setVisibility(View.GONE));
        mCastrateUpgradeHintView.setOnClickListener(v -> DialogHelper.getInstance().createCastrateUpgradeDialog(getActivity(),
                downloadCode, code -> {
                    if (1 == code) {
                        openUrl(downloadUrl);
                    }
                }).show());
    }

    /**
     * Sends an ACTION_VIEW intent for the parsed URL, so the system picks an app that can open it.
     * getActivity() must not be null when this runs.
     */
    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        getActivity().startActivity(intent);
    }

    private void loadChannels() {
        // The request runs on the io scheduler and results arrive on the main thread. It is bound
        // to the fragment's lifecycle. A "0000" response with a shown list replaces the channels.
        // Any other response keeps the old list and toasts its message, and an error keeps it
        // silently. In each of these cases the pager is then attached.
        dataManager.getInfoChannelList(getUserName()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyInfoChannelList>() {
            @Override
            public void accept(CrazyInfoChannelList homeData) throws Exception {
                if (homeData == null) {

                } else if ("0000".equals(homeData.getCode()) && homeData.getData() != null &&
                        homeData.getData().getShow() != null) {
                    // The list is cleared first so that a reload replaces the tabs rather than
                    // appending duplicates.
                    channelList.clear();
                    channelList.addAll(homeData.getData().getShow());
                    setupNewsPager();
                } else {
                    setupNewsPager();
                    showToast(homeData.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setupNewsPager();
            }
        });
    }

    /**
     * Sets the adapter on the pager again so it reads the current channelList, then links the tab
     * layout to the pager so the tabs follow its pages.
     */
    private void setupNewsPager() {
        mNewsViewpager.setAdapter(pagerAdapter);
        mNewsTabLayout.setupWithViewPager(mNewsViewpager);
    }

    /**
     * Both stay null until a hint response with is_show "1" arrives. The banner click handler
     * reads them.
     */
    private String downloadCode;
    private String downloadUrl;

    /**
     * Only a response whose data has is_show equal to "1" makes the banner visible and stores the
     * download code and URL. Any other answer leaves the banner as it is. Errors go to
     * ToastErrorConsumer.
     */
    private void loadCastrateHint() {
        dataManager.getCastrateHint().subscribeOn(Schedulers.io()).compose(
                bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CastrateHintBean>() {
            @Override
            public void accept(CastrateHintBean bean) throws Exception {
                if (bean != null && bean.getData() != null && "1".equals(bean
                        .getData().getIs_show())) {
                    mCastrateUpgradeHintView.setVisibility(View.VISIBLE);
                    downloadCode = bean.getData().getDownload_code();
                    downloadUrl = bean.getData().getDownload_url();
                }
            }
        }, new ToastErrorConsumer());
    }
}
