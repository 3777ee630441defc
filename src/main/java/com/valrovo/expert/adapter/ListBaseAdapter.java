package com.valrovo.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base adapter that holds a list of items and a LayoutInflater for subclasses to use.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected ArrayList<T> items;
    protected LayoutInflater inflater;

    public ListBaseAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // A null list is replaced by a new list, so items is never null. Any list passed in,
        // empty or not, is the one this adapter holds.
        if (null == items) {
            this.items = new ArrayList<T>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
