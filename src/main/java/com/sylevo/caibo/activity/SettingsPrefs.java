/*
 * Reads and writes typed values in one private SharedPreferences file; every call opens it through
 * getPrefs, and every write commits synchronously. getAlertInterval turns the stored mMessageAlert
 * choice into a number, and it seeds that choice the first time it is read.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over one private preferences file, com.sylevo.caibo.setting.
 */
public class SettingsPrefs {
	public static int getAlertInterval(Context context) {
		int m = getPrefs(context).getInt("mMessageAlert", -1);
		int time;

		// A stored -1 or a missing key means no choice was made, so choice 0 is written back and
		// the same 2 * 60 is returned; on later calls the key is found.
		if (m != -1)
		{
			switch(m) {
			case 0: time = 2 * 60; break;
			case 1: time = 10 * 60; break;
			// Any stored value other than 0 or 1, such as 5, falls back to 2 * 60.
			default: time = 2* 60; break;
			}
		} else {
			putInt(context, "mMessageAlert", 0);
			time = 2 * 60;
		}

		return time;
	}

	/**
	 * Gives -1 for a missing key, the same sentinel getAlertInterval checks.
	 */
	public static int getInt2(Context context, String  key) {
		int v = getPrefs(context).getInt(key, -1);
		return v;
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		// commit blocks until the write is stored, and its boolean result is dropped.
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		// A null value removes the key, so getStringOrNull then returns null and
		// getStringOrDefault returns its default.
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static int getIntOrDefault(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE);
	}

	public static String getStringOrDefault(Context context, String key, String defaultValue) {
		return getPrefs(context).getString(key, defaultValue);
	}

	/**
	 * A missing key reads as true.
	 */
	public static boolean getBooleanOrTrue(Context context, String key) {
		return getPrefs(context).getBoolean(key, true);
	}

	public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
		return getPrefs(context).getBoolean(key, defaultValue);
	}

	public static String getStringOrNull(Context context, String key) {
		return getPrefs(context).getString(key, null);
	}
}
