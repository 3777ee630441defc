package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinding;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.sylevo.cp365.ui.activity.BasketBallFullTimeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiveBasketBallFragment extends LazyLoadFragment {

    List<LazyLoadFragment> fragments = new ArrayList<>();
    boolean viewReady;
    FragmentLiveBasketballMatchBinding binding;
    LiveBasketballAllFragment allFragment;
    LiveBasketBallRealTimeFragment realTimeFragment;
    EmptyFragment placeholderFragment;
    EmptyFragment placeholderFragment2;
    LiveBasketBallAttentionFragment attentionFragment;
    private int unreadCount;
    int currentTab;

    public static LiveBasketBallFragment newInstance() {

        Bundle args = new Bundle();

        LiveBasketBallFragment fragment = new LiveBasketBallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        if (viewReady && userVisible) {
            if (binding.viewpager.getAdapter() == null) {
                if (fragments.size() == 0) {
                    allFragment = LiveBasketballAllFragment.newInstance(1);
                    realTimeFragment = LiveBasketBallRealTimeFragment.newInstance(2);
                    placeholderFragment=EmptyFragment.newInstance();
                    placeholderFragment2=EmptyFragment.newInstance();
                    attentionFragment = LiveBasketBallAttentionFragment.newInstance();
                    Collections.addAll(fragments, allFragment, realTimeFragment,placeholderFragment,placeholderFragment2, attentionFragment);
                }

                binding.viewpager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                binding.tablayout.setupWithViewPager(binding.viewpager);
                binding.viewpager.setOffscreenPageLimit(5);
            }else{
                fragments.get(binding.viewpager.getCurrentItem()).onLazyLoad();
            }
        }
    }

    @Override
    protected void onLazyHide() {
        super.onLazyHide();
        if (fragments.size() > 0) {
            fragments.get(binding.viewpager.getCurrentItem()).onLazyHide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (fragments.size() > 0) {
            fragments.get(binding.viewpager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewReady = true;
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_live_basketball_match,container,false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(BadgeCountEvent event) {
        // A non-negative total replaces the count, otherwise the change is applied
        if (event.getTotal() >= 0) {
            unreadCount = event.getTotal();
        } else {
            unreadCount = unreadCount + event.getChange();
        }
        if (unreadCount > 0) {
            binding.tvUnread.setVisibility(View.VISIBLE);
            binding.tvUnread.setText(String.valueOf(unreadCount));
        } else {
            binding.tvUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragments.size() > binding.viewpager.getCurrentItem()) {
            Fragment fragment = fragments.get(binding.viewpager.getCurrentItem());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 2:
                        // These tabs open a separate screen and keep the previous tab selected
                        BasketBallFullTimeActivity.start(getContext(),"1","3");
                        binding.viewpager.setCurrentItem(currentTab, false);
                        return;
                    case 3:
                        BasketBallFullTimeActivity.start(getContext(),"2","4");
                        binding.viewpager.setCurrentItem(currentTab, false);
                        return;
                    case 4:
                        if (!isLoggedIn()) {
                            LoginNavigator.openLogin(getActivity());
                            binding.viewpager.setCurrentItem(currentTab, false);
                            return;
                        } else {
                            binding.tvUnread.setVisibility(View.GONE);
                        }
                        break;
                    case 0:
                        binding.tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        binding.tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                        break;
                }
                currentTab = tab.getPosition();
                binding.viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        onLazyLoad();

    }


    static class ScoreLivePagerAdapter extends FragmentPagerAdapter{

        String titles[]= new String[]{"全部","即时","完场","赛程","关注"};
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
