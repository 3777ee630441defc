package com.sylevo.cp365.caibodata;

/**
 * The refresh period of the live match lists, in seconds, as text.
 */
public class MatchRefreshTimeData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String footBall;

        public String getFootBall() {
            return footBall;
        }
    }
}
