/*
 * Handles a tap on a push notification by reading four string extras and opening the matching
 * screen, then finishing at once. appType picks the route: "-1" defers to pushType, "1" opens the
 * expert coupon screen, "8" routes by jmsType with jmsTypeUrl as the target, and any other value
 * opens the home tab. openHomeTab is the common fallback, and most routes open it first so that
 * detail screens stack above home.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fk.util.ActivityStackManager;
import com.umeng.message.UmengNotifyClickActivity;
import com.sylevo.caibo.CaiboActivity;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;

public class UmengPushActivity extends UmengNotifyClickActivity {

    /**
     * These keys are shared by createIntent and onCreate, so renaming one side drops the value
     * silently.
     */
    private static String typeKey = "jms_type";
    private static String typeUrlKey = "jms_type_url";
    private static String appTypeKey = "appType";
    private static String pushTypeKey = "pushType";

    /**
     * These fields start empty, and getString with a "" default keeps them non-null. The string
     * switches need that, since switching on a null String throws NullPointerException.
     */
    private String jmsType = "";
    private String jmsTypeUrl = "";
    private String appType = "";
    private String pushType = "";


    /**
     * Only builds the intent; the caller decides when to start it.
     */
    public static Intent createIntent(Context context, String jmsType, String jmsTypeUrl, String appType, String pushType) {
        Intent intent = new Intent(context, UmengPushActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(typeKey, jmsType);
        bundle.putString(typeUrlKey, jmsTypeUrl);
        bundle.putString(appTypeKey, appType);
        bundle.putString(pushTypeKey, pushType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_push);
        if (getIntent() != null && getIntent().getExtras() != null) {
            jmsType = getIntent().getExtras().getString(typeKey, "");
            jmsTypeUrl = getIntent().getExtras().getString(typeUrlKey, "");
            appType = getIntent().getExtras().getString(appTypeKey, "");
            pushType = getIntent().getExtras().getString(pushTypeKey, "");
            // Example: appType "8", jmsType "102" and a non-empty url open the home tab, then
            // match analysis in mode 1.
            switch (appType) {
                case "-1":
                    handlePushType();
                    break;
                case "1":
                    openExpertCoupon();
                    break;
                case "8":
                    routeByJmsType();
                    break;
                default:
                    openHomeTab();
                    break;
            }
        } else {
            openHomeTab();
        }
        // Runs after every route, so this screen never stays open. With appType "-1" and a
        // pushType other than "1" or "4", nothing else is opened.
        finish();
    }

    private void handlePushType() {
        switch (pushType) {
            case "1":
            case "4":
                openHomeTab();
                break;
            default:
                break;
        }
    }

    private void openHomeTab() {
        // If the home tab activity is not alive, the app's main entry activity is started;
        // otherwise the existing home tab is brought up through its own intent.
        if (!ActivityStackManager.isActivityAlive(BallHomeTabActivity.class)) {
            startActivity(new Intent(this, CaiboActivity.class));
        } else {
            startActivity(BallHomeTabActivity.newIntent(this));
        }
    }

    private void openExpertCoupon() {
        // Home always opens, and the coupon screen is stacked on top only for a logged-in user.
        openHomeTab();
        if (CaiboApp.getInstance() != null && CaiboApp.getInstance().isLogin()) {
            startActivity(ExpertCouponActivity.newIntent(this));
        }
    }

    private void routeByJmsType() {
        // Type "4" needs both a url and a login, or it falls back to home. Types "101" to "103"
        // need only a url and open home first. Unknown types go home.
        if ("1".equals(jmsType)) {
            openHomeTab();
        } else if ("4".equals(jmsType)) {//消息详情
            if (!TextUtils.isEmpty(jmsTypeUrl)
                    && CaiboApp.getInstance() != null
                    && CaiboApp.getInstance().isLogin()) {
                startActivity(MyNewsDetailActivity.createIntent(this, jmsTypeUrl, true));
            } else {
                openHomeTab();
            }
        } else if ("101".equals(jmsType)) {
            if (!TextUtils.isEmpty(jmsTypeUrl) ) {
                openHomeTab();
                startActivity(CrazyInfoDetailsActivity.createIntent(this, jmsTypeUrl));
            } else {
                openHomeTab();
            }
        }else if ("102".equals(jmsType)) {
            if (!TextUtils.isEmpty(jmsTypeUrl) ) {
                openHomeTab();
                MatchAnalysisActivity.start(this, 1,jmsTypeUrl);
            } else {
                openHomeTab();
            }
        }else if ("103".equals(jmsType)) {
            if (!TextUtils.isEmpty(jmsTypeUrl) ) {
                openHomeTab();
                MatchAnalysisActivity.start(this, 2,jmsTypeUrl);
            } else {
                openHomeTab();
            }
        } else {
            openHomeTab();
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The notification body is logged after the base class handles the message.
        Log.i("UmengPushActivity", intent.getStringExtra("body"));
    }
}
