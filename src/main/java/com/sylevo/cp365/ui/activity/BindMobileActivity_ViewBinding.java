/*
 * Connects BindMobileActivity's view fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each required id, assigns the typed views to the target and routes
 * clicks from the get-code, bind and return views through debouncing listeners. The clicked views
 * are also kept here, so unbind() can later detach their listeners and clear both sides.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These three views are held only so that unbind() can remove their listeners.
   */
  private View viewGetCode;
  private View viewBind;
  private View viewReturn;

  public BindMobileActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A required lookup fails when the id is missing from the layout; the quoted text names the
    // field or method for that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return view gets no field on the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so its fields can be cleared through the local
    // reference whatever the parent does with this.target.
    T target = this.target;

    super.unbind();

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvBind = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
