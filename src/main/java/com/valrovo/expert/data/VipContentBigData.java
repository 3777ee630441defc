/*
 * Holds a result code and one result of code, odds, play type, recommendation and a result text,
 * all Strings. The outer getResult returns the Result object and the inner one a String, so a
 * caller reads getResult().getResult().
 */
package com.valrovo.expert.data;

public class VipContentBigData {

    private Result result;
    private String resultCode;

    public Result getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class Result {
        private String code;
        private String odds;
        private String playType;
        private String recommend;
        private String result;

        public String getCode() {
            return code;
        }

        public String getOdds() {
            return odds;
        }

        public String getPlayType() {
            return playType;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getResult() {
            return result;
        }
    }
}
