/*
 * Lists recommended league channels that can be added. It reuses the selected-channel row layout
 * and holder, hides that row's controls and puts a "+ " prefix before each name. Taps are handled
 * by the DragRecyclerAdapter base, which reports the tapped item and removes it from this list.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LeagueEdit;

public class ChannelRecommendAdapter extends DragRecyclerAdapter<LeagueEdit.DataBean.MatchListBean, RecyclerView.ViewHolder> {

    public ChannelSelectedAdapter.ChannelItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_drag_layout, parent, false);
        return new ChannelSelectedAdapter.ChannelItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindChannelItem((ChannelSelectedAdapter.ChannelItemViewHolder) holder, position);
    }

    protected void bindChannelItem(final ChannelSelectedAdapter.ChannelItemViewHolder holder, int position) {
        holder.hideControls();
        // Reads the item at the holder's adapter position, not at the position argument.
        holder.titleText.setText("+ " + items.get(holder.getAdapterPosition()).getMatch_name());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
