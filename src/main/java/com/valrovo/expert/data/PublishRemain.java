/*
 * Holds a result code, a description and a result with three Strings: basketBall, jcCombine and
 * jcSingle. Each is read through its own getter and is null until filled, and any numeric use
 * requires parsing.
 */
package com.valrovo.expert.data;

public class PublishRemain {

    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private String basketBall;
        private String jcCombine;
        private String jcSingle;

        public String getBasketBall() {
            return basketBall;
        }

        public String getJcCombine() {
            return jcCombine;
        }

        public String getJcSingle() {
            return jcSingle;
        }
    }
}
