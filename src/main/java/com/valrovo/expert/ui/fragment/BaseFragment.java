/*
 * Base class for the fragments in this package. onCreate fetches the ExpertApiClient and
 * AccountManager singletons and registers the fragment on the default EventBus; onDestroy
 * dismisses the progress dialog and unregisters. A Marker event calls reload() on the main thread,
 * which subclasses override to refetch. The remaining methods share a toast, a loading dialog,
 * ListView footer handling, pull-to-refresh header setup, and account getters that return "" when
 * no account is present.
 */
package com.valrovo.expert.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.event.Marker;
import com.valrovo.expert.provider.AccountManager;
import com.valrovo.expert.util.FooterViews;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    /**
     * Created on first use and then reused; each later call only replaces its text and shows it
     * again.
     */
    private Toast toast;
    private LoadingDialog progressDialog;

    /**
     * Package-private so subclasses can use it directly; it is null until onCreate runs.
     */
    ExpertApiClient dataRepository;

    AccountManager userProvider;

    /**
     * 隐藏加载更多
     */
    public void hideFooter(ListView listView, FooterViews.FooterHolder footer) {
        // Acts only when a footer is attached; the footer view itself stays in the ListView.
        if (listView.getFooterViewsCount() > 0) {
            footer.footerLayout.setVisibility(View.GONE);
            footer.loadFooterLayout.setVisibility(View.GONE);
            footer.footerText.setVisibility(View.GONE);
        }
    }

    /**
     * 加载更多
     */
    public void showFooter(ListView listView, FooterViews.FooterHolder footer, boolean hasMore) {
        // Attaches the footer once; later calls only change the visibility of its parts.
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footer.view);
        }
        if (hasMore) {
            if (footer.footerLayout.getVisibility() == View.GONE) {
                footer.footerLayout.setVisibility(View.VISIBLE);
            }
            footer.loadFooterLayout.setVisibility(View.VISIBLE);
            footer.footerText.setVisibility(View.GONE);
        } else {
            // With no more data, the footer layout is hidden but the footer view remains attached.
            footer.footerLayout.setVisibility(View.GONE);
        }
    }

    public void initPtrHeader(PtrFrameLayout ptrFrameLayout) {
        PullToRefreshHeader ptrHeader = new PullToRefreshHeader(getActivity());
        ptrFrameLayout.setHeaderView(ptrHeader);
        ptrFrameLayout.addPtrUIHandler(ptrHeader);
        // Releasing after pulling 60% of the header height starts the refresh.
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);

    }

    /**
     * No-op by default; onEvent calls it for every Marker event.
     */
    protected void reload() {

    }


    public void showToast(String message) {
        // Skips the toast when the fragment is detached or the message is empty.
        if (getActivity() == null || TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }


    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String message) {
        // Skips when the activity is missing or finishing, or the message is empty.
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true);

        // Keeps the same dialog from being shown twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * False when the provider is null or holds no account; each getter below relies on this check.
     */
    public boolean isLoggedIn() {
        return userProvider != null && userProvider.hasAccount();
    }

    /**
     * 获取当前用户名唯一标识
     */
    public String getExpertsName() {
        // Returns "" when no account is present; list requests send this value as the user name.
        return isLoggedIn() ? userProvider.getAccount().expertsName : "";
    }

    public String getExpertsNickName() {
        return isLoggedIn() ? userProvider.getAccount().expertsNickName : "";
    }

    /**
     * 获取当前用户专家状态
     */
    public String getExpertsStatus() {
        return isLoggedIn() ? userProvider.getAccount().expertsStatus : "";
    }

    /**
     * 获取当前用户头像
     */
    public String getHeadPortrait() {
        return isLoggedIn() ? userProvider.getAccount().headPortrait : "";
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataRepository = ExpertApiClient.getInstance();
        // Uses the activity's application context, so the activity must already be attached here.
        userProvider = AccountManager.getInstance(getActivity().getApplicationContext());
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so reload() may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker event) {
        // 用于发布订阅
        reload();
    }


}
