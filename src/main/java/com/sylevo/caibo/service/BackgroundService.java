package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The long-lived service that BootReceiver keeps running (started at boot, again on a time tick
 * when it is gone) and that a login starts: each start sends a heartbeat through
 * HeartBeatHandlerService, and the system restarts it when it is killed.
 */
public class BackgroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, HeartBeatHandlerService.class));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
