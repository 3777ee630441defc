/*
 * Binds ShareAgentPopwindow's views using ButterKnife's generated pattern. The constructor looks
 * up rl_bottom and four clickable views in the inflated layout and gives each a debouncing
 * listener. The cancel button routes to doCancle, and the three share items route to onClick as
 * TextViews. The view references are kept so unbind can detach the listeners, and unbind may run
 * only once.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ShareAgentPopwindow_ViewBinding<T extends ShareAgentPopwindow> implements Unbinder {
  protected T target;

  private View cancelView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is missing from source. The
   * message names the field or method that needed the view.
   */
  public ShareAgentPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.share_prl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_btn_cancle, "method 'doCancle'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any bound
    // view is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_1, "method 'onClick'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and reports doClick and onClick if the cast
        // fails.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_2, "method 'onClick'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_3, "method 'onClick'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_bottom = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;

    // target is cleared last, after every listener has been removed.
    this.target = null;
  }
}
