/*
 * Looks up six text views of a match row by resource id in the constructor and stores them in the
 * holder's fields, then drops all six references in unbind. ButterKnife's lookup throws if an id
 * is absent from the row or names a view of another class, so the row layout must contain every id
 * used here.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of RecentZhanJiAdapter.HistoryZhanJiViewHolder by id.
 */
public class RecentZhanJiAdapter$HistoryZhanJiViewHolder_ViewBinding<T extends RecentZhanJiAdapter.HistoryZhanJiViewHolder> implements Unbinder {
  protected T target;

  public RecentZhanJiAdapter$HistoryZhanJiViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.playTime = Utils.findRequiredViewAsType(source, R.id.id_play_time, "field 'playTime'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.id_league_name, "field 'leagueName'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.id_match, "field 'match'", TextView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.id_result, "field 'result'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a repeated call hits the null check
    // instead of nulling the same holder twice.
    this.target = null;

    target.playTime = null;
    target.leagueName = null;
    target.match = null;
    target.hostName = null;
    target.guestName = null;
    target.result = null;
  }
}
