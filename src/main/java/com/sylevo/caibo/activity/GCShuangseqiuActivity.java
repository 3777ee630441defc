package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The bet screen of 双色球 (lottery 001). Only its factory is written: the number-picking screen
 * itself is not in the tree.
 */
public class GCShuangseqiuActivity extends BaseActivity {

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
