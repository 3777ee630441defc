/*
 * Counts down to a fixed end time on the elapsed-realtime clock, calling onTick at each interval
 * and onFinish once at the end. start computes the end time and posts the first message. The
 * handler then re-posts itself with a delay worked out from the clock, so late ticks do not shift
 * the end time. State changes and both callbacks run while holding this object's lock. cancel
 * removes pending messages and sets a flag that stops a message already being handled.
 */
package com.sylevo.cp365.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class AbstractCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;

    public AbstractCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public final synchronized AbstractCountDownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0L) {
            // A zero or negative duration finishes at once, on the caller's thread and without any
            // tick.
            onFinish();
        } else {
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the timer,
     * and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized(AbstractCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0L) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // When less than one interval is left, the handler waits out the remainder and
                    // finishes without another tick.
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // The start time is taken before onTick, so the time onTick spends is
                    // subtracted from the next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay;
                    // skip intervals already missed by a slow onTick
                    for (delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                         delay < 0;delay += countDownInterval) {
                    }
                    // With a 1000 ms interval and an onTick that takes 2500 ms, delay starts at
                    // -1500, then becomes -500, then 500, so the next tick lands on the interval
                    // grid instead of firing right away.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
