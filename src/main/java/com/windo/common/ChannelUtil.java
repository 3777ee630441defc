package com.windo.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel of the app and the analytics event ids of the pay ways.
 */
public class ChannelUtil {

    /** The channel named by the manifest meta-data UMENG_CHANNEL, or "". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return "";
    }

    /** The event id of choosing pay way code. */
    public static String getEventParam(int code) {
        return "recharge_" + code;
    }

    /** The event id of a pay way's result (e.g. 153 and the pay service's name). */
    public static String getEventParam(int code, String tag) {
        return "recharge_" + code + "_" + tag;
    }
}
