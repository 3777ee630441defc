package com.sylevo.cp365.suixinbo.time;

import android.util.Log;

/**
 * Log of the live/chat part. Messages go to logcat when the level is INFO; OFF silences them.
 */
public class Logger {

    public enum LogLevel {
        OFF,
        INFO
    }

    private static LogLevel logLevel = LogLevel.INFO;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void log(String tag, String msg) {
        if (logLevel == LogLevel.INFO) {
            Log.i(tag, msg);
        }
    }
}
