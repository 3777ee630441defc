/*
 * Lists withdrawal records page by page, ten per request, appending each page to items and opening
 * a detail screen when a row is tapped. Scrolling to the last row calls loadNextPage, which sends
 * a request for pageIndex and then advances it. onRequestSuccess handles type 1404 by appending
 * rows or showing an end state. onRequestFailed turns the footer into a tap-to-retry control that
 * steps pageIndex back and sends again. The loading flag keeps a second request from going out
 * while one is pending.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.protocol.request.HttpRequest;
import com.sylevo.response.TiKuanListResponse;

import java.util.ArrayList;
import java.util.List;

public class TiKuanJiLuActivity extends BaseActivity implements
	View.OnClickListener {
	private ListView listView;
	public View loadingView;
	ProgressBar progressBar;
	TextView loadingText;
	/**
	 * Set by loadNextPage and cleared by updateList, showEndState, showLoadFinished and a footer
	 * tap, so onScroll sends at most one request at a time.
	 */
	boolean loading = false;
	boolean noMoreData = false;
	boolean firstPage = true;
	/**
	 * Holds what requestManager.send returned; set back to -1 once a 1404 response is handled.
	 */
	short pendingRequest = -1;
	/**
	 * Next page to request, starting at 1; it is post-incremented on each send, so it is 2 while
	 * the first reply is being handled.
	 */
	int pageIndex = 1;
	int totalCount = 0;
	List<TiKuanListResponse.TiKuanRecord> pageItems;
	/**
	 * Every loaded record; the adapter holds this same list, so appending here plus
	 * notifyDataSetChanged shows the new rows.
	 */
	List<TiKuanListResponse.TiKuanRecord> items;
	TiKuanAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tikuanjilu);
		items = new ArrayList<TiKuanListResponse.TiKuanRecord>();
		initTitleBar();
		initViews();
	}

	@Override
	public void onRequestSuccess(int type, Message msg) {
		// Responses of any other type are ignored.
		if (type == 1404) {
			TiKuanListResponse response = (TiKuanListResponse) msg.obj;
			pageItems = response.records;
			totalCount = response.returnCount;
			// For example, a returnCount of 7 sets noMoreData, while 10 or 20 leaves paging open.
			if (totalCount != 0) {
				// a page that is not full means there is nothing more to load
				if (totalCount % 10 != 0)
					noMoreData = true;
				else
					noMoreData = false;
				items.addAll(pageItems);
				updateList();
			}else {
				// An empty reply ends paging. pageIndex 2 means the first request came back empty,
				// so the toast says nodata; otherwise it says loadfinish.
				noMoreData = true;
				loading = true;
				if (pageIndex == 2)
					showEndState(getString(R.string.nodata));
				else
					showEndState(getString(R.string.loadfinish));
			}
			pendingRequest = -1;
		}
	}

	/**
	 * The first page builds the adapter and attaches loadingView as a non-selectable footer before
	 * setAdapter, the order older ListView versions require. Later pages hide the footer and
	 * refresh.
	 */
	private void updateList() {
		if (firstPage) {
			firstPage = false;
			adapter = new TiKuanAdapter(items, this);
			// onRequestFailed may already have attached the footer, and this check keeps a second
			// one from being added.
			if (listView.getFooterViewsCount() == 0)
				listView.addFooterView(loadingView, null, false);
			listView.setAdapter(adapter);
		} else {
			loadingView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
		loading = false;
	}

	@Override
	public void onRequestRetry(int type, Message msg) {
		// Resends the stored request without touching pageIndex or loading.
		com.sylevo.protocol.core.BaseRequest request = getRequest(type);
		if (request != null && type == 1404) {
			HttpRequest cRequest = (HttpRequest) request;
			requestManager.send(getCallback(),
					cRequest);
		}
	}

	public void initTitleBar() {
		setLeftButton(R.drawable.title_btn_back, backClickListener);
		setRightButton("", null);
		titleBar.rightButton
				.setBackgroundDrawable(null);
		this.setTitle(R.string.intentrechargejilu);
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.tikuanjilu_listview);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// With an empty list, 0 + 0 >= 0 holds. Besides the footer tap, this is the only
				// caller of loadNextPage, so the first page is also requested from here.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadNextPage();
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int i, long l) {
				// i indexes items directly because the list has no header view.
				Intent intent = TiKuanXiangQing.createIntent(
						TiKuanJiLuActivity.this, items.get(i));
				startActivity(intent);
			}
		});

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingView = inflater.inflate(R.layout.caipiao_loading, null);
		progressBar = (ProgressBar) loadingView.findViewById(R.id.progressBar1);
		loadingText = (TextView) loadingView.findViewById(R.id.loading);
		// Retry: pageIndex-- undoes the post-increment of the failed send, and loading is cleared
		// so loadNextPage does not return early.
		loadingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadingView.setClickable(false);
				progressBar.setVisibility(View.VISIBLE);
				loadingText.setText(getString(R.string.loading));
				loading = false;
				pageIndex--;
				loadNextPage();
			}
		});
	}

	private void loadNextPage() {
		if (loading)
			return;
		loading = true;
		if (!noMoreData) {
			// The page size 10 matches the % 10 check in onRequestSuccess.
			pendingRequest = requestManager
					.send(getCallback(), ChangePswRequest.createWithdrawListRequest(getUserName(), getUserId2(), 0, 0, "-", "-", "-", "desc", 10, pageIndex++));
			// While firstPage is set, a progress dialog shows the wait; later pages show the
			// footer spinner instead.
			if (firstPage) {
				showProgressDialog(TiKuanJiLuActivity.this, "正在获取数据，请稍候...");
			} else {
				loadingView.setVisibility(View.VISIBLE);
				loadingView.setClickable(false);
			}
		} else
			showLoadFinished();
	}

	/**
	 * Making the footer clickable is what arms its retry listener.
	 */
	private void showRetryState(String msg) {
		progressBar.setVisibility(View.GONE);
		loadingText.setText(msg);
		loadingView.setClickable(true);
	}

	/**
	 * endState only goes into the toast; the footer always reads loadover.
	 */
	private void showEndState(String endState) {
		progressBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setClickable(false);
		loadingText.setText(getString(R.string.loadover));
		loading = false;
		showToast(endState);
	}

	private void showLoadFinished() {
		progressBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setClickable(false);
		loadingText.setText(getString(R.string.loadover));
		loading = false;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onRequestFailed(int type, Message msg, boolean fail) {
		// A failure before the first successful page has no footer yet, so one is attached with an
		// adapter over the current items to show the retry text. firstPage stays true, so the next
		// success rebuilds the adapter.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(loadingView, null, false);
			adapter = new TiKuanAdapter(items, this);
			listView.setAdapter(adapter);
		}
		showRetryState(getString(R.string.fail_tryagain));
	}

	class TiKuanAdapter extends BaseAdapter {
		List<TiKuanListResponse.TiKuanRecord> items;
		Context context;
		LayoutInflater inflater;

		public TiKuanAdapter(
				List<TiKuanListResponse.TiKuanRecord> items,
				Context context) {
			this.items = items;
			this.context = context;
			this.inflater = LayoutInflater.from(TiKuanJiLuActivity.this.context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder kept in the tag instead of looking the views up
			// again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.tikuanlistitem,
						null);
				holder.moneyText = (TextView) convertView
						.findViewById(R.id.tikuan_textview_money);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.tikuan_textview_shijian);
				holder.typeText = (TextView) convertView
						.findViewById(R.id.tikuan_textview_type);
				holder.statusText = (TextView) convertView
						.findViewById(R.id.tikuan_textview_zhuangtai);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The amount is wrapped in a red font tag and rendered through Html.fromHtml.
			holder.moneyText.setText(Html.fromHtml("<font color='red'>"+items.get(position).withdrawAmount+"</font>"));
			holder.timeText.setText(items.get(position).dealTime);
			holder.typeText.setText(items.get(position).withdrawType);
			holder.statusText.setText(items.get(position).withdrawState);
			return convertView;
		}

		class ViewHolder {
			TextView moneyText;
			TextView timeText;
			TextView typeText;
			TextView statusText;
		}

	}
}
