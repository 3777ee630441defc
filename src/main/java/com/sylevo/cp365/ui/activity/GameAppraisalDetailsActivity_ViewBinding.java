/*
 * Connects GameAppraisalDetailsActivity to its layout. The constructor looks up each id, assigns
 * the seven view fields and attaches click listeners on input_hint, close_page and top_layout, all
 * of which call sendComment. unbind runs the base unbind, then sets the fields to null and removes
 * the listeners. Each lookup needs the id to be present in the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FloatingLayerView;

public class GameAppraisalDetailsActivity_ViewBinding<T extends GameAppraisalDetailsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can remove the listeners it attached.
     */
    private View view2131755403;
    private View view2131755458;
    private View view2131755409;

    public GameAppraisalDetailsActivity_ViewBinding(final T target, View source) {
        // The base binding runs first and binds the fields declared in the base activity.
        super(target, source);

        // Each lookup is by id, and the message names the field it is for; the result is cast to
        // the field's type.
        target.recyclerViewReply = Utils.findRequiredViewAsType(source, R.id.recyclerView_reply, "field 'recyclerViewReply'", RecyclerView.class);
        target.mInputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'mInputRl'", RelativeLayout.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
        target.mFloatingLayerView = Utils.findRequiredViewAsType(source, R.id.floatView, "field 'mFloatingLayerView'", FloatingLayerView.class);
        target.mSubFloatView = Utils.findRequiredViewAsType(source, R.id.sub_floatview, "field 'mSubFloatView'", RelativeLayout.class);
        target.mActionbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionbar'", RelativeLayout.class);
        target.mSendComment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'mSendComment'", TextView.class);
        view2131755403 = Utils.findRequiredView(source, R.id.input_hint, "method 'sendComment'");
        // The activity receives clicks through doClick, which DebouncingOnClickListener calls
        // after it has filtered repeated clicks.
        view2131755403.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendComment(p0);
            }
        });
        view2131755458 = Utils.findRequiredView(source, R.id.close_page, "method 'sendComment'");
        view2131755458.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendComment(p0);
            }
        });
        view2131755409 = Utils.findRequiredView(source, R.id.top_layout, "method 'sendComment'");
        view2131755409.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendComment(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // After unbind these fields are null, so activity code that touches them after that point
        // gets null.
        target.recyclerViewReply = null;
        target.mInputRl = null;
        target.mEtContent = null;
        target.mFloatingLayerView = null;
        target.mSubFloatView = null;
        target.mActionbar = null;
        target.mSendComment = null;
        // Removing the listeners stops the views from keeping a reference to the activity.
        view2131755403.setOnClickListener(null);
        view2131755403 = null;
        view2131755458.setOnClickListener(null);
        view2131755458 = null;
        view2131755409.setOnClickListener(null);
        view2131755409 = null;
    }
}
