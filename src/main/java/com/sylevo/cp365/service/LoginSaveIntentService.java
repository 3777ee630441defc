package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.LoginSaveData;

/**
 * Started after a login: fetches the login data of the account just logged in and keeps it (the
 * access token, the O2O version and the anti-addiction switch), as the home screen does on start.
 */
public class LoginSaveIntentService extends IntentService {

    public LoginSaveIntentService() {
        super("loginSaveIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CaiboApp app = CaiboApp.getInstance();
        String userName = app.getUserName();
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        try {
            LoginSaveData loginSaveData = app.getApiService().fetchLoginData(userName).blockingFirst();
            app.saveLoginData(loginSaveData);
            SettingsPrefs.putString(this, "iso2oversion", loginSaveData.isO2OVersion);
            SettingsPrefs.putString(this, "addictSwitch", loginSaveData.addictSwitch);
            app.setAccessToken(loginSaveData.accesstoken);
        } catch (RuntimeException e) {
            // A failed request leaves the stored login data as it was.
        }
    }
}
