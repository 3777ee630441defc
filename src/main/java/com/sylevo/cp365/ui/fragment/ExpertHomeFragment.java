/*
 * Shows three fixed tabs in a ViewPager: a MyTakeFragment, a FollowHadFragment and a
 * FollowNbFragment created with 0, in the same order as the three titles. The pages are built once
 * in onViewCreated and passed to the pager adapter, which returns those same instances instead of
 * creating new ones.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

import java.util.ArrayList;

public class ExpertHomeFragment extends BaseFragment {
  @BindView(R.id.expert_tablayout) XTabLayout mExpertTablayout;
  @BindView(R.id.expert_viewpager) ViewPager mExpertViewpager;

  private String firstArg;
  private String secondArg;

  public ExpertHomeFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      firstArg = getArguments().getString("param1");
      secondArg = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_expert_home, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Titles match the fragments list by index, so a new page needs a title at the same index or
    // getPageTitle reads past the end of the array.
    String[] titles = { "\u8ba2\u9605", "\u5173\u6ce8", "\u5168\u90e8" };

    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    fragments.add(MyTakeFragment.newInstance("", ""));
    fragments.add(FollowHadFragment.newInstance());
    fragments.add(FollowNbFragment.newInstance(0));

    // An offscreen limit equal to the page count keeps all three pages alive while the user swipes
    // between them.
    mExpertViewpager.setOffscreenPageLimit(fragments.size());
    mExpertViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
    mExpertTablayout.setupWithViewPager(mExpertViewpager);
  }

  /**
   * getItem returns the stored fragment for each position, and the tab titles come from the array
   * passed in.
   */
  static class MyPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
      super(fm);
      this.fragments = fragments;
      this.titles = titles;
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }
}
