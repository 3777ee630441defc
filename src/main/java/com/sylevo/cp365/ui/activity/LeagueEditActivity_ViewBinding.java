/*
 * Binds the league edit screen's views onto a LeagueEditActivity after the superclass binding has
 * run, and wires two click handlers to its quit and closeX methods. unbind reverses this by
 * clearing the four view fields and detaching both listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;

public class LeagueEditActivity_ViewBinding<T extends LeagueEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the quit listener; the target's own field is cleared separately.
   */
  private View quitBtnView;

  private View closeView;

  public LeagueEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mMyChannelTitleTv = Utils.findRequiredViewAsType(source, R.id.my_channel_title_tv, "field 'mMyChannelTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.quit_btn_iv, "field 'mQuitBtnIv' and method 'quit'");
    target.mQuitBtnIv = Utils.castView(view, R.id.quit_btn_iv, "field 'mQuitBtnIv'", ImageView.class);
    quitBtnView = view;
    // A debouncing listener drops a tap that follows the previous one too closely, so one quick
    // double tap does not call quit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    target.mLeagueDragView = Utils.findRequiredViewAsType(source, R.id.league_dragView, "field 'mLeagueDragView'", CrazyDragRecyclerView.class);
    target.mHiddenLl = Utils.findRequiredViewAsType(source, R.id.hidden_ll, "field 'mHiddenLl'", LinearLayout.class);
    // This view is wanted only for its click, so no target field receives it and closeView alone
    // holds it for unbind.
    view = Utils.findRequiredView(source, R.id.league_edit_close, "method 'closeX'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeX();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() runs, and the fields below are cleared through this local
    // reference.
    T target = this.target;
    super.unbind();

    target.mMyChannelTitleTv = null;
    target.mQuitBtnIv = null;
    target.mLeagueDragView = null;
    target.mHiddenLl = null;

    quitBtnView.setOnClickListener(null);
    quitBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
