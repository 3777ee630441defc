/*
 * Runs start-up housekeeping on the IntentService worker thread: it fetches three remote config
 * files, trims two comma-separated read lists kept in settings, and blanks three other settings.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.activity.SettingsPrefs;
import com.windo.common.LotteryViewUtils;
import com.windo.common.util.CommonUtil;
import com.windo.common.util.ConfigDownloader;

public class LoadDataService extends IntentService {

    public LoadDataService() {
        super("loadDataService");
    }

    public void resetSetting(String settingName) {
        // Writes an empty string rather than removing the key.
        SettingsPrefs.putString(getApplicationContext(), settingName, "");
    }

    public void trimListTo(String settingName, int threshold, int maxItemCount) {
        String valueString = SettingsPrefs.getStringOrNull(getApplicationContext(), settingName);
        if (!TextUtils.isEmpty(valueString)) {
            int itemCount = 0;
            // Only lists with at least threshold commas are cut; everything up to and including
            // the comma that nthIndexOf finds for maxItemCount is dropped and the tail is kept.
            // For example, if that comma sits at index 99, the kept string starts at index 100.
            if ((itemCount = CommonUtil.countOf(valueString, ",")) >= threshold) {
                int startPos = CommonUtil.nthIndexOf(valueString, ",", maxItemCount);
                String exceptionStr = CommonUtil.substring(valueString, startPos + 1, valueString.length());
                SettingsPrefs.putString(getApplicationContext(), settingName, exceptionStr);
            }
        }
    }

    /**
     * The setting "caibo.config.url" (a system property), when set, replaces the host part of the
     * config URLs; the URLs written here stay the default.
     */
    private static String configUrl(String url) {
        String host = System.getProperty("caibo.config.url");
        // For example, with the property set to P, the lotteryhall.txt url resolves to P followed
        // by app/config/lotteryhall.txt.
        return host == null ? url : host + url.substring(url.indexOf("app/config/"));
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        LotteryViewUtils.fetchWeiboAdminAccounts(configUrl("http://download.hosta.example/app/config/caibo_master.txt"), this);
        ConfigDownloader.downloadConfig(configUrl("http://download.hostb.example/app/config/lotteryhall.txt"), this, 1);
        ConfigDownloader.downloadConfig(configUrl("http://download.hostb.example/app/config/buyConfig.txt"), this, 2);
        trimListTo("tweetisread", 50, 20);
        trimListTo("prizeisread", 50, 20);
        resetSetting("zanstate");
        resetSetting("zancount");
        resetSetting("iscollection");
    }
}
