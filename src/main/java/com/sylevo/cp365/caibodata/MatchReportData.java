package com.sylevo.cp365.caibodata;

/**
 * Whether a match has a report, and its url.
 */
public class MatchReportData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String hasFlag;
        private String reportUrl;

        public String getHasFlag() {
            return hasFlag;
        }

        public String getReportUrl() {
            return reportUrl;
        }
    }
}
