/*
 * Lets a signed-in user change the password through three fields: old password, new password and
 * its repeat. A shared text watcher re-evaluates the submit button after every edit and enables it
 * only when the fields are long enough. Pressing it runs submitPasswordChange, which applies local
 * checks in a fixed order, shows a toast and clears fields on the first failure, and otherwise
 * sends a ChangePswRequest. onRequestSuccess then handles the server's result code.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.response.ChangePswResult;

/**
 * 修改密码
 */
public class ChangePswActivity extends com.sylevo.caibo.activity.BaseActivity {

    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new1)
    EditText etNew1;
    @BindView(R.id.et_new2)
    EditText etNew2;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Set to true just before the request is sent; onRequestSuccess uses it to choose the message
     * for result code 2.
     */
    private boolean submitPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        setTitleText("");
        ButterKnife.bind(this);
        initTitleBar();
        bindInputWatchers();
    }

    /**
     * One watcher is shared by all three fields, so an edit in any of them updates the button.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    private void bindInputWatchers() {
        tvOk.setEnabled(false);
        etOld.addTextChangedListener(inputWatcher);
        etNew1.addTextChangedListener(inputWatcher);
        etNew2.addTextChangedListener(inputWatcher);
    }

    // 非数字字符跳过，只比较相邻的数字
    private boolean isConsecutiveDigits(String pswNew, int diff) {
        // Returns false at once when the first character is not a digit. The string must be
        // non-empty; validatePassword only calls this after its regex has required at least one
        // character.
        int one = pswNew.charAt(0);
        if (one < 48 || one > 57) {
            return false;
        }
        // Non-digits are skipped. Each later digit must equal the previous digit plus diff, e.g.
        // "1a2b3" with diff 1 or "654" with diff -1 gives true. A lone digit, as in "1abcdef", is
        // no sequence.
        boolean followed = false;
        for (int i = 1; i < pswNew.length(); i++) {
            int ii = pswNew.charAt(i);
            if (ii >= 48 && ii <= 57) {
                if (ii != one + diff) {
                    return false;
                }
                one = ii;
                followed = true;
            }
        }
        return followed;
    }

    /**
     * Enabled only when the old password is non-empty and both new fields hold at least six
     * characters; for example, a five-character new password keeps the button disabled with the
     * plain background.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(etOld.getText()) && etNew1.getText().length() > 5
                && !TextUtils.isEmpty(etNew1.getText()) && etNew1.getText().length() > 5
                && !TextUtils.isEmpty(etNew2.getText()) && etNew2.getText().length() > 5) {
            tvOk.setBackgroundResource(R.drawable.bg_changepsw_ok);
            tvOk.setEnabled(true);
        } else {
            tvOk.setBackgroundResource(R.drawable.bg_changepsw_nor);
            tvOk.setEnabled(false);
        }
    }

    /**
     * Compares the trimmed new password with the user name exactly, case included.
     */
    private boolean isSameAsUsername(String userName) {
        return userName.equals(etNew1.getText().toString().trim());
    }

    /**
     * True when at least one character is not a digit; the empty string counts as all digits and
     * gives false.
     */
    private boolean isNotAllDigits(String newPass) {
        return !newPass.matches("[0-9]*");
    }

    /**
     * Checks run in this order: empty fields, a mismatch between the two new fields, same as user
     * name, all digits, same as old password, then validatePassword. The first failure shows a
     * message, clears fields and moves focus. Only when every check passes is the request sent
     * with the trimmed old and new passwords.
     */
    private void submitPasswordChange() {
        //需要一系列的判断
        if (etOld.getText().length() == 0 || etNew1.getText().length() == 0 || etNew2.getText().length() == 0) {
            showToast("请输入完整的修改密码信息");
        } else {
            if (!isNewPasswordConfirmed()) {
                showToast("您的输入有误，请重新输入。");
                etOld.getText().clear();
                etNew1.getText().clear();
                etOld.requestFocus();
                etNew2.getText().clear();
            } else if (isSameAsUsername(getUserName())) {
                showToast("密码不能与用户名重复。");
                etNew1.getText().clear();
                etNew2.getText().clear();
                etNew1.requestFocus();
            } else if (!isNotAllDigits(etNew1.getText().toString().trim())) {
                showToast("密码不能由纯数字构成，请输入6-16位字符。");
                etNew1.getText().clear();
                etNew2.getText().clear();
                etNew1.requestFocus();
            } else if (isSamePassword(etOld.getText().toString().trim(),
                    etNew1.getText().toString().trim())) {
                showToast("新密码不能与原密码重复");
                etNew1.getText().clear();
                etNew2.getText().clear();
                etOld.getText().clear();
                etOld.requestFocus();
            } else {
                // validatePassword returns the string resource id of the failure, or 0 when the
                // password passes.
                int index = validatePassword(etNew1.getText().toString().trim());
                if (index == R.string.password_same_number) {
                    showToast(getString(index));
                    etNew1.getText().clear();
                    etNew2.getText().clear();
                    etNew1.requestFocus();
                } else if (index == R.string.password_consecutive_number) {
                    Toast.makeText(this, index, Toast.LENGTH_SHORT).show();
                    etNew1.getText().clear();
                    etNew2.getText().clear();
                    etNew1.requestFocus();
                } else if (index == R.string.password_length_limit || index == R.string.password_feifa) {
                    Toast.makeText(this, index, Toast.LENGTH_SHORT).show();
                    etNew1.getText().clear();
                    etNew2.getText().clear();
                    etNew1.requestFocus();
                } else {
                    // Marked before the request goes out, so a later result code 2 is reported as
                    // wrong input.
                    submitPending = true;
                    requestManager.send(getCallback(), ChangePswRequest.create(getUserId2(), getSessionId(), etOld.getText().toString().trim(),
                            etNew1.getText().toString().trim()));
                }
            }
        }
    }

    private boolean isNewPasswordConfirmed() {
        return etNew1.getText().toString().trim().equals(etNew2.getText().toString().trim());
    }

    @Override
    public void onRequestSuccess(int what, Message msg) {
        // Only responses tagged 1105 are handled. Code 1 shows success and closes the screen; code
        // 2 clears the fields when a submit is pending and otherwise reports failure; other codes
        // do nothing.
        if (what == 1105) {
            ChangePswResult result = (ChangePswResult) msg.obj;
            if (result.resultCode == 1) {
                showToast("密码已修改");
                finish();
            } else if (result.resultCode == 2) {
                if (submitPending) {
                    showToast("您的输入有误，请重新输入。");
                    etOld.getText().clear();
                    etNew1.getText().clear();
                    etNew2.getText().clear();
                    etOld.requestFocus();
                } else {
                    showToast("修改密码失败");
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int what, Message msg, boolean showToast) {

    }

    @Override
    public void onRequestRetry(int what, Message msg) {

    }

    /**
     * 验证新密码格式是否正确
     *
     * @return 提示信息
     */

    public int validatePassword(String pswNew) {
        //6-16位字母数字组合口令
        if (pswNew.matches("([0-9])\\1{" + (pswNew.length() - 1) + "}")) {
            // The regex above repeats a backreference length minus one times, so it matches only
            // one digit repeated throughout; for example, "777777" turns the pattern into
            // ([0-9])\1{5}, which matches.
            return R.string.password_same_number;
        }
        // Allows only ASCII letters, digits and underscore, and rejects the empty string, which
        // also guarantees that isConsecutiveDigits below gets at least one character.
        if (!pswNew.matches("[A-Za-z0-9_]+")) {
            return R.string.password_feifa;
        }

        // The sequence check runs before the length check, so "12345" is reported as consecutive
        // digits rather than too short, because with diff 1 each digit is the previous one plus
        // one. "a12345" passes this check because its first character is not a digit.
        if (isConsecutiveDigits(pswNew, -1) ||
                isConsecutiveDigits(pswNew, 1)) {
            return R.string.password_consecutive_number;
        } else if (pswNew.length() < 6 || pswNew.length() > 16) {
            return R.string.password_length_limit;
        }

        return 0;

    }

    public boolean isSamePassword(String oldPsw, String newPsw) {
        if (oldPsw.equals(newPsw)) {
            return true;
        }
        return false;
    }

    /**
     * Wired by the generated binding to both the back icon and the submit button.
     */
    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                submitPasswordChange();
                break;
        }
    }
}
