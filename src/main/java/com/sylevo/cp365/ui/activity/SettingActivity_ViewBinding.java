/*
 * Wires the settings layout into SettingActivity. The constructor looks up three views into the
 * activity's fields and gives six clickable views a debouncing click listener, each of which calls
 * onViewClicked; that method then switches on the view id. Each clickable view is kept in its own
 * field so unbind can detach the listeners and clear both these fields and the activity's fields
 * after the base binding unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  private View switchNewMessageView;

  private View logoffView;

  private View returnView;

  private View updateView;

  private View clearView;

  private View logoutView;

  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails when binding.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.switchNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_switch_new_message, "field 'switchNewMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch_new_message, "method 'onViewClicked'");
    switchNewMessageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "method 'onViewClicked'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_match_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind so the activity fields below can still be cleared
    // after the base step.
    T target = this.target;
    super.unbind();

    target.mTvVersion = null;
    target.mTvCache = null;
    target.switchNewMessage = null;

    // Removing each listener drops its reference to the activity before the view field is cleared.
    switchNewMessageView.setOnClickListener(null);
    switchNewMessageView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
