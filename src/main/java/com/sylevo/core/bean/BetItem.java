package com.sylevo.core.bean;

import java.io.Serializable;

/**
 * One bet of a number lottery screen; the screens hand lists of them on: the lottery, the play way,
 * the picked numbers (zones split by "|", balls by ",") and how many bets they make.
 */
public class BetItem implements Serializable {

    public String lotteryId;
    public String playWay;
    public String numbers;
    public int count;

    public BetItem(String lotteryId, String playWay, String numbers, int count) {
        this.lotteryId = lotteryId;
        this.playWay = playWay;
        this.numbers = numbers;
        this.count = count;
    }
}
