/*
 * Forces a fresh sign-in: logs the user out, then opens TheLoginActivity with RELOGIN set to true;
 * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an Activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.CaiboApp;

public class LoginHomeActivity  extends BaseActivity {
    public static void startRelogin(Context context) {
        CaiboApp.getInstance().logout();

        Intent intent = new Intent(context, TheLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("RELOGIN", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }
}
