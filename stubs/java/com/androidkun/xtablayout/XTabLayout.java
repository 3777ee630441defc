/*
 * Stand-in for com.androidkun:XTabLayout (XTabLayout), which no registry here serves.
 * A tab strip with only the members the program calls; the design library's TabLayout
 * (support 28) inside it does the work, and its tabs and selection events are handed on
 * as XTabLayout.Tab.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    public static final int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;
    public static final int MODE_FIXED = TabLayout.MODE_FIXED;

    private final TabLayout tabLayout;
    private TabLayout.OnTabSelectedListener selectedBridge;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout attributes reach only the FrameLayout; the inner TabLayout is built without them,
        // so tab mode, colours and indicator set in XML do nothing in this stub, unlike
        // XTabLayout, which reads its own xTab attributes.
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(tabLayout.newTab());
    }

    public void addTab(Tab tab) {
        tabLayout.addTab(tab.tab);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tabLayout.addTab(tab.tab, setSelected);
    }

    public Tab getTabAt(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        return tab == null ? null : Tab.of(tab);
    }

    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Replaces the listener set before; the ViewPager link of setupWithViewPager stays. */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (selectedBridge != null) {
            tabLayout.removeOnTabSelectedListener(selectedBridge);
            selectedBridge = null;
        }
        if (listener == null) {
            return;
        }
        selectedBridge = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(Tab.of(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(Tab.of(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(Tab.of(tab));
            }
        };
        tabLayout.addOnTabSelectedListener(selectedBridge);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
            tab.setTag(this);
        }

        static Tab of(TabLayout.Tab tab) {
            Object tag = tab.getTag();
            return tag instanceof Tab ? (Tab) tag : new Tab(tab);
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public int getPosition() {
            return tab.getPosition();
        }

        public void select() {
            tab.select();
        }
    }
}
