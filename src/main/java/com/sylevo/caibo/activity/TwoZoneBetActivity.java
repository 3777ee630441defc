package com.sylevo.caibo.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/**
 * The bet screens with a front (red) and a back (blue) zone: at least frontPick of frontCount balls
 * and backPick of backCount; the bets are every choice of frontPick and backPick among the picked
 * balls. A random pick takes the counts set in the random-set dialog (prefs prefix + "redrandom" /
 * "bluerandom"), at first the least a bet needs.
 */
public abstract class TwoZoneBetActivity extends BallBetActivity {

    private final int frontCount;
    private final int frontPick;
    private final int backCount;
    private final int backPick;
    private final String prefix;

    TwoZoneBetActivity(int frontCount, int frontPick, int backCount, int backPick, String prefix) {
        this.frontCount = frontCount;
        this.frontPick = frontPick;
        this.backCount = backCount;
        this.backPick = backPick;
        this.prefix = prefix;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redRandom = SettingsPrefs.getInt2(this, prefix + "redrandom");
        blueRandom = SettingsPrefs.getInt2(this, prefix + "bluerandom");
        if (redRandom < frontPick) {
            redRandom = frontPick;
        }
        if (blueRandom < backPick) {
            blueRandom = backPick;
        }
        setTitleText(getLotteryTitle());
        showZones();
    }

    @Override
    protected void addZones() {
        addZone(getString(R.string.bet_front_zone, frontPick), createBallItems(frontCount, 1, 0),
                getResources().getColor(R.color.syxu_kaijianghao));
        addZone(getString(R.string.bet_back_zone, backPick), createBallItems(backCount, 1, 1), 0xFF1E88E5);
    }

    @Override
    protected int countBets() {
        return choose(selectedCount(0), frontPick) * choose(selectedCount(1), backPick);
    }

    @Override
    protected int[] getRandomCounts() {
        return new int[] { redRandom, blueRandom };
    }

    @Override
    public void prepareMenuItems() {
        buildMenu(true, false, true);
    }

    @Override
    protected String getLotteryTitle() {
        return getLotteryName(lotteryCode);
    }

    /** No play-way panel: nothing to record. */
    @Override
    protected void recordBet(String str, int index) {
    }
}
