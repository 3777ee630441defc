/*
 * Holds a report-reason reply: a code, a message and a list of DataBean entries, each giving one
 * reason in its content string; nothing here checks the code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The reasons a chat message can be reported for.
 */
public class LiveReportList {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
