/*
 * Binds RewardDetailsActivity's three text views by id in the constructor and nulls them in
 * unbind, so the activity keeps no view references afterwards.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RewardDetailsActivity_ViewBinding<T extends RewardDetailsActivity> extends BaseActivity_ViewBinding<T> {
    public RewardDetailsActivity_ViewBinding(T t, View view) {
        super(t, view);
        // The lookup throws, naming the field, when the id is missing or the view has another
        // type.
        t.mTopDescTv = Utils.findRequiredViewAsType(view, R.id.top_desc_tv, "field 'mTopDescTv'", TextView.class);
        t.mLeftDescTv = Utils.findRequiredViewAsType(view, R.id.left_desc_tv, "field 'mLeftDescTv'", TextView.class);
        t.mTimeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardDetailsActivity t = (RewardDetailsActivity) this.target;
        super.unbind();
        t.mTopDescTv = null;
        t.mLeftDescTv = null;
        t.mTimeTv = null;
    }
}
