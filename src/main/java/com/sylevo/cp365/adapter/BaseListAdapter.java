/*
 * Keeps a mutable item list behind a RecyclerView adapter; subclasses add binding and the drag and
 * swipe callbacks.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.callback.DragSwipeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements DragSwipeListener<T> {
    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        // If the caller passes the adapter's own list, it is copied first; otherwise clear() would
        // empty it before addAll.
        if (items == this.items) {
            items = new ArrayList<>(items);
        }
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
