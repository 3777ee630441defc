/*
 * Binds a help-record row holder. The constructor finds the avatar image and the name and amount
 * texts in the row view by id, checks each view's type and stores it on the holder, failing when a
 * view is missing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CutPriceDetailActivity$MyRecordAdapter$MyRecordViewHolder_ViewBinding<T extends CutPriceDetailActivity.MyRecordAdapter.MyRecordViewHolder> implements Unbinder {
  protected T target;

  public CutPriceDetailActivity$MyRecordAdapter$MyRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mHelpHeadIv = Utils.findRequiredViewAsType(source, R.id.help_head_iv, "field 'mHelpHeadIv'", ImageView.class);
    target.mHelpNameIv = Utils.findRequiredViewAsType(source, R.id.help_name_iv, "field 'mHelpNameIv'", TextView.class);
    target.mHelpMoneyIv = Utils.findRequiredViewAsType(source, R.id.help_money_iv, "field 'mHelpMoneyIv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled below after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHelpHeadIv = null;
    target.mHelpNameIv = null;
    target.mHelpMoneyIv = null;

    this.target = null;
  }
}
