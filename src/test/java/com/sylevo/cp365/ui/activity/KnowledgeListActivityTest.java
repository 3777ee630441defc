package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.helper.AccountManager;
import com.valrovo.expert.api.ExpertApiClient;

import java.math.BigDecimal;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VIP articles: a logged-in user who is not VIP (or whose membership lapsed) gets the VIP dialog instead of the article; a VIP opens it. */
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

        KnowledgeListActivity activity = listed(a -> true);
        activity.mKnowledgeRecyclerview.getChildAt(1).performClick();
        // the VIP status comes back from the stand-in server on another thread
        for (int i = 0; i < 120 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vipUserOpensTheArticle() throws Exception {
        ServerState state = StandInServer.shared().state();
        ServerState.Account user = BallPlanDetailTest.login(state, "13900000121");
        state.credit(user.userName, new BigDecimal("30"));
        ExpertApiClient.getInstance().openUserVIP(user.userName, "VIP30", "0", "").blockingFirst();

        // a VIP has no open-VIP button
        KnowledgeListActivity activity = listed(a -> a.mBottomBtnTv.getVisibility() == View.GONE);
        activity.mKnowledgeRecyclerview.getChildAt(1).performClick();
        assertEquals(KnowledgeDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lapsedVipGetsTheVipDialogAtItsWidth() throws Exception {
        ServerState.Account user = BallPlanDetailTest.login(StandInServer.shared().state(), "13900000122");
        user.vipExpire = "2020-01-01";

        // a lapsed member is offered the open-VIP button
        KnowledgeListActivity activity = listed(a -> a.mBottomBtnTv.getText().length() > 0);
        activity.mKnowledgeRecyclerview.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("开通会员", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.right_tv)).getText().toString());
        // the dialog keeps its 280dp width once laid out
        shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(root.getWidth() + "px", root.getWidth() >= 280 * root.getResources().getDisplayMetrics().density);
    }

    /** The list once its articles are laid out and the condition holds (at most 10 s). */
    private static KnowledgeListActivity listed(Predicate<KnowledgeListActivity> loaded) throws Exception {
        KnowledgeListActivity activity = Robolectric.buildActivity(KnowledgeListActivity.class).setup().get();
        RecyclerView list = activity.mKnowledgeRecyclerview;
        // the first article's row (not the load-more footer) sits under the header
        for (int i = 0; i < 400 && (list.getChildCount() < 2 || list.getChildAt(1).findViewById(R.id.title_tv) == null || !loaded.test(activity)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
        }
        return activity;
    }
}
