/*
 * Shows a single page of already-bought items in a ViewPager under a tab strip. onCreate inflates
 * the data-bound layout, attaches a one-page adapter and links the tab layout, so the one tab
 * takes the adapter's page title. The page's fragment is built from a fixed comma-joined game-type
 * string, and the return control closes the activity.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.valrovo.expert.R;
import com.valrovo.expert.databinding.BoughtSchemeThreeBinding;
import com.valrovo.expert.ui.fragment.AlreadyBoughtBettingFragment;

public class AlreadyBoughtPlanActivity extends BaseActivity{

    BoughtSchemeThreeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bought_scheme_three);
        binding.boughtSchemeViewPager.setAdapter(new BoughtPagerAdapter(getSupportFragmentManager(), this));
        // This runs after setAdapter so the tabs are built from the adapter's count and titles.
        binding.boughtSchemeTabLayout.setupWithViewPager(binding.boughtSchemeViewPager);
        binding.boughtSchemeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static class BoughtPagerAdapter extends FragmentStatePagerAdapter {

        public BoughtPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With one page the tab strip shows a single tab, and getItem and getPageTitle ignore
            // position.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Both codes go to one fragment as a single comma-joined string, not as one page per
            // code.
            return AlreadyBoughtBettingFragment.newInstance("-201,204");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "随便";
        }
    }
}
