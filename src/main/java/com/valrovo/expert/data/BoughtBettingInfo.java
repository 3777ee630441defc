/*
 * Holds a reply listing bought items: a resultCode and resultDesc around a ResultEntity, which
 * carries one page of DataEntity rows beside a PageInfoBean with the page count. Every class here
 * has getters only and no setters or filling constructor, so values reach the fields only through
 * reflection or code inside these classes. A key the reply omits leaves a String or object field
 * null and an int field 0.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BoughtBettingInfo {

    /**
     * Null when the reply carries no result object, so getResult().getData() throws
     * NullPointerException unless this is checked first.
     */
    private ResultEntity result;
    private String resultCode;
    private String resultDesc;

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultEntity {
        /**
         * Returned as held, not copied, so a caller that sorts or removes rows changes what every
         * later caller sees; it is null, not empty, when the reply omits it.
         */
        private List<ResultEntity.DataEntity> data;
        private PageInfoBean pageInfo;

        public List<ResultEntity.DataEntity> getData() {
            return data;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        /**
         * Several values come in pairs, a plain field and one ending in 2 (names, logos, league,
         * match time, match id); each is filled separately, so a reply that sends only the plain
         * key leaves its partner null.
         */
        public static class DataEntity {
            /**
             * AMOUNT is kept as text, so any sum or comparison needs parsing first, and that parse
             * fails on null or non-numeric text.
             */
            private String AMOUNT;
            /**
             * The int fields (ASIAN_RESULT_STATUS, CLOSE_STATUS, FREE_STATUS, HIT_STATUS,
             * SD_STATUS) read 0 both when the reply sends 0 and when it omits the key, so 0 alone
             * cannot tell a missing value from a real one.
             */
            private int ASIAN_RESULT_STATUS;
            private String AWAY_NAME;
            private String AWAY_NAME2;
            private int CLOSE_STATUS;
            /**
             * CREATE_TIME and the match times stay raw Strings; no parsing or time zone is applied
             * here.
             */
            private String CREATE_TIME;
            private String ER_AGINT_ORDER_ID;
            private String ER_ISSUE;
            private String EXPERTS_NICK_NAME;
            private int FREE_STATUS;
            private String guest_logo;
            private String guest_logo2;
            private String HEAD_PORTRAIT;
            private int HIT_STATUS;
            private String HOME_NAME;
            private String HOME_NAME2;
            private String host_logo;
            private String host_logo2;
            private String HOSTRQ;
            private String itemType;
            private String LEAGUE_NAME;
            private String LEAGUE_NAME2;
            private String LOTTEY_CLASS_CODE;
            private String MATCH_TIME;
            private String MATCH_TIME2;
            private String MATCHES_ID;
            private String MATCHES_ID2;
            private String PLAY_TYPE_CODE;
            private String SD_EXPLAIN;
            private int SD_STATUS;
            private String SOURCE;
            private String STAR;

            public String getAMOUNT() {
                return AMOUNT;
            }

            public int getASIAN_RESULT_STATUS() {
                return ASIAN_RESULT_STATUS;
            }

            public String getAWAY_NAME() {
                return AWAY_NAME;
            }

            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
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

            public String getGuest_logo() {
                return guest_logo;
            }

            public String getGuest_logo2() {
                return guest_logo2;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public int getHIT_STATUS() {
                return HIT_STATUS;
            }

            public String getHOME_NAME() {
                return HOME_NAME;
            }

            public String getHOME_NAME2() {
                return HOME_NAME2;
            }

            public String getAWAY_NAME2() {
                return AWAY_NAME2;
            }

            public String getHost_logo() {
                return host_logo;
            }

            public String getHost_logo2() {
                return host_logo2;
            }

            public String getHOSTRQ() {
                return HOSTRQ;
            }

            public String getItemType() {
                return itemType;
            }

            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }

            public String getLEAGUE_NAME2() {
                return LEAGUE_NAME2;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public String getMATCH_TIME() {
                return MATCH_TIME;
            }

            public String getMATCH_TIME2() {
                return MATCH_TIME2;
            }

            public String getMATCHES_ID() {
                return MATCHES_ID;
            }

            public String getMATCHES_ID2() {
                return MATCHES_ID2;
            }

            public String getPLAY_TYPE_CODE() {
                return PLAY_TYPE_CODE;
            }

            public String getSD_EXPLAIN() {
                return SD_EXPLAIN;
            }

            public int getSD_STATUS() {
                return SD_STATUS;
            }

            public String getSOURCE() {
                return SOURCE;
            }

            public String getSTAR() {
                return STAR;
            }
        }

        public static class PageInfoBean {
            /**
             * Reads 0 when the reply omits it, the same as a reply that reports no pages.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
