/*
 * Counts down to a deadline on the thread that built the timer (the no-argument Handler binds to
 * that thread's Looper), calling onTick about once per interval and onFinish once the deadline
 * passes. The deadline uses SystemClock.elapsedRealtime, so wall-clock changes do not move it.
 * handleMessage, cancel and start all lock the timer, and onTick and onFinish run while that lock
 * is held.
 */
package com.valrovo.expert.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {

    private boolean cancelled = false;
    private final long millisInFuture;
    private final long countdownInterval;
    private long stopTime;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (!cancelled) {
                    final long millisLeft = stopTime - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < countdownInterval) {
                        // less than one interval left: no tick, just wait until done
                        sendMessageDelayed(obtainMessage(1), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += countdownInterval;

                        // Example with a 1000 ms interval: an onTick that took 2500 ms gives delay
                        // −1500, raised to −500 and then 500, so ticks stay on interval boundaries
                        // and missed ones are dropped.
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        }
    };

    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Shares the lock with handleMessage, so once this returns, no queued message can reach onTick
     * or onFinish.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public final synchronized CountdownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish at once, on the calling thread, and schedules
        // nothing.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }
}
