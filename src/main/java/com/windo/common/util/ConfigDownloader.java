/*
 * Fetches the url with 15-second connect and read timeouts and stores the body only after it has
 * been read in full.
 */
package com.windo.common.util;

import android.content.Context;

import com.sylevo.caibo.activity.SettingsPrefs;
import com.windo.common.util.log.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a configuration text file and keeps it in the settings under "config_" + type.
 * Runs on the calling thread; a failed download keeps the stored text.
 */
public class ConfigDownloader {

    public static void downloadConfig(String url, Context context, int type) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status but 200, such as 304 or 404, returns here without storing; the finally
            // block still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            // The whole body is decoded as UTF-8; for type 3 it is stored under the key config_3.
            SettingsPrefs.putString(context, "config_" + type, out.toString("UTF-8"));
        } catch (Exception e) {
            DebugLog.log("ConfigDownloader", url + ": " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
