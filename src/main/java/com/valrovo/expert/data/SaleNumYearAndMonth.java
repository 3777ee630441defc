/*
 * Holds a reply whose ResultBean carries MONTH_ORDER_NUM and MONTH_PROFIT as text. Callers needing
 * numbers must parse them and handle null, since no field has a default or a setter.
 */
package com.valrovo.expert.data;

public class SaleNumYearAndMonth {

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
        private String MONTH_ORDER_NUM;
        private String MONTH_PROFIT;

        public String getMONTH_ORDER_NUM() {
            return MONTH_ORDER_NUM;
        }

        public String getMONTH_PROFIT() {
            return MONTH_PROFIT;
        }
    }
}
