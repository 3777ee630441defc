package com.valrovo.expert.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.provider.AccountManager;
import com.valrovo.expert.util.FooterViews;
import com.windo.common.util.CommonHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the expert screens, the activity twin of the module's BaseFragment: the expert API, the
 * expert account (its expertsName is the user name the requests send), a toast, a progress
 * dialog, the pull-to-refresh header and the list's loading footer. initViews, bindListeners and
 * loadData are the steps a screen overrides and calls.
 */
public class BaseActivity extends RxAppCompatActivity {
    public ExpertApiClient apiService;
    public CommonHelper config;
    AccountManager userProvider;
    private Toast toast;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ExpertApiClient.getInstance();
        config = new CommonHelper();
        userProvider = AccountManager.getInstance(getApplicationContext());
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    protected void loadData() {
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    public void showProgress(String message) {
        if (isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public boolean isLoggedIn() {
        return userProvider != null && userProvider.hasAccount();
    }

    public String getUserName() {
        return isLoggedIn() ? userProvider.getAccount().expertsName : "";
    }

    /**
     * The expert's status: "1" may publish, "0" is being checked, "2" may not publish.
     */
    public String getAuthenticationState() {
        return isLoggedIn() ? userProvider.getAccount().expertsStatus : "";
    }

    public void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * Adds the footer once, then shows its loading row while there is more to load and hides it
     * when there is not.
     */
    public void addLoadingFooter(ListView listView, FooterViews.FooterHolder footer, boolean hasMore) {
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footer.view);
        }
        if (hasMore) {
            footer.footerLayout.setVisibility(View.VISIBLE);
            footer.loadFooterLayout.setVisibility(View.VISIBLE);
            footer.footerText.setVisibility(View.GONE);
        } else {
            footer.footerLayout.setVisibility(View.GONE);
        }
    }

    public void removeLoadingFooter(ListView listView, FooterViews.FooterHolder footer) {
        if (listView.getFooterViewsCount() > 0) {
            footer.footerLayout.setVisibility(View.GONE);
            footer.loadFooterLayout.setVisibility(View.GONE);
            footer.footerText.setVisibility(View.GONE);
        }
    }
}
