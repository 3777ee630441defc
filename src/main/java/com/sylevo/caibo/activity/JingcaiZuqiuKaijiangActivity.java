/*
 * Shows settled Jingcai football results with a league filter and an issue picker. Startup sends
 * the named request; a 311 reply rebuilds the time filter, preselects the issue flagged "1" and
 * requests its detail. A 786 reply replaces the matches and the distinct league names. applyFilter
 * then narrows the matches to the selected leagues and hands them to the adapter. League filter
 * items are built only when that popup opens, and selectedIndex is shared by every row and the
 * header tabs, so one odds column is highlighted across the whole list.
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
 * 竞彩足球开奖界面
 *
 */
public class JingcaiZuqiuKaijiangActivity extends BaseKaijiangActivity {
	ListView listView;
	KaijiangItemAdapter adapter;

	FilterPopup matchFilter;
	FilterPopup timeFilter;

	/**
	 * Each list holds exactly one group, added in initMatchFilter or initTimeFilter, and every
	 * later access reads index 0.
	 */
	ArrayList<FilterGroup> matchFilterGroups = new ArrayList<FilterGroup>();
	ArrayList<FilterGroup> timeFilterGroups = new ArrayList<FilterGroup>();

	ArrayList<MatchItem> matches;
	ArrayList<String> leagueNames;

	LinearLayout titleLayout;

	/**
	 * Index of the highlighted odds column, shared by all rows and the header tabs; at -1 no
	 * column or tab matches, since both loops count from 0.
	 */
	int selectedIndex = -1;
	TextView emptyView;

	private void initViews() {

		setTitleText("竞彩足球开奖");
		setTitleBarVisible(true);
		setRightButtonVisible(false);
		setTitleArrowVisible(false);
		setLeftButton(R.drawable.title_btn_back, backClickListener);

		listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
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
		showProgressDialog(this, null);
		RequestSender.getInstance().requestByName(getCallback(), "201_kaijiang");
	}

	private void initAdapter() {
		adapter = new KaijiangItemAdapter();
		listView.setAdapter(adapter);
	}

	private void initMatchFilter() {
		ArrayList<FilterItem> items = new ArrayList<FilterItem>();

		FilterGroup filterGroup = new FilterGroup("比赛", items);
		// Multi-choice lets several leagues be ticked at once; the group's items stay empty until
		// showFilterDialog fills them through buildFilterItems.
		filterGroup.setMultiChoice(true);
		matchFilterGroups.add(filterGroup);

		matchFilter = new FilterPopup(this, matchFilterGroups, "赛事筛选",
				new FilterCallback() {

					@Override
					public boolean onCallback(int callbackType, Object... args) {
						// Confirming the league popup re-filters the matches already loaded; no
						// new request is sent.
						applyFilter();
						return false;
					}
				});
	}

	private void initTimeFilter() {
		ArrayList<FilterItem> items = new ArrayList<FilterItem>();
		FilterGroup filterGroup = new FilterGroup("时间选择", items);
		timeFilterGroups.add(filterGroup);

		timeFilter = new FilterPopup(this, timeFilterGroups, "时间",
				new FilterCallback() {

					@Override
					public boolean onCallback(int callbackType, Object... args) {
						ArrayList<FilterItem> items = timeFilterGroups.get(0)
								.getItems();
						// Every selected item sends its own detail request, using the raw issue
						// string stored as the item value rather than its formatted label.
						for (int i = 0; i < items.size(); i++) {
							FilterItem item = items.get(i);
							if (item.isSelected()) {
								requestIssueDetail(item.getValue().toString());
							}
						}
						return false;
					}
				});
	}

	private ArrayList<String> getSelectedMatchNames() {
		ArrayList<String> matchNames = new ArrayList<String>();
		FilterGroup filterGroup = matchFilterGroups.get(0);
		for (int i = 0; i < filterGroup.getItems().size(); i++) {
			FilterItem item = filterGroup.getItems().get(i);
			// Only type 3 items are league entries; the "全部" and "仅五大联赛" entries use types 1 and
			// 4, so they are never collected here.
			if (item.isSelected() && item.getType() == 3) {
				matchNames.add(item.getName());
			}
		}
		return matchNames;
	}

	private void updateEmptyState() {
		// Checks the full match list, not the adapter's filtered list, so a filter that matches
		// nothing still shows the list view with no rows.
		if (getMatches().size() != 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void buildFilterItems() {
		ArrayList<FilterItem> items = matchFilterGroups.get(0).getItems();
		// The two fixed entries come first, then one entry per distinct league name; every league
		// entry starts selected, so an untouched filter passes all matches.
		FilterItem defaultTypeItem = new FilterItem("全部", true, 1, 1);
		FilterItem defaultFiveItem = new FilterItem("仅五大联赛", false, 4, 2);
		items.add(defaultTypeItem);
		items.add(defaultFiveItem);
		for (int i = 0; i < getLeagueNames().size(); i++) {
			String leagueName = getLeagueNames().get(i);
			// isTopLeague is checked on the name with spaces stripped, but the item keeps the
			// original spelling as its label; leagues that pass get 2 as the last argument, others
			// 1.
			String subLeagueName = leagueName.trim().replace(" ", "");

			boolean contain = isTopLeague(subLeagueName);
			if (contain) {
				FilterItem item = new FilterItem(leagueName, true, 3, 2);
				items.add(item);
			} else {
				FilterItem item = new FilterItem(leagueName, true, 3, 1);
				items.add(item);
			}
		}
	}

	/**
	 * Splits on '-' and needs at least three parts: "a-b-c" gives "b月c日" for style 2 and "a年b月c日"
	 * for style 3. With fewer parts the fields stay empty, so style 2 yields "月日", and any other
	 * style returns an empty string.
	 */
	private String formatDate(String origalDateString, int style) {
		String[] splitInfo = origalDateString.split("-");

		String year = "";
		String month = "";
		String day = "";

		if (splitInfo.length >= 3) {
			year = splitInfo[0];
			month = splitInfo[1];
			day = splitInfo[2];
		}

		if (style == 2) {
			return month + "月" + day + "日";
		} else if (style == 3) {
			return year + "年" + month + "月" + day + "日";
		}

		return "";
	}

	private void requestIssueDetail(String issue) {
		showProgressDialog(this, null);
		RequestSender.getInstance().requestQuery(getCallback(), "4", issue);
	}

	/**
	 * Created on first use so callers, including the adapter's field initializer, never see null;
	 * a reload clears this same list object in place.
	 */
	public ArrayList<MatchItem> getMatches() {
		if (matches == null) {
			matches = new ArrayList<MatchItem>();
		}
		return matches;
	}

	public ArrayList<String> getLeagueNames() {
		if (leagueNames == null) {
			leagueNames = new ArrayList<String>();
		}
		return leagueNames;
	}

	/**
	 * 根据过滤条件获得filter数据源
	 */
	public void applyFilter() {
		ArrayList<String> matchNames = getSelectedMatchNames();

		// With no league ticked, including right after a 786 reply clears the filter items, every
		// known league passes and the full list is shown.
		if (matchNames.size() == 0) {
			matchNames = getLeagueNames();
		}

		ArrayList<MatchItem> items = new ArrayList<MatchItem>();
		for (int i = 0; i < getMatches().size(); i++) {
			MatchItem item = getMatches().get(i);
			if (matchNames.contains(item.getLeague())) {
				items.add(item);
			}
		}

		// Swaps the adapter's list reference for the new filtered list; the full match list is
		// left untouched for later filtering.
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRequestSuccess(int requestCode, Message msg) {
		// League names, matches and the league filter items are reset together, so the next filter
		// open rebuilds its entries from the new leagues.
		if (requestCode == 786) {
			getLeagueNames().clear();
			ArrayList<MatchItem> items = (ArrayList<MatchItem>) msg.obj;
			getMatches().clear();
			matchFilterGroups.get(0).getItems().clear();
			for (int i = 0; i < items.size(); i++) {
				MatchItem item = items.get(i);
				getMatches().add(item);
				// League names are kept without duplicates, in order of first appearance.
				if(!getLeagueNames().contains(item.getLeague())){
					getLeagueNames().add(item.getLeague());
				}
			}
			applyFilter();
			dismissProgressDialog();
			updateEmptyState();
		} else if (requestCode == 311) {// 获得竞彩开奖期号
			ArrayList<KaijiangIssueBean> beans = (ArrayList<KaijiangIssueBean>) msg.obj;
			FilterGroup filterGroup = timeFilterGroups.get(0);
			filterGroup.getItems().clear();
			int size = beans.size();
			// Defaults to the first issue; if several issues are flagged "1", each is marked
			// selected but only the last one is requested.
			int selIndex = 0;
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					KaijiangIssueBean bean = beans.get(i);
					boolean selected = false;

					if (bean.getFirstDate().equals("1")) {
						selected = true;
						selIndex = i;
					}

					FilterItem item = new FilterItem(formatDate(
							bean.getIssue(), 2), selected, 2, 0,
							bean.getIssue());
					filterGroup.getItems().add(item);
				}
				requestIssueDetail(beans.get(selIndex).getIssue());
			} else {
				// With no issues there is no follow-up request, so the progress dialog is closed
				// here instead.
				dismissProgressDialog();
			}
		}
	}

	class KaijiangItemAdapter extends BaseAdapter {
		/**
		 * Starts out as the activity's match list itself; applyFilter later replaces it with a
		 * filtered copy.
		 */
		ArrayList<MatchItem> items = getMatches();

		public void setItems(ArrayList<MatchItem> newItems) {
			items = newItems;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ItemViewHolder holder = null;
			MatchItem item = items.get(position);
			if (convertView == null
					|| ((ItemViewHolder) convertView.getTag()).children.length != item.getOddsCount()) {
				convertView = getLayoutInflater().inflate(
						R.layout.zucaikaijiangchilditem, null);
				holder = new ItemViewHolder();
				// The array length comes from the item that first inflated this view, and one
				// holder is made per odds item, as the bind below reads them; a recycled view is
				// reused only when its array length matches.
				holder.children = new ChildViewHolder[item.getOddsCount()];
				holder.childLayout = (LinearLayout) convertView
						.findViewById(R.id.jckaijiang_lin_childitem);
				for (int i = 0; i < item.getOddsCount(); i++) {
					holder.children[i] = new ChildViewHolder();
					View view = holder.childLayout.getChildAt(i);
					holder.children[i].resultText = (TextView) view
							.findViewById(R.id.jckjchilditem_tv_bifen);
					holder.children[i].oddsText = (TextView) view
							.findViewById(R.id.jckjchilditem_lv_peilv);
					holder.children[i].container = (LinearLayout) view
							.findViewById(R.id.jckjchilditem_lin);
				}

				holder.weekText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_week);
				holder.matchNoText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_xuhao);
				holder.leagueText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_saishi);
				holder.endTimeText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_jiezhi);
				holder.homeTeamText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_zhudui);
				holder.handicapText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_rangqiu);
				holder.guestTeamText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_kedui);
				holder.scoreText = (TextView) convertView
						.findViewById(R.id.jckjchilditem_tv_bifen);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			// Each odds entry fills one child holder; only the column whose index equals
			// selectedIndex gets the red background, the rest blue.
			for (int i = 0; i < item.getOddsCount(); i++) {
				OddsItem odds = item.getOddsList().get(i);
				ChildViewHolder ch = holder.children[i];
				ch.resultText.setText(odds.getResult().replace("@", ""));
				ch.oddsText.setText(odds.getOdds());
				int resId = R.drawable.beidan_bifen_blue;

				if (i == selectedIndex) {
					resId = R.drawable.beidan_bifen_red;
				}
				ch.container.setBackgroundResource(resId);
				final int itemIndex = i;
				ch.container.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Clicking a column in any row selects that column index for the whole
						// list; refreshTabColors then redraws every row and recolors the header.
						selectedIndex = itemIndex;
						refreshTabColors();
					}
				});
			}

			holder.weekText.setText(item.getWeek());
			holder.matchNoText.setText(item.getMatchNo());
			holder.leagueText.setText(item.getLeague());
			holder.endTimeText.setText(item.getEndTime());
			holder.homeTeamText.setText(item.getHomeTeam());
			holder.handicapText.setText("(" + item.getHandicap() + ")");
			holder.guestTeamText.setText(item.getGuestTeam());
			holder.scoreText.setText(item.getScore());

			return convertView;
		}
	}

	/**
	 * Rebinds all rows so the new selectedIndex shows, then walks the header counting only
	 * TextView children. With selectedIndex 1, the second TextView turns white and every other
	 * TextView takes wanfa_type1.
	 */
	public void refreshTabColors() {
		adapter.notifyDataSetChanged();
		int index = 0;
		for (int i = 0; i < titleLayout.getChildCount(); i++) {
			if (titleLayout.getChildAt(i) instanceof TextView) {
				TextView aTab = (TextView) titleLayout.getChildAt(i);
				if (index == selectedIndex) {
					aTab.setTextColor(getResources()
							.getColor(R.color.white));
				} else {
					aTab.setTextColor(getResources().getColor(
							R.color.wanfa_type1));
				}
				index++;
			}
		}
	}

	@Override
	public void onRequestFailed(int requestCode, Message msg,
			boolean isStatusOk) {
		// Only the dialog is closed; the current list and filters stay as they were.
		dismissProgressDialog();
	}

	@Override
	public void onRequestRetry(int requestCode, Message msg) {

	}

	public void showFilterDialog() {
		// League entries are built only while the group is empty; a 786 reply empties it, so the
		// next open rebuilds from the new leagues.
		if (matchFilterGroups.get(0).getItems().size() == 0) {
			buildFilterItems();
		}
		matchFilter.show();
	}

	@Override
	public void onTitleButtonClick(String type) {
		if (type.equals(filterButtonTag)) {
			showFilterDialog();
		} else if (type.equals(timeButtonTag)) {
			timeFilter.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zucaikaijiang);
		// initViews must run before loadData, because the replies handled in onRequestSuccess use
		// the list view, adapter and filter groups set up there.
		initViews();
		loadData();
	}

	@Override
	public void initTitleButtons() {
		setTitleButtons(true, true, false);
	}

}
