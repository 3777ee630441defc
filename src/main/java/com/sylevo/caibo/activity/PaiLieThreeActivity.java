package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The bet screen of 排列三 (lottery 108): three digits, see DigitBetActivity.
 */
public class PaiLieThreeActivity extends DigitBetActivity {

    /** issue: the issue to bet on ("" for the current one); trend: open with the trend chart. */
    public static Intent createBetIntent(Context context, String issue, boolean isLuck, boolean trend) {
        Intent intent = new Intent(context, PaiLieThreeActivity.class);
        intent.putExtra("lotteryid", "108");
        intent.putExtra("issukey", issue);
        intent.putExtra("luck", isLuck);
        intent.putExtra("zoushi", trend);
        return intent;
    }
}
