/*
 * Holds a reply whose result carries a title and content, with resultCode beside it; each stays
 * null when the reply omits it.
 */
package com.valrovo.expert.data;

public class ChargeHintData {

    private String resultCode;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
