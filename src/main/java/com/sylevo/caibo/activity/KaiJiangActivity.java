/*
 * Shows the lottery results hall as a pull-to-refresh list whose order and membership come from a
 * stored id list narrowed by a built-in order. loadLotteries clears related notifications, sends
 * the hall request and records its id so onDestroy can cancel it. responseHandler refills the list
 * on a 352 reply and stops the refresh on success or failure. Tapping a row opens the result page
 * for that lottery id and logs an analytics event. The right title button sends users who are not
 * logged in to the login screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.adapter.LotteryListAdapter;
import com.sylevo.caibo.db.LotteryHall;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.core.model.LotteryItem;
import com.sylevo.cp365.ui.activity.LoginHomeActivity;
import com.windo.common.ChannelUtil;
import com.windo.common.LotteryViewUtils;
import com.windo.common.util.log.DebugLog;
import com.windo.common.util.CommonUtil;
import com.windo.widget.PullListController;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class KaiJiangActivity extends BaseActivity implements View.OnClickListener {
	ArrayList<LotteryItem> lotteries;
	ListView listView;
	LotteryListAdapter lotteryAdapter;
	PullListController pullListController;
	PtrFrameLayout refreshLayout;

	boolean backToHome = false;

	boolean leftBackToHome = false;

	/**
	 * Id of the most recently sent hall request; -1 means none has been sent.
	 */
	short requestId = -1;

	ViewCallback listListener = new ViewCallback() {

		@Override
		public void onReset() {

		}

		@Override
		public void onClick(View v, int position) {
		}

		@Override
		public void onItemAction(PullListController plCtrller, View v,
				int position) {
			// The row object comes from the controller's adapter; rows that are not LotteryItem
			// are ignored.
			Object obj = pullListController.getListAdapter().getItem(position);
			if (obj instanceof LotteryItem) {
				LotteryItem item = (LotteryItem) obj;
				String title = item.lotteryName.replaceAll("\n", "");// 标题

				String titleAdd = item.namePrefix;
				// Ids 201, 200 and 400 open dedicated result screens, and 113 and 001 use the
				// detail intent with its extra flag. Every other id opens the generic page with
				// namePrefix placed before the title.
				if (item.lotteryId.equals("201")) {
					startActivity(new Intent(KaiJiangActivity.this,
							JingcaiZuqiuKaijiangActivity.class));
					MobclickAgent.onEvent(context,
							"event_kaijiangdating_detail_caizhong", item.lotteryName);
				} else if (item.lotteryId.equals("200")) {
					startActivity(new Intent(KaiJiangActivity.this,
							JingcaiBasketBallKaijiangActivity.class));
					MobclickAgent.onEvent(context,
							"event_kaijiangdating_detail_caizhong", item.lotteryName);
				} else if (item.lotteryId
						.equals("400")) {
					startActivity(new Intent(KaiJiangActivity.this,
							BeidanKaijiangActivity.class));
					MobclickAgent.onEvent(context,
							"event_kaijiangdating_detail_caizhong", item.lotteryName);
				} else if (item.lotteryId.equals("113")
						|| item.lotteryId.equals("001")) {
					startActivity(LotteryDetailsActivity.createDetailIntent(KaiJiangActivity.this,
									item.lotteryId, item.issue, title, true, true));
					MobclickAgent.onEvent(context,
							"event_kaijiangdating_detail_caizhong", item.lotteryName);
				} else {
					startActivity(LotteryDetailsActivity.createIntent(KaiJiangActivity.this,
									item.lotteryId, item.issue, titleAdd + title, true));
					MobclickAgent.onEvent(context,
							"event_kaijiangdating_detail_caizhong", titleAdd
									+ item.lotteryName);
				}
			}

		}

		@Override
		public void onLoad() {
			loadLotteries();
		}

	};

	private void initViews() {
		listView = (ListView) this.findViewById(R.id.kaijiang_listView);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.ptr_kaijiang_activity);
		setupPullToRefresh(refreshLayout);
		lotteries = new ArrayList<LotteryItem>();
		lotteryAdapter = new LotteryListAdapter(lotteries, this);
		// The controller binds list, adapter, listener and refresh layout; a pull calls onLoad,
		// which routes back to loadLotteries.
		pullListController = new PullListController((byte) 5, listView,
				lotteryAdapter, listListener, refreshLayout);
	}

	private void subscribeTopics() {
		// Runs on every load: resets unread slot 1 to 0 and cancels notification ids 19 through
		// 27.
		CaiboApp.getInstance().setUnreadCount(1, 0);
		LotteryViewUtils.cancelNotification(this, 19);
		LotteryViewUtils.cancelNotification(this, 20);
		LotteryViewUtils.cancelNotification(this, 21);
		LotteryViewUtils.cancelNotification(this, 22);
		LotteryViewUtils.cancelNotification(this, 23);
		LotteryViewUtils.cancelNotification(this, 24);
		LotteryViewUtils.cancelNotification(this, 25);
		LotteryViewUtils.cancelNotification(this, 26);
		LotteryViewUtils.cancelNotification(this, 27);
	}

	private void setupTitle() {
		// Either intent flag makes the left button use homeClickListener instead of
		// backClickListener.
		if (backToHome || leftBackToHome) {
			setLeftButton(R.drawable.title_btn_back, homeClickListener);
		} else {
			setLeftButton(R.drawable.title_btn_back, backClickListener);
		}

		setRightButton("", this);
		setTitleText("开奖信息");
	}

	public void loadLotteries() {
		RequestSender sender = RequestSender.getInstance();
		subscribeTopics();
		// The returned id is kept so onDestroy can cancel the request if the screen closes first.
		requestId = sender.requestAction(responseHandler);
	}

	public ArrayList<String> splitToList(String value) {
		ArrayList<String> valueList = new ArrayList<String>();
		// Null or empty input gives an empty list. Empty middle segments are kept, e.g. "a,,b"
		// gives [a, , b], while String.split drops trailing empty ones.
		if (!TextUtils.isEmpty(value)) {
			String[] values = value.split(",");
			if (values.length > 0) {
				Collections.addAll(valueList, values);
			}
		}
		return valueList;
	}

	public ArrayList<String> splitNonEmpty(String value) {
		ArrayList<String> values = new ArrayList<String>();
		if (!TextUtils.isEmpty(value)) {
			String[] valueArray = value.split(",");
			for (String aValue : valueArray) {
				// Unlike splitToList, segments that CommonUtil.isEmpty rejects are dropped.
				if (!CommonUtil.isEmpty(aValue)) {
					values.add(aValue);
				}
			}
		}
		return values;
	}

	public ActivityHandler responseHandler = new ActivityHandler() {

		@Override
		public void handleMessage(Message msg) {
			// Replies that arrive while the screen is inactive are ignored entirely, including the
			// progress dismissal.
			if (isActive) {
				int which = msg.what;
				int arg = msg.arg1;
				dismissProgressDialog();
				// A what of 0 marks success; only request 352 is handled in either branch.
				if (which == 0) {
					switch (arg) {
					case 352: {
						// The list is cleared before refilling, and onDataLoaded runs even with no
						// data, so a failed parse leaves the list empty instead of stale.
						lotteries.clear();
						Vector<LotteryHall> responses = (Vector) msg.obj;
						if (null != responses && responses.size() > 0) {
							addLotteriesByOrder(responses);
						}

						pullListController.onDataLoaded(false, lotteries);
						pullListController.onRefreshComplete();
						break;
					}
					}
				} else {
					DebugLog.log(TAG, "response fail");
					switch (arg) {
					case 352:
						showToast("获取开奖大厅失败");
						// On failure the previous rows stay; only the refresh indicator is
						// stopped.
						refreshLayout.refreshComplete();
						break;
					}
				}
			}
		}
	};

	private void addLotteriesByOrder(Vector<LotteryHall> responses) {
		String strShowLotteryId = SettingsPrefs.getStringOrNull(this,
				"showAndroid_3");
		ArrayList<String> mShowLotteryIds = splitToList(strShowLotteryId);
		ArrayList<String> defaultShowLotteryIds = splitNonEmpty(getString(R.string.kaijiang_order));
		// A stored list is narrowed to ids also in the built-in order, keeping the stored order;
		// with nothing stored, the built-in order is used. For example, stored "001,999,113" with
		// built-in "113,001" gives [001, 113], so 001 rows come first. If narrowing leaves
		// nothing, no lotteries are added.
		if (mShowLotteryIds != null && mShowLotteryIds.size() > 0) {
			mShowLotteryIds.retainAll(defaultShowLotteryIds);
		} else {
			mShowLotteryIds = defaultShowLotteryIds;
		}

		if (mShowLotteryIds != null && mShowLotteryIds.size() > 0) {
			// Output order follows the id list. For each id every hall is scanned and each
			// matching sub-lottery is appended, so an id repeated in the list, or found in two
			// halls, adds rows more than once.
			for (int j = 0; j < mShowLotteryIds.size(); j++) {
				String sortKeyId = mShowLotteryIds.get(j);
				for (int i = 0; i < responses.size(); i++) {
					final LotteryHall hall = responses.elementAt(i);
					if (hall == null) {
						continue;
					}
					if (hall.subLotteries == null || hall.subLotteries.size() <= 0) {
						continue;
					}
					for (int k = 0; k < hall.subLotteries.size(); k++) {
						LotteryItem lotteryItem = hall.subLotteries
								.elementAt(k);
						if (lotteryItem.lotteryId != null
								&& lotteryItem.lotteryId.equals(sortKeyId)) {
							lotteries.add(lotteryItem);
						}
					}
				}
			}
			Log.i("WQQ", lotteries.toString());
		}
	}

	@Override
	public void onRequestSuccess(int requestCode, Message msg) {

	}

	@Override
	public void onRequestFailed(int which, Message msg, boolean isStatusOk) {

	}

	@Override
	public void onRequestRetry(int requestCode, Message msg) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the login screen started with code 97 relabels the right
		// button.
		if (resultCode == RESULT_OK && requestCode == 97) {
			setRightButton("推送设置", this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(titleBar.rightButton)) {
			// The event is posted on every click; logged-in users get no further action here.
			postEvent(ChannelUtil.getEventParam(135, ""));
			if (!isLoggedIn()) {
				Intent mIntent = new Intent();
				mIntent.setClass(context, LoginHomeActivity.class);
				startActivityForResult(mIntent, 97);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kaijiang_layout);
		// backtohome defaults to true, so without that extra the left button takes the home route.
		backToHome = getIntent().getBooleanExtra("backtohome", true);
		leftBackToHome = getIntent().getBooleanExtra("justleftbacktohome",
				false);
		setupTitle();
		initViews();
		loadLotteries();
		setTitleBarVisible(true);
	}

	@Override
	protected void onDestroy() {
		// Only a request that was actually sent is cancelled, and the id is reset afterwards.
		if (requestId != -1) {
			RequestSender.getInstance().getDispatcher().cancel(requestId);
			requestId = -1;
		}
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && backToHome) {
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls the adapter's refresh and redraws the rows on every return to the screen, without
		// sending a new hall request.
		if (lotteryAdapter != null) {
			lotteryAdapter.refresh();
			lotteryAdapter.notifyDataSetChanged();
		}

	}
}
