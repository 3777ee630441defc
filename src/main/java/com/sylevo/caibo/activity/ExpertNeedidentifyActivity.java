/*
 * Runs the inherited identity check for another screen and closes once the check resolves.
 * onCreate hides the right title button and passes the FROMTYPE extra to startIdentify, which
 * prompts for the action when the account type is "0" and verifies the password otherwise.
 * resetState, onVerified and onRequestFailed each call finish() after the base handling.
 * performAction opens DrawMoneyActivity and finishes when both ai and its first parameter are 1.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.caibo.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Hashtable;

public class ExpertNeedidentifyActivity extends NeedIdentityActivity {

    @Override
    protected void resetState() {
        super.resetState();
        finish();
    }

    public void startIdentify(byte actioncode) {
        actionCode = actioncode;
        if (getAccountType().equals("0")) {
            promptAction(actioncode, (byte) 2);
        } else {
            this.verifyPassword("", "1");
        }
    }

    @Override
    public void onRequestSuccess(int ai, Message message) {
        super.onRequestSuccess(ai, message);
        if (ai == 118) {
            if (message.obj != null) {
                Hashtable hashData = (Hashtable) message.obj;
                // The reply table must carry a code entry; "1" shows the wrong password dialog,
                // and any value other than "0" or "1" shows a toast and closes.
                String code = hashData.get("code").toString();
                if (code.equals("0")) {
                    // On code "0" the activity stays open only while logged in, with identity type
                    // other than 2 and account type "0"; any other combination closes it.
                    if (isLoggedIn() && getIdentityType()!=2 && getAccountType().equals("0")) {
                    } else {
                        finish();
                    }
                } else if (code.equals("1")) {
                    showWrongPasswordDialog();
                } else {
                    showToast("获取用户信息失败，请稍后再试");
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int ai, Message message, boolean flag) {
        super.onRequestFailed(ai, message, flag);
        finish();
    }

    @Override
    protected void performAction(int ai, Object... params) {
        super.performAction(ai, params);
        // params[0] must parse as an integer, and the event is logged before DrawMoneyActivity
        // starts.
        if (Integer.parseInt(params[0].toString()) == 1) {
            if (ai == 1) {
                Intent intent = new Intent(context, DrawMoneyActivity.class);
                MobclickAgent.onEvent(context, "event_wodecaipiao_tikuan_shurumima");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onVerified() {
        super.onVerified();
        finish();
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // The base makes the title bar with the content view.
        setContentView(R.layout.expert_needidentify);
        titleBar.rightButton.setVisibility(View.GONE);
        // The launching intent must carry extras holding a FROMTYPE byte, which becomes the action
        // code.
        startIdentify(getIntent().getExtras().getByte("FROMTYPE"));
    }
}
