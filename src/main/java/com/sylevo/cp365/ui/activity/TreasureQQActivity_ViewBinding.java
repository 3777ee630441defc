/*
 * The constructor first lets BaseActivity_ViewBinding bind its views. It then looks up six
 * required views into the target's fields and routes the button's click to onViewClicked through a
 * debouncing listener. unbind runs in the reverse order: the base clears its part, then these
 * fields are set to null and the click listener is removed.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of TreasureQQActivity by id and sends their clicks to the @OnClick methods.
 */
public class TreasureQQActivity_ViewBinding<T extends TreasureQQActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View viewButton;

  public TreasureQQActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all six views.
    target.treasuretitle = Utils.findRequiredViewAsType(source, R.id.treasuretitle, "field 'treasuretitle'", TextView.class);
    target.inputQq = Utils.findRequiredViewAsType(source, R.id.input_qq, "field 'inputQq'", EditText.class);
    target.layoutNeedcharge = Utils.findRequiredViewAsType(source, R.id.layout_needcharge, "field 'layoutNeedcharge'", LinearLayout.class);
    target.chargeResult = Utils.findRequiredViewAsType(source, R.id.charge_result, "field 'chargeResult'", LinearLayout.class);
    target.resultQq = Utils.findRequiredViewAsType(source, R.id.result_qq, "field 'resultQq'", TextView.class);
    target.chargeStatus = Utils.findRequiredViewAsType(source, R.id.charge_status, "field 'chargeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    viewButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Saved in a local variable before super.unbind, so the fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.treasuretitle = null;
    target.inputQq = null;
    target.layoutNeedcharge = null;
    target.chargeResult = null;
    target.resultQq = null;
    target.chargeStatus = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
