/*
 * Holds a result code and a result wrapping a list of rows. Each row has eight String fields: a
 * day name, an issue, two class codes, a class name, order info, a price and a profit amount. The
 * nested types use an Entity suffix instead of Bean, but the path is the same: getResult(), then
 * getData(), then the row getters.
 */
package com.valrovo.expert.data;

import java.util.List;

public class MonthProfitDetail {

    private ResultEntity result;
    private String resultCode;

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultEntity {
        private List<ResultEntity.DataEntity> data;

        public List<ResultEntity.DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String DAY_NAME;
            private String ER_ISSUE;
            private String EXPERTS_CLASS_CODE;
            private String LOTTERY_CLASS_CODE;
            private String LOTTERY_CLASS_NAME;
            private String ORDER_INFO;
            /**
             * PRICE and PROFIT_AMOUNT are Strings. A caller totalling them must parse each row and
             * decide how to treat null or non-numeric values.
             */
            private String PRICE;
            private String PROFIT_AMOUNT;

            public String getDAY_NAME() {
                return DAY_NAME;
            }

            public String getER_ISSUE() {
                return ER_ISSUE;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getLOTTERY_CLASS_CODE() {
                return LOTTERY_CLASS_CODE;
            }

            public String getLOTTERY_CLASS_NAME() {
                return LOTTERY_CLASS_NAME;
            }

            public String getORDER_INFO() {
                return ORDER_INFO;
            }

            public String getPRICE() {
                return PRICE;
            }

            public String getPROFIT_AMOUNT() {
                return PROFIT_AMOUNT;
            }
        }
    }
}
