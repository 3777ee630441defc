/*
 * Connects an EventHolder to the views of one match row: the constructor looks up each id under
 * source, checks its type and stores it on the holder's fields, and unbind later sets every one of
 * those fields to null. The holder is kept in target between the two calls, so unbind works once
 * after construction; a second call finds target null and throws.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveBasketballWithStickyHeaderAdapter.EventHolder> implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  public LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view has another class;
    // the quoted field name goes into that error message.
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
    target.guest_name = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guest_name'", TextView.class);
    target.match_status1 = Utils.findRequiredViewAsType(source, R.id.match_status1, "field 'match_status1'", TextView.class);
    target.mes_num = Utils.findRequiredViewAsType(source, R.id.mes_num, "field 'mes_num'", TextView.class);
    target.win_lost = Utils.findRequiredViewAsType(source, R.id.win_lost, "field 'win_lost'", TextView.class);
    target.zjtj_count = Utils.findRequiredViewAsType(source, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
    target.match_result = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'match_result'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.host_logo = Utils.findRequiredViewAsType(source, R.id.host_logo, "field 'host_logo'", ImageView.class);
    target.guest_logo = Utils.findRequiredViewAsType(source, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
    target.isAtten = Utils.findRequiredViewAsType(source, R.id.isAtten, "field 'isAtten'", ImageView.class);
    // The bottom line is looked up without a type check, so it stays a plain View.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the holder no longer points at this row's views.
    target.league = null;
    target.match_time = null;
    target.host_name = null;
    target.guest_name = null;
    target.match_status1 = null;
    target.mes_num = null;
    target.win_lost = null;
    target.zjtj_count = null;
    target.match_result = null;
    target.right_img = null;
    target.host_logo = null;
    target.guest_logo = null;
    target.vs = null;
    target.isAtten = null;
    target.mBottomLine = null;

    this.target = null;
  }
}
