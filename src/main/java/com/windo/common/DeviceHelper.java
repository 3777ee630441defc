/*
 * Vibrates for the given milliseconds and does nothing when getSystemService gives no vibrator.
 */
package com.windo.common;

import android.content.Context;
import android.os.Vibrator;

/**
 * Device feedback.
 */
public class DeviceHelper {

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
