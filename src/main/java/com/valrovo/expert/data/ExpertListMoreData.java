/*
 * Holds a response whose result wraps a list of expert entries, each a flat set of String fields
 * read through getters. No level has setters or constructors, so every field stays null unless it
 * is filled by reflection. A reader goes getResult(), then getData(), then the getters of each
 * DataBean entry, and must check each step for null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class ExpertListMoreData {

    private ResultBean result;
    private String resultCode;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultBean {
        /**
         * getData() returns this list as stored, not a copy, so changes a caller makes to it show
         * up in every later call. A null or empty list means there are no entries.
         */
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Every field here is a String, including the count and amount fields. A caller that
             * needs a number must parse it and handle null or non-numeric text itself.
             */
            private String ALLFANSCOUNT;
            private String expertClassCode;
            private String expertName;
            private String EXPERTS_INTRODUCTION;
            private String EXPERTS_NICK_NAME;
            private String HEAD_PORTRAIT;
            private String lotteryClassCode;
            private String NEW_RECOMMEND_NUM;
            private String saleing_amount;
            private String SMALLPICURL;
            private String totalFans;

            public String getALLFANSCOUNT() {
                return ALLFANSCOUNT;
            }

            public String getExpertClassCode() {
                return expertClassCode;
            }

            public String getExpertName() {
                return expertName;
            }

            public String getEXPERTS_INTRODUCTION() {
                return EXPERTS_INTRODUCTION;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getNEW_RECOMMEND_NUM() {
                return NEW_RECOMMEND_NUM;
            }

            public String getSaleing_amount() {
                return saleing_amount;
            }

            public String getSMALLPICURL() {
                return SMALLPICURL;
            }

            public String getTotalFans() {
                return totalFans;
            }
        }
    }
}
