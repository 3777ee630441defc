/*
 * Holds a reply of result code, result description and a list of entries, each describing one
 * expert by names, introduction, two labels, head portrait, hit rate, price, expiry time and
 * codes. No setter or constructor is shown, so every field stays null unless set from outside, and
 * callers reading the list must allow for that.
 */
package com.valrovo.expert.data;

import java.util.List;

public class TakeListBean {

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

    /**
     * getData returns the field itself, so a missing list reaches callers as null, not as an empty
     * list.
     */
    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        /**
         * One entry, all thirteen fields Strings, HIT_RATE, PRICE and EXPIRE_TIME among them, so
         * any arithmetic or date handling needs parsing by the caller, which must also cope with
         * null or malformed text.
         */
        public static class DataBean {
            private String EXPERTS_CLASS_CODE;
            private String EXPERTS_INTRODUCTION;
            private String EXPERTS_LABEL1;
            private String EXPERTS_LABEL2;
            private String EXPERTS_NAME;
            private String EXPERTS_NICK_NAME;
            private String EXPIRE_TIME;
            private String go_subscription;
            private String HEAD_PORTRAIT;
            private String HIT_RATE;
            private String isSeven;
            private String LOTTERY_CLASS_CODE;
            private String PRICE;

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getEXPERTS_INTRODUCTION() {
                return EXPERTS_INTRODUCTION;
            }

            public String getEXPERTS_LABEL1() {
                return EXPERTS_LABEL1;
            }

            public String getEXPERTS_LABEL2() {
                return EXPERTS_LABEL2;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getEXPIRE_TIME() {
                return EXPIRE_TIME;
            }

            public String getGo_subscription() {
                return go_subscription;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getHIT_RATE() {
                return HIT_RATE;
            }

            public String getIsSeven() {
                return isSeven;
            }

            public String getLOTTERY_CLASS_CODE() {
                return LOTTERY_CLASS_CODE;
            }

            public String getPRICE() {
                return PRICE;
            }
        }
    }
}
