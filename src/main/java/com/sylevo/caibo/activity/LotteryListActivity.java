/*
 * Shows a paged list of past draw issues for the lottery id passed in the intent extras. onCreate
 * reads the extras, builds the list, adapter and title bar, then requests page 1. Pull-to-refresh
 * reaches refreshData through the listener's onLoad, and onReset reaches loadMoreData. Both share
 * onRequestSuccess and onRequestFailed, where the loadingMore flag decides whether results replace
 * or extend the shared issues vector. Tapping a row opens issue details, and the quick-bet and
 * chart buttons open the bet page that createLotteryIntent picks by id.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.service.RequestSender;
import com.windo.common.util.log.DebugLog;
import com.windo.widget.LotteryIssueAdapter;
import com.windo.widget.PullListController;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Vector;

public class LotteryListActivity extends BaseActivity implements
		View.OnClickListener {
	String lotteryId;
	String lotteryName;
	boolean cooperation;
	private ListView listView;
	private PtrFrameLayout refreshLayout;
	private PullListController listController;
	Vector<LotteryList.LotteryByIssue> issues;
	/**
	 * Next page to request on load-more. A refresh sets it to 2, and each non-empty load-more adds
	 * one: after a refresh, load-more asks for page 2, and a success with rows moves it to 3.
	 */
	private int page;
	Button quickBetButton;
	LinearLayout betLayout;
	final String reserveLabel = "预约";
	boolean fromLotteryActivity = false;
	short refreshRequestId = -1;
	short loadMoreRequestId = -1;
	private boolean loadingMore = false;
	private LotteryIssueAdapter adapter = null;
	private String isVisible = "0";

	private void loadMoreData() {
		DebugLog.log("LotteryListActivity", "doLoadMoreData");

		// Set before the request so that the shared success handler appends rows instead of
		// clearing the list.
		loadingMore = true;
		loadMoreRequestId = RequestSender.getInstance().requestWithRange(getCallback(), lotteryId, page, 20);
	}

	/**
	 * Extra keys must match the ones initViews reads. "isfromlotteryactivity" is not put here, so
	 * getBoolean yields false there.
	 */
	public static Intent createIntent(Context context, String id, String name) {
		Intent intent = new Intent(context, LotteryListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("lotteryid", id);
		bundle.putString("lotteryname", name);
		intent.putExtras(bundle);

		return intent;
	}

	public static Intent createIntentWithFlag(Context context, String id,
			String name, boolean flag) {
		Intent intent = new Intent(context, LotteryListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("lotteryid", id);
		bundle.putString("lotteryname", name);
		bundle.putBoolean("isfromlotteryactivity", flag);
		intent.putExtras(bundle);

		return intent;
	}

	private void updateTitle() {
		quickBetButton.setText(lotteryName + "预约");
		// Only the exact value "1" hides the button. onCreate turns a missing extra into "", so
		// equals is never called on null.
		if (isVisible.equals("1")) {
			quickBetButton.setVisibility(View.GONE);
			
		} else {
			quickBetButton.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		// The intent must carry extras with "lotteryid"; lotteryId is dereferenced without a null
		// check in this method and in many others.
		Bundle bundle = getIntent().getExtras();
		lotteryId = bundle.getString("lotteryid");
		lotteryName = bundle.getString("lotteryname");
		cooperation = bundle.getBoolean("cooperation");
		fromLotteryActivity = bundle.getBoolean("isfromlotteryactivity");
		quickBetButton = (Button) findViewById(R.id.kuaijietouzhu);
		betLayout = (LinearLayout) findViewById(R.id.lin_touzhu);
		quickBetButton.setOnClickListener(this);
		issues = new Vector<LotteryList.LotteryByIssue>();
		listView = (ListView) findViewById(R.id.lottery_listView);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.ptr_issue);
		setupPullToRefresh(refreshLayout);
		// The adapter variant is chosen by id, and ids outside these five use the three-argument
		// constructor.
		if(lotteryId.equals("300") || lotteryId.equals("301")||lotteryId.equals("302")||lotteryId.equals("303")){
			adapter = new LotteryIssueAdapter(this, issues, (byte) 2, 1);
		}
		else if(lotteryId.equals("122")){
			adapter = new LotteryIssueAdapter(this, issues, (byte) 2, 2);
		}
		else 
			adapter = new LotteryIssueAdapter(this, issues, (byte) 2);
		adapter.setLotteryId(lotteryId);
		listController = new PullListController((byte) 6, listView,
				adapter, listener, refreshLayout);
		listController.setPullLoadEnabled(false);
		// The intent is built only as a probe. Null means the id has no bet page, so the bet bar
		// is hidden.
		Intent intent = createLotteryIntent(false);
		if (intent == null)
			betLayout.setVisibility(View.GONE);
	}

	/**
	 * Returns null for every id except "108", "113", "001" and "002". The chart button passes
	 * fromHistory as true and the quick-bet button passes false.
	 */
	private Intent createLotteryIntent(boolean fromHistory) {
		Intent intent = null;
		
		if (lotteryId.equals("108")) {
			intent = PaiLieThreeActivity.createBetIntent(context, "",
					false, fromHistory);
		} else if (lotteryId.equals("113")) {
			intent = GCBigLotteryActivity.createBetIntent(context, "", false, fromHistory);
		} else if (lotteryId.equals("111")) {
			// 该彩种没有对应的投注页
		} else if (lotteryId.equals("001")) {
			intent = GCShuangseqiuActivity.createBetIntent(context, "", false, fromHistory);
		} else if (lotteryId.equals("002")) {
			intent = FuCai3DActivity.createBetIntent(context, "", false, fromHistory);

		}

		return intent;
	}

	private void setupTitleBar() {
		setTitleText(lotteryName + "历史开奖");
		setLeftButton(R.drawable.title_btn_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the "cooperation" extra set, back opens KaiJiangActivity with these flags
				// instead of finishing.
				if (cooperation) {
					Intent intent = new Intent(LotteryListActivity.this,
							KaiJiangActivity.class);
					intent.putExtra("backtohome", false);
					intent.putExtra("justleftbacktohome", true);
					LotteryListActivity.this.startActivity(intent);
				} else {
					LotteryListActivity.this.finish();
				}

			}
		});
		// Clears the right button first. The chart button is added only for the ids that have a bet page.
		setRightButton((byte) 2, -1, null);
		if (lotteryId.equals("002")
				|| lotteryId.equals("001")
				|| lotteryId.equals("113")
				|| lotteryId.equals("108")) {

			setRightButton((byte) 0,
					R.string.kaijiangzoushitu, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The id check above matches the four ids for which
							// createLotteryIntent returns an intent, so this never starts a null
							// intent.
							startActivity(createLotteryIntent(true));

						}
					});
		}
	}

	ViewCallback listener = new ViewCallback() {
		@Override
		public void onClick(View v, int tag) {
		}

		@Override
		public void onItemAction(PullListController alistController, View view,
				int position) {
			// Reads through the listController field rather than the alistController parameter.
			LotteryList.LotteryByIssue item = (LotteryList.LotteryByIssue) listController.getListAdapter()
					.getItem(position);
			if (item != null) {
				// For these two ids the top row goes through createIntentWithLatest, and every
				// other row uses createIntent.
				if ((lotteryId.equals("113") || lotteryId.equals("001"))
						&& position == 0) {
					startActivity(LotteryDetailsActivity.createIntentWithLatest(
							LotteryListActivity.this, lotteryId, item.issue,
							lotteryName, false, true));
				} else {
					startActivity(LotteryDetailsActivity.createIntent(
							LotteryListActivity.this, lotteryId, item.issue,
							lotteryName, false));
				}

			}

		}

		@Override
		public void onLoad() {
			refreshData();

		}

		@Override
		public void onReset() {
			loadMoreData();
		}
	};
	private String chartType = "zoushitu";

	/**
	 * Always requests page 1 with 20 rows and clears loadingMore, so the success path replaces the
	 * list and resets page.
	 */
	private void refreshData() {
		DebugLog.log("LotteryListActivity", "doRefreshData");

		loadingMore = false;
		refreshRequestId = RequestSender.getInstance().requestWithRange(getCallback(), lotteryId,
				1, 20);
	}

	@Override
	public void onRequestSuccess(int what, Message msg) {
		dismissProgressDialog();
		switch (what) {

		// 彩期信息
		case 354: {
			LotteryList lotteryList = (LotteryList) msg.obj;

			int count = lotteryList.lotteryByIssues.size();

			// A full page of 20 rows signals that more may exist: 20 rows gives true and 13 gives
			// false.
			boolean hasMoreData = count >= 20 ? true : false;
			// An empty response leaves issues and page untouched but still reports to the
			// controller below.
			if (count == 0) {
				showToast("暂无数据！");
			} else {
				if (loadingMore)
					page++;
				else {
					// Clearing only on refresh keeps earlier pages when loading more.
					issues.clear();
					page = 2;
				}

				if (lotteryList.lotteryByIssues != null)
					for (int i = 0; i < lotteryList.lotteryByIssues.size(); i++)
						issues.add(lotteryList.lotteryByIssues.elementAt(i));
			}
			listController.onDataLoaded(hasMoreData, issues);
			// Only a refresh needs this completion call; a load-more ends through onDataLoaded.
			if (!loadingMore)
				listController.onRefreshComplete();
		}
			break;

		default: {
			break;
		}
		}
	}

	@Override
	public void onRequestFailed(int what, Message msg, boolean success) {
		dismissProgressDialog();
		// The toast appears only when success is false, but the loading state below is ended in
		// either case.
		if (!success) {
			switch (what) {
			case 354:
				showToast("获取开奖列表失败,请稍后重试");
				break;
			default:
				break;
			}
		}
		if (loadingMore)
			listController.onLoadMoreComplete(false);
		else
			listController.onRefreshComplete();
	}

	@Override
	public void onRequestRetry(int what, Message msg) {
	}

	@Override
	public void onClick(View v) {

		if (v.equals(quickBetButton)) {
			// When opened with the flag set, finishing returns to the caller instead of stacking
			// another bet page.
			if (fromLotteryActivity) {
				finish();
			} else {
				startActivity(createLotteryIntent(false));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotterybyissuelist);
		// The extra key is spelled "isVisiable" and must match the sender.
		isVisible = getIntent().getStringExtra("isVisiable");
		if(isVisible == null)
		{
			isVisible = "";
		}
		initViews();
		setupTitleBar();
		updateTitle();
		// The progress dialog is shown after the request is sent. Both response handlers dismiss
		// it.
		refreshData();
		showProgressDialog(this, null);
	}
}
