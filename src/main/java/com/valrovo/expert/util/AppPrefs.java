package com.valrovo.expert.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Same string save and load as SettingsStore, but on the file "com.valrovo.expert.setting". The two
 * files never share keys.
 */
public class AppPrefs {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.valrovo.expert.setting", 0);
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Null removes the key, so loadString then returns the given default.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    public static String loadString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }

}
