/*
 * Hosts a two-page live view for one match: page 0 shows the text feed and page 1 the statistics,
 * both built by LivePagerAdapter from the match arguments. A radio group and the ViewPager are
 * kept in step both ways: checking a button moves the pager, and selecting a page, by swipe or
 * otherwise, checks the matching button.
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
import com.sylevo.caibo.databinding.FragmentBasketballLiveBinding;

public class BasketballLiveFragment extends BaseFragment {
    private String playId;
    private String issue;
    private String state;

    FragmentBasketballLiveBinding binding;

    private String hostName = "";
    private String guestName = "";

    /**
     * Stores all five values in the arguments bundle under the same keys onCreate reads back.
     */
    public static BasketballLiveFragment newInstance(String playId,
                                                     String issue,
                                                     String state,
                                                     String hostName,
                                                     String guestName
    ) {
        BasketballLiveFragment fragment = new BasketballLiveFragment();
        Bundle args = new Bundle();
        args.putString("playId", playId);
        args.putString("issue", issue);
        args.putString("state", state);
        args.putString("hostName", hostName);
        args.putString("guestName", guestName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the three match fields stay null and the two names keep their empty
        // defaults.
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            issue = getArguments().getString("issue");
            state = getArguments().getString("state");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        binding.viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager(), playId, issue, state));
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.text_rb) {
                binding.viewPager.setCurrentItem(0);
            } else if (checkedId == R.id.count_rb) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        // Setting an already-checked button leaves the group's checked id unchanged, so the two
        // listeners do not keep calling each other.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    binding.textRb.setChecked(true);
                } else if (1 == i) {
                    binding.countRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Holds copies of the three match values so it can build a page whenever the pager asks for
     * one.
     */
    static class LivePagerAdapter extends FragmentStatePagerAdapter {
        private String playId;
        private String issue;
        private String state;

        public LivePagerAdapter(FragmentManager fm, String playId, String issue, String state) {
            super(fm);
            this.playId = playId;
            this.issue = issue;
            this.state = state;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the statistics page; getCount limits positions to 0
            // and 1.
            return position == 0 ? BasketballLiveTextFragment.newInstance(playId, state) : BasketballCountFragment.newInstance(playId, issue, state);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
