/*
 * Holds a reply with a code and a list of DataBean entries, each carrying one issue string;
 * nothing here writes the fields after construction.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The match days (issues) of the live lists.
 */
public class LiveIssueData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String issue;

        public String getIssue() {
            return issue;
        }
    }
}
