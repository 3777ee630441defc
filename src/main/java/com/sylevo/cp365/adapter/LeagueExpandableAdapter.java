/*
 * Backs an expandable list in which each group is one LiveLeagueData AllBean headed by its letter,
 * and each group has exactly one child row holding a grid of that group's ContentBean items. The
 * groups live in leagueGroups, which setGroups replaces as a whole, and getGroupView and
 * getChildView read from it by position. Each child row builds a LeagueSortAdapter over the
 * group's content list. A tap on a grid cell goes to the OnLeagueChildClickListener as the group
 * position plus the cell's index in the grid, and getContentItem can turn that pair back into the
 * bean.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.customview.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class LeagueExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    List<LiveLeagueData.DataBean.AllBean> leagueGroups;
    /**
     * Set only in the constructor; the grid item listener in getChildView calls it on every cell
     * tap.
     */
    private OnLeagueChildClickListener childClickListener;

    public interface OnLeagueChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    public LeagueExpandableAdapter(Context context, OnLeagueChildClickListener listener) {
        this.context = context;
        this.childClickListener = listener;
        leagueGroups = new ArrayList<>();
    }

    /**
     * Indexes into the group's content list, so childPosition here means a grid cell index, not
     * the expandable child index, which is always 0.
     */
    public LiveLeagueData.DataBean.AllBean.ContentBean getContentItem(int groupPosition, int childPosition) {
        return leagueGroups.get(groupPosition).getContent().get(childPosition);
    }

    public LiveLeagueData.DataBean.AllBean getGroupItem(int groupPosition) {
        LiveLeagueData.DataBean.AllBean group = leagueGroups.get(groupPosition);
        return group;
    }


    /**
     * Copies the entries into the adapter's own list, so the caller's list object is not kept; the
     * beans themselves are shared.
     */
    public void setGroups(List<LiveLeagueData.DataBean.AllBean> data) {
        leagueGroups.clear();
        leagueGroups.addAll(data);
    }

    //取出孩子的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getContentItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_childlayout, null);
            holder = new ChildGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildGridViewHolder) convertView.getTag();
        }
        // A new grid adapter is built on every bind, even when the row view is reused, so the grid
        // always shows the current group's content; it wraps that group's list directly.
        LeagueSortAdapter adapter = new LeagueSortAdapter(context, leagueGroups.get(groupPosition).getContent());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // groupPosition is captured from this bind and position is the grid cell, e.g. the
                // third cell of group 1 reports (1, 2).
                childClickListener.onChildClick(groupPosition, position);
            }
        });
        return convertView;
    }

    //有多少个孩子
    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the whole content list is shown in that single grid row
        // rather than as separate children.
        return 1;
    }

    //取出父亲的数据
    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    //父亲数量
    @Override
    public int getGroupCount() {
        return leagueGroups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grouplayout, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        final LiveLeagueData.DataBean.AllBean group = getGroupItem(groupPosition);
        groupHolder.groupNameView.setText(group.getLetter());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; cell taps reach the listener through the
        // grid's own item listener instead.
        return false;
    }

    class GroupViewHolder {
        TextView groupNameView;

        public GroupViewHolder(View convertView) {
            groupNameView = (TextView) convertView.findViewById(R.id.groupName);
        }
    }

    class ChildGridViewHolder {
        MyGridView gridView;

        public ChildGridViewHolder(View convertView) {
            gridView = (MyGridView) convertView.findViewById(R.id.gridview);
        }
    }

}
