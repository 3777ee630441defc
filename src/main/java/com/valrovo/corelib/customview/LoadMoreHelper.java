/*
 * Adds an infinite-scroll footer to a RecyclerView: the constructor wraps the adapter in a
 * HeaderFooterAdapter that carries a progress/retry footer. It also installs a scroll listener
 * that calls onLoadMore once the last adapter position is visible. The loading flag is shared by
 * the scroll listener, the retry tap and the public methods. It is set before each onLoadMore
 * call, and another load can start only after setLoading(false), showRetry() or hideFooter(false).
 */
package com.valrovo.corelib.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrovo.corelib.R;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;

public class LoadMoreHelper {

    RecyclerView recyclerView;
    TextView loadMoreText;
    View footerView;
    ProgressBar progressBar;
    OnLoadMoreListener listener;
    /**
     * Blocks repeated onLoadMore calls while a request is pending, since onScrolled keeps firing
     * while the list sits at its end.
     */
    private boolean loading = false;
    private int lastVisiblePosition;

    public LoadMoreHelper(final OnLoadMoreListener listener, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        // A LinearLayoutManager is installed when none is set because onScrolled casts the manager
        // to LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        footerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.progress_loadmore, recyclerView, false);
        loadMoreText = (TextView) ButterKnife.findById(footerView, R.id.loadmore_tv_loadmore);
        progressBar = (ProgressBar) ButterKnife.findById(footerView, R.id.loadmore_progress);

        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the text is the retry string that showRetry() sets, so taps in
                // any other state are ignored.
                if (loadMoreText.getText().toString().equals(loadMoreText.getContext().getResources().getString(R.string.loadmore_retry))) {
                    loading = true;
                    loadMoreText.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
        final HeaderFooterAdapter wrapper;
        // An adapter that is already a HeaderFooterAdapter is reused, so its existing headers and
        // footers are kept.
        if (adapter instanceof HeaderFooterAdapter) {
            wrapper = (HeaderFooterAdapter) adapter;
        } else {
            wrapper = new HeaderFooterAdapter(adapter);
        }
        wrapper.addFooterView(footerView);
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Requires more children on screen than headers plus footers, so an empty list
                // showing only the footer (1 child, 0 headers, 1 footer) does not trigger a load.
                if (visibleItemCount > (wrapper.getHeaderCount() + wrapper.getFooterCount())) {
                    // totalItemCount comes from the wrapper and includes the footer, so this holds
                    // once the footer, the last position, is visible; with 20 rows and one footer
                    // that is position 20 of 21 positions.
                    if (lastVisiblePosition >= totalItemCount - 1 && !loading) {
                        loading = true;
                        loadMoreText.setVisibility(View.INVISIBLE);
                        // Makes the footer visible again after hideFooter() set it to GONE.
                        footerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        LoadMoreHelper.this.recyclerView.stopScroll();
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    public void showRetry() {
        loading = false;
        progressBar.setVisibility(View.INVISIBLE);
        loadMoreText.setText(loadMoreText.getResources().getString(R.string.loadmore_retry));
        loadMoreText.setVisibility(View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Zero height keeps the footer in the adapter but takes no space, and it stays that way until
     * its layout params change again.
     */
    public void collapseFooter() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) footerView.getLayoutParams();
        layoutParams.height = 0;
        footerView.setLayoutParams(layoutParams);
    }


    /**
     * Passing true (the last page came) leaves loading set, so reaching the end again does not
     * call onLoadMore until setLoading(false).
     */
    public void hideFooter(boolean lastPage) {
        footerView.setVisibility(View.GONE);
        loading = lastPage;
    }

    public static interface OnLoadMoreListener {
        void onRetry();

        void onLoadMore();
    }


}
