/*
 * Holds a plan-list response: a result code, a description, and a result with a list of plan rows
 * plus an extra object holding a second list of the same row type. Each row is one large flat
 * holder of Strings. Its data_order list holds DataOrderBean entries, a subclass that adds
 * nothing, so an order has every field and getter of a row. getSpecialBean turns such an order
 * into a row by upcasting it, and setBuy_status is the only way in this file to change a row once
 * it is built.
 */
package com.valrovo.expert.data;

import java.util.List;

public class RecommendedProgramListData {

    private BallPlanEntity result;
    private String resultCode;
    private String resultDesc;

    public BallPlanEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * An order of a plan entry carries the keys of a plan itself, so it is shown as its own row.
     */
    public static BallPlanEntity.DataBean getSpecialBean(BallPlanEntity.DataBean.DataOrderBean order, String pageType) {
        // Returns the same object, not a copy; only the static type widens from DataOrderBean to
        // DataBean. A later setBuy_status on the result therefore also changes the entry still
        // held in its parent's data_order list. A null order gives null.
        return order;
    }

    public static class BallPlanEntity {
        /**
         * data holds the main rows. extra is a separate object and may be null even when data is
         * filled.
         */
        private List<BallPlanEntity.DataBean> data;
        private ExtraBean extra;

        public List<BallPlanEntity.DataBean> getData() {
            return data;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public static class DataBean {
            /**
             * The fields ending in 1 and 2 come in matching pairs (names, logos, league, time and
             * match ID), so a row describes up to two matches side by side. When only one match is
             * present the 2 fields may be null, and display code must check them before use.
             */
            private String AWAY_LOGO1;
            private String AWAY_LOGO2;
            private String AWAY_NAME1;
            private String AWAY_NAME2;
            private String buy_status;
            private String CLOSE_TIME;
            private String CUT_ID;
            private String cut_price_ratio;
            /**
             * cut_status and CUT_STATUS are separate fields because Java names are case-sensitive,
             * and each has its own getter. Code must pick the one that matches the key the data
             * actually fills. The same holds for more_price and MORE_PRICE.
             */
            private String cut_status;
            private String CUT_STATUS;
            /**
             * Entries are DataOrderBean, so each one carries its own data_order list too. Nothing
             * here limits that depth, and nothing copies the list when it is read.
             */
            private List<BallPlanEntity.DataBean.DataOrderBean> data_order;
            private String DATE_BEFORE;
            private String DISCOUNT;
            private String endTime;
            private String ER_AGINT_ORDER_ID;
            private String ER_ISSUE;
            /**
             * This is the only primitive field in the row. It starts false and cannot be null,
             * unlike the String flags around it.
             */
            private boolean evenRedVisible;
            private String expertDes;
            private String EXPERTS_CLASS_CODE;
            private String EXPERTS_LABEL1;
            private String EXPERTS_LABEL2;
            private String EXPERTS_NAME;
            private String EXPERTS_NICK_NAME;
            private String HEAD_PORTRAIT;
            private String HIT_RATE;
            private String HIT_STATUS;
            private String HOME_LOGO1;
            private String HOME_LOGO2;
            private String HOME_NAME1;
            private String HOME_NAME2;
            /**
             * Flags such as is_user_vip, isSubscribe, keep_red and HIT_STATUS are Strings, not
             * booleans, so callers compare their text and must handle null.
             */
            private String is_user_vip;
            private String isSubscribe;
            private String ITEM_TYPE1;
            private String keep_red;
            private String LEAGUE_NAME1;
            private String LEAGUE_NAME2;
            private String LOTTEY_CLASS_CODE;
            private String MATCH_DATA_TIME1;
            private String MATCH_DATA_TIME2;
            private String MATCHES_ID1;
            private String MATCHES_ID2;
            private String more_price;
            private String MORE_PRICE;
            private String PLAY_TYPE_CODE;
            /**
             * PRICE, DISCOUNT, cut_price_ratio, total_price and the two more-price fields are all
             * Strings, and nothing here derives one from another. Any price shown after a discount
             * must be computed by the caller after parsing.
             */
            private String PRICE;
            private String RECOMMEND_TITLE;
            private String total_price;

            public String getAWAY_LOGO1() {
                return AWAY_LOGO1;
            }

            public String getAWAY_LOGO2() {
                return AWAY_LOGO2;
            }

            public String getAWAY_NAME1() {
                return AWAY_NAME1;
            }

            public String getAWAY_NAME2() {
                return AWAY_NAME2;
            }

            public String getBuy_status() {
                return buy_status;
            }

            public String getCLOSE_TIME() {
                return CLOSE_TIME;
            }

            public String getCUT_ID() {
                return CUT_ID;
            }

            public String getCut_price_ratio() {
                return cut_price_ratio;
            }

            public String getCut_status() {
                return cut_status;
            }

            public String getCUT_STATUS() {
                return CUT_STATUS;
            }

            public List<BallPlanEntity.DataBean.DataOrderBean> getData_order() {
                return data_order;
            }

            public String getDATE_BEFORE() {
                return DATE_BEFORE;
            }

            public String getDISCOUNT() {
                return DISCOUNT;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getER_ISSUE() {
                return ER_ISSUE;
            }

            public boolean getEvenRedVisible() {
                return evenRedVisible;
            }

            public String getExpertDes() {
                return expertDes;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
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

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getHIT_RATE() {
                return HIT_RATE;
            }

            public String getHIT_STATUS() {
                return HIT_STATUS;
            }

            public String getHOME_LOGO1() {
                return HOME_LOGO1;
            }

            public String getHOME_LOGO2() {
                return HOME_LOGO2;
            }

            public String getHOME_NAME1() {
                return HOME_NAME1;
            }

            public String getHOME_NAME2() {
                return HOME_NAME2;
            }

            public String getIs_user_vip() {
                return is_user_vip;
            }

            public String getIsSubscribe() {
                return isSubscribe;
            }

            public String getITEM_TYPE1() {
                return ITEM_TYPE1;
            }

            public String getKeep_red() {
                return keep_red;
            }

            public String getLEAGUE_NAME1() {
                return LEAGUE_NAME1;
            }

            public String getLEAGUE_NAME2() {
                return LEAGUE_NAME2;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public String getMATCH_DATA_TIME1() {
                return MATCH_DATA_TIME1;
            }

            public String getMATCH_DATA_TIME2() {
                return MATCH_DATA_TIME2;
            }

            public String getMATCHES_ID1() {
                return MATCHES_ID1;
            }

            public String getMATCHES_ID2() {
                return MATCHES_ID2;
            }

            public String getMore_price() {
                return more_price;
            }

            public String getMORE_PRICE() {
                return MORE_PRICE;
            }

            public String getPLAY_TYPE_CODE() {
                return PLAY_TYPE_CODE;
            }

            public String getPRICE() {
                return PRICE;
            }

            public String getRECOMMEND_TITLE() {
                return RECOMMEND_TITLE;
            }

            public String getTotal_price() {
                return total_price;
            }

            /**
             * This is the only mutator on a row, and it changes the stored row in place. Because
             * getData() and getData_order() return the stored lists, the change is visible to
             * anyone holding the same response.
             */
            public void setBuy_status(String buy_status) {
                this.buy_status = buy_status;
            }

            /**
             * Adds no members, so it differs from DataBean only in type. instanceof can tell an
             * order from a plain row, and getSpecialBean hands it back as a DataBean.
             */
            public static class DataOrderBean extends DataBean {
            }
        }

        public static class ExtraBean {
            /**
             * Uses the full DataBean row type, so its entries have the same getters as the main
             * list and may hold their own data_order lists.
             */
            private List<BallPlanEntity.DataBean> history40AgintOrderList;

            public List<BallPlanEntity.DataBean> getHistory40AgintOrderList() {
                return history40AgintOrderList;
            }
        }
    }
}
