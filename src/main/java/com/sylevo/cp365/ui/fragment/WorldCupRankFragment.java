/*
 * Hosts a league's ranking screen. It fetches the league's seasons, builds a ViewPager of child
 * ranking fragments for the current season, and keeps a radio-button tab bar and the pager in
 * step. Arguments read in onCreate decide which pages exist: leagueId picks basketball or football
 * children, and navigator picks either one scorer page or separate player and team pages.
 * loadSeasons runs once the lazy-load checks allow it; its result calls setupTabs and builds the
 * season picker. Picking another season does not rebuild the pages; it posts a ChartSelectEvent on
 * EventBus for the child fragments to handle.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupRankBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.SeasonData;
import com.sylevo.cp365.event.ChartSelectEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorldCupRankFragment extends LazyLoadFragment {
    /**
     * League id from the arguments. It is compared with "1" and "5" to choose basketball children
     * and sort codes, and it is passed to every child fragment and to the posted event.
     */
    private String leagueId;
    /**
     * When this is "1", the pager has three pages: score, scorer and schedule. Any other value,
     * including null, gives four pages: score, player, team and schedule.
     */
    private String navigator;
    private String select = "";
    /**
     * Last season list from loadSeasons. findSeason reads it, and so does the picker callback,
     * which indexes it in step with the picker's string list.
     */
    private SeasonData seasonData;
    /**
     * Set only when a response carried a non-empty current season, that is, once setupTabs has
     * run. It stops onLazyLoad from fetching again.
     */
    private boolean hasCurrentSeason;

    FragmentWorldCupRankBinding binding;

    /**
     * Built in showSeasonPicker after the first season response. It is null until then, so
     * selectYear does nothing before that.
     */
    OptionsPickerView optionsPicker;

    /**
     * Stores the league id, navigator and select values under the keys onCreate reads back.
     * Argument order matters: param1 is the league id.
     */
    public static WorldCupRankFragment newInstance(String param1, String param2, String param3) {
        WorldCupRankFragment fragment = new WorldCupRankFragment();
        Bundle args = new Bundle();
        args.putString("league_id", param1);
        args.putString("navigator", param2);
        args.putString("select", param3);
        fragment.setArguments(args);
        return fragment;
    }

    // Leagues "1" and "5" (NBA / CBA) use their own sort codes.
    private String getSortCode(boolean isMember) {
        // Player codes are odd and team codes even. For example, leagueId "5" with isMember false
        // gives "4", and leagueId "3" with isMember true gives "1".
        String sort = "";
        if (isMember) {
            if ("1".equals(leagueId) || "5".equals(leagueId)) {
                sort = "3";
            } else {
                sort = "1";
            }

        } else {
            if ("1".equals(leagueId) || "5".equals(leagueId)) {
                sort = "4";
            } else {
                sort = "2";
            }
        }
        return sort;
    }

    /**
     * Builds the child list in page order. Both listeners below hard-code indices that must match
     * this order. With navigator "1" the pages are [score, scorer, schedule]; otherwise they are
     * [score, player with getSortCode(true), team with getSortCode(false), schedule]. The first
     * page and the schedule page come in basketball or football forms depending on leagueId, and
     * only the football schedule receives round and seasonsBean.
     */
    private void setupTabs(String season, String round, SeasonData.SeasonsBean seasonsBean) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        if ("5".equals(leagueId)) {
            ChartRankingsCBAFragment cbaFrag = ChartRankingsCBAFragment.newInstance(season, leagueId);
            binding.scoreRb.setText("排名");
            fragments.add(cbaFrag);
        } else if ("1".equals(leagueId)) {
            ChartRankingsNBAFragment nbaFrag = ChartRankingsNBAFragment.newInstance(season, leagueId);
            binding.scoreRb.setText("排名");
            fragments.add(nbaFrag);
        } else {
            WorldCupRankScoreFragment fugleiFrag = WorldCupRankScoreFragment.newInstance(leagueId);
            binding.scoreRb.setText("积分榜");
            fragments.add(fugleiFrag);
        }

        // teamRb is hidden here because this branch adds only one second page, which leaves three
        // pages in total.
        if ("1".equals(navigator)) {
            WorldCupRankShootFragment fugleiFrag1 = WorldCupRankShootFragment.newInstance(season, leagueId);
            binding.teamRb.setVisibility(View.GONE);
            binding.shootRb.setText("射手榜");
            fragments.add(fugleiFrag1);
        } else {
            ChartMemberFragment topScorerFrag = ChartMemberFragment.newInstance(season, leagueId, getSortCode(true));
            ChartTeamFragment topShooterFrag = ChartTeamFragment.newInstance(season, leagueId, getSortCode(false));

            binding.teamRb.setVisibility(View.VISIBLE);
            binding.shootRb.setText("球员榜");
            binding.teamRb.setText("球队榜");
            fragments.add(topScorerFrag);
            fragments.add(topShooterFrag);

        }
        binding.vsRb.setText("赛程");
        if ("5".equals(leagueId) || "1".equals(leagueId)) {
            fragments.add(ChartMatchBasketballFragment.newInstance(season, leagueId));
        } else {
            fragments.add(WorldCupMatchFragment.newInstance(season, leagueId, round, seasonsBean));
        }

        // Keeps all pages retained by the pager, so switching tabs does not tear down their views.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(new SortPagerAdapter(getChildFragmentManager(), fragments));
        // The first tab is checked and page 0 is selected before either listener is attached, so
        // this initial setup triggers neither of them.
        binding.scoreRb.setChecked(true);
        binding.viewpager.setCurrentItem(0);
        // Maps the checked tab to a page index. The vs tab goes to the last page, which is 2 or 3
        // depending on navigator.
        binding.sortRg.setOnCheckedChangeListener((group, checkedId) -> {
            if ("1".equals(navigator)) {
                if (checkedId == R.id.scoreRb) {
                    binding.viewpager.setCurrentItem(0);
                } else if (checkedId == R.id.vsRb) {
                    binding.viewpager.setCurrentItem(2);
                } else if (checkedId == R.id.shootRb) {
                    binding.viewpager.setCurrentItem(1);
                }
            } else {
                if (checkedId == R.id.scoreRb) {
                    binding.viewpager.setCurrentItem(0);
                } else if (checkedId == R.id.vsRb) {
                    binding.viewpager.setCurrentItem(3);
                } else if (checkedId == R.id.shootRb) {
                    binding.viewpager.setCurrentItem(1);
                } else if (checkedId == R.id.teamRb) {
                    binding.viewpager.setCurrentItem(2);
                }
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if ("1".equals(navigator)) {
                    if (position == 0) {
                        binding.scoreRb.setChecked(true);
                    } else if (2 == position) {
                        binding.vsRb.setChecked(true);
                    } else if (1 == position) {
                        binding.shootRb.setChecked(true);
                    }
                } else {
                    if (position == 0) {
                        binding.scoreRb.setChecked(true);
                    } else if (3 == position) {
                        binding.vsRb.setChecked(true);
                    } else if (2 == position) {
                        binding.teamRb.setChecked(true);
                    } else if (1 == position) {
                        binding.shootRb.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a single-column picker over season names. seasons was built from
     * seasonData.getSeasons() in the same order, so options1 indexes both lists.
     */
    private void showSeasonPicker(final List<String> seasons) {
        optionsPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Choosing the season already shown does nothing. Otherwise the label changes, and
                // an event is posted only if that season exists and has at least one round. The
                // event carries the season name, the league id, the first round and the season
                // bean. A season with no rounds only updates the label.
                if (!binding.selectYearTv.getText().toString().equals(seasons.get(options1))) {
                    binding.selectYearTv.setText(seasons.get(options1));
                    if (seasonData.getSeasons().size() > options1 && seasonData.getSeasons().get(options1) != null && seasonData.getSeasons().get(options1).getRoundsNew() != null && seasonData.getSeasons().get(options1).getRoundsNew().size() > 0) {
                        EventBus.getDefault().post(new ChartSelectEvent(seasons.get(options1), leagueId, seasonData.getSeasons().get(options1).getRoundsNew().get(0), seasonData.getSeasons().get(options1)));
                    }
                }
            }
        })
                .setLayoutRes(R.layout.sel_money_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        WheelView wheelView = (WheelView) v.findViewById(R.id.options1);
                        wheelView.setTextSize(20);
                        ((TextView) v.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener above with the wheel's
                                // current choice; after that the dialog is closed.
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .build();
        optionsPicker.setPicker(seasons);
    }

    /**
     * Linear scan that returns the first season whose name equals the argument. It returns null
     * when the data is missing, the name is empty or nothing matches; that null then reaches
     * setupTabs as seasonsBean.
     */
    private SeasonData.SeasonsBean findSeason(String season) {
        if (null == seasonData || null == seasonData.getSeasons() || TextUtils.isEmpty(season)) {
            return null;
        } else {
            for (int i = 0; i < seasonData.getSeasons().size(); i++) {
                if (seasonData.getSeasons().get(i).getSeason().equals(season)) {
                    return seasonData.getSeasons().get(i);
                }
            }
            return null;
        }
    }

    private void loadSeasons() {
        // The fetch runs on the io scheduler, and its result is handled on the main thread, bound
        // to the fragment lifecycle. Errors go to ToastErrorConsumer, and a null response changes
        // nothing.
        dataManager.getLeagueSeasons(leagueId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SeasonData>() {
            @Override
            public void accept(SeasonData seasonsData) throws Exception {
                if (seasonsData != null) {
                    WorldCupRankFragment.this.seasonData = seasonsData;
                    // Tabs are built only for a non-empty current season, using its real current
                    // round. Without one, no pages exist and hasCurrentSeason stays false, so the
                    // next lazy load fetches again.
                    if (seasonsData.getCurSeason() != null && !TextUtils.isEmpty(seasonsData.getCurSeason().getCurrSeason())) {
                        hasCurrentSeason = true;
                        binding.selectYearTv.setText(seasonsData.getCurSeason().getCurrSeason());
                        setupTabs(seasonsData.getCurSeason().getCurrSeason(), seasonsData.getCurSeason().getCurrRoundReal(), findSeason(seasonsData.getCurSeason().getCurrSeason()));
                    }

                    // The picker is built whenever a season list arrives, even if no tabs were
                    // built.
                    if (seasonsData.getSeasons() != null) {
                        List<String> seasons = new ArrayList<>();
                        for (int i = 0; i < seasonsData.getSeasons().size(); i++) {
                            seasons.add(seasonsData.getSeasons().get(i).getSeason());
                        }
                        showSeasonPicker(seasons);
                    }
                }
            }
        }, new ToastErrorConsumer(getActivity()));
    }

    @Override
    protected void onLazyLoad() {
        // Runs loadSeasons only while no current season has been set and the inherited flags
        // userVisible and created are both true.
        if (!hasCurrentSeason && userVisible && created) {
            loadSeasons();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets an already visible fragment load as soon as its activity is created. The checks in
        // onLazyLoad decide whether anything happens.
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
            navigator = getArguments().getString("navigator");
            select = getArguments().getString("select");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank, container, false);
        return binding.getRoot();
    }

    @OnClick(R.id.selectYearTv)
    void selectYear() {
        if (null != optionsPicker) {
            optionsPicker.show();
        }
    }

    /**
     * getCount and getItem read the list passed in directly, so the list's order is the page order
     * and its size is the page count.
     */
    static class SortPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public SortPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
    }

}
