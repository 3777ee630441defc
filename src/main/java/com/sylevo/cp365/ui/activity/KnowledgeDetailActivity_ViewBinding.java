/*
 * Connects KnowledgeDetailActivity's six view fields to views found in the given root, after the
 * base binding has run, and sets them back to null on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class KnowledgeDetailActivity_ViewBinding<T extends KnowledgeDetailActivity> extends BaseActivity_ViewBinding<T> {

    public KnowledgeDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required. A missing id, or a view of another type, fails here rather than
        // leaving a null field.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'mIntroduceTv'", TextView.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first, so the fields can still be cleared even if super.unbind() drops
        // the inherited target reference.
        T target = this.target;

        super.unbind();

        target.mTitleTv = null;
        target.mHeadIv = null;
        target.mNicknameTv = null;
        target.mDateTv = null;
        target.mIntroduceTv = null;
        target.mWebview = null;
    }
}
