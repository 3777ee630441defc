/*
 * Lets the user attach a mobile number to the account. Edits to the phone and code fields decide
 * whether the bind button is enabled. Tapping the get-code view checks the number, requests a code
 * and, once the server accepts, starts a 60-second countdown on that view; tapping bind submits
 * the code. Both requests run on the io scheduler and report on the main thread, and each callback
 * clears the loading indicator it shows. A successful bind posts a MobileBindEvent with the
 * number, stores it in the app's user data and in SettingsPrefs, and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.BindMobileData;
import com.sylevo.cp365.caibodata.VerifyCodeBean;
import com.sylevo.cp365.event.MobileBindEvent;
import com.sylevo.cp365.helper.AbstractCountDownTimer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.util.CommonUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * The bind button starts disabled. Its state is re-evaluated whenever the phone or code text
     * changes.
     */
    private void initComponent() {
        tvBind.setEnabled(false);

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code background only reflects whether any text is present; the
                // 11-character check is left to requestVerifyCode. While a countdown runs, the
                // next onTick puts the disabled background back.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    tvGetCode.setBackgroundResource(R.drawable.bg_bindmobile_nor);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.bg_bind_getcode);
                }
                // updateBindButton is called for every length, so the button follows each edit.
                updateBindButton();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing only the code can enable bind too, provided the phone already passes the
                // check.
                updateBindButton();
            }
        });
    }

    /**
     * 更新确定按钮
     */
    private void updateBindButton() {
        // Bind is enabled only for an 11-character number starting with 1 plus a non-empty code;
        // for example a 10-character phone keeps it disabled whatever the code holds.
        String phone = CommonUtil.normalize(etPhone.getText().toString());
        String code = CommonUtil.normalize(etCode.getText().toString());
        if (phone.startsWith("1") && phone.length() == 11 && !TextUtils.isEmpty(code)) {
            tvBind.setBackgroundResource(R.drawable.bg_changepsw_ok);
            tvBind.setEnabled(true);
        } else {
            tvBind.setBackgroundResource(R.drawable.bg_changepsw_nor);
            tvBind.setEnabled(false);
        }
    }

    //根据输入数据提交绑定
    private void submitBind() {
        // phone is final because the success callback reads it; the request itself sends only the
        // code, the nickname and an empty string.
        final String phone = CommonUtil.normalize(etPhone.getText().toString());
        String code = CommonUtil.normalize(etCode.getText().toString());
        showLoadingView();
        // Same rule as updateBindButton, checked again at submit time.
        if (phone.startsWith("1") && phone.length() == 11 && !TextUtils.isEmpty(code)) {
            apiService.bindMobile(code, getNickName2(), "").compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<BindMobileData>() {
                @Override
                public void accept(BindMobileData result) {
                    hideLoadingView();
                    // Only result 0 counts as success; anything else shows the server message when
                    // there is one.
                    if (result != null && result.result == 0) {
                        showToast("绑定成功");
                        // The event is posted and local state written before finish(), so the new
                        // number is already published and stored when the screen closes.
                        EventBus.getDefault().post(new MobileBindEvent(phone));
                        // updateUserData receives "key,value" strings: the number under mobile and
                        // 1 under isbindmobile.
                        app.updateUserData(new String[]{"mobile," + phone, "isbindmobile,1"});
                        // The same two values are also kept in SettingsPrefs under their own keys.
                        SettingsPrefs.putString(BindMobileActivity.this, "mobilephonenum", phone);
                        SettingsPrefs.putString(BindMobileActivity.this, "isbindmobile_str", "1");
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(result.msg))
                            showToast(result.msg);
                    }
                }
            }, new ToastErrorConsumer(this) {
                @Override
                public void accept(Throwable throwable) {
                    // The loading view is hidden before the toast handler runs; anything the
                    // parent accept throws is swallowed, so the error path ends here.
                    hideLoadingView();
                    try {
                        super.accept(throwable);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    //请求验证码
    private void requestVerifyCode() {
        final String phone = CommonUtil.normalize(etPhone.getText().toString());
        // The number is checked before any dialog is shown, so an invalid one only produces a
        // toast.
        if (phone == null || !phone.startsWith("1") || phone.length() != 11) {
            showToast("手机号有误，请输入正确号码");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在获取，请稍候...");
        builder.setCancelable(false);
        // The user cannot dismiss this dialog; both callbacks close it, so it stays up for the
        // whole request.
        final AlertDialog dialog = builder.show();

        apiService.sendVerifyCode(phone, getNickName2()).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<VerifyCodeBean>() {
            @Override
            public void accept(VerifyCodeBean verifyCodeBean) {
                dismissLoading();
                dialog.dismiss();
                if (verifyCodeBean != null && verifyCodeBean.result == 0) {
                    // The countdown starts only after the server returns result 0: 60 000 ms in
                    // total, with a tick every 1000 ms.
                    new CodeCountDownTimer(60 * 1000, 1000).start();
                    // A server message, when present, replaces the default toast text in both
                    // branches.
                    if (verifyCodeBean == null || TextUtils.isEmpty(verifyCodeBean.msg)) {
                        showToast("获取成功");
                    } else {
                        showToast(verifyCodeBean.msg);
                    }
                } else {
                    if (verifyCodeBean == null || TextUtils.isEmpty(verifyCodeBean.msg))
                        showToast("获取失败");
                    else
                        showToast(verifyCodeBean.msg);
                }
            }
        }, new ToastErrorConsumer(this) {
            @Override
            public void accept(Throwable throwable) {
                // Mirrors the success path: the loading indicator and the dialog are closed before
                // the error toast.
                dismissLoading();
                dialog.dismiss();
                try {
                    super.accept(throwable);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // initComponent uses the bound views, so it runs after setContentView.
        initComponent();
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        // Clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.tv_get_code://获取验证码
                requestVerifyCode();
                break;
            case R.id.tv_bind:
                submitBind();
                break;
        }
    }

    /**
     * Drives the get-code view while a code is pending: each tick disables it and shows the whole
     * seconds left, and the end restores it for another request.
     */
    class CodeCountDownTimer extends AbstractCountDownTimer {

        /**
         * @param millisInFuture    表示以「毫秒」为单位倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickability and the active background that onTick replaced.
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
            tvGetCode.setBackgroundResource(R.drawable.bg_bind_getcode);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // When the activity is finishing, the timer stops itself instead of touching the
            // views.
            if (isFinishing()) {
                cancel();
            } else {
                tvGetCode.setClickable(false);
                tvGetCode.setBackgroundResource(R.drawable.bg_bindmobile_nor);
                // Integer division truncates, so a tick with 59 500 ms left shows 59S.
                tvGetCode.setText(millisUntilFinished / 1000 + "S");
            }
        }
    }
}
