/*
 * Lets the user pick which football leagues to include, then returns the chosen league ids as one
 * comma-separated string. The league data comes from a single getLiveLeague request. The first tab
 * shows every league, grouped by letter, in an expandable list with a letter side bar. The other
 * four tabs each show a flat grid built from one category list. Selection is kept as a flag on
 * each league bean. The tab, select-all, clear, five-league and item-click handlers change these
 * flags, then ask an adapter to redraw. On confirm, or on an exit the user chooses to save, the
 * ids and the current type are sent back. If key_from is 1 they go out as the activity result;
 * otherwise they are posted as a LeagueSelectEvent on the default EventBus.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SortEventBinding;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.adapter.LeagueSortAdapter;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.event.LeagueSelectEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener, LeagueExpandableAdapter.OnLeagueChildClickListener {

    SortEventBinding binding;

    /**
     * Rebuilt from scratch on each collectSelection call, so it only holds what the most recent
     * collection found.
     */
    private StringBuilder selectedIds;

    /**
     * A tab's position plus one gives the type code held in currentType, so "全部" is type "1" and
     * "足彩" is type "5".
     */
    private static String[] tabTitles = new String[]{"全部", "热门", "竞彩", "北单", "足彩"};
    private LeagueExpandableAdapter expandAdapter;
    private LeagueSortAdapter listAdapter;
    private QuickSideBarView sideBar;
    private QuickSideBarTipsView tipsView;
    private String issue;
    private LiveLeagueData leagueData;
    /**
     * Maps each group letter to the index of the first group that carries it. The side bar uses it
     * to scroll the expandable list.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Letter groups for the first tab. They are filled only by the first successful load.
     */
    private List<LiveLeagueData.DataBean.AllBean> allGroups = new ArrayList<>();
    /**
     * Holds the beans shown in the grid. They are the same objects as in the response lists, so
     * flipping a flag here also changes leagueData.
     */
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> flatContents = new ArrayList<>();
    /**
     * Starts as "2" to match tab 1, which initTabs selects before any data exists.
     */
    private String currentType = "2";
    private int sourceFrom = 0;

    /**
     * start() puts no key_from extra, so an activity opened this way reads sourceFrom as 0 and
     * reports through EventBus.
     */
    public static void start(Context context, String issue) {
        Intent intent = new Intent(context, SortEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_issue", issue);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Hides the expandable list and side bar, then shows the grid. Every bean in the given list is
     * marked selected, so changing to a category tab resets that category to all selected. A null
     * list leaves the grid and empty text as they were.
     */
    private void showContents(List<LiveLeagueData.DataBean.AllBean.ContentBean> contents) {
        setListVisible(false);
        if (contents != null) {
            flatContents.clear();
            flatContents.addAll(contents);
            for (int i = 0; i < flatContents.size(); i++) {
                flatContents.get(i).setSelected(true);
            }
            listAdapter.replaceData(flatContents);
            binding.gridView.invalidate();
            if (contents.size() > 0) {
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initComponent() {
        binding.themeToolbarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The partial-selection result is ignored here; the call is made only to rebuild
                // selectedIds from the current tab.
                collectSelection();

                if (sourceFrom == 1) {
                    Intent temp = getIntent();
                    temp.putExtra("league", selectedIds.toString());
                    temp.putExtra("type", currentType);
                    setResult(RESULT_OK, temp);
                } else {
                    EventBus.getDefault().post(new LeagueSelectEvent(selectedIds.toString(), currentType));
                }
                finish();
            }
        });
        // Clears the current view's selection first. It then selects only the entries whose league
        // name equals a name in the response's five-league list, matched by exact string equality.
        binding.fiveLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leagueData != null && leagueData.getData() != null) {
                    selectAll(false);

                    if ("1".equals(currentType)) {//全部
                        for (int i = 0; i < allGroups.size(); i++) {
                            for (int j = 0; j < allGroups.get(i).getContent().size(); j++) {
                                for (int k = 0; k < leagueData.getData().getFiveLeague().size(); k++) {
                                    if (allGroups.get(i).getContent().get(j).getLeagueName().equals(leagueData.getData().getFiveLeague().get(k))) {
                                        allGroups.get(i).getContent().get(j).setSelected(true);
                                    }
                                }
                            }
                        }
                        expandAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < flatContents.size(); i++) {
                            for (int j = 0; j < leagueData.getData().getFiveLeague().size(); j++) {
                                if (flatContents.get(i).getLeagueName().equals(leagueData.getData().getFiveLeague().get(j))) {
                                    flatContents.get(i).setSelected(true);
                                }
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    }

                }


            }
        });
        binding.checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(true);
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(false);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (leagueData != null && leagueData.getData() != null) {
                    // currentType changes only after data has loaded, so tab changes before the
                    // first response keep the old type and show nothing new.
                    currentType = (tab.getPosition() + 1) + "";
                    switch (tab.getPosition()) {
                        case 0:
                            // The "all" tab reuses allGroups, which keeps its own selection flags;
                            // unlike the category tabs, nothing is reset here.
                            setListVisible(true);
                            if (leagueData.getData().getAll().size() > 0) {
                                binding.emptyText.setVisibility(View.GONE);
                            } else {
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                            showContents(leagueData.getData().getRm());
                            break;
                        case 2:
                            showContents(leagueData.getData().getJc());
                            break;
                        case 3:
                            showContents(leagueData.getData().getBd());
                            break;
                        case 4:
                            showContents(leagueData.getData().getZc());
                            break;
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Branches on currentType, while collectSelection branches on the selected tab position. The
     * two agree once data has loaded, because the tab listener keeps currentType at position plus
     * one.
     */
    private void selectAll(boolean isSelect) {
        if ("1".equals(currentType)) {
            for (int i = 0; i < allGroups.size(); i++) {
                for (int j = 0; j < allGroups.get(i).getContent().size(); j++) {
                    allGroups.get(i).getContent().get(j).setSelected(isSelect);
                }
            }
            expandAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < flatContents.size(); i++) {
                flatContents.get(i).setSelected(isSelect);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    private void setListVisible(boolean visible) {
        // The expandable list and the grid are never shown together. The side bar follows the
        // list, but only once loadData has inflated it.
        binding.leagueList.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (sideBar != null) {
            sideBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        binding.gridView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds selectedIds from the selected ids of the tab now showing, separating them with
     * commas. For example, entries 5 (selected), 7 (not selected) and 9 (selected) give "5,9" and
     * return true. If nothing is selected the string is empty, and the result is true unless the
     * view has no entries at all.
     */
    private boolean collectSelection() {//true：部分选择；false：全部选择
        int unselect = 0;
        selectedIds = new StringBuilder();
        if (binding.tabLayout.getSelectedTabPosition() == 0) {
            for (int i = 0; i < allGroups.size(); i++) {
                for (int j = 0; j < allGroups.get(i).getContent().size(); j++) {
                    if (allGroups.get(i).getContent().get(j).getSelected()) {
                        if (selectedIds.length() > 0) {
                            selectedIds.append(",").append(allGroups.get(i).getContent().get(j).getLeagueId());
                        } else {
                            selectedIds.append(allGroups.get(i).getContent().get(j).getLeagueId());
                        }
                    } else {
                        unselect++;
                    }
                }
            }
        } else {
            for (int i = 0; i < flatContents.size(); i++) {
                if (flatContents.get(i).getSelected()) {
                    if (selectedIds.length() > 0) {
                        selectedIds.append(",").append(flatContents.get(i).getLeagueId());
                    } else {
                        selectedIds.append(flatContents.get(i).getLeagueId());
                    }
                } else {
                    unselect++;
                }
            }
        }
        return unselect > 0 ? true : false;
    }

    private void loadData() {
        // The request sends currentType, which is still "2" at this point because loadData runs
        // before any tab change can update it.
        apiService.getLiveLeague(this, currentType, issue, response -> {
                    // Only code "0000" is handled. Any other code leaves the screen as it was. A
                    // request error shows a short message.
                    if ("0000".equals(response.getCode())) {
                        leagueData = response;
                        // The letter groups, their selection flags and the side bar are set up
                        // only while allGroups is empty. A later reload would keep the existing
                        // groups and would not inflate the ViewStub a second time.
                        if (allGroups.size() <= 0) {
                            allGroups.clear();
                            allGroups.addAll(response.getData().getAll());
                            expandAdapter.setGroups(allGroups);

                            for (int i = 0; i < allGroups.size(); i++) {
                                for (int j = 0; j < allGroups.get(i).getContent().size(); j++) {
                                    allGroups.get(i).getContent().get(j).setSelected(true);
                                    // Groups are expanded only inside the child loop, so a group
                                    // with no content is left as the list had it.
                                    binding.leagueList.collapseGroup(i);
                                    binding.leagueList.expandGroup(i);
                                }
                            }

                            //初始化sideBar
                            ((ViewStub) findViewById(R.id.sidebar_layout)).inflate();
                            sideBar = (QuickSideBarView) findViewById(R.id.quickSideBarView);
                            tipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);

                            ArrayList<String> letters = new ArrayList<>();
                            // j always equals i here, so each letter maps to the index of the
                            // first group that has it. For example, groups with letters A, A, B
                            // give A→0 and B→2, and the side bar shows A and B.
                            for (int i = 0, j = 0; i < allGroups.size(); i++) {
                                String letter = allGroups.get(i).getLetter();
                                if (!letterPositions.containsKey(letter)) {
                                    letterPositions.put(letter, j);
                                    letters.add(letter);
                                }
                                j++;
                            }
                            sideBar.setLetters(letters);
                            sideBar.setOnQuickSideBarTouchListener(SortEventActivity.this);
                        }
                        // Fills the grid with the popular list, which matches the tab that
                        // initTabs selected.
                        showContents(leagueData.getData().getRm());

                    }
                },
                error -> {
                    Toast.makeText(SortEventActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Tabs are added before initComponent attaches the selection listener, so selecting tab 1 here
     * does not run the listener.
     */
    private void initTabs() {
        for (String title : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        if (binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    private void confirmExit() {
        // Asks only when some entry in the current view is unselected. When everything is
        // selected, the activity closes without sending anything back.
        if (collectSelection()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否保存当前修改?");
            // The positive button closes without sending anything. The negative button sends the
            // selection the same way the confirm button does.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (sourceFrom == 1) {
                        Intent temp = getIntent();
                        temp.putExtra("league", selectedIds.toString());
                        temp.putExtra("type", currentType);
                        setResult(RESULT_OK, temp);
                    } else {
                        EventBus.getDefault().post(new LeagueSelectEvent(selectedIds.toString(), currentType));
                    }
                    dialog.dismiss();
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sort_event);
        binding.toolbarName.setText("足球筛选");
        // All setup, including the first load, happens only when the launching intent has extras.
        // Without them the screen stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            issue = getIntent().getExtras().getString("key_issue");
            sourceFrom = getIntent().getExtras().getInt("key_from");

            initTabs();

            expandAdapter = new LeagueExpandableAdapter(this, this);
            binding.leagueList.setAdapter(expandAdapter);

            listAdapter = new LeagueSortAdapter(this, null);
            binding.gridView.setAdapter(listAdapter);
            // Flips the flag of the tapped grid entry. This works because the grid positions
            // follow the order of flatContents.
            binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
                flatContents.get(position).setSelected(!flatContents.get(position).getSelected());
                listAdapter.notifyDataSetChanged();
            });


            //设置默认展开
            for (int i = 0; i < allGroups.size(); i++) {
                binding.leagueList.expandGroup(i);
            }
            //设置组按下的时候可不可以展开,true表示按下无效
            binding.leagueList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            initComponent();
            loadData();
        }
    }



    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        allGroups.get(groupPosition).getContent().get(childPosition).setSelected(!allGroups.get(groupPosition).getContent().get(childPosition).getSelected());
        expandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The touch listener is only registered after tipsView is found, so tipsView is set up
        // when this runs.
        tipsView.setText(letter, position, y);
        // 有此key则获取位置并滚动到该位置
        if (letterPositions.containsKey(letter)) {
            // Letters missing from the map leave the scroll position unchanged.
            binding.leagueList.setSelectedGroup(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }
}
