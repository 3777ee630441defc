package com.sylevo.core.model;

/**
 * One lottery of the results hall with its latest issue.
 */
public class LotteryItem {

    public String lotteryName;
    public String namePrefix;
    public String lotteryId;
    public String issue;
}
