package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The prize calculator of a lottery, opened from the find tab's shortcut. Only its factory is
 * written: the calculator screen itself is not in the tree.
 */
public class BounsCalActivity extends BaseActivity {

    /** lotteryId: the lottery whose prizes are worked out ("001" from the find tab). */
    public static Intent createIntent(Context context, String lotteryId) {
        Intent intent = new Intent(context, BounsCalActivity.class);
        intent.putExtra("lotteryid", lotteryId);
        return intent;
    }
}
