/*
 * Binds the four text views of one distribution row onto its holder, throwing if any id is absent
 * from the row view, and clears them again in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchDistributeActivity$DistributeAdapter$DistributeViewHolder_ViewBinding<T extends MatchDistributeActivity.DistributeAdapter.DistributeViewHolder> implements Unbinder {
  protected T target;

  public MatchDistributeActivity$DistributeAdapter$DistributeViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mDistributeTv0 = Utils.findRequiredViewAsType(source, R.id.distribute_tv_0, "field 'mDistributeTv0'", TextView.class);
    target.mDistributeTv1 = Utils.findRequiredViewAsType(source, R.id.distribute_tv_1, "field 'mDistributeTv1'", TextView.class);
    target.mDistributeTv2 = Utils.findRequiredViewAsType(source, R.id.distribute_tv_2, "field 'mDistributeTv2'", TextView.class);
    target.mDistributeTv3 = Utils.findRequiredViewAsType(source, R.id.distribute_tv_3, "field 'mDistributeTv3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDistributeTv0 = null;
    target.mDistributeTv1 = null;
    target.mDistributeTv2 = null;
    target.mDistributeTv3 = null;

    // Setting the reference to null marks this binding as cleared for the check above.
    this.target = null;
  }
}
