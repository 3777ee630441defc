/*
 * Holds a result code, a description and a result wrapping a list of coupon rows, each with only
 * an ID, a type and an amount, all Strings.
 */
package com.valrovo.expert.data;

import java.util.List;

public class MyCouponListFromBuyData {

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
            private String COUPON_ID;
            private String TYPE;
            /**
             * AMOUNT must be parsed before it can be subtracted from a price. The caller must
             * handle null or non-numeric text.
             */
            private String AMOUNT;

            public String getCOUPON_ID() {
                return COUPON_ID;
            }

            public String getTYPE() {
                return TYPE;
            }

            public String getAMOUNT() {
                return AMOUNT;
            }
        }
    }
}
