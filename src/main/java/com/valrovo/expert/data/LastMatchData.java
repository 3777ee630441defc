/*
 * Holds a code and a data object with a match time and a play ID, both Strings. This response uses
 * code and data keys rather than resultCode and result.
 */
package com.valrovo.expert.data;

public class LastMatchData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String match_time;
        private String playId;

        public String getMatch_time() {
            return match_time;
        }

        public String getPlayId() {
            return playId;
        }
    }
}
