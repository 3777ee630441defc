/*
 * Common fragment base that ties ButterKnife binding, Dagger injection and EventBus registration
 * to the fragment lifecycle, and adds toast, dialog, pull-to-refresh header and account helpers.
 * Views are bound in onViewCreated and unbound in onDestroyView. The ApiClient is injected in
 * onActivityCreated, and only when the host activity is a ComponentProvider. The fragment stays on
 * the default EventBus from onCreate to onDestroy, and a Marker event calls refreshData, which
 * subclasses override. The account getters read the application's current account and return an
 * empty string when nobody is logged in.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.di.component.ComponentProvider;
import com.sylevo.cp365.event.AppEvent;
import com.sylevo.cp365.net.ApiClient;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.expert.event.Marker;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends RxFragment {
    /**
     * Marked nullable so layouts without this list, refresh layout or loading view still bind; the
     * field then stays null.
     */
    @Nullable
    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable
    @BindView(R.id.include_ll_loading)
    LinearLayout ll_loading;
    public byte loadState = -1;

    @Inject
    ApiClient dataManager;
    public CommonHelper helper;

    Unbinder unbinder;
    private Toast toast;
    private LoadingDialog loadingDialog;

    protected void refreshData() {
    }

    //设置下拉刷新样式
    public void setupRefreshHeader(PtrFrameLayout frame) {
        PullToRefreshHeader header = new PullToRefreshHeader(getActivity());
        frame.setHeaderView(header);//设置头
        frame.addPtrUIHandler(header);
        // With 0.6 the refresh fires once the pull reaches six tenths of the header height;
        // setupRefreshHeaderWithRatio takes this value as a parameter instead.
        frame.setRatioOfHeaderHeightToRefresh(0.6f);//下拉几分之一的距离刷新
    }

    public void setupRefreshHeaderWithRatio(PtrFrameLayout frame, float ratio) {
        PullToRefreshHeader header = new PullToRefreshHeader(getActivity());
        frame.setHeaderView(header);//设置头
        frame.addPtrUIHandler(header);
        frame.setRatioOfHeaderHeightToRefresh(ratio);//下拉几分之一的距离刷新
    }

    public void showToast(final String msg) {
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            // One Toast is created per fragment and reused, so rapid calls replace the shown text
            // instead of queuing new toasts; a missing activity or empty message shows nothing.
            if (toast == null) {
                toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            }
            toast.setText(msg);
            toast.show();
        }
    }

    public void showAlertDialog(String buttonStr, String msgStr) {
        // The click handler passed in is empty, so pressing the button triggers nothing here
        // beyond what the dialog itself does.
        DialogHelper.getInstance().createUseSetmealDialog(getActivity(), true, "朕知道了", null, msgStr,
                buttonStr, i -> {
                }).show();
    }

    public static interface BaseFragmentInjector {
        BaseFragment inject(BaseFragment t);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A ComponentProvider host must return a component that implements BaseFragmentInjector
        // for the cast to succeed; other hosts skip injection and leave dataManager null.
        if (getActivity() != null && getActivity() instanceof ComponentProvider) {
            BaseFragmentInjector baseFragmentInjector = (BaseFragmentInjector) ((ComponentProvider) getActivity()).getDaggerComponent();
            baseFragmentInjector.inject(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new CommonHelper();
        // This registration lets EventBus find the @Subscribe methods of subclasses too, and it
        // lasts until onDestroy, so events still arrive while the view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onViewCreated never ran, for example when no view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Empty, but it gives the class a subscriber method, which EventBus requires when register is
     * called; subclasses may override it.
     */
    @Subscribe
    public void onEvent(AppEvent appEvent) {
    }

    /**
     * Delivered on the main thread so that refreshData can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker marker) {
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding runs first so the fields are set before any code that super.onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public String getUserId() {
        // Returns an empty string rather than null when logged out, so callers can use the result
        // directly.
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    public String getNickName() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().nickName : "";
    }

    public String getUserName() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    public String getMidImage() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().mid_image : "";
    }
}
