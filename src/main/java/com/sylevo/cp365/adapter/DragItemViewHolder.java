package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of a DragSortAdapter: its controls show in drag mode, and the start and end of a drag reach
 * onDragStart and onDragEnd.
 */
public abstract class DragItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

    public DragItemViewHolder(View itemView) {
        super(itemView);
    }

    public void showDragState() {
        showControls();
    }

    public void hideDragState() {
        hideControls();
    }

    @Override
    public void onItemSelected() {
        onDragStart();
    }

    @Override
    public void onItemClear() {
        onDragEnd();
    }

    public abstract void showControls();

    public abstract void hideControls();

    public abstract void onDragStart();

    public abstract void onDragEnd();
}
