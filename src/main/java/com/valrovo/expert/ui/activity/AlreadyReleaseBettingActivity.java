/*
 * Lists released betting items across six pages, one per game-type code, and keeps a six-button
 * radio group in step with a ViewPager. onCreate sets the layout, then initViews finds the views
 * and attaches the adapter, and then bindListeners uses those fields. A radio check moves the
 * pager, and a page selection checks the matching button. The feedback stops because checking an
 * already-checked button, or selecting the page already shown, fires no further callback.
 */
package com.valrovo.expert.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valrovo.expert.R;
import com.valrovo.expert.ui.fragment.AlreadyReleasedBettingFragment;

public class AlreadyReleaseBettingActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private RadioButton bettingRadioButton, basketballRadioButton, asiaRadioButton, nineRadioButton,
            bunchRadioButton, beidanRadioButton;
    private ViewPager viewPager;
    private BettingReleasedPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.released_betting_three_radioGroup);
        bettingRadioButton = (RadioButton) findViewById(R.id.released_betting_three_rb_betting);
        bunchRadioButton = (RadioButton) findViewById(R.id.released_betting_rb_bunch);
        basketballRadioButton = (RadioButton) findViewById(R.id.released_betting_rb_basketball);
        nineRadioButton = (RadioButton) findViewById(R.id.released_betting_rb_nine);
        asiaRadioButton = (RadioButton) findViewById(R.id.released_betting_rb_asia);
        beidanRadioButton = (RadioButton) findViewById(R.id.released_betting_rb_beidan);
        viewPager = (ViewPager) findViewById(R.id.released_betting_three_viewPager);
        pagerAdapter = new BettingReleasedPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 covers every other page from any position, since the largest distance
        // between the six pages is 5, so all six fragments stay alive instead of being destroyed
        // and rebuilt on swipes.
        viewPager.setOffscreenPageLimit(6);
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.released_betting_three_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button-to-page order is betting 0, basketball 1, bunch 2, asia 3, nine 4, beidan
                // 5, which is not the order the fields are declared in. For example, asia selects
                // page 3, whose code is gameTypes[3], "202".
                if (checkedId == R.id.released_betting_three_rb_betting) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.released_betting_rb_basketball) {
                    viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.released_betting_rb_bunch) {
                    viewPager.setCurrentItem(2);
                } else if (checkedId == R.id.released_betting_rb_nine) {
                    viewPager.setCurrentItem(4);
                } else if (checkedId == R.id.released_betting_rb_asia) {
                    viewPager.setCurrentItem(3);
                } else if (checkedId == R.id.released_betting_rb_beidan) {
                    viewPager.setCurrentItem(5);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This reverse mapping must mirror the radio listener above; changing only one of
                // them leaves the checked button on a different page from the one shown.
                if (position == 0) {
                    bettingRadioButton.setChecked(true);
                } else if (1 == position) {
                    basketballRadioButton.setChecked(true);
                } else if (2 == position) {
                    bunchRadioButton.setChecked(true);
                } else if (4 == position) {
                    nineRadioButton.setChecked(true);
                } else if (3 == position) {
                    asiaRadioButton.setChecked(true);
                } else if (5 == position){
                    beidanRadioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or findViewById returns null, and initViews
        // must run before bindListeners, which dereferences radioGroup and viewPager.
        setContentView(R.layout.activity_already_betting_three);
        initViews();
        bindListeners();
    }

    static class BettingReleasedPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The array index is the page position, so this order must match both listeners. getCount
         * uses the length, so adding a code adds a page that no button reaches.
         */
        String[] gameTypes = {"-201", "204", "201", "202", "205", "208"};

        public BettingReleasedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return gameTypes.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter calls this when a page's fragment is first made or rebuilt after its
            // state was dropped, and each call makes a new fragment holding only that page's code.
            return AlreadyReleasedBettingFragment.newInstance(gameTypes[position]);
        }
    }
}
