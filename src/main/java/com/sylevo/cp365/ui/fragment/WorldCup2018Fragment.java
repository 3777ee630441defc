package com.sylevo.cp365.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sylevo.cp365.caibodata.CrazyInfoChannelList;

import java.util.List;

/**
 * Holds the news pager adapter that FindHomeFragment names: one page per news channel, titled with
 * the channel's name.
 */
public class WorldCup2018Fragment {

    /**
     * Channel "110920" is the news page with matches, "2060" the video page, any other channel a
     * plain news list. The list is the caller's own, read at each getCount.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<CrazyInfoChannelList.DataBean.ChannelBean> channels;

        public MyPagerAdapter(FragmentManager fm, List<CrazyInfoChannelList.DataBean.ChannelBean> channels) {
            super(fm);
            this.channels = channels;
        }

        @Override
        public Fragment getItem(int position) {
            CrazyInfoChannelList.DataBean.ChannelBean channel = channels.get(position);
            if ("110920".equals(channel.getChannel_id())) {
                return WorldCupNewsFragment.newInstance(channel.getChannel_id());
            } else if ("2060".equals(channel.getChannel_id())) {
                return WorldCupVideoFragment.newInstance();
            }
            return NormalChannelNewsFragment.newInstance(channel.getChannel_id(), channel.getChannel_name(), "", channel.getChannel_name());
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).getChannel_name();
        }
    }
}
