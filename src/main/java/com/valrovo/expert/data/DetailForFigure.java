/*
 * Holds one expert's detail reply: a base-info block and, for each of four suffixes (3D, daLeTou,
 * PaiLie3, shuangSeQiu), a keep_red String, a leastTenPlanList and a newPlanList. Entry classes
 * are shared where fields match: the 3D least-ten entry reuses the PaiLie3 one, and all four
 * new-plan entry types rest on NewPlanList3DEntity, while daLeTou and shuangSeQiu least-ten
 * entries each have a class of their own. Every class has getters only, so values arrive only by
 * reflection or code inside them, and any key the reply omits leaves its field null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class DetailForFigure {

    /**
     * Null when the reply carries no result, and every getter chain below starts here, so check it
     * before reading any list.
     */
    private ResultEntity result;
    private String resultCode;

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultEntity {
        private ResultEntity.ExpertBaseInfoEntity expertBaseInfo;
        /**
         * Each keep_red value is one String per suffix; nothing here turns it into a number, so a
         * missing one is null rather than 0.
         */
        private String keep_red_3D;
        private String keep_red_daLeTou;
        private String keep_red_PaiLie3;
        private String keep_red_shuangSeQiu;
        /**
         * The four least-ten lists use three element types, because 3D reuses PaiLie3's fields.
         * Nothing here caps their length, so a list may hold any number of entries, and each list
         * is null, not empty, when the reply omits it.
         */
        private List<ResultEntity.LeastTenPlanList_3D> leastTenPlanList_3D;
        private List<ResultEntity.LeastTenPlanListDaLeTouEntity> leastTenPlanList_daLeTou;
        private List<ResultEntity.LeastTenPlanListPaiLie3Entity> leastTenPlanList_PaiLie3;
        private List<ResultEntity.LeastTenPlanList_shuangSeQiu> leastTenPlanList_shuangSeQiu;
        /**
         * The four new-plan lists have distinct declared types that all extend
         * NewPlanList3DEntity, so an element from any of them can be passed to code taking a
         * NewPlanList3DEntity and read with the same getters.
         */
        private List<ResultEntity.NewPlanList3DEntity> newPlanList_3D;
        private List<ResultEntity.NewPlanListDaLeTouEntity> newPlanList_daLeTou;
        private List<ResultEntity.NewPlanListPaiLie3Entity> newPlanList_PaiLie3;
        private List<ResultEntity.NewPlanListShuangSeQiuEntity> newPlanList_shuangSeQiu;

        public ResultEntity.ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }

        public String getKeep_red_3D() {
            return keep_red_3D;
        }

        public String getKeep_red_daLeTou() {
            return keep_red_daLeTou;
        }

        public String getKeep_red_PaiLie3() {
            return keep_red_PaiLie3;
        }

        public String getKeep_red_shuangSeQiu() {
            return keep_red_shuangSeQiu;
        }

        /**
         * Returns the list itself, not a copy, so changes made through it are seen by every later
         * caller of this getter.
         */
        public List<ResultEntity.LeastTenPlanList_3D> getLeastTenPlanList_3D() {
            return leastTenPlanList_3D;
        }

        public List<ResultEntity.LeastTenPlanListDaLeTouEntity> getLeastTenPlanList_daLeTou() {
            return leastTenPlanList_daLeTou;
        }

        public List<ResultEntity.LeastTenPlanListPaiLie3Entity> getLeastTenPlanList_PaiLie3() {
            return leastTenPlanList_PaiLie3;
        }

        public List<ResultEntity.LeastTenPlanList_shuangSeQiu> getLeastTenPlanList_shuangSeQiu() {
            return leastTenPlanList_shuangSeQiu;
        }

        public List<ResultEntity.NewPlanList3DEntity> getNewPlanList_3D() {
            return newPlanList_3D;
        }

        public List<ResultEntity.NewPlanListDaLeTouEntity> getNewPlanList_daLeTou() {
            return newPlanList_daLeTou;
        }

        public List<ResultEntity.NewPlanListPaiLie3Entity> getNewPlanList_PaiLie3() {
            return newPlanList_PaiLie3;
        }

        public List<ResultEntity.NewPlanListShuangSeQiuEntity> getNewPlanList_shuangSeQiu() {
            return newPlanList_shuangSeQiu;
        }

        /**
         * focusStatus, is_user_vip and isSubscribe_new are Strings, so checks must compare text
         * with equals; == compares references and can fail even when the text matches.
         */
        public static class ExpertBaseInfoEntity {
            private String expertDes;
            private String expertsIntroduction;
            private String expertsName;
            private String expertsNickName;
            /**
             * expire_time and time stay raw Strings; no parsing or time zone is applied here.
             */
            private String expire_time;
            private String focusStatus;
            private String headPortrait;
            private String is_user_vip;
            private String isSubscribe_new;
            /**
             * price is text; parsing it fails on null or non-numeric values, so guard before any
             * arithmetic.
             */
            private String price;
            private String small_pic;
            private String subscribe_content;
            private String time;
            private String totalFans;

            public String getExpertDes() {
                return expertDes;
            }

            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }

            public String getExpertsName() {
                return expertsName;
            }

            public String getExpertsNickName() {
                return expertsNickName;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getFocusStatus() {
                return focusStatus;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getIs_user_vip() {
                return is_user_vip;
            }

            public String getIsSubscribe_new() {
                return isSubscribe_new;
            }

            public String getPrice() {
                return price;
            }

            public String getSmall_pic() {
                return small_pic;
            }

            public String getSubscribe_content() {
                return subscribe_content;
            }

            public String getTime() {
                return time;
            }

            public String getTotalFans() {
                return totalFans;
            }
        }

        /**
         * Shares ER_AGINT_ORDER_ID, erIssue, FENG_WEI, FU_SHI_7_2, FU_SHI_8_2, FU_SHI_9_2 and
         * LONG_TOU with LeastTenPlanList_shuangSeQiu, but the two have no common parent, so code
         * handling both must call each class's getters separately.
         */
        public static class LeastTenPlanListDaLeTouEntity {
            /**
             * The order id here is ER_AGINT_ORDER_ID while new-plan entries use erAgintOrderId, so
             * comparing ids across the two kinds of entry means calling getER_AGINT_ORDER_ID on
             * this side and getErAgintOrderId on the other.
             */
            private String ER_AGINT_ORDER_ID;
            private String erIssue;
            private String FENG_WEI;
            /**
             * The FU_SHI sets differ: this class has FU_SHI_10_3 where
             * LeastTenPlanList_shuangSeQiu has FU_SHI_12_3, so shared display code must not assume
             * one set of fields.
             */
            private String FU_SHI_10_3;
            private String FU_SHI_7_2;
            private String FU_SHI_8_2;
            private String FU_SHI_9_2;
            private String HOU_QU_3_MA;
            private String HOU_QU_SHA_6_MA;
            private String LONG_TOU;
            private String QIAN_QU_10_MA;
            private String QIAN_QU_20_MA;
            private String QIAN_QU_3_DAN;
            private String QIAN_QU_DU_DAN;
            private String QIAN_QU_SHA_6_MA;

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getFENG_WEI() {
                return FENG_WEI;
            }

            public String getFU_SHI_10_3() {
                return FU_SHI_10_3;
            }

            public String getFU_SHI_7_2() {
                return FU_SHI_7_2;
            }

            public String getFU_SHI_8_2() {
                return FU_SHI_8_2;
            }

            public String getFU_SHI_9_2() {
                return FU_SHI_9_2;
            }

            public String getHOU_QU_3_MA() {
                return HOU_QU_3_MA;
            }

            public String getHOU_QU_SHA_6_MA() {
                return HOU_QU_SHA_6_MA;
            }

            public String getLONG_TOU() {
                return LONG_TOU;
            }

            public String getQIAN_QU_10_MA() {
                return QIAN_QU_10_MA;
            }

            public String getQIAN_QU_20_MA() {
                return QIAN_QU_20_MA;
            }

            public String getQIAN_QU_3_DAN() {
                return QIAN_QU_3_DAN;
            }

            public String getQIAN_QU_DU_DAN() {
                return QIAN_QU_DU_DAN;
            }

            public String getQIAN_QU_SHA_6_MA() {
                return QIAN_QU_SHA_6_MA;
            }
        }

        /**
         * Each value is one String as delivered; nothing here splits it into separate numbers, so
         * that parsing is left to whoever reads it.
         */
        public static class LeastTenPlanListPaiLie3Entity {
            private String BAO_XING;
            private String DU_DAN;
            private String ER_AGINT_ORDER_ID;
            private String erIssue;
            private String HE_ZHI;
            private String LIU_MA_ZU_XUAN;
            private String SAN_DAN;
            private String SAN_KUA_DU;
            private String SHA_1_MA;
            private String SHUANG_DAN;
            private String WU_MA_DING_WEI;
            private String WU_MA_ZU_XUAN;
            private String ZHI_XUAN_TJ;
            private String ZU_XUAN_TJ;

            public String getBAO_XING() {
                return BAO_XING;
            }

            public String getDU_DAN() {
                return DU_DAN;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getHE_ZHI() {
                return HE_ZHI;
            }

            public String getLIU_MA_ZU_XUAN() {
                return LIU_MA_ZU_XUAN;
            }

            public String getSAN_DAN() {
                return SAN_DAN;
            }

            public String getSAN_KUA_DU() {
                return SAN_KUA_DU;
            }

            public String getSHA_1_MA() {
                return SHA_1_MA;
            }

            public String getSHUANG_DAN() {
                return SHUANG_DAN;
            }

            public String getWU_MA_DING_WEI() {
                return WU_MA_DING_WEI;
            }

            public String getWU_MA_ZU_XUAN() {
                return WU_MA_ZU_XUAN;
            }

            public String getZHI_XUAN_TJ() {
                return ZHI_XUAN_TJ;
            }

            public String getZU_XUAN_TJ() {
                return ZU_XUAN_TJ;
            }
        }

        /** The same fields as LeastTenPlanListPaiLie3Entity. */
        public static class LeastTenPlanList_3D extends LeastTenPlanListPaiLie3Entity {
        }

        /**
         * Its fields form a set of its own, and it is not related by inheritance to the other
         * least-ten classes here, so it cannot be passed where LeastTenPlanListPaiLie3Entity is
         * expected.
         */
        public static class LeastTenPlanList_shuangSeQiu {
            private String ER_AGINT_ORDER_ID;
            private String erIssue;
            private String FENG_WEI;
            private String FU_SHI_12_3;
            private String FU_SHI_7_2;
            private String FU_SHI_8_2;
            private String FU_SHI_9_2;
            private String HONG_QIU_12_MA;
            private String HONG_QIU_20_MA;
            private String HONG_QIU_3_DAN;
            private String HONG_QIU_DU_DAN;
            private String HONG_QIU_SHA_6_MA;
            private String LAN_QIU_3_MA;
            private String LAN_QIU_SHA_3_MA;
            private String LONG_TOU;

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getFENG_WEI() {
                return FENG_WEI;
            }

            public String getFU_SHI_12_3() {
                return FU_SHI_12_3;
            }

            public String getFU_SHI_7_2() {
                return FU_SHI_7_2;
            }

            public String getFU_SHI_8_2() {
                return FU_SHI_8_2;
            }

            public String getFU_SHI_9_2() {
                return FU_SHI_9_2;
            }

            public String getHONG_QIU_12_MA() {
                return HONG_QIU_12_MA;
            }

            public String getHONG_QIU_20_MA() {
                return HONG_QIU_20_MA;
            }

            public String getHONG_QIU_3_DAN() {
                return HONG_QIU_3_DAN;
            }

            public String getHONG_QIU_DU_DAN() {
                return HONG_QIU_DU_DAN;
            }

            public String getHONG_QIU_SHA_6_MA() {
                return HONG_QIU_SHA_6_MA;
            }

            public String getLAN_QIU_3_MA() {
                return LAN_QIU_3_MA;
            }

            public String getLAN_QIU_SHA_3_MA() {
                return LAN_QIU_SHA_3_MA;
            }

            public String getLONG_TOU() {
                return LONG_TOU;
            }
        }

        /**
         * Parent of the other three new-plan entry types, so adding a field here adds it to all
         * four lists at once, and removing one removes it from all four.
         */
        public static class NewPlanList3DEntity {
            /**
             * buy_status is a String, so a check on it needs equals rather than ==.
             */
            private String buy_status;
            /**
             * closeTime stays a raw String with no parsing or time zone applied here.
             */
            private String closeTime;
            /**
             * discountPrice and vip_pric are separate Strings; which one to show, and parsing
             * either, is left to the caller.
             */
            private String discountPrice;
            private String erAgintOrderId;
            private String erIssue;
            private String recommendTitle;
            private String vip_pric;

            public String getBuy_status() {
                return buy_status;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public String getVip_pric() {
                return vip_pric;
            }
        }

        /** The same fields as NewPlanList3DEntity. */
        public static class NewPlanListDaLeTouEntity extends NewPlanList3DEntity {
        }

        /** The same fields as NewPlanList3DEntity. */
        public static class NewPlanListPaiLie3Entity extends NewPlanList3DEntity {
        }

        /** The same fields as NewPlanList3DEntity. */
        public static class NewPlanListShuangSeQiuEntity extends NewPlanList3DEntity {
        }
    }
}
