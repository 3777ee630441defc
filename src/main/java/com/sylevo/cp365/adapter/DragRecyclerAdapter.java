/*
 * Abstract list adapter whose rows are removed when tapped. A click reports the item and its
 * position to the ItemValueListener, then deletes the item through onSwiped. Reordering is refused
 * because onMove always returns false, and insertItem places new items at a given index and then
 * refreshes the whole list.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.callback.ItemValueListener;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;

public abstract class DragRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T,VH> {


    private ItemValueListener listener;

    @Override
    public void onSwiped(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // After the removal, the rows from position onward move up, so they are rebound to pick up
        // their new positions.
        notifyItemRangeChanged(position, items.size());
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * The two view parameters are not read here; only index and item affect the list.
     */
    public void insertItem(int index, T item, CrazyUnsignedRecyclerView unDragRecyclerView, CrazyDragRecyclerView dragRecyclerView) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindItem(holder, position);

        // Clicking an item reports it to the listener and removes it from this list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The row is skipped when it has no adapter position (-1). The listener runs
                    // before the removal, so it still receives the item while that item is in the
                    // list.
                    if(-1 != holder.getAdapterPosition()) {
                        listener.onValueChanged(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
                        onSwiped(holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    protected abstract void bindItem(VH holder, int position);

    public void setListener(ItemValueListener listener) {
        this.listener = listener;
    }

    public void addItem(T item, CrazyUnsignedRecyclerView unDragRecyclerView, CrazyDragRecyclerView dragRecyclerView) {
        insertItem(0, item, unDragRecyclerView, dragRecyclerView);
    }
}
