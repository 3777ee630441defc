/*
 * The constructor stores the holder and binds six required views from the row view: a container,
 * four text views and the head image. unbind first checks that it has not run before, then clears
 * the same six fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of ChartMemberFragment.RightAdapter.RightViewHolder by id.
 */
public class ChartMemberFragment$RightAdapter$RightViewHolder_ViewBinding<T extends ChartMemberFragment.RightAdapter.RightViewHolder> implements Unbinder {
  /**
   * Null after unbind, and the check in unbind depends on that.
   */
  protected T target;

  public ChartMemberFragment$RightAdapter$RightViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is absent or the view has a different
    // type. A row layout missing any of these views cannot be bound.
    target.mWtfLl = Utils.findRequiredViewAsType(source, R.id.wtf_ll, "field 'mWtfLl'", LinearLayout.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mMemberNameTv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'mMemberNameTv'", TextView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeat unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list of cleared fields must match the list bound in the constructor. A field bound
    // there but not cleared here keeps its view referenced after unbind.
    target.mWtfLl = null;
    target.mSortTv = null;
    target.mMemberNameTv = null;
    target.mTeamNameTv = null;
    target.mTotalTv = null;
    target.mHeadIv = null;
  }
}
