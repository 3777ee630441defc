/*
 * Holds one result of two button texts and isvip, all Strings, so a caller checks VIP state by
 * comparing the isvip text, which may be null.
 */
package com.valrovo.expert.data;

public class VipStatus {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String button_text;
        private String button_text_one;
        private String isvip;

        public String getButton_text() {
            return button_text;
        }

        public String getButton_text_one() {
            return button_text_one;
        }

        public String getIsvip() {
            return isvip;
        }
    }
}
