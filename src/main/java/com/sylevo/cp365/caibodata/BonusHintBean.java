/*
 * isShow is a string, not a boolean, so it must be compared with equals against whatever value the
 * caller treats as shown. content carries the hint text.
 */
package com.sylevo.cp365.caibodata;

/**
 * The hint shown on the recharge screen.
 */
public class BonusHintBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isShow;
        private String content;

        public String getIsShow() {
            return isShow;
        }

        public String getContent() {
            return content;
        }
    }
}
