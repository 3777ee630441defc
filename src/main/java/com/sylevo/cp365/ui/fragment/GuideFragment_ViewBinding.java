/*
 * The constructor binds the guide page's single image view from the fragment's view. unbind clears
 * it and rejects a second call.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of GuideFragment by id.
 */
public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  public GuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails if guideitem_img is missing or is not an ImageView.
    target.guide_img = Utils.findRequiredViewAsType(source, R.id.guideitem_img, "field 'guide_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_img = null;
  }
}
