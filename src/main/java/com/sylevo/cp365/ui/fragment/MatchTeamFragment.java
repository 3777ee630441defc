/*
 * Hosts a ViewPager with a single page, a top-level MatchTeamDetailFragment for the given match.
 * onCreate reads the arguments and onViewCreated passes them through unchanged with a null match
 * time. That page therefore loads both sides' lineups and also the previous meeting.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

public class MatchTeamFragment extends BaseFragment {

    private List<Fragment> fragments;
    private HomeTabAdapter tabAdapter;
    private String playId;
    private String awayName;
    private String homeName;
    private int type;
    /**
     * Filled by MatchTeamFragment_ViewBinding and must already be bound when onViewCreated sets
     * the adapter.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These keys differ from the detail page's keys; onCreate must read the same keys written
     * here.
     */
    public static MatchTeamFragment newInstance(int type, String playid, String hname, String gname) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("play_id", playid);
        args.putString("h_name", hname);
        args.putString("g_name", gname);
        MatchTeamFragment fragment = new MatchTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("play_id");
        homeName = getArguments().getString("h_name");
        awayName = getArguments().getString("g_name");
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        //阵容详情
        fragments.add(MatchTeamDetailFragment.newInstance(type, playId, homeName, awayName, null));
        // The child fragment manager is used because the pages are nested inside this fragment.
        tabAdapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
    }

    /**
     * Serves the prebuilt list by position, and the count equals the list size, so exactly one
     * page here.
     */
    private static class HomeTabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    }
}
