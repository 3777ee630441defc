package com.windo.common.util.log;

import android.util.Log;

/**
 * The one debug logger of the windo libraries: every tag and message goes to logcat at debug level.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
