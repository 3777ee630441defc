package com.valrovo.expert.data;

public class BoughtListInfo {

    public static class ResultEntity {
        public static class DataEntity {
            private String AMOUNT;
            private int CLOSE_STATUS;
            private String CREATE_TIME;
            private String ER_ISSUE;
            private String EXPERTS_NICK_NAME;
            private int FREE_STATUS;
            private String HEAD_PORTRAIT;
            private int HIT_STATUS;
            private String LOTTEY_CLASS_CODE;
            private String SOURCE;
            private String STAR;

            public String getAMOUNT() {
                return AMOUNT;
            }

            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public String getER_ISSUE() {
                return ER_ISSUE;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public int getFREE_STATUS() {
                return FREE_STATUS;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public int getHIT_STATUS() {
                return HIT_STATUS;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public String getSOURCE() {
                return SOURCE;
            }

            public String getSTAR() {
                return STAR;
            }
        }
    }
}
