package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.helper.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VIP articles: a logged-in user who is not VIP gets the VIP dialog instead of the article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeListActivityTest {

    @Test
    public void nonVipUserGetsTheVipDialog() throws Exception {
        StandInServer.shared();
        Context app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.userId = "9002";
        account.userName = "u9002";
        new AccountManager(app).saveAccount(account);
        SettingsPrefs.putString(app, "current_account", account.userId);

        KnowledgeListActivity activity = Robolectric.buildActivity(KnowledgeListActivity.class).setup().get();
        RecyclerView list = activity.mKnowledgeRecyclerview;
        for (int i = 0; i < 120 && list.getChildCount() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
        }
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
