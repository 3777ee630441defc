/*
 * Callback reporting a click on a ViewHolder along with its position.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderClickListener {
    void onViewHolderClick(RecyclerView.ViewHolder viewHolder, int position);
}
