package com.sylevo.caibo.db;

import java.util.Vector;

/**
 * A page of the drawn issues of one lottery.
 */
public class LotteryList {

    public Vector<LotteryByIssue> lotteryByIssues;

    public static class LotteryByIssue {

        public String issue;
        /** The drawn numbers, red balls and blue balls separated by "#". */
        public String numbers;
        public String time;
    }
}
