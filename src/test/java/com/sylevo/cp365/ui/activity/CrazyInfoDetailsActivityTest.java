package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.HostWebViews;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.helper.AccountManager;
import com.sylevo.caibo.activity.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post shows its comments once its page has loaded; a comment the logged-in user sends shows first in the list; a comment's 举报 reports it. */
@RunWith(RobolectricTestRunner.class)
public class CrazyInfoDetailsActivityTest {

    @Test
    public void addedCommentShowsInTheList() throws Exception {
        StandInServer.shared();
        Context app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.userId = "9001";
        account.userName = "u9001";
        // The account is saved before its id is written as current_account, so the id names an
        // account that already exists.
        new AccountManager(app).saveAccount(account);
        SettingsPrefs.putString(app, "current_account", account.userId);

        CrazyInfoDetailsActivity activity = Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.createIntent(app, "N1001")).setup().get();
        // The list stays empty until the page is reported loaded, which idle does on every pass.
        idle(() -> !activity.comments.isEmpty());
        assertEquals(2, activity.comments.size()); // the post's comments in the data set, shown once its page has loaded
        activity.mEtContent.setText("主队状态更好");
        activity.mSendComment.performClick();
        // Two loaded comments plus the one just sent gives the awaited size of 3; the next
        // assertion shows the new comment was put at index 0, ahead of the older two.
        idle(() -> activity.comments.size() == 3);
        assertEquals("主队状态更好", activity.comments.get(0).getContent());
        assertEquals("3", activity.mCommentCount.getText().toString());
        // The user's own comment carries the badge after the name.
        idle(() -> activity.commentRecyclerView.findViewById(R.id.gamedetail_comment_user_name) != null);
        // findViewById returns the first match in the tree, which is the name view of the first
        // row, the user's new comment.
        TextView name = activity.commentRecyclerView.findViewById(R.id.gamedetail_comment_user_name);
        ImageSpan[] badge = ((Spanned) name.getText()).getSpans(0, name.length(), ImageSpan.class);
        // badge[0] needs at least one ImageSpan on the name. The span's source string is compared
        // with the drawable's resource id written in decimal, which pins which drawable the badge
        // was built from.
        assertEquals(String.valueOf(R.drawable.icon_comment_self), badge[0].getSource());
        // A non-null drawable shows the badge can actually be drawn, not only that it is present
        // in the text.
        assertNotNull(badge[0].getDrawable());
    }

    /** A post the server no longer lists (an empty detail) does not leave the loading dialog over the screen. */
    @Test
    public void missingPostDismissesTheLoadingDialog() throws Exception {
        // N9999 is a post the server does not list. setup() alone opens the loading dialog, so the
        // latest dialog right after it is the loading one.
        StandInServer.shared();
        Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "N9999")).setup();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof com.valrovo.corelib.customview.LoadingDialog);
        // If the dialog never closes, idle simply runs out after 120 passes and the assertion
        // below fails.
        idle(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    /** A comment's 举报 sends the logged-in user's report of it, and the answer shows; the reply line under it reads whole. */
    @Test
    public void commentRowReportsAndShowsItsWholeReplyLine() throws Exception {
        // The returned server-side account is kept so its reports list can be read after the tap.
        ServerState.Account user = BallPlanDetailTest.login(StandInServer.shared().state(), "13800000031");
        Context app = RuntimeEnvironment.getApplication();

        CrazyInfoDetailsActivity activity = Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.createIntent(app, "N1001")).setup().get();
        idle(() -> activity.commentRecyclerView.findViewById(R.id.gamedetail_comment_complain) != null);
        // The complain button's parent is the comment row, so the intro text read next belongs to
        // the same comment that gets reported.
        View row = (View) activity.commentRecyclerView.findViewById(R.id.gamedetail_comment_complain).getParent();
        String comment = ((TextView) row.findViewById(R.id.intro)).getText().toString();
        row.findViewById(R.id.gamedetail_comment_complain).performClick();
        idle(() -> ShadowToast.getTextOfLatestToast() != null);
        // Each recorded report is an array whose index 1 holds the reported comment's text.
        assertEquals(comment, user.reports.get(0)[1]);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView list = activity.commentRecyclerView;
        idle(() -> {
            // The list is measured and laid out on every pass, because rows for data that arrived
            // since the last pass are only bound during layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewById(R.id.content) != null;
        });
        TextView reply = list.findViewById(R.id.content);
        assertEquals("红军:回复蓝月亮:这次利物浦能拿分", reply.getText().toString());
        // The first line of the laid-out text fits within the view's width, so the reply line is
        // not cut off.
        assertTrue(reply.getLayout().getLineWidth(0) <= reply.getWidth());
    }

    /** Answering a reply quotes the replied text after the replier's name, and the post's comments mark it as the user's own; the reply rows offer no 举报. */
    @Test
    public void aReplyQuotesTheRepliedText() throws Exception {
        StandInServer.shared();
        Context app = RuntimeEnvironment.getApplication();
        // Logging in as 9002 makes the user name u9002, which the comment rows are later searched
        // for.
        GameAppraisalDetailsActivity activity = openAppraisalAs("9002");
        android.support.v7.widget.RecyclerView list = activity.recyclerViewReply;
        // The wait needs a second child that is a reply row, one containing rl_item.
        idle(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(com.sylevo.caibo.R.id.rl_item) != null);
        // The whole row picks the reply; it offers no 举报, which it could not bind.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.gamedetail_comment_complain).getVisibility());
        // Tapping the row picks that reply as the one being answered. The sent text then appears
        // as "同意//@红军:这次利物浦能拿分".
        list.getChildAt(1).performClick();
        activity.mEtContent.setText("同意");
        activity.mSendComment.performClick();
        idle(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return shown(list).contains("同意//@");
        });
        // The flattened list text is the failure message, so a mismatch shows everything that was
        // on screen.
        assertTrue(shown(list), shown(list).contains("同意//@红军:这次利物浦能拿分"));
        // under the post's comments the reply's row carries the user's own mark
        android.support.v7.widget.RecyclerView comments = Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.createIntent(app, "N1001")).setup().get().commentRecyclerView;
        // A one-element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals.
        TextView[] own = new TextView[1];
        idle(() -> {
            comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            comments.layout(0, 0, 1080, 4000);
            for (int i = 0; i < comments.getChildCount(); i++) {
                TextView content = comments.getChildAt(i).findViewById(R.id.content);
                // Every bound row is scanned, and the last content view starting with "u9002:" is
                // kept.
                own[0] = content != null && content.getText().toString().startsWith("u9002:") ? content : own[0];
            }
            return own[0] != null;
        });
        // Exactly one ImageSpan on that row's text is the user's own mark.
        assertEquals(1, ((Spanned) own[0].getText()).getSpans(0, own[0].length(), ImageSpan.class).length);
    }

    /** A reply's praise counts once: tapping the praised reply again, after the tap window, leaves its count. */
    @Test
    public void praisedReplyIsNotPraisedAgain() throws Exception {
        StandInServer.shared();
        android.support.v7.widget.RecyclerView list = openAppraisalAs("9003").recyclerViewReply;
        // The supplier lays the list out again on every call and fetches the praise view afresh,
        // because rows can be rebound and an earlier reference may go stale.
        java.util.function.Supplier<TextView> praise = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > 1 ? list.getChildAt(1).findViewById(R.id.gamedetail_comment_eye) : null;
        };
        idle(() -> praise.get() != null);
        String before = praise.get().getText().toString();
        praise.get().performClick();
        idle(() -> !before.equals(praise.get().getText().toString()));
        String once = praise.get().getText().toString();
        // The 1100 ms sleep is longer than the one-second window, so the second tap is not dropped
        // as a repeat. An unchanged count then comes from the praise already being recorded.
        Thread.sleep(1100); // past the row's one-second tap window
        praise.get().performClick();
        // The condition is never true, so all 120 passes run. Any late answer to the second tap
        // lands before the count is checked.
        idle(() -> false);
        assertEquals(once, praise.get().getText().toString());
    }

    /** Opens the appraisal S1 of post N1001, logged in as user u + userId. */
    private static GameAppraisalDetailsActivity openAppraisalAs(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.userId = userId;
        account.userName = "u" + userId;
        new AccountManager(app).saveAccount(account);
        SettingsPrefs.putString(app, "current_account", account.userId);
        android.content.Intent intent = new android.content.Intent(app, GameAppraisalDetailsActivity.class)
                .putExtra(GameAppraisalDetailsActivity.EXTRA_EVALUATION_ID, "S1").putExtra(GameAppraisalDetailsActivity.EXTRA_GAME_ID, "N1001");
        return Robolectric.buildActivity(GameAppraisalDetailsActivity.class, intent).setup().get();
    }

    /**
     * The text of each TextView is followed by a newline. A ViewGroup returns its children's text
     * depth-first, and any other view returns an empty string. For example, a row holding name
     * "红军" and content "A" gives "红军\nA\n".
     */
    private static String shown(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // no passes.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * The condition is checked before each sleep, so a condition that is already true costs
     * nothing. At most 120 passes of 25 ms each make about 3 s. idle never fails by itself; each
     * caller asserts afterwards.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            HostWebViews.reportLoaded();
        }
    }
}
