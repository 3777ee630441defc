/*
 * Shows one match's report and video pages under a tab strip. newInstance packs the match id and
 * type into the fragment arguments, and onCreate reads them back. Once the view exists,
 * onViewCreated builds the two child pages, pairs them with their titles and binds the pager to
 * the tabs.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "report" page of MatchAnalysisActivity: the match report (ZhanbaoFragment0) and the
 * highlight videos (ZhanbaoFragment1) of one match under a tab strip.
 */
public class ZhanbaoParentFragment extends BaseFragment {

    /**
     * Stays null when the fragment was created without arguments, and is passed on to both child
     * pages unchecked.
     */
    private String playId;
    /**
     * Goes only to the report page; the video page is built from the match id alone.
     */
    private String type;

    public static ZhanbaoParentFragment newInstance(String playId, String type) {
        ZhanbaoParentFragment fragment = new ZhanbaoParentFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhanbao_parent, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> pages = new ArrayList<>();
        pages.add(ZhanbaoFragment0.newInstance(playId, type));
        pages.add(ZhanbaoFragment1.newInstance(playId));
        String[] titles = {getString(R.string.live_zhanbao_report), getString(R.string.live_zhanbao_video)};
        ViewPager pager = view.findViewById(R.id.sub_view_pager);
        // The adapter works through this fragment's child fragment manager, so both pages belong
        // to this fragment. Titles must follow the order of pages: position 0 is the report and 1
        // the video.
        pager.setAdapter(new ZhongChaoAnalysisFragment.PagesAdapter(this, pages, titles));
        ((TabLayout) view.findViewById(R.id.sub_tab_layout)).setupWithViewPager(pager);
    }
}
