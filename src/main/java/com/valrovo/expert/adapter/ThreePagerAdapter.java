/*
 * Pages a ViewPager through a caller-supplied fragment list, returning the list's size as the page
 * count and its element at each position.
 */
package com.valrovo.expert.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ThreePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * @param fm              fragment管理类
     * @param fragments       集合
     */
    public ThreePagerAdapter(FragmentManager fm , ArrayList<Fragment> fragments) {
        super(fm);
        // Stored by reference, so edits to the caller's list change the pages only after
        // notifyDataSetChanged.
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
