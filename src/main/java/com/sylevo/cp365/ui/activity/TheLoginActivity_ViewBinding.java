/*
 * Finds the login screen's views, assigns them to the activity's fields, and routes clicks to the
 * matching activity methods. The clickable views are the login button, the WeChat icon and two
 * agreement links. Each clickable view is also kept in a field here, so unbind() can remove its
 * listener after the base bindings and the activity's view fields are cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class TheLoginActivity_ViewBinding<T extends TheLoginActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind() can detach the click listeners. The views themselves belong to the
     * layout.
     */
    private View loginButtonView;
    private View wechatView;
    private View agreement1View;
    private View agreement2View;

    public TheLoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Bound as a plain View, with no type check.
        target.mLoginSpaceView = Utils.findRequiredView(source, R.id.login_space_view, "field 'mLoginSpaceView'");
        target.mLoginXIv = Utils.findRequiredViewAsType(source, R.id.login_x_iv, "field 'mLoginXIv'", ImageView.class);
        target.mLoginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'mLoginTitleTv'", TextView.class);
        target.mEdit0 = Utils.findRequiredViewAsType(source, R.id.edit_0, "field 'mEdit0'", EditText.class);
        target.mEdit1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'mEdit1'", EditText.class);
        target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
        // The description names both the field and the method, so an error for a missing id points
        // at both.
        View view3 = Utils.findRequiredView(source, R.id.do_login_tv, "field 'mDoLoginTv' and method 'doLogin'");
        // castView checks that the view already found is a TextView instead of looking it up a
        // second time.
        target.mDoLoginTv = Utils.castView(view3, R.id.do_login_tv, "field 'mDoLoginTv'", TextView.class);
        loginButtonView = view3;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // first, so a quick double tap calls doLogin() once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doLogin();
            }
        });
        target.mChangeWayTv = Utils.findRequiredViewAsType(source, R.id.change_way_tv, "field 'mChangeWayTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.wechat_iv, "field 'mWechatIv' and method 'loginByWechat'");
        target.mWechatIv = Utils.castView(view2, R.id.wechat_iv, "field 'mWechatIv'", ImageView.class);
        wechatView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginByWechat();
            }
        });
        target.mSsoLl = Utils.findRequiredViewAsType(source, R.id.sso_ll, "field 'mSsoLl'", LinearLayout.class);
        // The agreement links only get click handlers. No field in the activity receives these
        // views.
        View view4 = Utils.findRequiredView(source, R.id.agreement_tv_1, "method 'agreement1'");
        agreement1View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement1();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.agreement_tv_2, "method 'agreement2'");
        agreement2View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement2();
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields below can still be cleared on it.
        T target = this.target;

        super.unbind();

        target.mLoginSpaceView = null;
        target.mLoginXIv = null;
        target.mLoginTitleTv = null;
        target.mEdit0 = null;
        target.mEdit1 = null;
        target.mGetCodeTv = null;
        target.mDoLoginTv = null;
        target.mChangeWayTv = null;
        target.mWechatIv = null;
        target.mSsoLl = null;

        // Detached so the layout views stop holding the anonymous listeners, which reference the
        // activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        agreement1View.setOnClickListener(null);
        agreement1View = null;
        agreement2View.setOnClickListener(null);
        agreement2View = null;
    }
}
