/*
 * Holds a result code and a result wrapping a list of ranking rows. Each row has expert codes,
 * names, a portrait, a hit rate, a lottery code, a NUM value and a sale amount, all Strings.
 * isAttention is the only field with a setter, so it is the one value a caller can change on a row
 * in place. Because getData() returns the stored list, that change is seen by anyone who reads the
 * same object later.
 */
package com.valrovo.expert.data;

import java.util.List;

public class RankListData {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String EXPERTS_CLASS_CODE;
            private String EXPERTS_NAME;
            private String EXPERTS_NICK_NAME;
            private String HEAD_PORTRAIT;
            private String isAttention;
            /**
             * LAST_SEVEN_HIT_RATE, NUM and SALEING_AMOUNT are Strings, so ordering rows by them
             * needs parsing. As text, "100" sorts before "20".
             */
            private String LAST_SEVEN_HIT_RATE;
            private String LOTTERY_CLASS_CODE;
            private String NUM;
            private String SALEING_AMOUNT;

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getIsAttention() {
                return isAttention;
            }

            public String getLAST_SEVEN_HIT_RATE() {
                return LAST_SEVEN_HIT_RATE;
            }

            public String getLOTTERY_CLASS_CODE() {
                return LOTTERY_CLASS_CODE;
            }

            public String getNUM() {
                return NUM;
            }

            public String getSALEING_AMOUNT() {
                return SALEING_AMOUNT;
            }

            public void setIsAttention(String isAttention) {
                this.isAttention = isAttention;
            }
        }
    }
}
