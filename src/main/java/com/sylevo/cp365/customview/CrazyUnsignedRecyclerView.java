package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.sylevo.cp365.adapter.ChannelRecommendAdapter;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.callback.ItemValueListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of leagues not chosen yet. A click reports the league to the value listener and takes it
 * out of this grid. Set up with the setters, then build().
 */
public class CrazyUnsignedRecyclerView extends RecyclerView {
    private static final int SPAN_COUNT = 4;

    private List<LeagueEdit.DataBean.MatchListBean> data = new ArrayList<>();
    private ItemValueListener<LeagueEdit.DataBean.MatchListBean> valueListener;
    private ChannelRecommendAdapter adapter;

    public CrazyUnsignedRecyclerView(Context context) {
        super(context);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CrazyUnsignedRecyclerView setData(List<LeagueEdit.DataBean.MatchListBean> data) {
        this.data = data;
        return this;
    }

    public CrazyUnsignedRecyclerView setItemValueListener(ItemValueListener<LeagueEdit.DataBean.MatchListBean> valueListener) {
        this.valueListener = valueListener;
        return this;
    }

    public void build() {
        adapter = new ChannelRecommendAdapter();
        adapter.setListener(valueListener);
        adapter.setItems(data);
        setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        setAdapter(adapter);
    }

    /** Puts back a league removed from the drag grid. */
    public void addItem(LeagueEdit.DataBean.MatchListBean item, CrazyUnsignedRecyclerView from, CrazyDragRecyclerView to) {
        adapter.addItem(item, from, to);
    }
}
