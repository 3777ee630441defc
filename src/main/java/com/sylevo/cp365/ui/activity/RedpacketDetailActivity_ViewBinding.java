/*
 * Binds the red packet detail screen. The base binding first sets the shared loading, list and
 * refresh fields. This constructor then sets every view field of the activity and routes taps on
 * the packet rows numbered 2 to 5 to doShare, passing the tapped view. unbind runs the base
 * unbind, clears every field set here and detaches the four row listeners. The activity can use
 * its view fields only between the constructor and unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the views of RedpacketDetailActivity by id and sends their clicks to the @OnClick methods.
 */
public class RedpacketDetailActivity_ViewBinding<T extends RedpacketDetailActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * Each of these four fields holds one tappable row only so that unbind can remove its listener.
   * The same view also sits in the matching activity field.
   */
  private View viewRedpacket2View;

  private View viewRedpacket3View;

  private View viewRedpacket4View;

  private View viewRedpacket5View;

  /**
   * Views are searched for under source, so source must be the inflated screen layout; a view
   * outside it makes a required lookup throw.
   */
  public RedpacketDetailActivity_ViewBinding(final T target, View source) {
    // Binds ll_loading, mRecyclerView and mSwipeRefreshLayout, which stay null when this layout
    // lacks them, and stores target for unbind.
    super(target, source);

    View view;
    // Every lookup from here on is required. A missing id throws IllegalStateException with the
    // quoted description, and a view of another type fails the cast, so the layout must contain
    // all of these ids.
    target.mDetailRuleIv = Utils.findRequiredViewAsType(source, R.id.detail_rule_iv, "field 'mDetailRuleIv'", ImageView.class);
    target.mRedpacketDetailRecordTv = Utils.findRequiredViewAsType(source, R.id.redpacket_detail_record_tv, "field 'mRedpacketDetailRecordTv'", TextView.class);
    target.mFillBtnTv = Utils.findRequiredViewAsType(source, R.id.fill_btn_tv, "field 'mFillBtnTv'", TextView.class);
    target.mFillFriendTv = Utils.findRequiredViewAsType(source, R.id.fill_friend_tv, "field 'mFillFriendTv'", TextView.class);
    target.mFillCircleTv = Utils.findRequiredViewAsType(source, R.id.fill_circle_tv, "field 'mFillCircleTv'", TextView.class);
    target.mFillAddressbookTv = Utils.findRequiredViewAsType(source, R.id.fill_addressbook_tv, "field 'mFillAddressbookTv'", TextView.class);
    target.mRedpacketNum1Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_num_1_tv, "field 'mRedpacketNum1Tv'", TextView.class);
    target.mRedpacketNum2Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_num_2_tv, "field 'mRedpacketNum2Tv'", TextView.class);
    target.mRedpacketNum3Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_num_3_tv, "field 'mRedpacketNum3Tv'", TextView.class);
    target.mRedpacketNum4Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_num_4_tv, "field 'mRedpacketNum4Tv'", TextView.class);
    target.mRedpacketNum5Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_num_5_tv, "field 'mRedpacketNum5Tv'", TextView.class);
    target.mRedpacketLabel2Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_label_2_tv, "field 'mRedpacketLabel2Tv'", TextView.class);
    target.mRedpacketLabel3Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_label_3_tv, "field 'mRedpacketLabel3Tv'", TextView.class);
    target.mRedpacketLabel4Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_label_4_tv, "field 'mRedpacketLabel4Tv'", TextView.class);
    target.mRedpacketLabel5Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_label_5_tv, "field 'mRedpacketLabel5Tv'", TextView.class);
    target.mRedpacketDesc2Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_desc_2_tv, "field 'mRedpacketDesc2Tv'", TextView.class);
    target.mRedpacketDesc3Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_desc_3_tv, "field 'mRedpacketDesc3Tv'", TextView.class);
    target.mRedpacketDesc4Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_desc_4_tv, "field 'mRedpacketDesc4Tv'", TextView.class);
    target.mRedpacketDesc5Tv = Utils.findRequiredViewAsType(source, R.id.redpacket_desc_5_tv, "field 'mRedpacketDesc5Tv'", TextView.class);
    target.mRecordContentLl = Utils.findRequiredViewAsType(source, R.id.record_content_ll, "field 'mRecordContentLl'", LinearLayout.class);
    target.mRecordEmptyTv = Utils.findRequiredViewAsType(source, R.id.record_empty_tv, "field 'mRecordEmptyTv'", TextView.class);
    // Rows 2 to 5 each get an activity field and a click listener. doShare receives the tapped
    // view, so it must tell the rows apart by that view or its id.
    view = Utils.findRequiredView(source, R.id.redpacket_2_view, "field 'mRedpacket2View' and method 'doShare'");
    target.mRedpacket2View = Utils.castView(view, R.id.redpacket_2_view, "field 'mRedpacket2View'", RelativeLayout.class);
    viewRedpacket2View = view;
    // Clicks are debounced. A tap turns off all debounced clicks until the main thread runs a
    // posted task, so a quick double tap shares once, and a tap on another row right afterwards is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare(p0);
      }
    });
    // Wired the same way as row 2; only the id, the field and the holder differ.
    view = Utils.findRequiredView(source, R.id.redpacket_3_view, "field 'mRedpacket3View' and method 'doShare'");
    target.mRedpacket3View = Utils.castView(view, R.id.redpacket_3_view, "field 'mRedpacket3View'", RelativeLayout.class);
    viewRedpacket3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redpacket_4_view, "field 'mRedpacket4View' and method 'doShare'");
    target.mRedpacket4View = Utils.castView(view, R.id.redpacket_4_view, "field 'mRedpacket4View'", RelativeLayout.class);
    viewRedpacket4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redpacket_5_view, "field 'mRedpacket5View' and method 'doShare'");
    target.mRedpacket5View = Utils.castView(view, R.id.redpacket_5_view, "field 'mRedpacket5View'", RelativeLayout.class);
    viewRedpacket5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare(p0);
      }
    });
    // The remaining views get fields only, with no click handling.
    target.mFillHeadIv = Utils.findRequiredViewAsType(source, R.id.fill_head_iv, "field 'mFillHeadIv'", ImageView.class);
    target.mFillNicknameTv = Utils.findRequiredViewAsType(source, R.id.fill_nickname_tv, "field 'mFillNicknameTv'", TextView.class);
    target.mFillOpenedDescTv = Utils.findRequiredViewAsType(source, R.id.fill_opened_desc_tv, "field 'mFillOpenedDescTv'", TextView.class);
    target.mFillTotalTv = Utils.findRequiredViewAsType(source, R.id.fill_total_tv, "field 'mFillTotalTv'", TextView.class);
    target.mFillProgressbar = Utils.findRequiredViewAsType(source, R.id.fill_progressbar, "field 'mFillProgressbar'", ProgressBar.class);
    target.mFillProgressbarDescTv = Utils.findRequiredViewAsType(source, R.id.fill_progressbar_desc_tv, "field 'mFillProgressbarDescTv'", TextView.class);
    target.mFillRedpacket0Ll = Utils.findRequiredViewAsType(source, R.id.fill_redpacket_0_ll, "field 'mFillRedpacket0Ll'", LinearLayout.class);
    target.mFillRedpacket1Ll = Utils.findRequiredViewAsType(source, R.id.fill_redpacket_1_ll, "field 'mFillRedpacket1Ll'", LinearLayout.class);
    target.mDetailTopIv = Utils.findRequiredViewAsType(source, R.id.detail_top_iv, "field 'mDetailTopIv'", ImageView.class);
    target.mDetailFillRl = Utils.findRequiredViewAsType(source, R.id.detail_fill_rl, "field 'mDetailFillRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, because that call sets this.target to null.
    T target = this.target;

    // Throws IllegalStateException if unbind has already run, so a repeat call stops before the
    // nulling below. It also clears the base binding's three fields.
    super.unbind();

    // Nulling the fields means the activity no longer refers to the views of the layout being
    // unbound.
    target.mDetailRuleIv = null;
    target.mRedpacketDetailRecordTv = null;
    target.mFillBtnTv = null;
    target.mFillFriendTv = null;
    target.mFillCircleTv = null;
    target.mFillAddressbookTv = null;
    target.mRedpacketNum1Tv = null;
    target.mRedpacketNum2Tv = null;
    target.mRedpacketNum3Tv = null;
    target.mRedpacketNum4Tv = null;
    target.mRedpacketNum5Tv = null;
    target.mRedpacketLabel2Tv = null;
    target.mRedpacketLabel3Tv = null;
    target.mRedpacketLabel4Tv = null;
    target.mRedpacketLabel5Tv = null;
    target.mRedpacketDesc2Tv = null;
    target.mRedpacketDesc3Tv = null;
    target.mRedpacketDesc4Tv = null;
    target.mRedpacketDesc5Tv = null;
    target.mRecordContentLl = null;
    target.mRecordEmptyTv = null;
    target.mRedpacket2View = null;
    target.mRedpacket3View = null;
    target.mRedpacket4View = null;
    target.mRedpacket5View = null;
    target.mFillHeadIv = null;
    target.mFillNicknameTv = null;
    target.mFillOpenedDescTv = null;
    target.mFillTotalTv = null;
    target.mFillProgressbar = null;
    target.mFillProgressbarDescTv = null;
    target.mFillRedpacket0Ll = null;
    target.mFillRedpacket1Ll = null;
    target.mDetailTopIv = null;
    target.mDetailFillRl = null;

    // Each listener is an anonymous class holding the activity, so removing it ends the link from
    // the row view to the activity. The holder field is then dropped as well.
    viewRedpacket2View.setOnClickListener(null);
    viewRedpacket2View = null;

    viewRedpacket3View.setOnClickListener(null);
    viewRedpacket3View = null;

    viewRedpacket4View.setOnClickListener(null);
    viewRedpacket4View = null;

    viewRedpacket5View.setOnClickListener(null);
    viewRedpacket5View = null;
  }
}
