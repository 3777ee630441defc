/*
 * Binds RoastActivity's WebView, back image and close text by id in the constructor and nulls them
 * in unbind. RoastActivity's onBackPressed checks mRoastWebview for null, which covers calls after
 * unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RoastActivity_ViewBinding<T extends RoastActivity> extends BaseActivity_ViewBinding<T> {
    public RoastActivity_ViewBinding(T t, View view) {
        super(t, view);
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        t.mRoastWebview = Utils.findRequiredViewAsType(view, R.id.roast_webview, "field 'mRoastWebview'", WebView.class);
        t.mRoastBackTv = Utils.findRequiredViewAsType(view, R.id.roast_back_tv, "field 'mRoastBackTv'", ImageView.class);
        t.mRoastCloseTv = Utils.findRequiredViewAsType(view, R.id.roast_close_tv, "field 'mRoastCloseTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RoastActivity t = (RoastActivity) this.target;
        super.unbind();
        t.mRoastWebview = null;
        t.mRoastBackTv = null;
        t.mRoastCloseTv = null;
    }
}
