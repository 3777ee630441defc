/*
 * Reads and writes int, string and boolean settings in one private SharedPreferences file,
 * separate from the one AppPrefs uses, so a key saved here is not visible there. Each save commits
 * synchronously before returning, and each load returns the caller's default when the key is
 * absent.
 */
package com.valrovo.expert.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(
				"com.sylevo.expert.setting", 0);
	}

	public static void saveInt(Context context, String key, int value) {
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes on the calling thread, and its success flag is ignored.
		editor.commit();

	}

	public static void saveString(Context context, String key, String value) {
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		// A null value removes the key, so later loads return the caller's default.
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		editor.commit();
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();

	}

	public static int loadInt(Context context, String key, int defaultValue) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getInt(key, defaultValue);
	}

	public static String loadString(Context context, String key,
			String defaultValue) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getString(key, defaultValue);
	}

	public static boolean loadBoolean(Context context, String key,
			boolean defaultValue) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getBoolean(key, defaultValue);
	}
}
