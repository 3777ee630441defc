/*
 * Signs a user in by SMS code, by account and password, or through WeChat authorization, then
 * stores the account and starts the post-login services. doLogin picks loginByVerifyCode or
 * loginByPassword from isPasswordLogin. Both save an Account, write the current_account,
 * lastAccout_loginname and logintype preferences, and start the services. They then either finish
 * or, when the account has no nickname, go through onLoginSuccess, checkNickname and
 * loginWithNickName to assign one. For WeChat, a WechatLoginEvent carries an auth code;
 * WechatAuthTask trades it for a token, fetches the profile and passes it to ssoLogin with type
 * "10". Every RxJava request runs on the io scheduler and delivers its result on the main thread.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.common.wxapi.MyConstants;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.CheckNicknameData;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.LoginCheckNickNameData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.event.WechatLoginEvent;
import com.sylevo.cp365.service.ExpertLoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.windo.common.util.json.JsonException;
import com.windo.common.util.json.JsonObjectWrapper;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.UserAgentBaseState;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited members that are not declared here: apiService, dataRepository, showLoading,
 * showDialog, dismissLoading, showToast and bindToLifecycle. Each login flow shows the loading
 * dialog before its request and relies on the result callback or onRequestFailed to dismiss it.
 */
public class TheLoginActivity extends BaseActivity {

    @BindView(R.id.login_x_iv)
    ImageView mLoginXIv;
    @BindView(R.id.login_space_view)
    View mLoginSpaceView;
    @BindView(R.id.login_title_tv)
    TextView mLoginTitleTv;
    @BindView(R.id.edit_0)
    EditText mEdit0;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.edit_1)
    EditText mEdit1;
    @BindView(R.id.do_login_tv)
    TextView mDoLoginTv;
    @BindView(R.id.change_way_tv)
    TextView mChangeWayTv;
    @BindView(R.id.wechat_iv)
    ImageView mWechatIv;
    @BindView(R.id.sso_ll)
    LinearLayout mSsoLl;
    /**
     * False means SMS-code mode, which is where the screen starts. It is flipped only by the
     * change-way click and is read by initComponent, doLogin, the get-code click and the
     * account-field focus listener.
     */
    private boolean isPasswordLogin = false;
    /**
     * Set by registerWechat in onCreate; loginByWechat still checks for null before using it.
     */
    private IWXAPI wxApi;

    /**
     * Non-null only while a resend countdown is running; startCountDown and cancelCountDown keep
     * at most one alive.
     */
    private CutPriceDetailActivity.CountDownHelper countDownTimer;

    /**
     * Asks the server whether the trimmed account field names a registered account. Success stays
     * silent; only a non-null reply whose code is not "0000" shows a toast, using the server
     * message or a fallback saying the phone or nickname is not registered.
     */
    private void checkAccountName() {
        String nickName = mEdit0.getText().toString().trim();
        apiService.checkLoginNickName(nickName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginCheckNickNameData>() {
                    @Override
                    public void accept(LoginCheckNickNameData checkNicknameData) {
                        if (checkNicknameData!=null&&!"0000".equals(checkNicknameData.getCode())){
                            if (!TextUtils.isEmpty(checkNicknameData.getMessage())) {
                                showToast(checkNicknameData.getMessage());
                            }else {
                                showToast("该手机号（昵称）还没有注册过哦");
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Sends an empty extras bundle, so onCreate sees a non-null bundle in which RELOGIN defaults
     * to false and no re-login toast appears.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TheLoginActivity.class);
        Bundle bundle = new Bundle();
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    // 绑定代理与用户
    private void bindAgent(String userId) {
        // Uses the stored agent_name; when it is missing or empty, no request is made. The reply
        // is ignored and only a failure surfaces, through ErrorToastHandler.
        String agent_name = SettingsPrefs.getStringOrNull(this, "agent_name");
        if (!TextUtils.isEmpty(agent_name)) {
            ExpertApiClient.getInstance().getAgentBaseState("zjtjIndexService,bindAgentAndUserRel", userId, agent_name)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserAgentBaseState>() {
                        @Override
                        public void accept(UserAgentBaseState userAgentBaseState) {
                        }
                    }, new ErrorToastHandler(this));
        }
    }

    private void checkNickname(final String userId, final String nickname, final String logintype) {
        // The candidate nickname is the given name with "dqty" in front, so "abc" becomes
        // "dqtyabc".
        final String dqty = "dqty" + nickname;
        apiService.checkNickname(dqty)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckNicknameData>() {
                    @Override
                    public void accept(CheckNicknameData checkNicknameData) {
                        if (checkNicknameData != null) {
                            // "0000" means the candidate is accepted as is. "0001" means it is
                            // taken, and the first server suggestion is used instead. If there is
                            // no suggestion, or any other code comes back, the loading dialog is
                            // closed and the server message is shown. A null reply does nothing.
                            if (checkNicknameData.getCode().equals("0000")) {
                                loginWithNickName(userId, nickname, dqty, logintype);
                            } else if (checkNicknameData.getCode().equals("0001")) {
                                if (checkNicknameData.getReNickNames().size() > 0) {
                                    loginWithNickName(userId, nickname, checkNicknameData.getReNickNames().get(0), logintype);
                                } else {
                                    dismissLoading();
                                    showToast(checkNicknameData.getMessage());
                                }
                            } else {
                                dismissLoading();
                                showToast(checkNicknameData.getMessage());
                            }
                        }
                    }
                }, this::onRequestFailed);
    }

    /**
     * The loading dialog shown here stays up until checkNickname or loginWithNickName dismisses
     * it. bindAgent and checkNickname start one after the other, but neither waits for the other's
     * result.
     */
    private void onLoginSuccess(final String userId, final String nickname, String str, final String logintype) {
        showLoading(getString(R.string.str_please_wait));
        bindAgent(userId);
        checkNickname(userId, nickname, logintype);
    }

    private void initComponent() {
        // Both fields are cleared first, so switching modes throws away whatever was typed.
        mEdit0.setText("");
        mEdit1.setText("");
        if (isPasswordLogin) {
            mLoginTitleTv.setText("账户密码登录");
            mEdit0.setHint("请输入用户名或手机号");
            mEdit1.setHint("请输入密码");
            mGetCodeTv.setText("忘记密码");
            mChangeWayTv.setText("验证码登录");

            mEdit0.setInputType(InputType.TYPE_CLASS_TEXT);
            // The password variation only hides input when combined with the text class.
            mEdit1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            // Password mode pre-fills the account field with the last saved login name, if there
            // is one.
            String loginname = SettingsPrefs.getStringOrDefault(this, "lastAccout_loginname", "");
            if (!TextUtils.isEmpty(loginname)) {
                mEdit0.setText(loginname);
            }
        } else {
            mLoginTitleTv.setText("验证码登录");
            mEdit0.setHint("请输入手机号");
            mEdit1.setHint("请输入验证码");
            mGetCodeTv.setText("获取验证码");
            mChangeWayTv.setText("账户密码登录");

            // Phone and number input types bring up numeric keyboards for the SMS-code form.
            mEdit0.setInputType(InputType.TYPE_CLASS_PHONE);
            mEdit1.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    private void loginByVerifyCode(final Context context) {
        final String phoneNum = CommonUtil.normalize(mEdit0.getText().toString());
        String verifyCode = CommonUtil.normalize(mEdit1.getText().toString());
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(verifyCode)) {
            showToast("手机号或验证码不能为空");
            return;
        }

        // This only checks that the number starts with "1"; unlike requestVerifyCode, it does not
        // check the length of 11.
        if (!phoneNum.startsWith("1")) {
            showToast("手机号有误，请重新输入");
            return;
        }


        showLoading(getString(R.string.str_please_wait));
        apiService.fastLogin(phoneNum, verifyCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FastLoginData>() {
                    @Override
                    public void accept(FastLoginData fastLoginData) {
                        dismissLoading();
                        // This endpoint reports success as code "0", while the nickname and SMS
                        // endpoints use "0000".
                        if (fastLoginData != null && fastLoginData.code != null && fastLoginData.code.equals("0")) { // 登录成功
                            CaiboApp.getInstance().setAccessToken(fastLoginData.accesstoken);
                            CaiboApp.getInstance().setSessionId(fastLoginData.sessionId);
                            // If userInfo is null, the token and session id are kept, but no
                            // account is saved and the screen stays open with no message.
                            UserInfo userInfo = fastLoginData.userInfo;
                            Log.e("LoginActivity", "++++fastLoginData.activityGold+++" + fastLoginData.activityGold);
                            if (userInfo != null) {
                                Account account = new Account();
                                account.image = userInfo.image;
                                account.big_img = userInfo.big_image;
                                Log.e("LoginActivity", "-+-+userInfo.mid_image" + userInfo.mid_image);
                                account.mid_image = userInfo.mid_image;
                                account.small_image = userInfo.sma_image;
                                account.trueName = userInfo.true_name;
                                account.identitynumber = userInfo.id_number;
                                account.userId = userInfo.id;
                                account.userName = userInfo.user_name;
                                account.nickName = userInfo.nick_name;
                                account.unionStatus = userInfo.unionStatus;
                                // Falls back to the typed phone number when the server returns no
                                // mobile number.
                                if (!TextUtils.isEmpty(userInfo.mobile)) {
                                    account.mobile = userInfo.mobile;
                                } else {
                                    account.mobile = phoneNum;
                                }
                                account.register_source = userInfo.register_source;
                                account.authentication = userInfo.authentication;
                                account.isBindMobile = userInfo.isbindmobile;
                                // Must run before the preferences and services below, since
                                // current_account points at the row saved here.
                                // lastAccout_loginname gets the nickname, which may be empty.
                                // logintype "0" marks a local login, as opposed to the SSO type
                                // string.
                                dataRepository.saveAccount(account);
                                SettingsPrefs.putString(context, "current_account", userInfo.id);
                                SettingsPrefs.putString(context, "lastAccout_loginname", userInfo.nick_name);
                                //本地登录
                                SettingsPrefs.putString(context, "logintype", "0");
                                // Three services start here: the account saver, BackgroundService
                                // and the expert login service.
                                Intent intent = new Intent(context, LoginSaveIntentService.class);
                                startService(intent);
                                Intent intent1 = new Intent(context, BackgroundService.class);
                                startService(intent1);
                                Intent intent2 = new Intent(context, ExpertLoginIntentService.class);
                                startService(intent2);
                                showToast("登录成功");
                                setResult(Activity.RESULT_OK);
                                //没有昵称user_name 重写
                                if (TextUtils.isEmpty(userInfo.nick_name)) {
                                    // Without a nickname the screen stays open and the nickname
                                    // flow runs. The arguments go in order user_name then id, so
                                    // the "dqty" candidate is built from the id; for id "123" it
                                    // is "dqty123".
                                    onLoginSuccess(userInfo.user_name, userInfo.id, userInfo.nick_name, "");
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            if (fastLoginData != null && !TextUtils.isEmpty(fastLoginData.msg)) {
                                showToast(fastLoginData.msg);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Calls setNickNameForUnion with a fixed "1" flag. On code "0" it stores the new access token,
     * but no session id. It then updates four columns of the account row keyed by the returned
     * userId, rewrites current_account and logintype, starts the save and expert services, and
     * closes the screen. Any other code shows the server msg.
     */
    private void loginWithNickName(String userId, String mobile, String nickName, final String logintype) {

        apiService.setNickNameForUnion(userId, mobile, nickName, "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NickNameForUnionData>() {
                    @Override
                    public void accept(NickNameForUnionData nickNameForUnionData) {
                        dismissLoading();
                        if (nickNameForUnionData.code.equals("0")) {
                            CaiboApp.getInstance().setAccessToken(nickNameForUnionData.accesstoken);

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", nickNameForUnionData.userId);//用户编号
                            contentValues.put("mid_image", nickNameForUnionData.mid_image);//用户头像(url)
                            contentValues.put("nick_name", nickNameForUnionData.nick_name);//昵称
                            contentValues.put("user_name", nickNameForUnionData.user_name);//用户名
                            // The row is updated rather than saved anew, so it must already exist
                            // from the earlier saveAccount or ssoLogin call.
                            dataRepository.updateAccount(nickNameForUnionData.userId, contentValues);

                            SettingsPrefs.putString(TheLoginActivity.this, "current_account", nickNameForUnionData.userId);

                            SettingsPrefs.putString(TheLoginActivity.this, "logintype", logintype);
                            //保存账户数据
                            Intent intent = new Intent(TheLoginActivity.this, LoginSaveIntentService.class);
                            startService(intent);
                            Intent intent2 = new Intent(TheLoginActivity.this, ExpertLoginIntentService.class);
                            startService(intent2);
                            // The screen closes 800 ms after success, through an RxJava timer,
                            // instead of at once.
                            Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    finish();
                                }
                            });

                        } else {
                            showToast(nickNameForUnionData.msg);
                        }

                    }
                }, this::onRequestFailed);

    }

    /**
     * Safe to call repeatedly; nulling the field lets startCountDown, the mode switch and
     * onDestroy all call it without checking first.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void loginByPassword(final Context context) {
        final String loginname = CommonUtil.normalize(mEdit0.getText().toString());
        final String password = CommonUtil.normalize(mEdit1.getText().toString());
        if (TextUtils.isEmpty(loginname) || TextUtils.isEmpty(password)) {
            showToast("用户名或密码不能为空");
            return;
        }
        // The typed login name is saved before the request, so it is pre-filled next time even if
        // the login fails. After a successful login it is overwritten with the nickname.
        SettingsPrefs.putString(this, "lastAccout_loginname", loginname);
        showLoading(getString(R.string.str_please_wait));

        apiService.login(loginname, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginData>() {
                    @Override
                    public void accept(LoginData loginData) {
                        dismissLoading();
                        // Success is code "0"; a null reply or any other code falls through to the
                        // error toast.
                        if (loginData != null && loginData.code.equals("0")) {
                            //用户数据
                            CaiboApp.getInstance().setAccessToken(loginData.accesstoken);
                            CaiboApp.getInstance().setSessionId(loginData.sessionId);
                            UserInfo userInfo = loginData.userInfo;
                            if (userInfo != null) {
                                Account account = new Account();
                                account.image = userInfo.image;
                                account.big_img = userInfo.big_image;
                                account.mid_image = userInfo.mid_image;
                                account.small_image = userInfo.sma_image;
                                account.trueName = userInfo.true_name;
                                account.identitynumber = userInfo.id_number;
                                account.userId = userInfo.id;//用户编号
                                account.userName = userInfo.user_name;
                                account.nickName = userInfo.nick_name;
                                account.unionStatus = userInfo.unionStatus;
                                account.mobile = userInfo.mobile;
                                account.register_source = userInfo.register_source;
                                account.authentication = userInfo.authentication;
                                account.isBindMobile = userInfo.isbindmobile;
                                dataRepository.saveAccount(account);
                                SettingsPrefs.putString(context, "current_account", userInfo.id);
                                SettingsPrefs.putString(context, "lastAccout_loginname", userInfo.nick_name);
                                //本地登录
                                SettingsPrefs.putString(context, "logintype", "0");
                                //保存账户数据
                                Intent intent = new Intent(context, LoginSaveIntentService.class);
                                startService(intent);
                                Intent intent1 = new Intent(context, BackgroundService.class);
                                startService(intent1);
                                Intent intent2 = new Intent(context, ExpertLoginIntentService.class);
                                startService(intent2);
                                //提示
                                showToast("登录成功");
                                setResult(Activity.RESULT_OK);
                                // Only warns and never blocks the login. For login name "alice"
                                // with password "alice", or any all-digit password, a "password
                                // needs changing" toast follows the success toast.
                                if (AppUtils.isNumeric(password) || password.equals(loginname)) {
                                    showToast("需要修改密码");
                                }

                                // Same split as the SMS flow: no nickname leads into the nickname
                                // setup, otherwise the screen closes.
                                if (TextUtils.isEmpty(userInfo.nick_name)) {
                                    onLoginSuccess(userInfo.user_name, userInfo.id, userInfo.nick_name, "");
                                } else {
                                    finish();
                                }


                            }
                        } else {
                            if (loginData != null && !TextUtils.isEmpty(loginData.msg)) {
                                showToast(loginData.msg);
                            } else {
                                showToast("密码有误，请重试");
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    private void startCountDown() {
        cancelCountDown();
        // Counts down 60 000 ms in 1000 ms ticks; onFinish shows the retry text and re-enables the
        // button.
        countDownTimer = new CutPriceDetailActivity.CountDownHelper(60 * 1000, 1000, new
                CutPriceDetailActivity.CountDownHelper.CountDownListener() {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mGetCodeTv.setEnabled(false);
                        // Shows whole seconds left followed by a double-quote mark; 59 500 ms
                        // remaining shows as 59".
                        mGetCodeTv.setText(millisUntilFinished / 1000 + "\"");
                    }

                    @Override
                    public void onFinish() {
                        mGetCodeTv.setText("重新获取");
                        mGetCodeTv.setEnabled(true);
                    }
                });
        countDownTimer.start();

    }

    /**
     * Registers the app id so that later sendReq calls from loginByWechat can reach the WeChat
     * app.
     */
    private void registerWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, MyConstants.WeChat_APP_ID, false);
        wxApi.registerApp(MyConstants.WeChat_APP_ID);
    }

    private void requestVerifyCode() {
        final String phoneNum = CommonUtil.normalize(mEdit0.getText().toString());
        // Requires exactly 11 characters starting with "1"; a 10-digit "1381234567" is rejected
        // before any request.
        if (TextUtils.isEmpty(phoneNum) || !phoneNum.startsWith("1") || phoneNum.length() != 11) {
            showToast("手机号有误，请输入正确号码");
            return;
        }
        showDialog(R.string.str_please_wait);
        apiService.getVerifyCode(phoneNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData getVerifiCodeData) {
                        dismissLoading();
                        // The countdown starts only on status "0000", so after a failed request
                        // the button stays enabled and can be tapped again at once.
                        if (getVerifiCodeData != null && "0000".equals(getVerifiCodeData.getStatus())) {
                            startCountDown();
                            if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取成功");
                            }
                        } else {
                            if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取失败");
                            }
                        }

                    }
                }, new ToastErrorConsumer());
    }

    /**
     * The WechatAuthTask path calls this from an OkHttp callback thread; observeOn still brings
     * the result to the main thread. A stored token replaces the current one only when it is
     * non-empty.
     */
    public void ssoLogin(final String type, final String openId, final String tokenid, final String nickName,
                         final String sex, final String headimgUrl, final Context context) {
        apiService.ssoUnionLogin(type, openId, tokenid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SSOUnionLoginData>() {
                    @Override
                    public void accept(SSOUnionLoginData sSOUnionLoginData) {
                        dismissLoading();
                        // The cast picks the Object overload of CommonUtil.isEmpty.
                        if (!CommonUtil.isEmpty((Object) sSOUnionLoginData.accesstoken)) {
                            CaiboApp.getInstance().setAccessToken(sSOUnionLoginData.accesstoken);
                        }

                        // Reply type "1" leads into the nickname setup through onLoginSuccess:
                        // userName goes in the userId slot, and the reply's nickname is used,
                        // falling back to the WeChat nickname when empty. Reply type "0" saves a
                        // complete account and closes the screen. Any other type shows a failure
                        // toast.
                        if (sSOUnionLoginData.type.equals("1")) {
                            SettingsPrefs.putString(context, "lastAccout_loginname",
                                    sSOUnionLoginData.nickName);
                            SettingsPrefs.putString(context, "current_account", sSOUnionLoginData.userId);

                            SettingsPrefs.putString(context, "logintype", type);

                            onLoginSuccess(sSOUnionLoginData.userName,
                                    sSOUnionLoginData.userId,
                                    TextUtils.isEmpty(sSOUnionLoginData.nickName) ? nickName :
                                            sSOUnionLoginData.nickName, type);

                        } else if (sSOUnionLoginData.type.equals("0")) {
                            // Unlike the password and SMS flows, the account row here is built
                            // from the SSO reply, and only its id, names, union status, image and
                            // bind flag are filled in.
                            Account account = new Account();
                            account.userId = sSOUnionLoginData.userId;
                            account.nickName = sSOUnionLoginData.nickName;

                            account.unionStatus = sSOUnionLoginData.untion_status;
                            account.userName = sSOUnionLoginData.userName;
                            account.trueName = sSOUnionLoginData.trueName;
                            account.mid_image = sSOUnionLoginData.midImage;
                            account.isBindMobile = sSOUnionLoginData.isBindMobile;
                            dataRepository.saveAccount(account);

                            // The bind-mobile flag is also kept as a separate preference string.
                            SettingsPrefs.putString(context, "isbindmobile_str", sSOUnionLoginData.isBindMobile);

                            SettingsPrefs.putString(context, "current_account", account.userId);
                            SettingsPrefs.putString(context, "lastAccout_loginname", sSOUnionLoginData.nickName);

                            SettingsPrefs.putString(context, "logintype", type);

                            // This path also starts SessionIdIntentService, which the other flows
                            // do not start; the SSO reply gives no session id to store here.
                            startService(new Intent(context, SessionIdIntentService.class));

                            //保存账户数据
                            Intent intent = new Intent(context, LoginSaveIntentService.class);
                            startService(intent);
                            Intent intent2 = new Intent(context, ExpertLoginIntentService.class);
                            startService(intent2);
                            showToast(getString(R.string.login_succeed));
                            finish();
                        } else {
                            showToast("登录失败");
                        }
                    }
                }, this::onRequestFailed);

    }

    // 打开用户协议页面
    @OnClick(2131755753)
    void agreement1() {
        // Opens the agreement page in the in-app web screen, titled "用户协议-" followed by the app
        // label.
        startActivity(CustomWebActivity.buildIntent(this, "http://www.agreement.example/xieyi/ysxieyi.shtml",
                "用户协议-" + AppUtils.getAppLabel(this)));
    }

    // 打开用户协议页面
    @OnClick(2131755754)
    void agreement2() {
        // Same as agreement1, but with a different agreement page.
        startActivity(CustomWebActivity.buildIntent(this, "http://www.agreement.example/xieyi/mobilenew.shtml",
                "用户协议-" + AppUtils.getAppLabel(this)));
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through here, including the X icon and the blank area, so each one
        // plays push_bottom_out with no enter animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * The login button's meaning follows the current mode.
     */
    @OnClick(R.id.do_login_tv)
    void doLogin() {
        if (isPasswordLogin) {
            loginByPassword(this);
        } else {
            loginByVerifyCode(this);
        }

    }

    @OnClick(R.id.wechat_iv)
    void loginByWechat() {
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope is what allows the later userinfo request to return the
            // nickname, sex and avatar.
            req.scope = "snsapi_userinfo";
            // The state is a random UUID plus a fixed suffix, so each request carries a different
            // value.
            req.state = UUID.randomUUID() + "wechat_login_byCp365";
            wxApi.sendReq(req);
        } else {
            showToast("未安装微信");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_login);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A RELOGIN extra set to true shows a toast saying to sign in again for security
            // reasons.
            boolean relogin = bundle.getBoolean("RELOGIN", false);
            if (relogin) {
                showToast("基于安全因素，请重新登录");
            }
        }

        Window window = this.getWindow();
        // setStatusBarColor exists only from API 21 on, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The WeChat sign-in row is always shown.
        mSsoLl.setVisibility(View.VISIBLE);
        initComponent();

        registerWechat();

        // Both the X icon and the blank space outside the form close the screen.
        mLoginXIv.setOnClickListener(view -> finish());
        mLoginSpaceView.setOnClickListener(view -> finish());

        // 切换登录方式
        com.jakewharton.rxbinding2.view.RxView.clicks(mChangeWayTv).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The throttle drops taps within 300 ms of the last one. Switching modes
                        // cancels any countdown and re-enables the get-code view, because in
                        // password mode it becomes "forgot password" and must be clickable. Then
                        // the form is rebuilt for the new mode.
                        cancelCountDown();
                        mGetCodeTv.setEnabled(true);
                        isPasswordLogin = !isPasswordLogin;
                        initComponent();
                    }
                });

        // 密码登录时为忘记密码，验证码登录时为获取验证码
        com.jakewharton.rxbinding2.view.RxView.clicks(mGetCodeTv).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The 1000 ms throttle keeps a double tap from sending two code requests
                        // or opening two forgot-password screens.
                        if (isPasswordLogin) {
                            startActivity(new Intent(TheLoginActivity.this, NewForgetPassWordActivity.class));
                        } else {
                            requestVerifyCode();
                        }
                    }
                });

        mEdit0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only in password mode, when the account field loses focus. "13800000000" is
                // checked against the server, while "138" gets a wrong-length toast. "alice" does
                // not start with a digit, so it is checked as a nickname. "9abc" starts with a
                // digit other than 1 and is skipped. An empty field shows a toast.
                if (isPasswordLogin && !hasFocus) {
                    if (!TextUtils.isEmpty(mEdit0.getText().toString().trim())) {
                        if (mEdit0.getText().toString().trim().startsWith("1")) {
                            if (mEdit0.getText().toString().trim().length() == 11) {
                                checkAccountName();
                            } else {
                                showToast("手机号位数不对，请重新输入");
                            }
                        } else {
                            // The regex matches the whole trimmed string when its first character
                            // is a digit.
                            if (!mEdit0.getText().toString().trim().matches("\\d.*")) {
                                checkAccountName();
                            }
                        }
                    } else {
                        showToast("手机号/昵称不能为空");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's ticks from updating the views of a destroyed screen.
        cancelCountDown();
    }

    /** A request failed: the loading dialog goes and the error is shown. */
    private void onRequestFailed(Throwable throwable) {
        dismissLoading();
        new ToastErrorConsumer().accept(throwable);
    }

    /** A WeChat login step failed: the loading dialog goes and the user is told. */
    private void onWechatLoginFailed() {
        dismissLoading();
        showToast("登录失败");
    }

    /**
     * Delivered on the main thread, so showLoading can run directly. The token exchange then moves
     * to a background thread in the AsyncTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(final WechatLoginEvent event) {
        showLoading(getString(R.string.str_please_wait));
        WechatAuthTask wechatAccessTokenTask = new WechatAuthTask();
        wechatAccessTokenTask.execute(event.getCode());
    }

    /**
     * doInBackground returns the raw token response, "error" for a non-200 status or "exception"
     * for an I/O failure; onPostExecute handles it on the main thread.
     */
    public class WechatAuthTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            return requestAccessToken(strings);
        }

        protected String requestAccessToken(String... params) {
            String response = "";
            String code = params[0];
            // Builds the OAuth access_token request from the app id, the app secret, the auth code
            // and grant_type authorization_code.
            StringBuilder url = new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?");
            url.append("appid=").append(MyConstants.WeChat_APP_ID).append("&secret=");
            url.append(MyConstants.WeChat_AppSecret).append("&code=").append(code).append("&grant_type=authorization_code");
            HttpGet httpGet = new HttpGet(url.toString());
            httpGet.getParams().getParameter("true");
            HttpClient httpClient = new DefaultHttpClient();

            try {
                HttpResponse httpResponse = httpClient.execute(httpGet);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    // Lines are joined with no separators, which is harmless for a JSON body.
                    for (String line = null; (line = bufferedReader.readLine()) != null; ) {
                        response += line;
                    }
                    inputStream.close();
                    bufferedReader.close();
                } else {
                    response = "error";
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                response = "exception";
            } catch (IOException e) {
                e.printStackTrace();
                response = "exception";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            onAccessTokenReceived(s);
        }

        protected void onAccessTokenReceived(String response) {
            super.onPostExecute(response);
            // 判断是否从微信获取到响应信息
            if (!response.equals("error") && !response.equals("exception")) {
                try {
                    JsonObjectWrapper jsonObj = new JsonObjectWrapper(response);

                    // 微信开放平台授权接口调用凭证
                    final String accessToken;
                    // 普通用户的标识，对当前开发者帐号唯一
                    final String openId;

                    // optString yields an empty string for a missing key, so a response without a
                    // token still goes on to the userinfo call.
                    accessToken = jsonObj.optString("access_token");
                    openId = jsonObj.optString("openid");
                    // The openid and token are stored before the profile is fetched, so they are
                    // kept even if the later steps fail.
                    SettingsPrefs.putString(TheLoginActivity.this, "wechatopenid", openId);
                    SettingsPrefs.putString(TheLoginActivity.this, "wechattoken", accessToken);


                    String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;

                    // OkHttp runs its callbacks on its own thread, so the failure paths switch to
                    // the UI thread with runOnUiThread before touching the dialog.
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure on the userinfo request closes the dialog and
                            // shows the login-failed toast.
                            runOnUiThread(TheLoginActivity.this::onWechatLoginFailed);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {

                                // Any failure while reading or parsing the profile, including a
                                // missing field, lands in the catch below.
                                String respBody = response.body().string();
                                JsonObjectWrapper jsonObj = new JsonObjectWrapper(respBody);

                                final String nickName = jsonObj.getString("nickname");
                                // Reads sex through get().toString() so that a numeric or a string
                                // value both parse; a non-numeric value throws and is reported as
                                // a failed login.
                                final int sex = Integer.parseInt(jsonObj.get("sex").toString());
                                final String headimgUrl = jsonObj.getString("headimgurl");
                                // Type "10" marks a WeChat login; this value is also what ssoLogin
                                // stores as logintype.
                                ssoLogin("10", openId, accessToken, nickName, sex + "", headimgUrl, TheLoginActivity.this);

                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(TheLoginActivity.this::onWechatLoginFailed);
                            }
                        }
                    });


                } catch (JsonException e) {
                    e.printStackTrace();
                    // This already runs on the main thread from onPostExecute, so the failure
                    // handler is called directly.
                    onWechatLoginFailed();
                }
            } else {
                // Reached when the token request returned a non-200 status or threw an I/O error.
                onWechatLoginFailed();
            }
        }
    }
}
