/*
 * Watches for a downloaded package to start running and then reports it to the server. Each start
 * intent names an archive in the download directory and a message code; the package name read from
 * that archive and the code are stored under a rising index in pendingInstalls, and a new thread
 * per entry polls the running processes. When a process name contains the package name, the thread
 * sends an install-check request and removes the entry; once timeoutMillis has passed it stops
 * without sending. The reply goes to responseHandler, which drops the request from the app's list
 * and logs the outcome.
 */
package com.sylevo.caibo.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.request.RequestManager;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.api.response.InstallCheckResult;
import com.sylevo.api.util.UserSession;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ActivityHandler;
import com.windo.common.LotteryViewUtils;
import com.windo.common.util.log.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CheckInstallService extends Service {

    private String tag = "CheckInstallService"; // TAG标签

    /**
     * 120000 ms, so each polling thread gives up two minutes after it starts.
     */
    public static long timeoutMillis = 120000;
    public static String downloadDir = "/sdcard/sylevo/caibo/download/";

    /**
     * Key for pendingInstalls; it starts at 0 in onCreate and grows by one per accepted start, so
     * each watched archive gets its own key.
     */
    private int requestIndex;
    private int maxRetries = 5;
    /**
     * Each value holds the package name at index 0 and the message code at index 1. onStart adds
     * entries on the main thread and the polling threads remove them, so the map is read and
     * written from several threads.
     */
    private ConcurrentHashMap<Integer, ArrayList<String>> pendingInstalls = new ConcurrentHashMap<Integer, ArrayList<String>>();

    private String getTagName() {
        return this.getClass().getName();
    }

    // 返回处理类定义
    private ActivityHandler responseHandler = new ActivityHandler() {

        @Override
        public void onPostResult(int respCode, int requestCode, int operateType, Object extData) {
            super.onPostResult(respCode, requestCode, operateType, extData);
        }

        // 返回处理消息函数定义,Override此函数用以处理返回消息
        @Override
        public void handleMessage(Message msg) {
            int resp = msg.what;
            int id = msg.arg1;
            // Removal happens before the result is inspected, so the request leaves the app's
            // tracking whatever the response code.
            CaiboApp.removeRequest(getTagName(), id);
            if (resp == 0) {
                if (msg.obj != null) {
                    InstallCheckResult rule = (InstallCheckResult) msg.obj;
                    if (rule.result.equals("1")) {

                        DebugLog.log(tag, "SUCCEED~~~~");
                    } else {

                        DebugLog.log(tag, "FAIL~~~~");
                    }
                }
            } else if (resp == 3000) {

                DebugLog.log(tag, "RESPONSE_FAIL~");
            } else {

                DebugLog.log(tag, "RESPONSE_FAIL~");
            }

        }

    };

    /**
     * 开始对指定的初始对象进行特定的轮询
     *
     * @param index
     */
    private void startPolling(final int index) {

        ArrayList<String> arrayList = pendingInstalls.get(index);

        final String packageName = arrayList.get(0);
        final String codeStr = arrayList.get(1);

        // The thread is named after the message code.
        Thread pollingThread = new Thread(codeStr) {
            @Override
            public void run() {
                super.run();
                boolean timeout = false;
                long startTime = System.currentTimeMillis();
                // From here startTime holds the deadline rather than the start; the loop ends once
                // the clock passes it.
                startTime += timeoutMillis;
                boolean breakParent = false;
                do {
                    if (breakParent)
                        break;
                    if (startTime < System.currentTimeMillis()) {
                        timeout = true;
                    }
                    if (timeout) {
                        break;
                    }
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
                    ActivityManager.RunningAppProcessInfo appProcess;
                    int numProcesses = appProcesses.size();
                    for (int i = 0; i < numProcesses; ++i) {
                        appProcess = appProcesses.get(i);
                        // contains rather than equals, so a process whose name extends the package
                        // name, as secondary processes named package:suffix do, also matches.
                        if (appProcess.processName.contains(packageName)) {
                            CaiboApp runningApp = (CaiboApp) getApplicationContext();
                            RequestManager.getInstance().send(getTagName(), ChangePswRequest.createInstallCheck(responseHandler, UserSession.getUserId(),
                                    codeStr, LotteryViewUtils.getAppString(getApplicationContext())));
                            // breakParent ends the do-while on its next pass, after this for loop
                            // is left; the entry is removed so its key is no longer pending.
                            breakParent = true;
                            pendingInstalls.remove(index);
                            break;
                        }
                    }
                } while (true);
            }
        };
        pollingThread.start();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        requestIndex = 0;
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            ArrayList<String> value = new ArrayList<String>();
            // The archive path is the download path plus the fileName extra; getPackageArchiveInfo
            // returns null when it cannot parse the file, the packageName access then throws, and
            // the catch stops the service.
            String packageName = getPackageManager().getPackageArchiveInfo(LotteryViewUtils.getDownloadPath() + intent.getStringExtra("fileName"),
                    PackageManager.GET_ACTIVITIES).packageName;
            value.add(packageName);
            value.add(intent.getStringExtra("msg_code"));
            pendingInstalls.put(requestIndex, value);
            startPolling(requestIndex);
            // The index moves on only after polling has started, so a failed start leaves the
            // counter unchanged for the next attempt.
            ++requestIndex;
            super.onStart(intent, startId);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            stopSelf();
        }

    }

    @Override
    public ComponentName startService(Intent service) {

        return super.startService(service);
    }

}
