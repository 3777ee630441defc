/*
 * Lets a user reset a forgotten password by phone number. The user requests an SMS code, which
 * starts a countdown on the code button, then types the code and a new password; the submit button
 * is enabled only while all three fields hold text. Submitting checks the phone prefix and the
 * password rules locally before calling the reset endpoint. On success it stores the returned
 * access token and session id in the app instance and closes the screen. The countdown timer is
 * the one piece of shared state: each new countdown replaces it, and it is cancelled when the
 * activity is destroyed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NewForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etVerification;
    @BindView(R.id.et_pass)
    EditText etPassword;
    @BindView(R.id.tv_get_code)
    TextView btnGetcode;
    @BindView(R.id.btn_register)
    TextView btnOk;
    @BindView(R.id.iv_logo)
    ImageView mLogoIv;

    /**
     * Holds the running countdown, or null when none runs; only startCountDown sets it and only
     * cancelCountDown clears it.
     */
    private CutPriceDetailActivity.CountDownHelper countDownTimer;

    private void startCountDown() {
        // Cancelling first means a second successful code request cannot leave two timers writing
        // to the same button.
        cancelCountDown();

        // The helper gets 60000 ms and a 1000 ms tick. Each tick disables the button and shows
        // whole seconds left through integer division, e.g. 59400 ms remaining shows 59".
        countDownTimer = new CutPriceDetailActivity.CountDownHelper(60000L, 1000L, new CutPriceDetailActivity.CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetcode.setEnabled(false);
                btnGetcode.setText(millisUntilFinished / 1000 + "\"");
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button is enabled again, so a new code can be
                // requested.
                btnGetcode.setText("重新获取");
                btnGetcode.setEnabled(true);
            }
        });
        countDownTimer.start();
    }

    private void submitReset() {
        String phone = CommonUtil.normalize(etPhone.getText().toString());
        String password = etPassword.getText().toString();
        String verification = etVerification.getText().toString();
        // validateForm and checkPasswordStrength are reached only after these three
        // CommonUtil.isEmpty checks pass.
        if (CommonUtil.isEmpty((Object) phone)
                || CommonUtil.isEmpty((Object) password)
                || CommonUtil.isEmpty((Object) verification)) {
            showToast("手机号、验证码或密码不能为空");
            return;
        }

        if (validateForm(phone, password, verification)) {
            showLoading(getString(R.string.str_please_wait));
            // The reset call runs on the io scheduler and its result arrives on the main thread,
            // where the loading dialog and toasts are handled; the stream is composed with the
            // activity's bindToLifecycle.
            apiService.resetPassword(phone, verification, password)
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FastLoginData>() {
                        @Override
                        public void accept(FastLoginData fastLoginData) {
                            dismissLoading();
                            // Only code "0" counts as success, and then the returned token and
                            // session id are saved to the app instance before the screen finishes.
                            // Otherwise the server message is shown if present, else a generic
                            // failure toast.
                            if (fastLoginData != null
                                    && fastLoginData.code != null
                                    && fastLoginData.code.equals("0")) {
                                showToast("重置成功");
                                CaiboApp.getInstance().setAccessToken(fastLoginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(fastLoginData.sessionId);
                                finish();
                            } else if (fastLoginData != null
                                    && !TextUtils.isEmpty(fastLoginData.msg)) {
                                showToast(fastLoginData.msg);
                            } else {
                                showToast("重置失败");
                            }
                        }
                    }, new ToastErrorConsumer(this) {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                            dismissLoading();
                        }
                    });
        }
    }

    @OnClick({R.id.id_back, R.id.btn_register})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick annotation; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.btn_register:
                submitReset();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_forget_pass_word);
        // Both helpers use views from this layout, so they must run after setContentView.
        setupViews();
        initComponent();
    }

    /**
     * Returns true only if every character is a digit and each one differs from the one before it
     * by step. For example, "123" with step 1 and "321" with step -1 pass, while "135" fails at 3.
     * The string must not be empty, because charAt(0) is read first.
     */
    private boolean isSequentialDigits(String password, int step) {
        int start = password.charAt(0);
        if (start < '0' || start > '9') {
            return false;
        }
        int startNumber = start - '0';
        for (int i = 1; i < password.length(); i++) {
            int next = password.charAt(i);
            if (next < '0' || next > '9') {
                return false;
            }
            int nextNumber = next - '0';
            if (nextNumber == startNumber + step) {
                startNumber = nextNumber;
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean validateForm(String phone, String password, String verification) {
        // result stays false unless the phone starts with "1" and checkPasswordStrength returns 0;
        // a failing phone or password shows its own toast.
        boolean result = false;

        if (TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(verification)) {
            showToast("手机号、验证码或密码不能为空");
        }
        if (!phone.startsWith("1")) {
            showToast("手机号不正确");
        } else {
            // A non-zero value is the string resource of the first rule the password breaks; that
            // hint is toasted and the password field shakes.
            int passwordStrengthHintResId = checkPasswordStrength(password);
            if (passwordStrengthHintResId != 0) {
                showToast(getString(passwordStrengthHintResId).toString());
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.register_psw_shake);
                etPassword.startAnimation(shakeAnimation);
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer update the button once the screen is gone.
        cancelCountDown();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initComponent() {
        // Prefills the phone field with the last login name saved in settings, but only when that
        // value is non-empty and all digits, so a non-numeric account name never lands in the
        // phone box.
        String lastAccount = SettingsPrefs.getStringOrDefault(this, "lastAccout_loginname", "");
        if (!TextUtils.isEmpty(lastAccount)) {
            if (lastAccount.matches("\\d*")) {
                etPhone.setText(lastAccount);
            }
        }
    }

    /**
     * Shared by all three inputs, so every text change rechecks whether the submit button may be
     * enabled.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupViews() {
        // The logo is the launcher icon from AppUtil when AppUtils.isSupported allows it, and the
        // default home logo otherwise.
        if (AppUtils.isSupported(this)) {
            mLogoIv.setImageResource(AppUtil.getLauncherIconResId());
        } else {
            mLogoIv.setImageResource(R.drawable.ic_home_logo);
        }

        etPhone.addTextChangedListener(textWatcher);
        etVerification.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        // throttleFirst passes only the first click in each one-second window, so quick repeated
        // taps send a single code request.
        RxView.clicks(btnGetcode).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Object o) -> requestVerifyCode());
    }

    private void updateButtonState() {
        // Enabling depends only on the fields being non-empty; the real phone and password rules
        // are checked on submit.
        if (CommonUtil.isEmpty(etPhone.getText())
                || CommonUtil.isEmpty(etPassword.getText())
                || CommonUtil.isEmpty(etVerification.getText())) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }

    private void requestVerifyCode() {
        String phone = CommonUtil.normalize(etPhone.getText().toString());
        // A code is requested only for an 11-character value starting with "1". A 10-character
        // value, or one starting with "2", gets the error toast and no request is sent.
        if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || phone.length() != 11) {
            showToast("手机号有误，请输入正确号码");
            return;
        }

        showLoading(getString(R.string.str_please_wait));
        apiService.getForgetPasswordVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData getVerifiCodeData) {
                        dismissLoading();
                        // Status "0000" means the code was sent, so the countdown starts and the
                        // server message, or a default text, is toasted. Any other status shows
                        // the server message if there is one, else a failure toast.
                        if (getVerifiCodeData != null
                                && getVerifiCodeData.getStatus().equals("0000")) {
                            startCountDown();
                            if (getVerifiCodeData != null
                                    && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取成功");
                            }
                        } else if (getVerifiCodeData != null
                                && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                            showToast(getVerifiCodeData.getMessage());
                        } else {
                            showToast("获取失败");
                        }
                    }
                }, new ToastErrorConsumer(this));
    }

    /**
     * Returns the string resource of the first rule the password breaks, or 0 if it is acceptable.
     */
    public int checkPasswordStrength(String password) {
        // The rules are tested in order and the first match decides: one digit repeated, any
        // uppercase letter, digits only, a character other than lowercase letters, digits and
        // underscore, consecutive digits, and last a length of 6 to 16. For example, "Abc123" gets
        // the uppercase hint, "abc-12" the character hint, "abc12" the length hint and "abc123"
        // returns 0.
        int passwordStrengthHintResId = 0;
        // The quantifier is built from the length, so for "111111" the pattern becomes
        // ([0-9])\1{5}, one digit followed by five copies of it, and it matches.
        if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
            passwordStrengthHintResId = R.string.password_same_number;
        } else if (password.matches(".*[A-Z].*")) {
            passwordStrengthHintResId = R.string.password_upper_case;
        } else if (password.matches("[0-9]*")) {
            passwordStrengthHintResId = R.string.password_allnum;
        } else if (!password.matches("[a-z0-9_]+")) {
            passwordStrengthHintResId = R.string.password_char_limit;
        } else if (!isSequentialDigits(password, 1) && !isSequentialDigits(password, -1)) {
            if (password.length() >= 6 && password.length() <= 16) {
                passwordStrengthHintResId = 0;
            } else {
                passwordStrengthHintResId = R.string.password_length_limit;
            }
        } else {
            passwordStrengthHintResId = R.string.password_consecutive_number;
        }
        return passwordStrengthHintResId;
    }
}
