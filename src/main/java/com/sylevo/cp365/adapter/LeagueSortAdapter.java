/*
 * Feeds a grid with league entries, one cell per ContentBean showing its league name and count. A
 * cell uses the selected background and white text when getSelected is true, and otherwise the
 * normal background with color_333333 text. The constructor keeps the given list as it is, or an
 * empty list if it is null, and replaceData clears and refills that same list before notifying
 * observers.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveLeagueData;

import java.util.ArrayList;
import java.util.List;

public class LeagueSortAdapter extends BaseAdapter {

    private Context context;
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> leagueList;

    /**
     * Because the caller's list is kept, replaceData would also empty and refill the list the
     * caller owns, such as a group's content in LeagueExpandableAdapter.
     */
    public LeagueSortAdapter(Context context, List<LiveLeagueData.DataBean.AllBean.ContentBean> data) {
        this.context = context;
        if (data == null) {
            this.leagueList = new ArrayList<>();
        } else {
            this.leagueList = data;
        }
    }

    /**
     * Clearing and then adding keeps the same list instance, so any other holder of it sees the
     * new entries.
     */
    public void replaceData(List<LiveLeagueData.DataBean.AllBean.ContentBean> data) {
        leagueList.clear();
        leagueList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return leagueList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LeagueViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sort_league_child, null);
            holder = new LeagueViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LeagueViewHolder) convertView.getTag();
        }

        holder.nameView.setText(leagueList.get(position).getLeagueName());
        holder.countView.setText(leagueList.get(position).getLeagueCount());
        // Both branches set the background and both text colours, since a reused cell may still
        // carry the other state's look.
        if (leagueList.get(position).getSelected()) {
            holder.itemContainer.setBackgroundResource(R.drawable.bg_sort_league_item_selected);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.countView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemContainer.setBackgroundResource(R.drawable.bg_sort_league_item_normal);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.countView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        return convertView;
    }

    class LeagueViewHolder {
        TextView nameView;
        TextView countView;
        LinearLayout itemContainer;

        public LeagueViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.league);
            countView = (TextView) itemView.findViewById(R.id.count);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }
}
