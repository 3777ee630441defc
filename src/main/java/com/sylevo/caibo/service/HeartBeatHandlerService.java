/*
 * Sends a single heartbeat request and stops itself once a reply is handled. onCreate starts a
 * worker thread, which sends a request of kind 0 with the current user id; responseHandler stores
 * the reply content in the app object, records success or failure in the heartbeatsuccess setting,
 * and calls stopSelf.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.sylevo.request.RequestManager;
import com.sylevo.api.model.HeartbeatResult;
import com.sylevo.api.util.UserSession;
import com.sylevo.protocol.model.RequestContext;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.windo.common.util.log.DebugLog;

public class HeartBeatHandlerService extends Service implements Runnable {

    private ActivityHandler responseHandler = new ActivityHandler() {

        @Override
        public void handleMessage(Message msg) {
            int resp = msg.what;
            // A reply without data stops the service without touching the heartbeatsuccess flag.
            if (msg.obj == null) {
                stopSelf();
            } else {
                if (resp == 0) {
                    // Only code 1103 stores the content and sets the success flag; a zero status
                    // with any other code leaves the flag as it was.
                    switch (msg.arg1) {
                        case 1103:// 发送心跳包
                            HeartbeatResult hBeat = (HeartbeatResult) msg.obj;
                            CaiboApp.getInstance().setHeartbeatContent(hBeat.content);
                            SettingsPrefs.putBoolean(getApplicationContext(), "heartbeatsuccess", true);
                            break;
                    }

                } else {
                    SettingsPrefs.putBoolean(getApplicationContext(), "heartbeatsuccess", false);
                }
                DebugLog.log("HeartBeatHandlerService", "~~~~end Heratbeat~~~");
                stopSelf();

            }
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only one heartbeat thread is started per service instance; onDestroy clears the field.
        if (heartbeatThread == null) {
            heartbeatThread = new Thread(this);
            heartbeatThread.start();
        }
    }

    Thread heartbeatThread = null;

    @Override
    public void onDestroy() {

        heartbeatThread = null;
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        DebugLog.log("HeartBeatHandlerService", "HeartBeatHandlerService onStart");
        if (intent == null) {
            DebugLog.log("HeartBeatHandlerService", "HeartBeatHandlerService onStart intent is null");

            // stopSelf(startId) stops the service only if this is its most recent start request.
            stopSelf(startId);
        } else {
            super.onStart(intent, startId);
        }

    }

    @Override
    public void run() {

        DebugLog.log("HeartBeatHandlerService", "~~~~start Heratbeat~~~");
        RequestManager.getInstance().send(responseHandler, new RequestContext(0, UserSession.getUserId()));
    }
}
