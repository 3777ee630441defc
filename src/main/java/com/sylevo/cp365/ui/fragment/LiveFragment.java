/*
 * Hosts the live-score screen: a title bar with a football/basketball radio group, a sort button
 * and a settings button above a two-page pager. The pages are created on the first lazy load that
 * comes after the view exists and while the fragment is visible. They are kept in fragments, so a
 * recreated view reattaches them, and later lazy loads and hides are forwarded to the current
 * page. Showing and hiding also post SyncEnabledEvent, so subscribers such as the football
 * real-time list pause their auto refresh while this screen is hidden. The options menu and its
 * clicks are delegated to the current page.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.FragmentLiveBinding;
import com.sylevo.cp365.event.BallEvent;
import com.sylevo.cp365.event.SyncEnabledEvent;
import com.sylevo.cp365.ui.activity.BasketballSortEventActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LazyLoadFragment {


    FragmentLiveBinding binding;
    LiveFootBallFragment footballFragment;
    LiveBasketBallFragment basketballFragment;
    /**
     * Set in onViewCreated; onLazyLoad waits for it because it uses the binding.
     */
    boolean viewReady;
    /**
     * Makes the first jump to the football page happen only once.
     */
    boolean firstSelect = true;
    /**
     * Football sits at index 0 and basketball at 1, matching the pager positions and the radio
     * buttons; the list stays empty until the first lazy load.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Last count reported by the football page; 0 hides the sort button when football is selected.
     */
    private int footballCount;

    public static LiveFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveFragment frag = new LiveFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void onLazyLoad() {
        if (viewReady && userVisible) {
            // The first time through, both pages and the pager adapter are built.
            if (fragments.size() == 0) {
                footballFragment = LiveFootBallFragment.newInstance();
                // Records the count, then shows the sort button only while the count is non-zero;
                // when isHomeMineShown is true, visibility is left as it is.
                footballFragment.setTabListener(count -> {
                    footballCount = count;
                    if (AppUtils.getInstance().isHomeMineShown(getActivity())) {
                        return;
                    }
                    if(count == 0) {
                        binding.sortTextView.setVisibility(View.GONE);
                    } else {
                        binding.sortTextView.setVisibility(View.VISIBLE);
                    }
                });
                basketballFragment = LiveBasketBallFragment.newInstance();
                Collections.addAll(fragments, footballFragment, basketballFragment);
                binding.viewpager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                // A limit of 2 keeps both pages alive off screen.
                binding.viewpager.setOffscreenPageLimit(2);

                if (firstSelect) {
                    firstSelect = false;
                    binding.viewpager.setCurrentItem(0, false);
                }
            } else {
                // Later times, the current page runs its own lazy load; then, once per calendar
                // day, a toast is shown and the day is saved under its own key.
                fragments.get(binding.viewpager.getCurrentItem()).onLazyLoad();
                // 自动切换到热门赛事
                String time2 = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                if (!time2.equals(SettingsPrefs.getStringOrDefault(getActivity(), "key_matchsortdate_date", ""))) {
                    SettingsPrefs.putString(getActivity(), "key_matchsortdate_date", time2);
                    showToast("已自动切换至热门比赛");
                }
            }
        }
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        // Posted after the base dispatch, so listeners resume auto refresh when this screen
        // becomes visible.
        EventBus.getDefault().post(new SyncEnabledEvent(true));
    }

    @Override
    protected void onLazyHide() {
        super.onLazyHide();
        if (fragments.size() > 0){
            fragments.get(binding.viewpager.getCurrentItem()).onLazyHide();
        }
        // Hides the current page first, then stops auto refresh in listeners.
        EventBus.getDefault().post(new SyncEnabledEvent(false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the host never calls onCreateOptionsMenu here.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Lets the current page add its items; nothing is added before the pages exist.
        if (fragments.size() > 0)
            fragments.get(binding.viewpager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Guards the index into fragments; the method returns true, so the item counts as handled
        // whatever the page does.
        if (fragments.size() > binding.viewpager.getCurrentItem()){
            Fragment fragment = fragments.get(binding.viewpager.getCurrentItem());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.title_view);
        // extend the title bar under the status bar
        int height = ScreenUtil.getStatusBarHeight();
        // Grows the bar by the status bar height and pads its top by the same amount, so its
        // content keeps its height below the status bar.
        layout.getLayoutParams().height += height;
        layout.setPadding(0, height, 0, 0);
        viewReady = true;
        // Checking a button moves the pager, toggles the settings button and posts a BallEvent
        // carrying the page index.
        binding.group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.football:
                    binding.viewpager.setCurrentItem(0);
                    binding.settingButton.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new BallEvent(0));
                    // Hides the sort button when football has reported no rows.
                    if(footballCount == 0) {
                        binding.sortTextView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.basketball:
                    binding.viewpager.setCurrentItem(1);
                    binding.settingButton.setVisibility(View.GONE);
                    EventBus.getDefault().post(new BallEvent(1));
                    if (!AppUtils.getInstance().isHomeMineShown(getActivity())) {
                        binding.sortTextView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        // Sets the sort button's starting visibility.
        if (AppUtils.getInstance().isHomeMineShown(getActivity())) {
            binding.sortTextView.setVisibility(View.GONE);
        } else {
            binding.sortTextView.setVisibility(View.VISIBLE);
        }
        binding.sortTextView.setOnClickListener(v -> {
            // The checked radio decides which sort screen opens.
            if (binding.footballRadio.isChecked()) {
                SortEventActivity.start(getContext(), "");
            } else {
                BasketballSortEventActivity.start(getContext(), "");
            }
        });

        binding.settingButton.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), GoalSettingActivity.class));
        });

        // A recreated view gets a new pager; reattach the existing pages to it.
        if (fragments.size() > 0) {
            binding.viewpager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
            binding.viewpager.setOffscreenPageLimit(2);
        }
        // Runs the lazy load now in case the fragment was already visible before its view existed.
        onLazyLoad();
    }

    /**
     * Serves pages straight from the shared list; position equals list index, and every title is
     * empty.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {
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
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
