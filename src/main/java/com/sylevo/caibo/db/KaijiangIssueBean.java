package com.sylevo.caibo.db;

/**
 * One issue date of a results screen; firstDate "1" marks the issue shown first.
 */
public class KaijiangIssueBean {

    private String issue;
    private String firstDate;

    public String getIssue() {
        return issue;
    }

    public String getFirstDate() {
        return firstDate;
    }
}
