package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.windo.common.io.DataReader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Started after a login that gives no session id (the union login): sends the login packet with the
 * account name and stores the session id of the reply, as the relogin of ReloginSubscribe does.
 */
public class SessionIdIntentService extends IntentService {

    public SessionIdIntentService() {
        super("sessionIdIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CaiboApp app = CaiboApp.getInstance();
        String userName = app.getUserName();
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        try {
            ResponseBody body = app.getApiService().sendSimplePacket(userName).blockingFirst();
            DataInputStream st = new DataInputStream(new ByteArrayInputStream(body.bytes()));
            // As in ReloginSubscribe.doRelogin: any code but 3000 is the success reply, whose
            // second string is the session id.
            if (st.readShort() != 3000) {
                DataReader.readString(st);
                app.setSessionId(DataReader.readString(st));
            }
        } catch (IOException | RuntimeException e) {
            // No session id: requests go on with the one stored before.
        }
    }
}
