package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MyNewsListData;
import com.sylevo.cp365.caibodata.MyNewsListIgnoreData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's messages, 20 per page, with an action that clears the unread state.
 */
public class MyNewsListActivity extends BaseActivity {

	@BindView(R.id.ptr)
	PtrFrameLayout mPtr;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;

	private List<MyNewsListData.DataBean> mNews = new ArrayList<>();
	private ListAdapter mAdapter;
	private LoadMoreHelper mLoadMore;
	/**
	 * Page number of the next request. onLoadMore advances it before calling loadNews, and refresh
	 * resets it to 1.
	 */
	private int mPage = 1;

	/**
	 * With refresh, replaces the list from page 1. Otherwise the response is appended to what is
	 * shown.
	 */
	private void loadNews(boolean refresh) {
		showLoading(getString(R.string.str_please_wait));
		if (refresh) {
			mPage = 1;
		}
		apiService.getMyNewsList(getUserName2(),mPage,20)
				.subscribeOn(Schedulers.io())
				.compose(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MyNewsListData>() {
					@Override
					public void accept(MyNewsListData data) {
						dismissLoading();
						mPtr.refreshComplete();
						if("0000".equals(data.getCode())){
							if (refresh) {
								mNews.clear();
							}
							mNews.addAll(data.getData());
							mAdapter.notifyDataSetChanged();
							// Fewer than 20 items means the last page. This 20 must match the page
							// size sent above.
							mLoadMore.hideFooter(data.getData().size() < 20);
						}
					}
				}, new ToastErrorConsumer());
	}

	private void initComponent() {
		setupPullToRefresh(mPtr);
		mPtr.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadNews(true);
			}
		});
		mAdapter = new ListAdapter(mNews, new ListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(String messageId) {
				// The list is finished, so it is not behind the detail on the back stack. Passing
				// false keeps the detail's back from opening home tab 4.
				startActivity(MyNewsDetailActivity.createIntent(MyNewsListActivity.this,messageId,false));
				finish();
			}
		});
		mLoadMore = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
			@Override
			public void onRetry() {
			}

			@Override
			public void onLoadMore() {
				// Advanced before the request, because loadNews sends mPage as it is.
				mPage += 1;
				loadNews(false);
			}
		}, mRecyclerView, mAdapter);
		loadNews(true);
	}

	/**
	 * On success, reloads from page 1 so the unread markers reflect the server.
	 */
	private void clearUnread() {
		showLoading(getString(R.string.str_please_wait));
		apiService.ignoreMyNews(getUserName2())
				.subscribeOn(Schedulers.io())
				.compose(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MyNewsListIgnoreData>() {
					@Override
					public void accept(MyNewsListIgnoreData data) {
						dismissLoading();
						if("0000".equals(data.getCode())){
							loadNews(true);
						}
					}
				}, new ToastErrorConsumer());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mynewslist);
		initComponent();
	}

	@OnClick({R.id.iv_back, R.id.clear_num})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.clear_num:
				clearUnread();
				break;
		}
	}


	/**
	 * Holds the activity's own list instance. The activity changes it and then calls
	 * notifyDataSetChanged.
	 */
	static class ListAdapter extends RecyclerView.Adapter {

		private List<MyNewsListData.DataBean> mItems;
		private OnItemClickListener mItemClickListener;

		private interface OnItemClickListener {
			void onItemClick(String messageId);
		}

		public ListAdapter(List<MyNewsListData.DataBean> items, OnItemClickListener itemClickListener) {
			mItems = items;
			mItemClickListener = itemClickListener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemHolder(parent, viewType);
		}

		public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mynewslist, parent, false));
		}

		@Override
		public int getItemCount() {
			return mItems.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ViewHolder) holder, position);
		}

		public void bindItem(ViewHolder holder, int position) {
			MyNewsListData.DataBean item = mItems.get(position);
			holder.tvName.setText(item.getNick_name());
			holder.tvTime.setText(item.getCreate_time());
			holder.tvContent.setText(item.getContent());

			ImageHelper.loadImage(holder.icon.getContext(), item.getHead(), holder.icon, R.drawable.ic_mynewslist_head, R.drawable.ic_mynewslist_head);

			// An empty is_read or "0" hides ivUnread. Any other value shows it.
			if (TextUtils.isEmpty(item.getIs_read()) || item.getIs_read().equals("0")) {
				holder.ivUnread.setVisibility(View.GONE);
			} else {
				holder.ivUnread.setVisibility(View.VISIBLE);
			}

			// Set on every bind, so the click always carries the message id of the item now in
			// this row.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mItemClickListener != null) {
						mItemClickListener.onItemClick(item.getMessage_id());
					}
				}
			});
		}

		static class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.icon)
			ImageView icon;
			@BindView(R.id.tv_name)
			TextView tvName;
			@BindView(R.id.tv_time)
			TextView tvTime;
			@BindView(R.id.tv_content)
			TextView tvContent;
			@BindView(R.id.iv_unread)
			ImageView ivUnread;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
