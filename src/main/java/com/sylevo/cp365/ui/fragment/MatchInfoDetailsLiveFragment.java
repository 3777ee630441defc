/*
 * Hosts three pages for one match in a ViewPager: a count page, a team page and the live text
 * page. A radio group is kept in step with the current page. The arguments read in onCreate are
 * passed on to the child fragments' factories in onViewCreated. Checking a radio button moves the
 * pager, and settling on a page checks its button. Landing on page 0 also calls dispatchLazyLoad
 * on the count fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchinfoDetailsLiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事直播
 */

public class MatchInfoDetailsLiveFragment extends BaseFragment {
    /**
     * Re-read from the pages list on page 0, because the pager adapter may swap in a restored
     * instance.
     */
    private MatchDetailsLiveCountFragment countFragment;
    FragmentMatchinfoDetailsLiveBinding binding;
    private String eventId = "";
    private String lotteryId = "";
    private String issue = "";//期号
    private String playId = "";
    private String matchTime = "";
    private String hostName = "";
    private String guestName = "";
    private String state = "";


    /**
     * Each argument is stored under its own name as key, and onCreate reads the same keys back.
     */
    public static MatchInfoDetailsLiveFragment newInstance(String eventId, String lotteryId, String issue, String playId, String matchTime, String hostName, String guestName, String state) {
        MatchInfoDetailsLiveFragment fragment = new MatchInfoDetailsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("lotteryId", lotteryId);
        bundle.putString("issue", issue);
        bundle.putString("playId", playId);
        bundle.putString("matchTime", matchTime);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the empty-string defaults stay; a missing key yields null.
        if (getArguments() != null) {
            eventId = getArguments().getString("eventId");
            lotteryId = getArguments().getString("lotteryId");
            issue = getArguments().getString("issue");
            playId = getArguments().getString("playId");
            matchTime = getArguments().getString("matchTime");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
            state = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchinfo_details_live, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        // Passes the arguments in this order: playId, lotteryId, eventId, state, hostName,
        // guestName, issue.
        countFragment = MatchDetailsLiveCountFragment.newInstance(playId, lotteryId, eventId, state, hostName, guestName,issue);
        fragments.add(countFragment);
        fragments.add(MatchTeamFragment.newInstance(1, playId, hostName, guestName));
        // lotteryId goes in as the live text page's lottery class code, and state as its match
        // state.
        fragments.add(MatchDetailsLiveTextFragment.newInstance(playId, state, lotteryId));
        binding.viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 3 covers every page, so the pager keeps all three attached while this
        // fragment is shown. The live text page therefore keeps its list and polling state when
        // swiped away.
        binding.viewPager.setOffscreenPageLimit(3);
        // Maps each button id to a page index: 0 count, 1 event, 2 text.
        binding.liveRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.count_rb) {
                binding.viewPager.setCurrentItem(0);
            } else if (checkedId == R.id.event_rb) {
                binding.viewPager.setCurrentItem(1);
            } else if (checkedId == R.id.text_rb) {
                binding.viewPager.setCurrentItem(2);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Checking a button that is already checked fires no change, so this listener and
                // the radio listener settle instead of bouncing back and forth.
                if (position == 0) {
                    binding.countRadio.setChecked(true);
                    // The list entry may have been replaced in instantiateItem, so this reads the
                    // instance the pager actually shows.
                    countFragment = (MatchDetailsLiveCountFragment) fragments.get(0);
                    if (countFragment != null) {
                        countFragment.dispatchLazyLoad();
                    }
                } else if (1 == position) {
                    binding.eventRadio.setChecked(true);
                } else if (2 == position) {
                    binding.textRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * State-saving pager adapter over a fixed list of pages. It writes restored instances back
     * into that list.
     */
    static class LivePagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public LivePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored from saved state rather than the one
            // getItem supplied.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing it back keeps the list pointing at the instance on screen, which
            // onPageSelected relies on for page 0.
            fragments.set(position, fragment);
            return fragment;
        }
    }
}
