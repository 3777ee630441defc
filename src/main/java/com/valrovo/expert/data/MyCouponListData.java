/*
 * Holds a result code, a description and a result wrapping a list of coupon rows. Each row has
 * seven String fields: a class code, info text, a note, an overdue time, a start-amount
 * description, a type and a type-amount description.
 */
package com.valrovo.expert.data;

import java.util.List;

public class MyCouponListData {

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
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String CLASS_CODE;
            private String INFO_DESC;
            private String NOTE;
            /**
             * OVERDUE_TIME is raw text. Nothing here parses it or marks a row as expired, so that
             * check belongs to the caller.
             */
            private String OVERDUE_TIME;
            private String START_AMOUNT_DESC;
            /**
             * TYPE is a String code with no enum behind it, so callers match its text directly.
             */
            private String TYPE;
            private String TYPE_AMOUNT_DESC;

            public String getCLASS_CODE() {
                return CLASS_CODE;
            }

            public String getINFO_DESC() {
                return INFO_DESC;
            }

            public String getNOTE() {
                return NOTE;
            }

            public String getOVERDUE_TIME() {
                return OVERDUE_TIME;
            }

            public String getSTART_AMOUNT_DESC() {
                return START_AMOUNT_DESC;
            }

            public String getTYPE() {
                return TYPE;
            }

            public String getTYPE_AMOUNT_DESC() {
                return TYPE_AMOUNT_DESC;
            }
        }
    }
}
