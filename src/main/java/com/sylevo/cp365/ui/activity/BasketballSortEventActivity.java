/*
 * A league filter screen for basketball matches of one issue. It loads the league data once and
 * shows four tabs: "all" as an expandable list grouped by letter with a letter sidebar, and the
 * other three as grids of toggles. The selected tab position plus one becomes type. Every league
 * shown starts selected. Confirming, or going back and agreeing to save, collects the selected
 * league ids into a comma-joined string. That string is returned through setResult when key_from
 * is 1, or posted as a LeagueChangedEvent otherwise.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballSortEventBinding;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.adapter.LeagueSortAdapter;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.event.LeagueChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives letter touches from the sidebar and taps on leagues in the expandable list.
 */
public class BasketballSortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener,
        LeagueExpandableAdapter.OnLeagueChildClickListener {

    BasketballSortEventBinding binding;

    private LeagueExpandableAdapter leagueAdapter;
    private LeagueSortAdapter contentAdapter;
    private QuickSideBarTipsView tipsView;
    private QuickSideBarView sideBar;
    /**
     * Rebuilt from scratch by each collectSelection call.
     */
    private StringBuilder selectedIds;
    private String issue;

    /**
     * Maps each letter to the position of its first group; built once, when the sidebar is
     * inflated.
     */
    HashMap<String, Integer> letterIndex = new HashMap<>();

    /**
     * Whole league response kept for tab switches; until the first success, tab clicks only change
     * type.
     */
    private LiveBasketballLeagueData leagueData;

    /**
     * Positions 0 to 3 map to type "1" to "4" and to the data lists all, rm, nba and jc.
     */
    private static String[] TAB_TITLES = {"全部", "热门", "NBA", "竞彩"};

    private List<LiveLeagueData.DataBean.AllBean> groups = new ArrayList<>();
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> contents = new ArrayList<>();

    // 赛事分类类别
    private String type = "2";
    // 跳转类别
    private int fromSource = 0;


    /**
     * key_from is not set here, so fromSource stays 0 and the result goes out as an event.
     */
    public static void start(Context context, String issue) {
        Intent intent = new Intent(context, BasketballSortEventActivity.class);
        Bundle b = new Bundle();
        b.putString("key_issue", issue);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Swaps to the grid and copies list into contents with every entry selected, so switching tabs
     * resets that tab's choices. An empty list shows the empty text.
     */
    private void showContents(List<LiveLeagueData.DataBean.AllBean.ContentBean> list) {
        setSideBarVisible(false);
        contents.clear();
        contents.addAll(list);
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setSelected(true);
        }
        contentAdapter.replaceData(contents);
        binding.gridview.invalidate();
        if (list.size() > 0) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void initComponent() {
        binding.themeToolbarReturn.setOnClickListener(view -> {
            confirmAndExit();
        });
        binding.confirm.setOnClickListener(view -> {
            // Saves even when nothing was unselected; the return value is ignored here.
            collectSelection();
            if (fromSource == 1) {
                Intent intent = getIntent();
                // The launching intent is reused as the result intent.
                intent.putExtra("league", selectedIds.toString());
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LeagueChangedEvent(selectedIds.toString(), type));
            }
            BasketballSortEventActivity.this.finish();
        });
        binding.checkAll.setOnClickListener(view -> {
            selectAll(true);
        });
        binding.clear.setOnClickListener(view -> {
            selectAll(false);
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // type changes before the null check, so a tab picked before data arrives still
                // decides the type reported on save.
                type = (tab.getPosition() + 1) + "";
                if (leagueData == null) {
                    return;
                }
                switch (tab.getPosition()) {
                    // The expandable list keeps its own selection in groups, so returning to "all"
                    // keeps earlier toggles.
                    case 0:
                        setSideBarVisible(true);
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
                        showContents(leagueData.getData().getNba());
                        break;
                    case 3:
                        showContents(leagueData.getData().getJc());
                        break;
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
     * type "1" acts on every child of groups, and any other type acts on the grid's contents.
     */
    private void selectAll(boolean select) {
        if ("1".equals(type)) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                    groups.get(i).getContent().get(j).setSelected(select);
                }
            }
            leagueAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < contents.size(); i++) {
                contents.get(i).setSelected(select);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true shows the expandable list and sidebar and hides the grid; sideBar stays null until its
     * stub is inflated.
     */
    private void setSideBarVisible(boolean sideBarVisible) {
        binding.leagueList.setVisibility(sideBarVisible ? View.VISIBLE : View.GONE);
        if (sideBar != null) {
            sideBar.setVisibility(sideBarVisible ? View.VISIBLE : View.GONE);
        }
        binding.gridview.setVisibility(sideBarVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the current tab's list is read. Example: contents with id 5 selected, id 9 unselected
     * and id 12 selected give "5,12" and return true, because one entry is unselected.
     */
    private boolean collectSelection() {
        int unselectCount = 0;
        selectedIds = new StringBuilder();
        if ("1".equals(type)) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                    if (groups.get(i).getContent().get(j).getSelected()) {
                        if (selectedIds.length() > 0) {
                            selectedIds.append("," + groups.get(i).getContent().get(j).getLeagueId());
                        } else {
                            selectedIds.append(groups.get(i).getContent().get(j).getLeagueId());
                        }
                    } else {
                        unselectCount++;
                    }
                }
            }
        } else {
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).getSelected()) {
                    if (selectedIds.length() > 0) {
                        selectedIds.append("," + contents.get(i).getLeagueId());
                    } else {
                        selectedIds.append(contents.get(i).getLeagueId());
                    }
                } else {
                    unselectCount++;
                }
            }
        }
        return unselectCount > 0;
    }

    private void loadLeagues() {
        // type is still "2" on this first call, because initTabs selects its tab before the tab
        // listener is attached.
        apiService.getBasketballLeagueList(this, type, issue, result -> {
            if ("0000".equals(result.getCode())) {
                leagueData = result;
                // The groups, sidebar and letter index are built only while groups is empty, which
                // keeps the ViewStub from being inflated twice.
                if (groups.size() <= 0) {
                    groups.clear();
                    groups.addAll(result.getData().getAll());
                    leagueAdapter.setGroups(groups);
                    for (int i = 0; i < groups.size(); i++) {
                        for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                            groups.get(i).getContent().get(j).setSelected(true);
                            // Collapses then re-expands each group that has at least one league,
                            // so all such groups end up open.
                            binding.leagueList.collapseGroup(i);
                            binding.leagueList.expandGroup(i);
                        }
                    }
                    ((ViewStub) findViewById(R.id.sidebar_layout)).inflate();
                    sideBar = (QuickSideBarView)findViewById(R.id.quickSideBarView);
                    tipsView = (QuickSideBarTipsView)findViewById(R.id.quickSideBarTipsView);

                    ArrayList<String> letters = new ArrayList<>();
                    // i and j stay equal, so j is the group position. Letters A, A, B map A to 0
                    // and B to 2, and the sidebar shows A and B.
                    for (int i = 0, j = 0; i < groups.size(); i++, j++) {
                        String letter = groups.get(i).getLetter();
                        if (!letterIndex.containsKey(letter)) {
                            letterIndex.put(letter, j);
                            letters.add(letter);
                        }
                    }
                    sideBar.setLetters(letters);
                    sideBar.setOnQuickSideBarTouchListener(this);
                }
                // Always lands on the hot list, matching the tab selected at start.
                showContents(leagueData.getData().getRm());
            }
        }, throwable -> {
            binding.emptyText.setText("加载失败，请稍后重试");
            binding.emptyText.setVisibility(View.VISIBLE);
        });
    }

    private void initTabs() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(TAB_TITLES[i]));
        }
        // Selects the hot tab before any tab listener exists, so onTabSelected is not called for
        // it.
        if (binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    /**
     * If nothing is unselected, the screen just closes with no result or event. Otherwise a dialog
     * asks to save: the "取消" button closes without saving, and "确定" saves the same way as the
     * confirm button.
     */
    private void confirmAndExit() {
        boolean ret = collectSelection();
        if (!ret) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否保存当前修改?");
        builder.setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
            BasketballSortEventActivity.this.finish();
        });
        builder.setNegativeButton("确定", (dialog, which) -> {
            if (fromSource == 1) {
                Intent intent = getIntent();
                intent.putExtra("league", selectedIds.toString());
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LeagueChangedEvent(selectedIds.toString(), type));
            }
            dialog.dismiss();
            BasketballSortEventActivity.this.finish();
        });
        builder.create().show();
    }

    /**
     * Toggles one league in groups; the "all" tab reads this state on save.
     */
    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        groups.get(groupPosition).getContent().get(childPosition).setSelected(!groups.get(groupPosition).getContent().get(childPosition).getSelected());
        leagueAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BasketballSortEventBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_basketball_sort_event);
        binding.toolbarName.setText("篮球筛选");
        // Without extras, only the title is set.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        issue = getIntent().getExtras().getString("key_issue");
        fromSource = getIntent().getExtras().getInt("key_from");
        initTabs();
        leagueAdapter = new LeagueExpandableAdapter(this, this);
        binding.leagueList.setAdapter(leagueAdapter);
        // Starts with no data; showContents fills it.
        contentAdapter = new LeagueSortAdapter(this, null);
        binding.gridview.setAdapter(contentAdapter);
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes contents, which was given to the adapter in the same order.
                contents.get(position).setSelected(!contents.get(position).getSelected());
                contentAdapter.notifyDataSetChanged();
            }
        });
        for (int i = 0; i < groups.size(); i++) {
            binding.leagueList.expandGroup(i);
        }
        // Returning true consumes group clicks, so groups cannot be collapsed by tapping.
        binding.leagueList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
        initComponent();
        loadLeagues();
    }

    /**
     * Back goes through the same save prompt as the toolbar return button.
     */
    @Override
    public void onBackPressed() {
        confirmAndExit();
    }

    /**
     * Moves the tip bubble to the touched letter and scrolls the list to that letter's first
     * group.
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (tipsView != null) {
            tipsView.setText(letter, position, y);
        }
        // 有此key则获取位置并滚动到该位置
        if (letterIndex.containsKey(letter)) {
            binding.leagueList.setSelectedGroup(letterIndex.get(letter));
        }
    }

    /**
     * The tip is shown only while the sidebar is being touched.
     */
    @Override
    public void onLetterTouching(boolean visible) {
        if (tipsView != null) {
            tipsView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
