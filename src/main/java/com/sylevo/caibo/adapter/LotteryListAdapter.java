/*
 * Shows, in one row each, the name and latest issue of every lottery in a list that the caller
 * owns. getView inflates a row layout only when no recycled view is given, and it sets both text
 * views on every call. refresh redraws the rows after the caller changes the list.
 */
package com.sylevo.caibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.core.model.LotteryItem;

import java.util.ArrayList;

/**
 * The lotteries of the results hall (KaiJiangActivity): each row the lottery's name and its latest
 * issue.
 */
public class LotteryListAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so the caller's later changes show once refresh is called.
     */
    private final ArrayList<LotteryItem> items;
    private final Context context;

    public LotteryListAdapter(ArrayList<LotteryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** Shows the list again (the screen calls it when it comes back to the front). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so the ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kaijiang_list_item, parent, false);
        }
        LotteryItem item = items.get(position);
        // A null prefix becomes empty, so a lottery with no prefix shows just its name.
        String prefix = item.namePrefix == null ? "" : item.namePrefix;
        ((TextView) convertView.findViewById(R.id.kaijiang_item_name)).setText(prefix + item.lotteryName);
        ((TextView) convertView.findViewById(R.id.kaijiang_item_issue))
                .setText(context.getString(R.string.bet_issue, item.issue));
        return convertView;
    }
}
