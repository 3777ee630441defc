/*
 * Wires a ListView, its adapter and a PtrFrameLayout to a ViewCallback. The pull handler refreshes
 * through onLoad, row taps go to onItemAction, and paged lists get a footer whose state comes from
 * hasMore and loadingMore. loadMore asks for a next page only when more data exists and no request
 * is running. The owner must then report back through onDataLoaded or onLoadMoreComplete, which
 * clear loadingMore, and through onRefreshComplete, which closes the pull header.
 */
package com.windo.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ViewCallback;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Drives a list inside a pull-to-refresh frame. Pulling down calls {@link ViewCallback#onLoad}
 * (refresh); a tap on a row calls onItemAction with the row's index. A list of type
 * {@link #TYPE_PAGED} has a "more" row at its end while more data exists: tapping it, or reaching
 * the end when pull loading is enabled, calls {@link ViewCallback#onReset} (next page).
 */
public class PullListController {

    /**
     * Only this list type gets the more footer and the scroll listener; for other types moreView
     * stays null.
     */
    public static final byte TYPE_PAGED = 6;

    private final ListView listView;
    private final BaseAdapter adapter;
    private final ViewCallback callback;
    private final PtrFrameLayout refreshLayout;
    private TextView moreView;
    /**
     * hasMore starts false, so the footer stays hidden until the owner reports more data.
     */
    private boolean pullLoadEnabled = true;
    private boolean hasMore;
    private boolean loadingMore;

    public PullListController(byte type, ListView listView, BaseAdapter adapter, ViewCallback callback,
                              PtrFrameLayout refreshLayout) {
        this.listView = listView;
        this.adapter = adapter;
        this.callback = callback;
        this.refreshLayout = refreshLayout;
        if (type == TYPE_PAGED) {
            moreView = (TextView) LayoutInflater.from(listView.getContext())
                    .inflate(R.layout.windo_list_more, listView, false);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            // The footer is added before setAdapter below, since older Android versions throw when
            // addFooterView follows setAdapter. It is not selectable, so its own click listener
            // handles taps on it.
            listView.addFooterView(moreView, null, false);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // This fires on each scroll callback while the last row, footer included, is
                    // in view: first 10 plus visible 5 reaches total 15. The guards in loadMore
                    // make repeats do nothing while a request runs.
                    if (pullLoadEnabled && total > 0 && first + visible >= total) {
                        loadMore();
                    }
                }
            });
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the adapter's count belong to the footer and are not passed
                // on.
                if (position < PullListController.this.adapter.getCount()) {
                    PullListController.this.callback.onItemAction(PullListController.this, view, position);
                }
            }
        });
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, PullListController.this.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh and next page use different callbacks: onLoad here, onReset in loadMore.
                PullListController.this.callback.onLoad();
            }
        });
        // Sets the first footer state, which is hidden because hasMore starts false.
        updateMoreView();
    }

    public BaseAdapter getListAdapter() {
        return adapter;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    /** The adapter's data has changed (the list given is the one the adapter shows). */
    public void onDataLoaded(boolean hasMore, List<?> data) {
        this.hasMore = hasMore;
        // Clearing the flag lets the next scroll to the end ask for another page.
        loadingMore = false;
        adapter.notifyDataSetChanged();
        updateMoreView();
    }

    public void onRefreshComplete() {
        // Each onLoad needs this call, because the frame keeps showing its refresh header until it
        // runs.
        refreshLayout.refreshComplete();
    }

    public void onLoadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        updateMoreView();
    }

    private void loadMore() {
        if (hasMore && !loadingMore) {
            // The flag is set before calling back, so a scroll event during onReset cannot start a
            // second request.
            loadingMore = true;
            updateMoreView();
            callback.onReset();
        }
    }

    private void updateMoreView() {
        if (moreView == null) {
            return;
        }
        // GONE removes the footer's space, and its text reads loading while a request runs.
        moreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        moreView.setText(loadingMore ? R.string.windo_list_loading : R.string.windo_list_more);
    }
}
