/*
 * Static logging helpers over android.util.Log that build prefixed tags and gate debug and info
 * output.
 */
package com.valrovo.corelib.util;

import android.util.Log;

public class LogUtil {
    private static final String PREFIX = "cp365_";
    private static final int PREFIX_LENGTH = PREFIX.length();

    private static boolean debugEnabled = false;

	public static String getTag(Class clazz) {
		return makeTag(clazz.getSimpleName());
	}

	// 带前缀的标签总长度限制在 23 个字符以内
	public static String makeTag(String tag) {

		// Tags longer than 17 characters are cut to 16 after the six-character prefix, e.g.
		// MainActivityFragment (20) becomes the prefix plus MainActivityFrag, 22 characters, while
		// a 17-character tag gives exactly 23.
		if (tag.length() > 23 - PREFIX_LENGTH) {
			tag = PREFIX + tag.substring(0, 23 - PREFIX_LENGTH - 1);
		} else {
			tag = PREFIX + tag;
		}
		return tag;
	}

	public static void logDebug(String tag, String msg) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, msg);
		}
	}

	public static void logVerbose(String msg) {
	}

	public static void logVerboseWithTag(String tag, String msg) {
	}

	public static void logInfo(String msg) {
        if(debugEnabled){
            Log.i("info", "-->"+msg);
        }
	}

	public static void logError(String tag, String msg){
		Log.e(tag, msg);
	}

}
