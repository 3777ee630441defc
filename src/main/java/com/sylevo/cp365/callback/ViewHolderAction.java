/*
 * Callback that performs an action on a RecyclerView.ViewHolder.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderAction {
    void onAction(RecyclerView.ViewHolder viewHolder);
}
