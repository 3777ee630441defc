/*
 * Looks up the profile screen's views in the inflated layout and stores them in the activity's
 * fields. Clicks on five views go to onViewClicked, which gets the tapped view and must tell the
 * five apart by it. unbind reverses this: it clears the fields and detaches every listener. This
 * binding does not chain to BaseActivity_ViewBinding, so the loading, list and refresh fields are
 * not set here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the profile screen's views; the five tappable views send their clicks to onViewClicked.
 */
public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
  protected T target;
  /**
   * These five fields are kept only so that unbind can remove the click listeners. The back view
   * has no activity field, so ivBackView is its only reference.
   */
  private View ivBackView;
  private View tvSaveView;
  private View ivHeadviewView;
  private View rlTruenameView;
  private View rlIdView;

  public CompleteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException with this description when the id is missing,
    // and castView throws when the view is not a TextView. A layout change therefore fails when
    // the screen is created rather than later.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Clicks are debounced. After one click, further clicks on any debounced view are dropped
    // until the main thread has run once more, so a double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_headview, "field 'ivHeadview' and method 'onViewClicked'");
    target.ivHeadview = Utils.castView(view, R.id.iv_headview, "field 'ivHeadview'", ImageView.class);
    ivHeadviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_truename, "field 'mRlTruename' and method 'onViewClicked'");
    target.mRlTruename = Utils.castView(view, R.id.rl_truename, "field 'mRlTruename'", RelativeLayout.class);
    rlTruenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTruenameNull = Utils.findRequiredViewAsType(source, R.id.tv_truename_null, "field 'mTvTruenameNull'", TextView.class);
    target.mTvTruenameShow = Utils.findRequiredViewAsType(source, R.id.tv_truename_show, "field 'mTvTruenameShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_id, "field 'mRlId' and method 'onViewClicked'");
    target.mRlId = Utils.castView(view, R.id.rl_id, "field 'mRlId'", RelativeLayout.class);
    rlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdNull = Utils.findRequiredViewAsType(source, R.id.tv_id_null, "field 'mTvIdNull'", TextView.class);
    target.mTvIdNumShow = Utils.findRequiredViewAsType(source, R.id.tv_id_num_show, "field 'mTvIdNumShow'", TextView.class);
    target.mEtTruename = Utils.findRequiredViewAsType(source, R.id.et_truename, "field 'mEtTruename'", EditText.class);
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mLlPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'mLlPro'", LinearLayout.class);
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
    target.mTvProDes = Utils.findRequiredViewAsType(source, R.id.tv_pro_des, "field 'mTvProDes'", TextView.class);
    // This view is bound only for its click; the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, so a repeat call never reaches the listener views below,
    // which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvTitle = null;
    target.ivHeadview = null;
    target.tvUpload = null;
    target.ivCamera = null;
    target.mRlTruename = null;
    target.mTvTruenameNull = null;
    target.mTvTruenameShow = null;
    target.mRlId = null;
    target.mTvIdNull = null;
    target.mTvIdNumShow = null;
    target.mEtTruename = null;
    target.mEtIdNum = null;
    target.mTvNickname = null;
    target.mLlPro = null;
    target.mTvProName = null;
    target.mTvProDes = null;

    // Each anonymous listener holds the activity, so detaching it removes the link from the view
    // back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivHeadviewView.setOnClickListener(null);
    ivHeadviewView = null;
    rlTruenameView.setOnClickListener(null);
    rlTruenameView = null;
    rlIdView.setOnClickListener(null);
    rlIdView = null;
  }
}
