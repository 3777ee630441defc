/*
 * Adds long-press drag reordering and swipe removal to the base list adapter. Every bound row gets
 * a touch listener. In drag mode, a touch down hands the holder straight to the ViewHolderAction.
 * Otherwise a long press switches the whole adapter into drag mode and then starts the drag. Moves
 * and swipes edit the item list and set the changed flag, which callers read and reset through
 * isChanged and setChanged.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.callback.ItemStateListener;
import com.sylevo.cp365.callback.ItemValueListener;
import com.sylevo.cp365.callback.ViewHolderAction;
import com.sylevo.cp365.callback.ViewHolderClickListener;

public abstract class DragSortAdapter<T, VH extends DragItemViewHolder> extends BaseListAdapter<T, VH> {
    /**
     * Shared by all rows: when true, a touch down starts a drag and lifting the finger is not
     * reported as a click.
     */
    private boolean dragMode = false;
    public boolean changed;
    private int headerCount = 1;
    private ViewHolderAction touchListener;
    private ViewHolderClickListener clickListener;
    private ItemValueListener<T> removeListener;
    private ItemStateListener longPressListener;

    public DragSortAdapter(ViewHolderAction touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Removes the item by value and reinserts it at the target index; moving index 1 to 3 in
     * [a,b,c,d] gives [a,c,d,b].
     */
    private void moveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {

            T temp = items.get(fromPosition);
            items.remove(temp);
            items.add(toPosition, temp);
        }
    }

    @Override
    public void onSwiped(int position) {
        // Does nothing without a remove listener or for position -1; the listener sees the item
        // before it is removed.
        if (null != removeListener && -1 != position) {
            removeListener.onValueChanged(position, items.get(position));
            items.remove(position);
            this.notifyDataSetChanged();
            changed = true;
        }
    }

    public void addItem(int index, T t, CrazyUnsignedRecyclerView unsignedView, CrazyDragRecyclerView dragView) {

        items.add(t);
        this.notifyDataSetChanged();
        changed = true;
    }

    public void setClickListener(ViewHolderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRemoveListener(ItemValueListener<T> removeListener) {
        this.removeListener = removeListener;
    }

    public void setLongPressListener(ItemStateListener longPressListener) {
        this.longPressListener = longPressListener;
    }


    /**
     * Binds by holder.getAdapterPosition() rather than the given position. Header rows, whose view
     * type is Integer.MIN_VALUE, keep their drag state untouched. Each bind replaces the row's
     * touch listener with a new one.
     */
    public void bindDraggableHolder(VH holder, int position) {
        bindHolder(holder, holder.getAdapterPosition());
        if (holder.getItemViewType() != Integer.MIN_VALUE) {
            if (dragMode)
                holder.showDragState();
            else
                holder.hideDragState();
        }

        holder.itemView.setOnTouchListener(new DragTouchListener(holder, touchListener));
    }

    protected abstract void bindHolder(VH holder, int position);

    /**
     * A full rebind lets every visible row show its drag state.
     */
    public void enterDragMode() {
        if (!dragMode) {
            dragMode = true;
            this.notifyDataSetChanged();
        }
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        if (-1 == fromPosition) {
            return false;
        } else {
            this.moveItem(fromPosition, toPosition);
            // Called after the list change so the view animates just the moved row.
            this.notifyItemMoved(fromPosition, toPosition);
            changed = true;
            return true;
        }
    }

    public void exitDragMode() {
        if (dragMode) {
            dragMode = false;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to headerCount-1 get Integer.MIN_VALUE; with the default of one, only
        // position 0 does.
        return (position <= headerCount - 1) ? Integer.MIN_VALUE : super.getItemViewType(position);
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindDraggableHolder(holder, position);
    }


    /**
     * Returns true for every event, so it consumes the row's whole gesture and reports taps
     * itself.
     */
    private class DragTouchListener implements View.OnTouchListener {
        private DragItemViewHolder holder;
        private ViewHolderAction itemListener;
        private float downY;
        private float downX;
        private boolean moved = false;

        public DragTouchListener(DragItemViewHolder holder, ViewHolderAction itemListener) {
            this.holder = holder;
            this.itemListener = itemListener;
        }

        /**
         * Runs once the long-press timeout passes without cancellation. It turns drag mode on for
         * all rows, starts the drag for this holder, and then informs the long-press listener.
         */
        private Runnable longPressRunnable = new Runnable() {
            @Override
            public void run() {
                dragMode = true;
                DragSortAdapter.this.notifyDataSetChanged();
                itemListener.onAction(holder);
                if (null != longPressListener) {
                    longPressListener.onSelected();
                }
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (dragMode) {
                        itemListener.onAction(holder);
                    } else {
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        moved = false;
                        // Stores the down point and schedules the long press; a lift or a move
                        // past the threshold cancels it.
                        view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragMode) {
                        view.removeCallbacks(longPressRunnable);
                        if (null != clickListener) {
                            clickListener.onViewHolderClick(holder, holder.getAdapterPosition());
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragMode && !moved) {
                        // A drift of more than 5 pixels on either axis, such as 6 px sideways,
                        // cancels the long press; moved keeps the check to once per gesture.
                        if (Math.abs(motionEvent.getX() - downX) > 5 || Math.abs(motionEvent.getY() - downY) > 5) {
                            moved = true;
                            view.removeCallbacks(longPressRunnable);
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

}
