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
        intent.putExtra(NumLotteryActivity.KEY_LOTTERY_ID, "001");
        intent.putExtra(NumLotteryActivity.KEY_ISSUE, issue);
        intent.putExtra(NumLotteryActivity.KEY_LUCK, isLuck);
        intent.putExtra(NumLotteryActivity.KEY_ZOUSHI, trend);
        return intent;
    }
}
