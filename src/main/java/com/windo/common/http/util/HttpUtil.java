/*
 * Wraps HttpResponse creation and reads the active network from the system connectivity service,
 * either as a connected flag or as one of the NETWORK_ codes, mapping mobile subtypes to a speed
 * class.
 */
package com.windo.common.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.windo.common.http.HttpResponse;

/**
 * HTTP connections and the kind of network the device is on.
 */
public class HttpUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_2G = 4;
    public static final int NETWORK_3G = 5;
    public static final int NETWORK_FAST_MOBILE = 6;

    /**
     * Only builds the exchange; nothing is opened until execute is called on it.
     */
    public static HttpResponse createConnection(String url, String method) {
        return new HttpResponse(url, method);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null info, when the service or an active network is missing, counts as not connected.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * {@link #NETWORK_NONE}, {@link #NETWORK_WIFI} (also ethernet), {@link #NETWORK_2G},
     * {@link #NETWORK_3G} or {@link #NETWORK_FAST_MOBILE} (4G and later, or unknown mobile kinds).
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Every connected non-mobile type, such as ethernet, reports NETWORK_WIFI.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_WIFI;
        }
        // Mobile subtypes are grouped by their telephony code; for example HSPA returns NETWORK_3G
        // and EDGE returns NETWORK_2G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NETWORK_3G;
            // LTE, newer kinds and unknown subtype codes all fall here.
            default:
                return NETWORK_FAST_MOBILE;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null, which the callers treat as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
