package com.sylevo.core.util;

import android.os.Handler;
import android.os.Looper;

import com.windo.common.callback.TimedCallback;

/**
 * Calls a callback on the main thread after a first delay and then at a fixed interval (both in
 * milliseconds), with the tick count, until stopped.
 */
public class PollTask {

    private final int delay;
    private final int interval;
    private final TimedCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int tick;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            callback.onTick(tick++, new Object[0]);
            handler.postDelayed(this, interval);
        }
    };

    public PollTask(int delay, int interval, TimedCallback callback) {
        this.delay = delay;
        this.interval = interval;
        this.callback = callback;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(poll, delay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(poll);
    }
}
