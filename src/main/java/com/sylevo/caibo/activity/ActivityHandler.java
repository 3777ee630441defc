package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Looper;

import com.windo.common.task.TaskListener;

/**
 * Brings the result of a request to the main thread: {@link #onPostResult} (called on a network
 * thread) posts a Message with what = status (0 = success), arg1 = request type, arg2 = result code
 * and obj = the parsed result, which {@link #handleMessage} then receives.
 */
public class ActivityHandler extends Handler implements TaskListener {

    public ActivityHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void onPostResult(int status, int type, int code, Object result) {
        sendMessage(obtainMessage(status, type, code, result));
    }
}
