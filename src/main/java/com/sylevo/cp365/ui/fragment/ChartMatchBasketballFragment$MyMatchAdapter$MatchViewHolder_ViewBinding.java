/*
 * Binds the six views of one match row to a MatchViewHolder and clears them again. The constructor
 * looks up each view by id in the row's source view and stores it in the holder's matching field.
 * unbind() nulls those fields and drops the holder reference, so it can run only once per binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChartMatchBasketballFragment$MyMatchAdapter$MatchViewHolder_ViewBinding<T extends ChartMatchBasketballFragment.MyMatchAdapter.MatchViewHolder> implements Unbinder {
  protected T target;

  public ChartMatchBasketballFragment$MyMatchAdapter$MatchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mHostlogo = Utils.findRequiredViewAsType(source, R.id.hostlogo, "field 'mHostlogo'", ImageView.class);
    target.mGuestlogo = Utils.findRequiredViewAsType(source, R.id.guestlogo, "field 'mGuestlogo'", ImageView.class);
    target.mHostname = Utils.findRequiredViewAsType(source, R.id.hostname, "field 'mHostname'", TextView.class);
    target.mGuestname = Utils.findRequiredViewAsType(source, R.id.guestname, "field 'mGuestname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mStatus = null;
    target.mHostlogo = null;
    target.mGuestlogo = null;
    target.mHostname = null;
    target.mGuestname = null;

    this.target = null;
  }
}
