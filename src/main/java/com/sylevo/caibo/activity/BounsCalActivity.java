package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The prize calculator of a lottery, opened from the find tab's shortcut through its factory with
 * the lottery's id; it lays out no view of its own.
 */
public class BounsCalActivity extends BaseActivity {

    /** lotteryId: the lottery whose prizes are worked out ("001" from the find tab). */
    public static Intent createIntent(Context context, String lotteryId) {
        Intent intent = new Intent(context, BounsCalActivity.class);
        intent.putExtra("lotteryid", lotteryId);
        return intent;
    }
}
