/*
 * Connects the views of a MatchDistributeActivity layout to its fields through ButterKnife: the
 * constructor looks up each view id in the source view and assigns it, and unbind clears the same
 * fields again so the activity no longer holds the views. The base binding runs first in both
 * directions, so its fields are bound before these and released before these are cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchDistributeActivity_ViewBinding<T extends MatchDistributeActivity> extends BaseActivity_ViewBinding<T> {

    public MatchDistributeActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required: if an id is missing or the view has the wrong type, Utils
        // throws with the quoted field name in its message, so the layout and the field types must
        // stay in step.
        target.mChangciTv = Utils.findRequiredViewAsType(source, R.id.changci_tv, "field 'mChangciTv'", TextView.class);
        target.mChangciIv = Utils.findRequiredViewAsType(source, R.id.changci_iv, "field 'mChangciIv'", ImageView.class);
        target.mChangciLl = Utils.findRequiredViewAsType(source, R.id.changci_ll, "field 'mChangciLl'", LinearLayout.class);
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
        target.mHintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'mHintIv'", ImageView.class);
        target.mHintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'mHintLl'", LinearLayout.class);
        target.mFanTv = Utils.findRequiredViewAsType(source, R.id.fan_tv, "field 'mFanTv'", TextView.class);
        target.mFanIv = Utils.findRequiredViewAsType(source, R.id.fan_iv, "field 'mFanIv'", ImageView.class);
        target.mFanLl = Utils.findRequiredViewAsType(source, R.id.fan_ll, "field 'mFanLl'", LinearLayout.class);
        target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
        target.mDistributeRecyclerview = Utils.findRequiredViewAsType(source, R.id.distribute_recyclerview, "field 'mDistributeRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local before super.unbind(), and the subclass fields are cleared
        // through that local afterwards.
        MatchDistributeActivity target = this.target;
        super.unbind();

        target.mChangciTv = null;
        target.mChangciIv = null;
        target.mChangciLl = null;
        target.mHintTv = null;
        target.mHintIv = null;
        target.mHintLl = null;
        target.mFanTv = null;
        target.mFanIv = null;
        target.mFanLl = null;
        target.mTitleLl = null;
        target.mDistributeRecyclerview = null;
    }
}
