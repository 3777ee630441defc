/*
 * Binds the details screen's views to the fields of its activity and wires its click handlers. The
 * constructor looks up each required view in source by id, assigns it to the matching target
 * field, and attaches debounced listeners. Share taps go to goShare, and three separate views
 * route taps to sendComment. The views that got listeners are kept in fields so that unbind, after
 * the base class unbinds, can null every target field and detach each listener.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyInfoDetailsActivity_ViewBinding<T extends CrazyInfoDetailsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Only views that received a click listener are kept here, so unbind can detach them later.
     * Views bound to fields alone need no handle.
     */
    private View viewShare;
    private View viewInputHint;
    private View viewTopLayout;
    private View viewCommentRl;

    public CrazyInfoDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        // The description names both the field and the method, so a missing-view error points at
        // both. castView then checks that this same view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.crazy_info_details_share, "field 'lowShareIv' and method 'goShare'");
        target.lowShareIv = Utils.castView(view, R.id.crazy_info_details_share, "field 'lowShareIv'", ImageView.class);
        this.viewShare = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goShare();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.input_hint, "field 'mInputHint' and method 'sendComment'");
        target.mInputHint = Utils.castView(view, R.id.input_hint, "field 'mInputHint'", TextView.class);
        this.viewInputHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment(v);
            }
        });
        target.mInputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'mInputRl'", RelativeLayout.class);
        target.mSendComment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'mSendComment'", TextView.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
        // This view is bound to no field, only to the handler. Because sendComment receives the
        // clicked view, one method serves input_hint, comment_rl and top_layout.
        view = Utils.findRequiredView(source, R.id.comment_rl, "method 'sendComment'");
        this.viewCommentRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_layout, "method 'sendComment'");
        this.viewTopLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, and the nulling below works on that
        // captured reference.
        T target = (T) this.target;
        super.unbind();

        target.commentRecyclerView = null;
        target.lowShareIv = null;
        target.mToolbar = null;
        target.mEtContent = null;
        target.mInputHint = null;
        target.mInputRl = null;
        target.mSendComment = null;
        target.mIvPraise = null;
        target.mCommentCount = null;

        // Removing the listeners releases their anonymous classes, which capture the activity as
        // target.
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewInputHint.setOnClickListener(null);
        this.viewInputHint = null;
        this.viewCommentRl.setOnClickListener(null);
        this.viewCommentRl = null;
        this.viewTopLayout.setOnClickListener(null);
        this.viewTopLayout = null;
    }
}
