/*
 * Shows the user's cut-price order records 20 per page, filtered by the selected tab. Tab
 * selection, pull-to-refresh and onResume all call loadRecords(true), which restarts at page 1.
 * Reaching the list end through LoadMoreHelper calls loadRecords(false) for the next page.
 * mRecords is shared with the adapter and changed only here; mPageIndex and lotteryClass carry
 * paging and filter state between calls.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.UltimateAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.RecommendedProgramListData;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyCutPriceRecordActivity extends BaseActivity {

	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.cut_recyclerView)
	RecyclerView mCutRecyclerView;
	@BindView(R.id.ptrFrameLayout)
	PtrFrameLayout mPtrFrameLayout;
	@BindView(R.id.empty_tv)
	TextView mEmptyTv;
	private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> mRecords = new ArrayList<>();
	private LoadMoreHelper mLoadMore;
	private Disposable mRequestDisposable;
	private UltimateAdapter mAdapter;
	/**
	 * Never assigned here, so it stays 0: the first tab starts selected and "0" is the initial
	 * filter.
	 */
	private int mSelectedIndex;

	private String[] mTabTitles = {"全部", "砍价中", "待购买", "砍价成功", "砍价失败"};
	/**
	 * Parallel to mTabTitles by index; a tab's position picks its value, which is sent as
	 * lotteryClass.
	 */
	private String[] mTabValues = {"0", "1", "2", "3", "4"};
	private String lotteryClass;
	/**
	 * 1-based page to request next; reset to 1 on refresh and advanced after each successful
	 * response.
	 */
	private int mPageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cut_price_record);
		setTitle("砍价记录");

		// Tabs are added before the listener at the end of onCreate is registered, so the initial
		// selection triggers no load; the first load comes from onResume.
		for (int i = 0; i < mTabTitles.length; i++) {
			if (i == mSelectedIndex) {
				mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[i]), true);
			} else {
				mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[i]), false);
			}
		}
		lotteryClass = mTabValues[mSelectedIndex];

		mCutRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		setupPullToRefresh(mPtrFrameLayout);
		mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadRecords(true);
			}
		});
		// The adapter reads mRecords directly, so the list is updated in place and then
		// notifyDataSetChanged is called.
		mAdapter = new UltimateAdapter(mRecords, true);
		mLoadMore = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
			@Override
			public void onRetry() {
			}

			@Override
			public void onLoadMore() {
				loadRecords(false);
			}
		}, mCutRecyclerView, mAdapter);

		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// For example, tapping position 2 sets the filter to "2" and reloads from page 1.
				lotteryClass = mTabValues[tab.getPosition()];
				loadRecords(true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadRecords(true);
	}

	private void loadRecords(boolean refresh) {
		// Cancels any earlier request so a stale page cannot be appended after a refresh or tab
		// switch.
		if (mRequestDisposable != null) {
			mRequestDisposable.dispose();
		}
		showLoading(getString(R.string.str_please_wait));
		if (refresh) {
			mPageIndex = 1;
		}
		// Page size 20 matches the threshold used by hideFooter below.
		mRequestDisposable = ExpertApiClient.getInstance()
				.getOrderCutList(getUserName2(), lotteryClass, String.valueOf(mPageIndex), String.valueOf(20))
				.subscribeOn(Schedulers.io())
				.compose(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<RecommendedProgramListData>() {
					@Override
					public void accept(RecommendedProgramListData data) throws Exception {
						mPtrFrameLayout.refreshComplete();
						dismissLoading();
						if (data != null) {
							if ("0000".equals(data.getResultCode()) && data.getResult() != null) {
								// Only a refresh clears the list and chooses between the empty
								// text and the list; a load-more keeps both as they are.
								if (refresh) {
									mRecords.clear();
									if (data.getResult().getData() != null && data.getResult().getData().size() != 0) {
										mEmptyTv.setVisibility(View.GONE);
										mPtrFrameLayout.setVisibility(View.VISIBLE);
									} else {
										mEmptyTv.setVisibility(View.VISIBLE);
										mPtrFrameLayout.setVisibility(View.GONE);
									}
								}
								// After refresh page 1 is fetched and this becomes 2, so the next
								// load-more asks for page 2.
								mPageIndex += 1;
								if (data.getResult().getData() != null) {
									mRecords.addAll(data.getResult().getData());
								}
								mAdapter.notifyDataSetChanged();
								// A short page ends paging: 13 rows hides the footer. A last page
								// of exactly 20 leaves it shown, and the next request returns an
								// empty page.
								mLoadMore.hideFooter(data.getResult().getData() == null || data.getResult().getData().size() < 20);
							} else {
								// Non-"0000" codes only toast the description; the list and page
								// index stay unchanged.
								showToast(data.getResultDesc());
							}
						}
					}
				}, new ErrorToastHandler(this));
	}
}
