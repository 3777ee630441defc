/*
 * Shows the selected league channels in a drag-sort list, where each row has a title, a delete
 * button and a drag icon. Rows start with both controls hidden, and showControls and hideControls
 * toggle them. A delete tap removes the row through onSwiped unless it is the last one. bindHolder
 * casts each holder to ChannelItemViewHolder and forwards it to bindItem.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.callback.ViewHolderAction;

public class ChannelSelectedAdapter extends DragSortAdapter<LeagueEdit.DataBean.MatchListBean, DragItemViewHolder> {

    /**
     * The action goes straight to the DragSortAdapter constructor.
     */
    public ChannelSelectedAdapter(ViewHolderAction action) {
        super(action);
    }


    public ChannelItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_drag_layout, parent, false);
        return new ChannelItemViewHolder(view);
    }

    protected void bindItem(final ChannelItemViewHolder holder, int position) {
        // The title comes from the holder's adapter position, and the listener below reads that
        // position again at click time, so it acts on the row currently shown.
        holder.titleText.setText(items.get(holder.getAdapterPosition()).getMatch_name());
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one channel must remain selected
                if(1 == items.size()){
                    Toast.makeText(v.getContext(),"最少保留一个赛事",Toast.LENGTH_SHORT).show();
                }else{
                    onSwiped(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindHolder(DragItemViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ChannelItemViewHolder
        // instances.
        ChannelItemViewHolder itemViewHolder = (ChannelItemViewHolder) holder;
        bindItem(itemViewHolder, position);
    }

    @Override
    public DragItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Holder for one channel row. Its three views are looked up once by id and then shared by
     * bindItem and the control toggles.
     */
    public static class ChannelItemViewHolder extends DragItemViewHolder {
        public TextView titleText;
        public ImageView deleteButton;
        public ImageView dragIcon;

        public ChannelItemViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.channel_item_tv);
            this.deleteButton = itemView.findViewById(R.id.channel_item_del);
            this.dragIcon = itemView.findViewById(R.id.channel_item_iv);
            // Both controls start hidden, so a new row shows only its title until showControls
            // runs.
            deleteButton.setVisibility(View.GONE);
            dragIcon.setVisibility(View.GONE);


        }

        @Override
        public void onDragStart() {

        }

        @Override
        public void onDragEnd() {

        }


        @Override
        public void showControls() {
            deleteButton.setVisibility(View.VISIBLE);
            dragIcon.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideControls() {

            deleteButton.setVisibility(View.GONE);
            dragIcon.setVisibility(View.GONE);
        }
    }
}
