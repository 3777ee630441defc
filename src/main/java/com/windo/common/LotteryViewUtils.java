package com.windo.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.windo.common.util.ConfigDownloader;

import java.security.MessageDigest;

/**
 * Helpers of the lottery screens: notifications, signing, text checks and the admin list download.
 */
public class LotteryViewUtils {

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    public static boolean containsString(String value, String[] values) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Downloads the admin account list; kept like the other configuration files (type 0). */
    public static void fetchWeiboAdminAccounts(String url, Context context) {
        ConfigDownloader.downloadConfig(url, context, 0);
    }

    /** A CJK unified ideograph. */
    public static boolean isChineseChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /** The MD5 of the UTF-8 text, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder the app update is downloaded into (AppUpdater saves it there as "/" + file name). */
    public static String getDownloadPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** The app's version name, as the install check reports it; "" when it cannot be read. */
    public static String getAppString(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
