/*
 * Shows the drawn numbers and draw time for one issue of a lottery. The factories put the lottery
 * id, issue, title and flags into the intent. onCreate reads the id, issue and title back, shows
 * the issue and asks RequestSender for the lottery's issue list. The matching row of the type 354
 * reply then fills the numbers and time. The progress dialog opened in onCreate is closed by both
 * the success and the failure callback.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.service.RequestSender;

/**
 * The draw of one issue of a lottery: the issue, the drawn numbers and the draw time, taken from
 * the lottery's issue list (type 354).
 */
public class LotteryDetailsActivity extends BaseActivity {

    private static final String KEY_LOTTERY_ID = "lotteryid";
    private static final String KEY_ISSUE = "issue";
    private static final String KEY_TITLE = "title";
    private static final String KEY_FROM_HALL = "fromkaijiang";
    private static final String KEY_LATEST = "latest";

    private String issue;
    private TextView numbersText;
    private TextView timeText;

    public static Intent createIntent(Context context, String lotteryId, String issue, String title, boolean fromHall) {
        Intent intent = new Intent(context, LotteryDetailsActivity.class);
        intent.putExtra(KEY_LOTTERY_ID, lotteryId);
        intent.putExtra(KEY_ISSUE, issue);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_FROM_HALL, fromHall);
        return intent;
    }

    /** For the newest issue of a lottery (the hall's and the history's top row). */
    public static Intent createIntentWithLatest(Context context, String lotteryId, String issue, String title, boolean fromHall,
                                                boolean latest) {
        // putExtra returns the same intent, so the flag is added to the intent that createIntent
        // built.
        return createIntent(context, lotteryId, issue, title, fromHall).putExtra(KEY_LATEST, latest);
    }

    public static Intent createDetailIntent(Context context, String lotteryId, String issue, String title, boolean fromHall,
                                            boolean latest) {
        // This is the same as createIntentWithLatest with the same arguments.
        return createIntentWithLatest(context, lotteryId, issue, title, fromHall, latest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_details);
        // The issue is kept for matching the rows of the reply. If the extra is missing it is
        // null, and then no row matches.
        issue = getIntent().getStringExtra(KEY_ISSUE);
        setTitleText(getIntent().getStringExtra(KEY_TITLE));
        setLeftButton(R.drawable.title_btn_back, backClickListener);
        ((TextView) findViewById(R.id.lottery_details_issue)).setText(getString(R.string.bet_issue, issue));
        numbersText = (TextView) findViewById(R.id.lottery_details_numbers);
        timeText = (TextView) findViewById(R.id.lottery_details_time);
        showProgressDialog(this, getString(R.string.loading));
        // The list is asked for with the range 1 to 20, so an issue outside what the reply holds
        // leaves the numbers and time empty.
        RequestSender.getInstance().requestWithRange(getCallback(), getIntent().getStringExtra(KEY_LOTTERY_ID), 1, 20);
    }

    @Override
    public void onRequestSuccess(int type, Message msg) {
        dismissProgressDialog();
        // Other reply types and a reply without a list leave the number and time views as the
        // layout set them.
        if (type != 354 || ((LotteryList) msg.obj).lotteryByIssues == null) {
            return;
        }
        for (LotteryList.LotteryByIssue item : ((LotteryList) msg.obj).lotteryByIssues) {
            // The scan does not stop at the first match, so if several rows have the same issue,
            // the last one fills the views.
            if (item.issue != null && item.issue.equals(issue)) {
                numbersText.setText(item.numbers);
                timeText.setText(item.time);
            }
        }
    }

    @Override
    public void onRequestFailed(int type, Message msg, boolean serverError) {
        dismissProgressDialog();
        // The same toast shows for every failed type, whether or not it was a server error.
        showToast(getString(R.string.getfail));
    }
}
