package com.sylevo.cp365.adapter;

/**
 * A view holder that ItemTouchCallback tells when a drag or swipe of its row starts and ends.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
