package com.sylevo.caibo.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/**
 * The bet screens of three digits 0-9 (排列3, 福彩3D), with the play-way panel: 直选 (a digit for
 * each position, bets = the product of the picks), 组三 (two or more digits, bets = n(n-1)), 组六
 * (three or more, bets = C(n,3)) and, in the second grid, 和值 (sums 0-27, bets = the ways three
 * digits make each picked sum). The last play way is kept per lottery (recordPlayWay).
 */
public abstract class DigitBetActivity extends BallBetActivity {

    static final String[] PLAY_WAYS = { "直选", "组三", "组六" };
    static final String[] SUM_PLAY_WAYS = { "和值" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = lotteryCode.equals("108") ? "pailiesanlastplayway" : "fucai3dlastplayway";
        String last = SettingsPrefs.getStringOrNull(this, key);
        String kind = SettingsPrefs.getStringOrNull(this, key + "1");
        setSelectedWanfa(last == null ? PLAY_WAYS[0] : last, kind == null ? 1 : Integer.parseInt(kind));
        setupWanfaPanel(PLAY_WAYS, SUM_PLAY_WAYS);
        showConfirm(getLotteryTitle());
        showZones();
    }

    @Override
    protected void addZones() {
        int color = getResources().getColor(R.color.syxu_kaijianghao);
        String wanfa = getSelectedWanfa();
        if (wanfa.equals("直选")) {
            String[] positions = getResources().getStringArray(R.array.bet_digit_positions);
            for (int i = 0; i < positions.length; i++) {
                addZone(positions[i], createDigitItems(9, i), color);
            }
        } else {
            addZone(wanfa, createDigitItems(wanfa.equals("和值") ? 27 : 9, 0), color);
        }
    }

    @Override
    protected int countBets() {
        String wanfa = getSelectedWanfa();
        if (wanfa.equals("直选")) {
            return selectedCount(0) * selectedCount(1) * selectedCount(2);
        } else if (wanfa.equals("组三")) {
            return selectedCount(0) * (selectedCount(0) - 1);
        } else if (wanfa.equals("组六")) {
            return choose(selectedCount(0), 3);
        }
        int count = 0;
        for (int sum = 0; sum <= 27; sum++) {
            if (zones.get(0).get(sum).isSelected()) {
                for (int n = 0; n < 1000; n++) {
                    count += n / 100 + n / 10 % 10 + n % 10 == sum ? 1 : 0;
                }
            }
        }
        return count;
    }

    @Override
    protected int[] getRandomCounts() {
        String wanfa = getSelectedWanfa();
        return wanfa.equals("组三") ? new int[] { 2 } : wanfa.equals("组六") ? new int[] { 3 } : new int[] { 1, 1, 1 };
    }

    @Override
    protected int getPlayKind() {
        String wanfa = getSelectedWanfa();
        return wanfa.equals("直选") ? 0 : wanfa.equals("和值") ? 2 : 1;
    }

    @Override
    public void prepareMenuItems() {
        buildMenu(true, true, false);
    }

    @Override
    protected String getLotteryTitle() {
        return getLotteryName(lotteryCode) + getSelectedWanfa();
    }

    /** A play way was picked in the panel: its zones and title. */
    @Override
    protected void recordBet(String str, int index) {
        showConfirm(getLotteryTitle());
        showZones();
    }
}
