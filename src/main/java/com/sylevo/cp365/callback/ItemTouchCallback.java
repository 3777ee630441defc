/*
 * ItemTouchHelper callback that lets RecyclerView rows be long-press dragged in any direction and
 * reports moves and swipes to a DragSwipeListener. Holders that implement ItemTouchViewHolder are
 * told when a drag or swipe starts and when the row is cleared.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sylevo.cp365.adapter.ItemTouchViewHolder;

public class ItemTouchCallback extends ItemTouchHelper.Callback {


    private int flags = 1;
    /**
     * Receives adapter positions and must be non-null, since onMove and onSwiped call it without a
     * check.
     */
    private DragSwipeListener listener;

    public ItemTouchCallback(DragSwipeListener listener, int flags) {
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means a drag or swipe has begun; the end of the interaction is
        // handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder testHolder = (ItemTouchViewHolder) viewHolder;
                testHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity after the base class clears the row, in case the alpha changed
        // during the interaction.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder testHolder = (ItemTouchViewHolder) viewHolder;
            testHolder.onItemClear();
        }

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows of view type Integer.MIN_VALUE get no movement flags and cannot be dragged. Other
        // rows drag up, down, left or right, and no swipe directions are set.
        if (viewHolder.getItemViewType() == Integer.MIN_VALUE) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean move = true;
        // Rows swap only with rows of the same view type. The listener's boolean result is
        // ignored, and true is returned to ItemTouchHelper.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            move = false;
        } else {
            listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return move;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

}
