package com.sylevo.caibo.db;

import com.sylevo.core.model.LotteryItem;

import java.util.Vector;

/**
 * One group of the results hall, with the lotteries that it holds.
 */
public class LotteryHall {

    public Vector<LotteryItem> subLotteries;
}
