/*
 * Binds the six views of a usage-record row. The constructor finds each id in the inflated row and
 * assigns it to the holder's field, and unbind() nulls them along with the held reference. A
 * missing id or a view of the wrong type makes findRequiredViewAsType throw, with the quoted field
 * name in the message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SetMealRecordActivity$RecordAdapter$RecordViewHolder_ViewBinding<T extends SetMealRecordActivity.RecordAdapter.RecordViewHolder> implements Unbinder {
  protected T target;

  public SetMealRecordActivity$RecordAdapter$RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleDescTv = Utils.findRequiredViewAsType(source, R.id.title_desc_tv, "field 'mTitleDescTv'", TextView.class);
    target.mTime0Tv = Utils.findRequiredViewAsType(source, R.id.time_0_tv, "field 'mTime0Tv'", TextView.class);
    target.mTime1Tv = Utils.findRequiredViewAsType(source, R.id.time_1_tv, "field 'mTime1Tv'", TextView.class);
    target.mNameDescTv = Utils.findRequiredViewAsType(source, R.id.name_desc_tv, "field 'mNameDescTv'", TextView.class);
    target.mClassDescTv = Utils.findRequiredViewAsType(source, R.id.class_desc_tv, "field 'mClassDescTv'", TextView.class);
    target.mResidueDescTv = Utils.findRequiredViewAsType(source, R.id.residue_desc_tv, "field 'mResidueDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleDescTv = null;
    target.mTime0Tv = null;
    target.mTime1Tv = null;
    target.mNameDescTv = null;
    target.mClassDescTv = null;
    target.mResidueDescTv = null;

    this.target = null;
  }
}
