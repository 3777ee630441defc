/*
 * A RecyclerView whose chain of setters only stores values; build() then creates the adapter and
 * ItemTouchHelper and hands the stored listeners, header count and list to them. Drag start, long
 * press, click and removal are handled through the adapter's callbacks. startEdit, stopEdit and
 * addItem use the adapter, so they need build() to have run first. getMyLeagues reads the adapter
 * once it exists, and the stored list before that.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.sylevo.cp365.adapter.ChannelSelectedAdapter;
import com.sylevo.cp365.callback.ItemStateListener;
import com.sylevo.cp365.callback.ItemTouchCallback;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.callback.ItemValueListener;
import com.sylevo.cp365.callback.ViewHolderClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own leagues as a grid that can be reordered by dragging (a long press starts edit
 * mode) and whose rows can be removed in edit mode. Set up with the setters, then build().
 */
public class CrazyDragRecyclerView extends RecyclerView {
    /**
     * Number of columns in the grid.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Starts empty, so build() without setData shows no leagues.
     */
    private List<LeagueEdit.DataBean.MatchListBean> data = new ArrayList<>();
    private ViewHolderClickListener clickListener;
    private ItemStateListener stateListener;
    private ItemValueListener<LeagueEdit.DataBean.MatchListBean> valueListener;
    /**
     * Default of one fixed header row; it is passed both to the touch callback and to the adapter.
     */
    private int fixedCount = 1;
    private ChannelSelectedAdapter adapter;
    private ItemTouchHelper touchHelper;

    public CrazyDragRecyclerView(Context context) {
        super(context);
    }

    public CrazyDragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrazyDragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CrazyDragRecyclerView setData(List<LeagueEdit.DataBean.MatchListBean> data) {
        this.data = data;
        return this;
    }

    public CrazyDragRecyclerView setOnItemClickListener(ViewHolderClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CrazyDragRecyclerView setItemStateListener(ItemStateListener stateListener) {
        this.stateListener = stateListener;
        return this;
    }

    public CrazyDragRecyclerView setItemValueListener(ItemValueListener<LeagueEdit.DataBean.MatchListBean> valueListener) {
        this.valueListener = valueListener;
        return this;
    }

    /** The first fixedCount rows are headers that never move. */
    public CrazyDragRecyclerView setFixedCount(int fixedCount) {
        this.fixedCount = fixedCount;
        return this;
    }

    public void build() {
        // The lambda reads touchHelper only when a drag starts. The field is assigned on the next
        // line, so it is set by then even though it is still null while this line runs.
        adapter = new ChannelSelectedAdapter(viewHolder -> touchHelper.startDrag(viewHolder));
        // The callback gets the same fixedCount as the adapter so that the header rows cannot be
        // dragged.
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter, fixedCount));
        touchHelper.attachToRecyclerView(this);
        setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        adapter.setHeaderCount(fixedCount);
        adapter.setClickListener(clickListener);
        adapter.setLongPressListener(stateListener);
        adapter.setRemoveListener(valueListener);
        // The setters only change fields; calling them after build() does not reach the adapter
        // that already exists.
        adapter.setItems(data);
        setAdapter(adapter);
    }

    /**
     * adapter is null until build(), so calling this earlier throws a NullPointerException.
     */
    public void startEdit() {
        adapter.enterDragMode();
    }

    public void stopEdit() {
        adapter.exitDragMode();
    }

    /** The leagues in their current order; before build(), the ones given to setData. */
    public List<LeagueEdit.DataBean.MatchListBean> getMyLeagues() {
        // Before build() this is the same list object that was passed to setData.
        return adapter == null ? data : adapter.getItems();
    }

    /** Appends the item that came from the unsigned list. */
    public void addItem(LeagueEdit.DataBean.MatchListBean item, CrazyUnsignedRecyclerView from, CrazyDragRecyclerView to) {
        // The position is the adapter's current item count, so the item goes after the last row;
        // for example, with 6 items it is inserted at index 6.
        adapter.addItem(adapter.getItemCount(), item, from, to);
    }
}
