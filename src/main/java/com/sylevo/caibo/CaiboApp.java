/*
 * Holds the one Application instance in a static field set in onCreate and builds the Dagger
 * component that hands out the API client and the account manager. Who is logged in is found by
 * reading the user id from the pref "current_account" and looking the account up on every call, so
 * no account is cached here. Session ids, request callbacks kept under their caller's identity and
 * a single pending task live here for the whole process. Build and device facts fall back to ""
 * when they cannot be read.
 */
package com.sylevo.caibo;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.di.component.ApplicationComponent;
import com.sylevo.cp365.di.component.DaggerApplicationComponent;
import com.sylevo.cp365.di.module.ApplicationModule;
import com.sylevo.cp365.net.ApiClient;
import com.sylevo.cp365.suixinbo.b.UserInfoCache;
import com.sylevo.protocol.callback.RequestCallback;
import com.valrovo.expert.util.AppConfig;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.EmptyStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The application: the Dagger ApplicationComponent, the API client, the logged-in account (its
 * user_id in the pref "current_account", its data in AccountManager), the session ids and the
 * device and build facts the requests send.
 */
public class CaiboApp extends Application {
    /**
     * Null until onCreate runs; getUserIdentity checks it, so static callers get "" rather than a
     * crash.
     */
    private static CaiboApp instance;
    private static String jsessionId = "";
    /**
     * Maps a caller identity to its request callbacks. Every access goes through the static
     * synchronized methods, which lock on the class.
     */
    private static final HashMap<String, List<RequestCallback>> requests = new HashMap<>();
    private ApplicationComponent applicationComponent;
    private String accessToken;
    private String heartbeatContent;
    private final SparseIntArray unreadCounts = new SparseIntArray();
    private Runnable pendingTask;
    private LoginSaveData loginData;

    public static CaiboApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built first because getCurrentAccount, getApiService and updateUserData all reach their
        // services through this component.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        UserInfoCache.getInstance().loadFromPrefs(this);
        // A chained assignment: the one value from getUserModel is stored in all three static
        // fields.
        EmptyStrings.classCode = AppConfig.secondaryValue = AppConfig.primaryValue = AppUtils.getInstance().getUserModel(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public ApiClient getApiService() {
        return applicationComponent.apiClient();
    }

    /**
     * The logged-in account, or null when nobody is logged in.
     */
    public Account getCurrentAccount() {
        // A missing or empty id means logged out. logout writes "" here, so after it this returns
        // null.
        String userId = SettingsPrefs.getStringOrNull(this, "current_account");
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return applicationComponent.accountManager().getAccount(userId);
    }

    public boolean isLogin() {
        return getCurrentAccount() != null;
    }

    public String getUserName() {
        Account account = getCurrentAccount();
        return account == null ? "" : account.userName;
    }

    /**
     * Static so code without a context can ask. It gives "" both before onCreate and when nobody
     * is logged in.
     */
    public static String getUserIdentity() {
        Account account = instance == null ? null : instance.getCurrentAccount();
        return account == null ? "" : account.userId;
    }

    /**
     * Each entry is "column,value" (for example "mobile,13800000000"); the values are written to
     * the current account.
     */
    public void updateUserData(String... entries) {
        // Without a logged-in account nothing is written.
        Account account = getCurrentAccount();
        if (account == null) {
            return;
        }
        ContentValues values = new ContentValues();
        for (String entry : entries) {
            // Only the first comma splits, so "note,a,b" puts "a,b" in column note. An entry with
            // no comma, or with an empty column name such as ",x", gives comma <= 0 and is
            // skipped.
            int comma = entry.indexOf(',');
            if (comma > 0) {
                values.put(entry.substring(0, comma), entry.substring(comma + 1));
            }
        }
        applicationComponent.accountManager().updateAccount(account.userId, values);
    }

    public void saveLoginData(LoginSaveData loginData) {
        this.loginData = loginData;
    }

    /**
     * Keeps the requests of the task stack under the identity of the caller that sent them.
     */
    public static synchronized void registerCallback(String identity, RequestCallback callback) {
        // The list is created on the first callback for an identity. The same callback registered
        // twice is kept twice.
        List<RequestCallback> list = requests.get(identity);
        if (list == null) {
            list = new ArrayList<>();
            requests.put(identity, list);
        }
        list.add(callback);
    }

    /**
     * Drops the finished request with task id id from those kept under tag.
     */
    public static synchronized void removeRequest(String tag, int id) {
        List<RequestCallback> list = requests.get(tag);
        if (list == null) {
            return;
        }
        // Every callback with that task id is dropped, not just the first. Removing through the
        // iterator keeps the loop valid while the list shrinks.
        for (Iterator<RequestCallback> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getTaskId() == id) {
                it.remove();
            }
        }
        // An identity with no callbacks left loses its key, so the map holds only identities that
        // still have requests.
        if (list.isEmpty()) {
            requests.remove(tag);
        }
    }

    public void logout() {
        // Writing "" makes getCurrentAccount return null from now on, while the account record
        // stays in the account manager. The posted Marker lets subscribers react to the logout.
        SettingsPrefs.putString(this, "current_account", "");
        accessToken = null;
        jsessionId = "";
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.valrovo.expert.event.Marker());
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSessionId(String sessionId) {
        // Null is stored as "", so getJsessionId never returns null.
        jsessionId = sessionId == null ? "" : sessionId;
    }

    public static String getJsessionId() {
        return jsessionId;
    }

    public void setUnLoginId(String unLoginId) {
        SettingsPrefs.putString(this, "unloginid", unLoginId);
    }

    public void setUnreadCount(int type, int count) {
        unreadCounts.put(type, count);
    }

    public void setHeartbeatContent(String content) {
        heartbeatContent = content;
    }

    public boolean hasPendingTask() {
        return pendingTask != null;
    }

    public void runPendingTask() {
        // The field is cleared before the task runs, so a second call runs nothing, and
        // hasPendingTask is false from then on.
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    private String getMetaData(String name) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Any meta-data type is turned into text with String.valueOf, so an integer 7 gives
            // "7". No meta-data block, a missing key or a missing package all give "".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The source id, from the manifest meta-data "SID". */
    public String getSid() {
        return getMetaData("SID");
    }

    /** The channel, from the manifest meta-data "UMENG_CHANNEL". */
    public String getChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            // The runtime exception caught includes the SecurityException thrown when the phone
            // permission is not granted. Like a missing service or a missing id, it yields "".
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public String getMac() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // No Wi-Fi service or no connection info gives "".
        String mac = wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }
}
