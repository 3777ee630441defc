/*
 * Process-wide singleton holding the signed-in user's session fields and settings, persisted in
 * the private "user_info" SharedPreferences. saveToPrefs writes the fields out, loadFromPrefs
 * reads them back and applies the stored log level to Logger, and clearPrefs empties the stored
 * file without touching the in-memory fields. saveToPrefs reads logLevel.ordinal(), and logLevel
 * is set only by loadFromPrefs, so loading must happen before the first save.
 */
package com.sylevo.cp365.suixinbo.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.suixinbo.time.Logger;

public class UserInfoCache {

    private static final String TAG = UserInfoCache.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static UserInfoCache INSTANCE = new UserInfoCache();
    private static boolean initialized = false;
    private Logger.LogLevel logLevel;
    private String userId = "";
    private String userSig = "";
    private String nickName = "";
    private String avatar = "";
    private String sign = "";
    private String remark = "";
    private String token = "";
    /**
     * -1 marks "no room number"; loadFromPrefs never replaces a current value with a stored -1.
     */
    private int roomNum = -1;

    private boolean animatorEnabled = false;

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    public void saveToPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", userId);
        editor.putString("user_sig", userSig);
        editor.putString("user_token", token);
        editor.putString("user_nick", nickName);
        editor.putString("user_avatar", avatar);
        editor.putString("user_sign", sign);
        editor.putInt("user_room_num", roomNum);
        editor.putBoolean("live_animator", animatorEnabled);
        editor.putInt("log_level", logLevel.ordinal());
        // commit writes synchronously before returning, so the values are on disk when this method
        // ends.
        editor.commit();
        Logger.log(TAG, " writeToCache id: " + userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only the stored file is cleared; fields in memory keep their values until changed or
     * reloaded.
     */
    public void clearPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    public void loadFromPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Missing keys give null here, replacing the "" defaults the fields start with.
        userId = preferences.getString("user_id", null);
        userSig = preferences.getString("user_sig", null);
        token = preferences.getString("user_token", null);
        // The current roomNum is the default, so a missing key or a stored -1 leaves it unchanged.
        int num = preferences.getInt("user_room_num", roomNum);
        if (num != -1) {
            roomNum = num;
        }
        nickName = preferences.getString("user_nick", null);
        avatar = preferences.getString("user_avatar", null);
        sign = preferences.getString("user_sign", null);
        animatorEnabled = preferences.getBoolean("live_animator", false);
        int level = preferences.getInt("log_level", Logger.LogLevel.INFO.ordinal());
        // Stored values outside the ordinals from OFF to INFO fall back to INFO, so
        // values()[level] is only indexed with an accepted number.
        if (level < Logger.LogLevel.OFF.ordinal() || level > Logger.LogLevel.INFO.ordinal()) {
            logLevel = Logger.LogLevel.INFO;
        } else {
            logLevel = Logger.LogLevel.values()[level];
        }
        Logger.setLogLevel(logLevel);
        Logger.log(TAG, " getCache id: " + userId);
    }
}
