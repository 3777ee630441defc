package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The bet screen of 双色球 (lottery 001): 6 or more of the red balls 1-33 and 1 or more of the blue balls 1-16.
 */
public class GCShuangseqiuActivity extends TwoZoneBetActivity {

    public GCShuangseqiuActivity() {
        super(33, 6, 16, 1, "ssq");
    }

    /** issue: the issue to bet on ("" for the current one); trend: open with the trend chart. */
    public static Intent createBetIntent(Context context, String issue, boolean isLuck, boolean trend) {
        Intent intent = new Intent(context, GCShuangseqiuActivity.class);
        intent.putExtra("lotteryid", "001");
        intent.putExtra("issukey", issue);
        intent.putExtra("luck", isLuck);
        intent.putExtra("zoushi", trend);
        return intent;
    }
}
