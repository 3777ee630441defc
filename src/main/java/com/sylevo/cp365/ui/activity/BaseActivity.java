/*
 * Serves as the shared base screen: onCreate builds a Dagger component that fills the @Inject
 * fields, then registers on the default EventBus, and onDestroy unregisters it. Subclasses must
 * call setContentView(int) before using the toolbar, the title view or the optional ButterKnife
 * views. Account getters read the app's current account and return "" when nobody is logged in.
 * Authentication flows from showCompleteInfoDialog or setAuthType into submitAuthentication, whose
 * main-thread result goes to onAuthSuccess or handleAuthResult. The class also offers toast,
 * loading, dialog and pull-to-refresh helpers.
 */
package com.sylevo.cp365.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.base.Optional;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.ComponentProvider;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.net.ApiClient;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.ChannelUtil;
import com.windo.common.util.CommonHelper;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.callback.DialogCallback;
import com.valrovo.corelib.util.event.FinishEvent;
import com.valrovo.expert.event.Marker;
import com.valrovo.expert.provider.AccountManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends RxAppCompatActivity implements ComponentProvider {

    private static final String TAG = LogUtil.getTag(BaseActivity.class);
    @Inject
    public ApiClient apiService;
    /**
     * Stays -1 until setAuthType stores a value; showCompleteInfoDialog stores 51.
     */
    public byte authType = -1;
    /**
     * Assigned in onCreate, so getExpertNickName and getHeadPortrait2 must not be called before
     * it.
     */
    AccountManager expertInfoProvider;
    @Nullable
    @BindView(R.id.include_ll_loading)
    public LinearLayout ll_loading;
    @Nullable
    @BindView(R.id.include_recyclerview)
    public RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    public com.sylevo.cp365.helper.AccountManager dataRepository;
    public CommonHelper commonHelper;
    @Inject
    CaiboApp app;
    Unbinder unbinder;
    /**
     * Looked up in setContentView; when present, onTitleChanged copies the title into it and
     * getToolbar hides the action bar's own title.
     */
    TextView treasureTitleView;
    Disposable requestDisposable;
    private Toolbar toolbar;
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * Null until initComponent runs in onCreate; getDaggerComponent hands it to callers.
     */
    private AppComponent appComponent;

    /**
     * A result code of 0 goes to onAuthSuccess when authSuccess is true and to handleAuthResult
     * otherwise. Code 1 opens a message dialog and any other code shows a toast. The loading
     * dialog is dismissed on every path, including errors.
     */
    private void submitAuthentication(final String idCardNo, final String realName,
                                      final boolean authSuccess) {
        showLoading("请稍候");
        // The request runs on a new thread and the result is observed on the main thread so UI
        // calls are allowed; bindToLifecycle ends the subscription with the activity's lifecycle.
        requestDisposable = apiService.getAuthentication(idCardNo, realName).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Consumer<GetAuthenticationData>() {

            @Override
            public void accept(GetAuthenticationData data) {
                dismissLoading();
                if (data.code == 0  ) {
                    if (authSuccess) {
                        onAuthSuccess(data);
                    } else {
                        handleAuthResult(data);
                    }
                } else if (data.code == 1 ) {
                    showMessageDialog("您输入的密码不正确", getString(R.string.common_tips));
                } else {
                    showToast("提交失败");
                }
            }
        },new ToastErrorConsumer(this){
            // Extends the base error consumer so that a failed request also closes the loading
            // dialog opened above.
            @Override
            public void accept(Throwable e) {
                super.accept(e);
                dismissLoading();
            }
        });
    }

    /**
     * Combines the application component with an ActivityModule bound to this activity; inject
     * fills apiService, dataRepository and app, which stay null until this runs.
     */
    private void initComponent() {
        appComponent = DaggerAppComponent.builder().applicationComponent(CaiboApp.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this)).build();
        appComponent.inject(this);//向component注入类
    }

    /**
     * Returns the dialog without showing it; the caller must call show(). In one-button mode the
     * button reports 1. In two-button mode the left button reports 2 and the right button reports
     * 1. The close icon dismisses without any callback, and a null callback is allowed.
     */
    protected AlertDialog createDialog(final boolean isOneButton, final String leftTxt,
                                       final String rightTxt, String desc, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_use_setmeal_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        ImageView close_iv = (ImageView) view.findViewById(R.id.close_iv);
        TextView desc_tv = (TextView) view.findViewById(R.id.desc_tv);
        TextView one_btn_tv = (TextView) view.findViewById(R.id.one_btn_tv);
        LinearLayout two_btn_ll = (LinearLayout) view.findViewById(R.id.two_btn_ll);
        TextView left_tv = (TextView) view.findViewById(R.id.left_tv);
        TextView right_tv = (TextView) view.findViewById(R.id.right_tv);

        desc_tv.setText(desc);
        if (isOneButton) {//单个按钮
            one_btn_tv.setVisibility(View.VISIBLE);
            two_btn_ll.setVisibility(View.GONE);
            one_btn_tv.setText(leftTxt);
            one_btn_tv.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onResult(1);
                }
                dialog.dismiss();
            });
        } else {
            one_btn_tv.setVisibility(View.GONE);
            two_btn_ll.setVisibility(View.VISIBLE);
            left_tv.setText(leftTxt);
            right_tv.setText(rightTxt);
            left_tv.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onResult(2);
                }
                dialog.dismiss();
            });
            right_tv.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onResult(1);
                }
                dialog.dismiss();
            });
        }
        close_iv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * A null input yields an empty map. Null string fields become "" because Hashtable throws
     * NullPointerException on null values; for example a null bankNo is stored as "bankNo" -> "".
     */
    public Hashtable<String, String> authDataToMap(GetAuthenticationData authdata) {
        Hashtable<String, String> map = new Hashtable<>();
        if (authdata != null) {
            map.put("code", String.valueOf(authdata.code));
            map.put("true_name", Optional.fromNullable(authdata.true_name).or(""));
            map.put("user_id_card", Optional.fromNullable(authdata.user_id_card).or(""));
            map.put("mobile", Optional.fromNullable(authdata.mobile).or(""));
            map.put("nick_name", Optional.fromNullable(authdata.nick_name).or(""));
            map.put("bankNo", Optional.fromNullable(authdata.bankNo).or(""));
            map.put("bankName", Optional.fromNullable(authdata.bankName).or(""));
            map.put("bankBindStatus", Optional.fromNullable(authdata.bankBindStatus).or(""));
            map.put("bank_address", Optional.fromNullable(authdata.bank_address).or(""));
        }
        return map;
    }

    /**
     * Any login type other than "0" sends a request with an empty idCardNo and realName "1".
     * Because getLoginType defaults to "", a missing preference also counts as not "0" and sends
     * it. For type "0" no request is sent.
     */
    public void setAuthType(final byte authType, final boolean authSuccess) {
        this.authType = authType;
        if (!getLoginType().equals("0")) {
            submitAuthentication("", "1", authSuccess);
        } else if (getGestureLockStatus() == 2 && authSuccess) {
        }
    }

    /**
     * The header is also added as a UI handler so it receives pull-state changes; a ratio of 0.6
     * means releasing after pulling 60% of the header height starts a refresh.
     */
    public void setupPullToRefresh(PtrFrameLayout mPtrView) {
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        mPtrView.setHeaderView(header);
        mPtrView.addPtrUIHandler(header);
        mPtrView.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    public void showMessageDialog(String message, String title) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Confirm reports 1 and cancel reports 2, the same codes as createDialog; callback is
     * dereferenced directly, so it must not be null.
     */
    public void showConfirmDialog(String message, String title, DialogCallback callback) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(1);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onResult(2);
                dialog.dismiss();
            }
        }).show();

    }


    /**
     * Both flags start true when the current account lacks a bound mobile or authentication. For a
     * login type other than "0", isRealName is decided instead by whether the result carries both
     * a name and an ID card number. Real-name completion takes precedence: when both are missing,
     * CompleteInfoActivity opens. The current account must be non-null here.
     */
    protected void handleAuthResult(GetAuthenticationData result) {
        authDataToMap(result);

        boolean isBindMobileNO = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        boolean isRealName = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (!getLoginType().equals("0")) {
            if (CommonUtil.isEmpty((Object) result.true_name) || CommonUtil.isEmpty((Object) result.user_id_card)) {
                isRealName = true;
            } else {
                isRealName = false;
            }
        }

        if (isRealName || isBindMobileNO) {
            Intent intent = new Intent(this, isRealName ? CompleteInfoActivity.class : BindMobileActivity.class)
                    .putExtra("nickname", CaiboApp.getInstance().getCurrentAccount().nickName);
            startActivity(intent);
        }
    }

    /**
     * An empty message is ignored. One Toast is created once and reused, so a new message replaces
     * the visible text instead of queuing another toast; duration 0 equals Toast.LENGTH_SHORT.
     */
    public void showToast(String msg) {
        if (BaseActivity.this == null || TextUtils.isEmpty(msg)) return;
        if (this.toast == null) {
            this.toast = Toast.makeText(BaseActivity.this, msg, 0);
        }
        this.toast.setText(msg);
        this.toast.show();
    }

    /**
     * Hook for subclasses, reached only when submitAuthentication ran with authSuccess true and
     * the result code was 0.
     */
    protected void onAuthSuccess(GetAuthenticationData result) {

    }

    /**
     * One LoadingDialog is reused and can be cancelled by back or by an outside touch. Repeated
     * calls while it is visible only update the message.
     */
    public void showLoading(String message) {
        // 当页面被finish时，不再显示loading
        if (isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hook invoked on the main thread for each Marker event posted to the default bus.
     */
    protected void onExpertEvent() {

    }

    protected void trackEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    /**
     * Reads the expert account from expertInfoProvider, while the login check uses the app's
     * current account instead.
     */
    public String getExpertNickName() {
        return isLogin() ? expertInfoProvider.getAccount().expertsNickName : "";
    }


    @Override
    public Object getDaggerComponent() {
        return getAppComponent();
    }

    public String getHeadPortrait2() {
        return isLogin() ? expertInfoProvider.getAccount().headPortrait : "";
    }

    /**
     * Logged in means the app holds a non-null current account; the getters below return ""
     * otherwise.
     */
    public boolean isLogin() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public String getUserId2() {
        return isLogin() ? CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    /**
     * A logged-in account with a null nick name still yields "".
     */
    public String getNickName2() {
        String nickName = "";
        if (isLogin()) {
            nickName = CaiboApp.getInstance().getCurrentAccount().nickName;
            if (nickName == null) {
                nickName = "";
            }
        }
        return nickName;
    }

    public String getInfoComplete() {
        return isLogin() ? CaiboApp.getInstance().getCurrentAccount().isInfoComplete() : "";
    }

    /**
     * Returns "" when the "logintype" preference has never been stored.
     */
    public String getLoginType() {
        return SettingsPrefs.getStringOrDefault(this, "logintype", "");
    }

    public String getUserName2() {
        String userName = "";
        if (isLogin()) {
            userName = CaiboApp.getInstance().getCurrentAccount().userName;
            if (userName == null) {
                userName = "";
            }
        }
        return userName;
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        EventBus.getDefault().register(this);
        commonHelper = new CommonHelper();
        reportChannel();
        LogUtil.logVerbose("Enter in " + getClass().getSimpleName());
        expertInfoProvider = AccountManager.getInstance(getApplicationContext());
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching a destroyed activity; unbinder is set
        // only if setContentView(int) ran.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();

    }


    /**
     * Every registered BaseActivity calls finish when a FinishEvent is posted, so one post closes
     * all open screens of this type; with the default thread mode it runs on the posting thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker marker) {
        onExpertEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (treasureTitleView != null) {
            treasureTitleView.setText(title);
        }
    }

    /**
     * Looks the toolbar up once and installs it as the support action bar; the cached instance
     * skips setup on later calls. Before setContentView it finds nothing, returns null and retries
     * on the next call.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                if (treasureTitleView != null) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }
        }
        return toolbar;
    }

    /**
     * Returns 3 when this user has no stored gesture password, 1 when it is exactly "-", and 2 for
     * any other value. For example, a stored "-" gives 1 and "1236" gives 2.
     */
    public int getGestureLockStatus() {
        int ret = 3;
        String gesturelockpassword = getGesturePassword();
        if (!CommonUtil.isEmpty((Object) gesturelockpassword)) {
            if (gesturelockpassword.equals("-")) {
                ret = 1;
            } else if (!gesturelockpassword.equals("-")) {
                ret = 2;
            }
        }
        return ret;
    }

    /**
     * Entries with fewer than two comma parts are skipped, and a repeated user name keeps its last
     * entry. For example, "u1,1236;u2,-" gives "-" for user u2 and "" for any other user. The
     * current account must be non-null.
     */
    protected String getGesturePassword() {
        String gesturelockpassword = SettingsPrefs
                .getStringOrNull(this, "key_gesturelockpassword");
        if (CommonUtil.isEmpty((Object) gesturelockpassword)) {
            return "";
        }
        // stored as "userName,password" entries separated by ';'
        HashMap<String, String> passwordMap = new HashMap<String, String>();
        String[] pwds = gesturelockpassword.split(";");
        String[] pwd;
        for (String pwdString : pwds) {
            pwd = pwdString.split(",");
            if (pwd.length >= 2) {
                passwordMap.put(pwd[0], pwd[1]);
            }
        }
        String result = passwordMap.get(CaiboApp.getInstance().getCurrentAccount().userName);
        if (CommonUtil.isEmpty((Object) result)) {
            return "";
        } else {
            return result;
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The title view is found before getToolbar runs so that the toolbar can hide the default
     * title. The navigation icon finishes the screen.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        treasureTitleView = (TextView) findViewById(R.id.treasuretitle);
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
            }

        }
        // Binding happens after super.setContentView so the views exist; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
    }

    protected void showLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the channel id itself as the analytics event id, and skips the call when no channel is
     * found.
     */
    protected void reportChannel() {
        String channel_id = ChannelUtil.getChannel(BaseActivity.this);
        if (!TextUtils.isEmpty(channel_id)) {
            MobclickAgent.onEvent(this, channel_id);
        }
    }

    public String getMidImage() {
        String midImage = "";
        if (isLogin()) {
            midImage = CaiboApp.getInstance().getCurrentAccount().mid_image;
        }
        return midImage == null ? "" : midImage;
    }

    /**
     * Confirm sets authType to 51 and calls setAuthType with authSuccess false, so a successful
     * code 0 ends in handleAuthResult rather than onAuthSuccess.
     */
    public void showCompleteInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("为了更好的保护您的账户信息，请先完善您的个人信息");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                authType = 51;
                setAuthType(authType, false);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reads the top activity of the most recent running task and matches with contains, so any
     * class name that includes this class's simple name counts as on top.
     */
    protected boolean isTopActivity() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService
                (Context.ACTIVITY_SERVICE);
        return mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName().contains
                (getClass().getSimpleName());
    }
}
