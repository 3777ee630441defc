/*
 * Holds a description and a result of five strings: a gain amount, a message, a withdraw amount, a
 * rule text and an ID. It has no result code field.
 */
package com.valrovo.expert.data;

public class KoiDetailBean {

    private ResultBean result;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        /**
         * Both amounts are Strings, so comparing them or checking one against the other needs
         * parsing first.
         */
        private String gainAmount;
        private String SMSmessage;
        private String withdrawAmount;
        private String rule;
        private String withdrawDatailsId;

        public String getGainAmount() {
            return gainAmount;
        }

        public String getSMSmessage() {
            return SMSmessage;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public String getRule() {
            return rule;
        }

        public String getWithdrawDatailsId() {
            return withdrawDatailsId;
        }
    }
}
