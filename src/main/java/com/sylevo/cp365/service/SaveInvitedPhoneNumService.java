package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;

/**
 * Started when an invitation SMS went out (SMSSentResultReceiver): tells the server the invited
 * number and how it was invited (extras "phone", "type").
 */
public class SaveInvitedPhoneNumService extends IntentService {

    public SaveInvitedPhoneNumService() {
        super("saveInvitedPhoneNumService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CaiboApp app = CaiboApp.getInstance();
        String phone = intent == null ? null : intent.getStringExtra("phone");
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(app.getUserName())) {
            return;
        }
        try {
            app.getApiService().saveInvitedPhone(app.getUserName(), phone,
                    String.valueOf(intent.getIntExtra("type", 0))).blockingFirst();
        } catch (RuntimeException e) {
            // Not recorded: the invitation itself went out.
        }
    }
}
