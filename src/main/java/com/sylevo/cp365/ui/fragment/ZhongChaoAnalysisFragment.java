/*
 * Shows one match's fundamentals, odds trend and VIP pages under a tab strip. newInstance packs
 * the match id, team names and league id into the arguments, and onCreate reads them back.
 * onViewCreated then builds the three pages, keeps all of them loaded and binds the pager to the
 * tabs. PagesAdapter is also used by the report page in the same package.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The football "analysis" page of MatchAnalysisActivity: FundamentalsFragment,
 * PanPeiTrendFragment and VIPContentFragment of one match under a tab strip.
 */
public class ZhongChaoAnalysisFragment extends BaseFragment {

    /**
     * These four stay null when no arguments are set, and are passed on to the pages unchecked.
     */
    private String playId;
    private String hostName;
    private String guestName;
    private String leagueId;

    public static ZhongChaoAnalysisFragment newInstance(String playId, String hostName, String guestName, String leagueId) {
        ZhongChaoAnalysisFragment fragment = new ZhongChaoAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("hostName", hostName);
        args.putString("guestName", guestName);
        args.putString("league_id", leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
            leagueId = getArguments().getString("league_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhongchao_analysis, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> pages = new ArrayList<>();
        pages.add(FundamentalsFragment.newInstance(hostName, guestName, playId, leagueId));
        pages.add(PanPeiTrendFragment.newInstance(hostName, guestName, playId));
        // The VIP page gets this fragment's own argument bundle, so it reads the same play_id,
        // hostName, guestName and league_id keys instead of values passed through a factory
        // method.
        VIPContentFragment vipContent = new VIPContentFragment();
        vipContent.setArguments(getArguments());
        pages.add(vipContent);
        String[] titles = {getString(R.string.live_analysis_fundamentals), getString(R.string.live_analysis_trend),
                getString(R.string.live_analysis_vip)};
        ViewPager pager = view.findViewById(R.id.sub_view_pager);
        // A limit of 3 with three pages keeps every page loaded, so swiping back does not rebuild
        // a page. ViewPager's default limit of 1 would drop the first page's view while the third
        // is shown.
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new PagesAdapter(this, pages, titles));
        ((TabLayout) view.findViewById(R.id.sub_tab_layout)).setupWithViewPager(pager);
    }

    /** Child pages of a parent fragment with their titles. */
    static class PagesAdapter extends FragmentPagerAdapter {
        private final List<Fragment> pages;
        private final String[] titles;

        PagesAdapter(Fragment parent, List<Fragment> pages, String[] titles) {
            // Pages go through the parent's child fragment manager, so they belong to that
            // fragment rather than to the activity.
            super(parent.getChildFragmentManager());
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when its manager does not already hold one
            // for that position.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by the same position as pages, so titles must be at least as long
            // as pages or this throws.
            return titles[position];
        }
    }
}
