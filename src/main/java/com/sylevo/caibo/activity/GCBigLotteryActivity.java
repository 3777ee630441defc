package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The bet screen of 大乐透 (lottery 113): 5 or more of the front balls 1-35 and 2 or more of the back balls 1-12.
 */
public class GCBigLotteryActivity extends TwoZoneBetActivity {

    public GCBigLotteryActivity() {
        super(35, 5, 12, 2, "dlt");
    }

    /** issue: the issue to bet on ("" for the current one); trend: open with the trend chart. */
    public static Intent createBetIntent(Context context, String issue, boolean isLuck, boolean trend) {
        Intent intent = new Intent(context, GCBigLotteryActivity.class);
        intent.putExtra("lotteryid", "113");
        intent.putExtra("issukey", issue);
        intent.putExtra("luck", isLuck);
        intent.putExtra("zoushi", trend);
        return intent;
    }
}
