package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The bet screen of 福彩3D (lottery 002): three digits, see DigitBetActivity.
 */
public class FuCai3DActivity extends DigitBetActivity {

    /** issue: the issue to bet on ("" for the current one); trend: open with the trend chart. */
    public static Intent createBetIntent(Context context, String issue, boolean isLuck, boolean trend) {
        Intent intent = new Intent(context, FuCai3DActivity.class);
        intent.putExtra("lotteryid", "002");
        intent.putExtra("issukey", issue);
        intent.putExtra("luck", isLuck);
        intent.putExtra("zoushi", trend);
        return intent;
    }
}
