/*
 * Displays basketball match results in a list with a league filter popup and a date filter popup.
 * onCreate wires the views, adapter and empty filter groups, then sends the "200_kaijiang"
 * request. Replies arrive in onRequestSuccess: id 786 replaces the match list and league names and
 * reapplies the filter, and id 311 fills the date choices and queries results for one issue.
 * League options are built lazily on the first showFilter. The adapter draws one tappable cell per
 * odds entry, and selectedIndex is shared with the title row so the chosen column is highlighted
 * in both.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.db.KaijiangIssueBean;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.data.bean.ChildViewHolder;
import com.sylevo.data.bean.ItemViewHolder;
import com.sylevo.data.bean.MatchItem;
import com.sylevo.data.bean.OddsItem;
import com.sylevo.data.bean.ResultOption;
import com.windo.control.FilterCallback;
import com.windo.control.FilterGroup;
import com.windo.control.FilterItem;
import com.windo.control.FilterPopup;

import java.util.ArrayList;

public class JingcaiBasketBallKaijiangActivity extends BaseKaijiangActivity {
    /**
     * Full unfiltered results from the last 786 reply. getKaijiangList creates it lazily and it is
     * refilled in place, so the adapter's first reference stays valid until applyFilter swaps in a
     * filtered list.
     */
    ArrayList<MatchItem> kaijiangList;
    ListView kaijiangListView;
    LinearLayout titleLayout;
    TextView emptyView;
    /**
     * Distinct league names in first-seen order, rebuilt on each 786 reply; they feed the filter
     * entries and serve as the fallback selection in applyFilter.
     */
    ArrayList<String> matchNames;
    KaijiangOddsAdapter adapter;
    /**
     * Odds column highlighted in every row and in the title row; -1 means none, and a cell tap
     * sets it.
     */
    int selectedIndex = -1;
    /**
     * Each of these lists holds exactly one group, created in initMatchFilter or initTimeFilter,
     * and the code reads it at index 0.
     */
    ArrayList<FilterGroup> matchFilterGroups = new ArrayList<>();
    ArrayList<FilterGroup> timeFilterGroups = new ArrayList<>();

    FilterPopup matchFilterDialog;

    FilterPopup timeFilterDialog;

    private void initViews() {
        setTitleText("竞彩篮球开奖");
        showFilterButton(true);
        showTimeButton(false);
        showMoreButton(false);
        setLeftButton(R.drawable.title_btn_back, backClickListener);
        kaijiangListView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
        titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
        emptyView = (TextView) findViewById(R.id.jckj_tv_nonedata);
        initAdapter();
        initMatchFilter();
        initTimeFilter();
    }

    private void loadData() {
        requestKaijiang();
    }

    private void requestKaijiang() {
        // The dialog is dismissed by the 786 branch of onRequestSuccess or by onRequestFailed.
        showProgressDialog(this, null);
        RequestSender.getInstance().requestByName(getCallback(), "200_kaijiang");
    }

    private void initAdapter() {
        adapter = new KaijiangOddsAdapter();
        kaijiangListView.setAdapter(adapter);
    }

    private void initMatchFilter() {
        ArrayList<FilterItem> items = new ArrayList<>();
        FilterGroup group = new FilterGroup("比赛", items);
        // The group starts with no items; buildFilterOptions fills it the first time showFilter
        // finds it empty.
        group.setExpanded(true);
        matchFilterGroups.add(group);
        matchFilterDialog = new FilterPopup(this, matchFilterGroups, "赛事筛选", new FilterCallback() {

            @Override
            public boolean onCallback(int itemViewId, Object... data) {
                applyFilter();
                return false;
            }
        });
    }

    private void initTimeFilter() {
        ArrayList<FilterItem> items = new ArrayList<>();
        FilterGroup group3 = new FilterGroup("时间选择", items);
        timeFilterGroups.add(group3);
        timeFilterDialog = new FilterPopup(this, timeFilterGroups, "时间", new FilterCallback() {

            @Override
            public boolean onCallback(int itemViewId, Object... data) {
                FilterGroup group = timeFilterGroups.get(0);
                // Every selected entry sends its own query, using the raw issue stored as the
                // item's value, so several selected entries would send several requests.
                for (int i = 0; i < group.getItems().size(); i++) {
                    FilterItem item = group.getItems().get(i);
                    if (item.isSelected()) {
                        loadIssueResults(item.getValue().toString());
                    }
                }
                return false;
            }
        });
    }

    private ArrayList<String> getSelectedMatchNames() {
        ArrayList<String> selectedMatchNames = new ArrayList<>();
        FilterGroup group = matchFilterGroups.get(0);
        for (int i = 0; i < group.getItems().size(); i++) {
            FilterItem item = group.getItems().get(i);
            if (item.isSelected()) {
                // Only type 3 entries, the per-league ones from buildFilterOptions, count; a
                // selected 全部 (type 1) or 仅五大联赛 (type 4) contributes no name.
                if (item.getType() == 3) {
                    selectedMatchNames.add(item.getName());
                }
            }
        }
        return selectedMatchNames;
    }

    private void updateEmptyView() {
        // Visibility follows the full list, not the filtered adapter data, so a filter that
        // matches nothing still leaves the list visible.
        if (getKaijiangList().size() != 0) {
            kaijiangListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            kaijiangListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void buildFilterOptions() {
        ArrayList<FilterItem> items = matchFilterGroups.get(0).getItems();
        // 全部 starts selected with type 1 and 仅五大联赛 starts unselected with type 4; each league
        // entry added below starts selected with type 3.
        items.add(new FilterItem("全部", true, 1, 1));
        items.add(new FilterItem("仅五大联赛", false, 4, 2));
        for (int i = 0; i < getMatchNames().size(); i++) {
            String matchName = getMatchNames().get(i);
            // The fourth argument is 2 when isTopLeague accepts the name with all spaces removed,
            // and 1 otherwise.
            if (isTopLeague(matchName.trim().replace(" ", ""))) {
                items.add(new FilterItem(matchName, true, 3, 2));
            } else {
                items.add(new FilterItem(matchName, true, 3, 1));
            }
        }
    }

    private String formatDate(String date, int type) {
        String year = "";
        String month = "";
        String day = "";
        String[] sl = date.split("-");
        // With fewer than three dash-separated parts the fields stay empty, so type 2 yields just
        // 月日; an input a-b-c gives b月c日 for type 2 and a年b月c日 for type 3, and any other type
        // returns an empty string.
        if (sl.length >= 3) {
            year = sl[0];
            month = sl[1];
            day = sl[2];
        }
        if (type == 2) {
            return month + "月" + day + "日";
        } else if (type == 3) {
            return year + "年" + month + "月" + day + "日";
        }
        return "";
    }

    private String getPlayTypeName(int type) {
        // Maps an odds column index to a play name: 0, 1 and 2 have their own names, and every
        // other index falls back to 胜负.
        if (type == 0) {
            return "胜分差";
        } else if (type == 1) {
            return "大小分";
        } else if (type == 2) {
            return "让球胜负";
        } else {
            return "胜负";
        }
    }

    private void loadIssueResults(String issue) {
        showProgressDialog(this, null);
        RequestSender.getInstance().requestQuery(getCallback(), "5", issue);
    }

    public ArrayList<MatchItem> getKaijiangList() {
        if (kaijiangList == null) {
            kaijiangList = new ArrayList<MatchItem>();
        }
        return kaijiangList;
    }

    public void applyFilter() {
        ArrayList<String> selectedMatches = getSelectedMatchNames();
        // An empty selection falls back to every league name, so with nothing selected all matches
        // show; with leagues A and B and only B selected, only B's matches remain.
        if (selectedMatches.size() == 0) {
            selectedMatches = getMatchNames();
        }
        ArrayList<MatchItem> filteredResults = new ArrayList<>();
        for (int i = 0; i < getKaijiangList().size(); i++) {
            MatchItem item = getKaijiangList().get(i);
            if (selectedMatches.contains(item.getLeague())) {
                filteredResults.add(item);
            }
        }
        // The adapter gets a new filtered list each time, while kaijiangList keeps the full set
        // for later filtering.
        adapter.setData(filteredResults);
        adapter.notifyDataSetChanged();
    }

    public void showFilter() {
        // Options are built only while the group is empty; the 786 reply clears it, so the next
        // call rebuilds them from the new leagues.
        if (matchFilterGroups.get(0).getItems().size() == 0) {
            buildFilterOptions();
        }
        matchFilterDialog.show();
    }

    public ArrayList<String> getMatchNames() {
        if (matchNames == null) {
            matchNames = new ArrayList<>();
        }
        return matchNames;
    }

    @Override
    public void onRequestSuccess(int ai, Message message) {
        if (ai == 786) {
            // Names, results and league filter entries are cleared before refilling, so a repeated
            // reply neither duplicates them nor keeps stale options; with the entries cleared,
            // applyFilter finds no selection and shows every match.
            getMatchNames().clear();
            ArrayList<MatchItem> data = (ArrayList<MatchItem>) message.obj;
            getKaijiangList().clear();
            matchFilterGroups.get(0).getItems().clear();
            for (int i = 0; i < data.size(); i++) {
                MatchItem item = data.get(i);
                getKaijiangList().add(item);
                if (!getMatchNames().contains(item.getLeague())) {
                    getMatchNames().add(item.getLeague());
                }
            }
            // Both applyFilter and updateEmptyView read kaijiangList, so they run only after it
            // has been refilled.
            applyFilter();
            dismissProgressDialog();
            updateEmptyView();
        } else if (ai == 311) {
            ArrayList<KaijiangIssueBean> issues = (ArrayList<KaijiangIssueBean>) message.obj;
            FilterGroup group = timeFilterGroups.get(0);
            group.getItems().clear();
            int size = issues.size();
            int index = 0;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    KaijiangIssueBean issue = issues.get(i);
                    boolean selected = false;
                    // An issue whose getFirstDate is "1" becomes selected and its position is
                    // remembered; if several are flagged the last one wins, and if none is, index
                    // stays 0 so the first issue is queried.
                    if (issue.getFirstDate().equals("1")) {
                        selected = true;
                        index = i;
                    }
                    // The label is the month-and-day form of the issue, and the raw issue is kept
                    // as the item value that the time filter callback queries with.
                    FilterItem item = new FilterItem(formatDate(issue.getIssue(), 2), selected, 2, 0, issue.getIssue());
                    group.getItems().add(item);
                }
                loadIssueResults(issues.get(index).getIssue());
            }
        }
    }

    @Override
    public void onRequestFailed(int ai, Message message, boolean flag) {
        dismissProgressDialog();
    }

    @Override
    public void onRequestRetry(int ai, Message message) {

    }

    /**
     * Backs the result list; it starts on the shared kaijiangList and switches to whatever list
     * setData receives.
     */
    class KaijiangOddsAdapter extends BaseAdapter {
        ArrayList<MatchItem> items;

        public KaijiangOddsAdapter() {
            items = getKaijiangList();
        }

        public void setData(ArrayList<MatchItem> data) {
            items = data;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            final MatchItem match = items.get(pos);
            ItemViewHolder holder;
            // A recycled row is reused only if it holds exactly as many child holders as this
            // match has odds entries; otherwise a fresh row is inflated, because child slots are
            // wired only at inflation.
            if (view == null || ((ItemViewHolder) view.getTag()).children.length != match.getOddsCount()) {
                view = getLayoutInflater().inflate(R.layout.lancaikaijiangchilditem, null);
                holder = new ItemViewHolder();
                holder.children = new ChildViewHolder[match.getOddsCount()];
                holder.childLayout = (LinearLayout) view.findViewById(R.id.jckaijiang_lin_childitem);
                // childLayout must have at least getOddsCount() children; that many of the first
                // slots are made visible and wired.
                for (int i = 0; i < match.getOddsCount(); i++) {
                    holder.childLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    holder.children[i] = new ChildViewHolder();
                    View childView = holder.childLayout.getChildAt(i);
                    holder.children[i].resultText = (TextView) childView.findViewById(R.id.jckjchilditem_tv_bifen);
                    holder.children[i].oddsText = (TextView) childView.findViewById(R.id.jckjchilditem_lv_peilv);
                    holder.children[i].moreImage = (ImageView) childView.findViewById(R.id.jckjchilditem_img_more);
                    holder.children[i].container = (LinearLayout) childView.findViewById(R.id.jckjchilditem_lin);
                }
                holder.weekText = (TextView) view.findViewById(R.id.jckjchilditem_tv_week);
                holder.matchNoText = (TextView) view.findViewById(R.id.jckjchilditem_tv_xuhao);
                holder.leagueText = (TextView) view.findViewById(R.id.jckjchilditem_tv_saishi);
                holder.endTimeText = (TextView) view.findViewById(R.id.jckjchilditem_tv_jiezhi);
                holder.homeTeamText = (TextView) view.findViewById(R.id.jckjchilditem_tv_zhudui);
                holder.handicapText = (TextView) view.findViewById(R.id.jckjchilditem_tv_rangqiu);
                holder.guestTeamText = (TextView) view.findViewById(R.id.jckjchilditem_tv_kedui);
                holder.scoreText = (TextView) view.findViewById(R.id.jckjchilditem_tv_bifen);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            for (int i = 0; i < match.getOddsCount(); i++) {
                final OddsItem odds = match.getOddsList().get(i);
                final ChildViewHolder child = holder.children[i];
                // The more icon marks an odds entry with more than one option, which is also the
                // condition for opening the picker on tap.
                if (odds.getOptionCount() > 1) {
                    child.moreImage.setVisibility(View.VISIBLE);
                } else {
                    child.moreImage.setVisibility(View.GONE);
                }
                child.resultText.setText(odds.getResult().replace("@", ""));
                child.oddsText.setText(odds.getOdds());
                int resId;
                // The column at selectedIndex is drawn red in every row, and the other columns are
                // blue.
                if (i == selectedIndex) {
                    resId = R.drawable.beidan_bifen_red;
                } else {
                    resId = R.drawable.beidan_bifen_blue;
                }
                child.container.setBackgroundResource(resId);
                final int index = i;
                child.container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (match.getOddsList().get(index).getOptionCount() > 1) {
                            showOptionPicker(match, child, index);
                        }
                        // The tapped column becomes selected even when no picker opens, and
                        // refreshTabColors redraws all rows and the title row.
                        selectedIndex = index;
                        refreshTabColors();
                    }
                });
            }
            holder.weekText.setText(match.getWeek());
            holder.matchNoText.setText(match.getMatchNo());
            holder.leagueText.setText(match.getLeague());
            holder.endTimeText.setText(match.getEndTime());
            holder.homeTeamText.setText(match.getHomeTeam());
            // The handicap text is always cleared, so a recycled row never shows an older value.
            holder.handicapText.setText("");
            holder.guestTeamText.setText(match.getGuestTeam());
            holder.scoreText.setText(match.getScore());
            return view;
        }
    }

    /**
     * Builds a one-group popup titled guest VS home, with one entry per result option and the
     * popup titled by this column's play name; the entry whose label equals the odds item's
     * current label starts selected.
     */
    public void showOptionPicker(final MatchItem match, final ChildViewHolder holder, final int index) {
        final ArrayList<FilterGroup> options = new ArrayList<>();
        ArrayList<FilterItem> items = new ArrayList<>();
        final OddsItem odds = match.getOddsList().get(index);
        for (int i = 0; i < odds.getOptionCount(); i++) {
            ResultOption item = odds.getOptions().get(i);
            boolean selected = odds.getSelectedLabel().equals(item.label);
            items.add(new FilterItem(item.label, selected, 2, 1));
        }
        FilterGroup group = new FilterGroup(match.getGuestTeam() + "VS" + match.getHomeTeam(), items);
        group.setExpanded(true);
        options.add(group);
        FilterPopup dialog = new FilterPopup(JingcaiBasketBallKaijiangActivity.this, options, getPlayTypeName(index), new FilterCallback() {

            @Override
            public boolean onCallback(int itemViewId, Object... data) {
                FilterGroup group = options.get(0);
                for (int i = 0; i < group.getItems().size(); i++) {
                    FilterItem item = group.getItems().get(i);
                    if (item.isSelected()) {
                        switch (item.getType()) {
                            case 2:
                                // Entry positions match option positions, so the selected entry at
                                // i maps to option i; its result and label are written back to the
                                // OddsItem so later getView calls show it, with any @ removed
                                // there.
                                ResultOption opt = odds.getOptions().get(i);
                                odds.setResult(opt.result);
                                odds.setSelectedLabel(opt.label);
                                holder.resultText.setText(opt.result);
                                break;
                        }
                    }
                }
                refreshTabColors();
                return false;
            }
        });
        dialog.show();
    }

    public void refreshTabColors() {
        // Re-rendering the list redraws each cell's red or blue background from selectedIndex.
        adapter.notifyDataSetChanged();
        // colIndex counts only TextView children, so other views in the title row do not shift the
        // numbering; with children TextView, divider, TextView and selectedIndex 1, the third
        // child turns white.
        int colIndex = 0;
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            if (titleLayout.getChildAt(i) instanceof TextView) {
                TextView selectionView = (TextView) titleLayout.getChildAt(i);
                if (colIndex == selectedIndex) {
                    selectionView.setTextColor(getResources().getColor(R.color.white1));
                } else {
                    selectionView.setTextColor(getResources().getColor(R.color.wanfa_type1));
                }
                colIndex++;
            }
        }
    }

    @Override
    public void onTitleButtonClick(String event) {
        if (event.equals(filterButtonTag)) {
            showFilter();
        } else if (event.equals(timeButtonTag)) {
            timeFilterDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle save) {
        // The layout must be set before initViews looks up views, and loadData runs after
        // initViews, whose adapter and filter groups the reply handlers use.
        super.onCreate(save);
        setContentView(R.layout.jcbasketkaijiang);
        initViews();
        loadData();
    }

    @Override
    public void initTitleButtons() {
        setTitleButtons(true, true, false);
    }
}
