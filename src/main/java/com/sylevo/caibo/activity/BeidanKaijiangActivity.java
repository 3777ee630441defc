/*
 * Lists lottery result matches in a ListView, with a popup league filter and a popup issue
 * selector. Creation sends a named request, and replies arrive in onRequestSuccess. One branch
 * fills the issue selector and requests the default issue; the other replaces the match list,
 * collects the distinct league names and refreshes the filtered view. The issues list holds every
 * loaded match while the adapter shows a filtered list, and the single match-filter group is
 * rebuilt from matchNames the first time the filter is opened after a load. Tapping an odds cell
 * stores its column in selectedIndex, which both the rows and the header labels use for
 * highlighting.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.windo.control.FilterCallback;
import com.windo.control.FilterGroup;
import com.windo.control.FilterItem;
import com.windo.control.FilterPopup;

import java.util.ArrayList;

/**
 * 北京单场开奖
 */
public class BeidanKaijiangActivity extends BaseKaijiangActivity {
	ListView listView;
	KaijiangAdapter adapter;
	LinearLayout titleLayout;
	TextView emptyView;
	FilterPopup matchFilter;
	FilterPopup timeFilter;
	/**
	 * Each list holds exactly one group, and all code reads it at index 0.
	 */
	ArrayList<FilterGroup> matchTypes = new ArrayList<FilterGroup>();
	ArrayList<FilterGroup> timeTypes = new ArrayList<FilterGroup>();
	/**
	 * Created on demand by getIssues; holds the full result set of the last load and is also the
	 * adapter's starting list.
	 */
	ArrayList<MatchItem> issues;
	/**
	 * Distinct league names in first-seen order, created on demand by getMatchNames.
	 */
	ArrayList<String> matchNames;

	/** 被选中的比分列序号，-1 为未选中 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beidankaijiang);
		initViews();
		loadInitialData();
	}

	private void initViews() {
		setTitleText("北京单场开奖");
		setLeftButtonVisible(true);
		setRightButtonVisible(false);
		setExtraButtonVisible(false);
		setLeftButton(R.drawable.title_btn_back, backClickListener);

		listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
		titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
		emptyView = (TextView) findViewById(R.id.jckj_tv_nonedata);

		initAdapter();
		initMatchFilter();
		initTimeFilter();
	}

	private void loadInitialData() {
		requestKaijiangData();
	}

	private void requestKaijiangData() {
		// The progress dialog is dismissed only in the match-list branch of onRequestSuccess.
		showProgressDialog(this, null);
		RequestSender.getInstance().requestByName(getCallback(), "400_kaijiang");
	}

	private void initAdapter() {
		adapter = new KaijiangAdapter();
		listView.setAdapter(adapter);
	}

	private void initMatchFilter() {
		ArrayList<FilterItem> items = new ArrayList<FilterItem>();
		FilterGroup group = new FilterGroup("比赛", items);
		group.setExpanded(true);
		matchTypes.add(group);
		matchFilter = new FilterPopup(this, matchTypes, "赛事筛选",
				new FilterCallback() {

					@Override
					public boolean onCallback(int position, Object... v) {
						// Any change to the league selection re-runs filterIssues over the matches
						// already loaded, without a new request.
						filterIssues();
						return false;
					}
				});
	}

	private void initTimeFilter() {
		ArrayList<FilterItem> items = new ArrayList<FilterItem>();
		FilterGroup group = new FilterGroup("时间选择", items);
		timeTypes.add(group);
		timeFilter = new FilterPopup(this, timeTypes, "时间",
				new FilterCallback() {
					@Override
					public boolean onCallback(int position, Object... v) {
						// Sends one issue request per selected item, using the issue string stored
						// as the item value when the 311 branch built these items.
						ArrayList<FilterItem> items = timeTypes.get(0).getItems();
						for (int i = 0; i < items.size(); i++) {
							FilterItem item = items.get(i);
							if (item.isSelected()) {
								requestIssueData(item.getValue().toString());
							}
						}
						return false;
					}
				}, 8);
	}

	/**
	 * 返回已经被选中的比赛列表
	 */
	private ArrayList<String> getSelectedMatchNames() {
		// Only type-3 rows count, so "全部" and "仅五大联赛" never add names; an empty result makes
		// filterIssues fall back to every league.
		ArrayList<String> result = new ArrayList<String>();
		FilterGroup group = matchTypes.get(0);
		for (int i = 0; i < group.getItems().size(); i++) {
			FilterItem item = group.getItems().get(i);
			// 类型 3 为单个赛事
			if (item.isSelected() && item.getType() == 3) {
				result.add(item.getName());
			}
		}
		return result;
	}

	private void updateEmptyState() {
		// Judged on the full issues list rather than on the adapter's filtered list.
		if (getIssues().size() == 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	/** 创建比赛列表 */
	private void buildMatchFilterItems() {
		// Appends to the group, so it must run only while the group is empty, which showFilter
		// checks before calling it.
		ArrayList<FilterItem> items = matchTypes.get(0).getItems();

		// 全部
		items.add(new FilterItem("全部", true, 1, 1));

		// 五大联赛
		items.add(new FilterItem("仅五大联赛", false, 4, 2));

		for (int i = 0; i < getMatchNames().size(); i++) {
			String name = getMatchNames().get(i);
			// Spaces are removed only for the isTopLeague test; the original name is stored
			// because filterIssues compares it with MatchItem.getLeague() by exact string
			// equality.
			String tmp = name.trim().replace(" ", "");
			if (isTopLeague(tmp)) {
				items.add(new FilterItem(name, true, 3, 2));
			} else {
				items.add(new FilterItem(name, true, 3, 1));
			}
		}

	}

	private void requestIssueData(String inssueNumber) {
		showProgressDialog(this, null);
		RequestSender.getInstance().requestQuery(getCallback(), "2", inssueNumber);
	}

	public ArrayList<MatchItem> getIssues() {
		if (issues == null) {
			issues = new ArrayList<MatchItem>();
		}
		return issues;
	}

	public void filterIssues() {
		ArrayList<String> selectedMatchNames = getSelectedMatchNames();
		// With nothing selected, every known league passes; e.g. leagues [A, B] loaded and none
		// ticked shows all matches of A and B.
		if (selectedMatchNames.size() == 0) {
			selectedMatchNames = getMatchNames();
		}
		ArrayList<MatchItem> list = new ArrayList<MatchItem>();
		for (int i = 0; i < getIssues().size(); i++) {
			MatchItem item = getIssues().get(i);
			if (selectedMatchNames.contains(item.getLeague())) {
				list.add(item);
			}
		}
		// The adapter gets a new list, so the issues list itself is never narrowed.
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRequestFailed(int what, Message msg, boolean refresh) {
	}

	public void showFilter() {
		if (matchTypes.get(0).getItems().size() == 0) {
			buildMatchFilterItems();
		}
		matchFilter.show();
	}

	@Override
	public void onRequestSuccess(int what, Message msg) {
		if (what == 786) {
			// 开奖列表查询
			getMatchNames().clear();
			ArrayList<MatchItem> tmpList = (ArrayList<MatchItem>) msg.obj;
			getIssues().clear();
			matchTypes.get(0).getItems().clear();
			for (int i = 0; i < tmpList.size(); i++) {
				MatchItem item = tmpList.get(i);
				getIssues().add(item);
				// Keeps first-appearance order without duplicates; leagues A, B, A give [A, B].
				if (!getMatchNames().contains(item.getLeague())) {
					getMatchNames().add(item.getLeague());
				}
			}

			// The filter group was just cleared, so no league is selected and all loaded matches
			// are shown.
			filterIssues();
			dismissProgressDialog();
			updateEmptyState();

		} else if (what == 311) {
			// 获取期次信息
			ArrayList<KaijiangIssueBean> list = (ArrayList<KaijiangIssueBean>) msg.obj;
			FilterGroup timeGroup = timeTypes.get(0);
			timeGroup.getItems().clear();
			final int len = list.size();
			if (len > 0) {
				// n starts at 0, so if no issue has firstDate "1" the first issue is requested; if
				// several do, each is marked selected but the last is requested, e.g. "0", "1",
				// "1" gives n = 2.
				int n = 0;
				for (int i = 0; i < len; i++) {
					KaijiangIssueBean bean = list.get(i);
					boolean isSelected = false;
					if (bean.getFirstDate().equals("1")) {
						n = i;
						isSelected = true;
					}
					// The issue string doubles as the item value that the time filter callback
					// reads back.
					FilterItem item = new FilterItem(bean.getIssue(),
							isSelected, 2, 0, bean.getIssue());
					timeGroup.getItems().add(item);
				}
				requestIssueData(list.get(n).getIssue());
			}
		}
	}

	@Override
	public void onRequestRetry(int what, Message msg) {
	}

	/**
	 * Reads the issues list until filterIssues hands it a filtered list; getItem and getItemId
	 * return null and 0, so only getCount and getView carry data.
	 */
	class KaijiangAdapter extends BaseAdapter {
		ArrayList<MatchItem> items = getIssues();

		public void setItems(ArrayList<MatchItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int inPosition) {
			return null;
		}

		@Override
		public long getItemId(int inPosition) {
			return 0;
		}

		@Override
		public View getView(int inPosition, View inConvertView,
				ViewGroup inViewGroup) {

			final MatchItem item = items.get(inPosition);
			ItemViewHolder holder;
			if (inConvertView == null
					|| ((ItemViewHolder) inConvertView.getTag()).children.length != item.getOddsCount()) {
				inConvertView = getLayoutInflater().inflate(
						R.layout.beidankaijiangchilditem, null);
				holder = new ItemViewHolder();
				// The array length comes from the item that inflates the row; a recycled row is
				// reused only when its array length matches.
				holder.children = new ChildViewHolder[item.getOddsCount()];
				holder.childLayout = (LinearLayout) inConvertView
						.findViewById(R.id.jckaijiang_lin_childitem);

				for (int i = 0; i < item.getOddsCount(); i++) {
					// Only the first getOddsCount() cells of the inflated layout are shown, so the
					// layout needs at least that many children or getChildAt returns null.
					holder.childLayout.getChildAt(i).setVisibility(View.VISIBLE);
					holder.children[i] = new ChildViewHolder();
					View v = holder.childLayout.getChildAt(i);

					holder.children[i].resultText = (TextView) v
							.findViewById(R.id.jckjchilditem_tv_bifen);
					holder.children[i].oddsText = (TextView) v
							.findViewById(R.id.jckjchilditem_lv_peilv);
					holder.children[i].container = (LinearLayout) v
							.findViewById(R.id.jckjchilditem_lin);
				}

				holder.matchNoText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_xuhao);
				holder.leagueText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_saishi);
				holder.endTimeText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_jiezhi);
				holder.homeTeamText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_zhudui);
				holder.handicapText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_rangqiu);
				holder.guestTeamText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_kedui);
				holder.scoreText = (TextView) inConvertView
						.findViewById(R.id.jckjchilditem_tv_bifen);
				inConvertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) inConvertView.getTag();
			}

			// Texts, backgrounds and click listeners are set on every call because a reused row
			// may have shown another match.
			for (int i = 0; i < item.getOddsCount(); i++) {
				OddsItem oddsItem = item.getOddsList().get(i);
				ChildViewHolder cvh = holder.children[i];
				// Every "@" is stripped from the result text before display.
				cvh.resultText.setText(oddsItem.getResult().replace("@", ""));
				cvh.oddsText.setText(oddsItem.getOdds());

				// The same column is highlighted in every row, since selectedIndex belongs to the
				// activity, not to a row.
				int resid = (i == selectedIndex) ? R.drawable.beidan_bifen_red
						: R.drawable.beidan_bifen_blue;
				cvh.container.setBackgroundResource(resid);
				final int index = i;
				cvh.container.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The tapped column becomes selected for all rows; updateTabColors redraws
						// the list and recolors the header labels.
						selectedIndex = index;
						updateTabColors();
					}
				});

			}

			holder.matchNoText.setText(item.getMatchNo());
			holder.leagueText.setText(item.getLeague());
			holder.endTimeText.setText(item.getEndTime());
			holder.homeTeamText.setText(item.getHomeTeam());
			// The handicap is wrapped in parentheses, e.g. "-1" shows as "(-1)".
			holder.handicapText.setText("(" + item.getHandicap() + ")");
			holder.guestTeamText.setText(item.getGuestTeam());
			holder.scoreText.setText(item.getScore());

			return inConvertView;
		}
	}

	@Override
	public void onTitleButtonClick(String id) {
		// filterButtonTag and timeButtonTag come from the base class, and each opens its own
		// popup.
		if (id.equals(filterButtonTag)) {
			// 筛选
			showFilter();
		} else if (id.equals(timeButtonTag)) {
			// 时间
			timeFilter.show();
		}
	}

	public ArrayList<String> getMatchNames() {
		if (matchNames == null) {
			matchNames = new ArrayList<String>();
		}
		return matchNames;
	}

	/**
	 * Only TextView children are counted, so the i-th label matches odds column i; e.g. children
	 * [TextView, View, TextView] with selectedIndex 1 whitens the TextView at child position 2.
	 */
	public void updateTabColors() {
		adapter.notifyDataSetChanged();
		int i = 0;
		for (int j = 0; j < titleLayout.getChildCount(); j++) {
			if (titleLayout.getChildAt(j) instanceof TextView) {
				TextView v = (TextView) titleLayout.getChildAt(j);
				if (i == selectedIndex) {
					v.setTextColor(getResources().getColor(R.color.white1));
				} else {
					v.setTextColor(getResources().getColor(R.color.wanfa_type1));
				}
				i++;
			}
		}
	}

	@Override
	public void initTitleButtons() {
		setTitleButtons(true, false, true);
	}
}
