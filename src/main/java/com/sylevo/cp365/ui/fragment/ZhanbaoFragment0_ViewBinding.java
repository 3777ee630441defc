/*
 * Finds the WebView and the empty-state TextView in the fragment's layout by id and stores them in
 * ZhanbaoFragment0's fields, on top of what BaseFragment_ViewBinding binds. unbind clears both
 * fields after the base unbind has run.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ZhanbaoFragment0_ViewBinding<T extends ZhanbaoFragment0>
        extends BaseFragment_ViewBinding<T> {

    public ZhanbaoFragment0_ViewBinding(T source, View view) {
        super(source, view);

        source.mWebview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebview'",
                WebView.class);
        source.mEmptyTv = Utils.findRequiredViewAsType(view, R.id.empty_tv, "field 'mEmptyTv'",
                TextView.class);
    }


    @Override
    public void unbind() {

        // The target is captured in a local before super.unbind(), and that local is then used to
        // clear the two fields.
        T source = target;

        super.unbind();
        source.mWebview = null;
        source.mEmptyTv = null;
    }

}
