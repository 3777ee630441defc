/*
 * Holds the reply for one scheme detail view: a status code and description, then a ResultBean
 * joining the expert's profile (ExpertInfoBean), the plan itself (PlanInfoBean with its
 * ContentInfoBean), pricing and package strings, and a list of other orders. The list's element
 * type is the DataBean nested in RecommendedProgramListData.BallPlanEntity, so changing that class
 * changes what this reply can hold. Every type here exposes only getters over private fields, so
 * data flows one way: a reflective mapper writes the fields, then callers read them. Values
 * missing from the input stay null, except the one boolean, which stays false.
 */
package com.valrovo.expert.data;

import java.util.List;

public class SchemeDetailNumberData {

    /**
     * Null when the reply has no result. Every nested getter chain starts here, so check it before
     * calling getPlanInfo or getExpertInfo.
     */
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
        private ExpertInfoBean expertInfo;
        private String first_order_out_str;
        /**
         * A String, not a boolean, so a test must compare its text. Null is a third case, distinct
         * from any flag value.
         */
        private String is_vip;
        /**
         * This price, vip_minus_price and vip_pric all arrive as text. To compute a difference the
         * caller parses each one, and a single null or malformed value makes the parse fail
         * instead of yielding zero.
         */
        private String more_price;
        private String order_cut_status;
        /**
         * Null when absent. Otherwise getOtherOrderList hands out this same list object, so edits
         * by one caller are seen by every later reader of this bean.
         */
        private List<RecommendedProgramListData.BallPlanEntity.DataBean> otherOrderList;
        private PlanInfoBean planInfo;
        /**
         * The four setMeal_ strings are independent, and none is derived from another here.
         * setMeal_num is text, so a count check needs parsing.
         */
        private String setMeal_id;
        private String setMeal_name;
        private String setMeal_num;
        private String setMeal_type;
        private String vip_minus_price;
        private String vip_pric;
        private String vip_str;

        public ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        public String getFirst_order_out_str() {
            return first_order_out_str;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getMore_price() {
            return more_price;
        }

        public String getOrder_cut_status() {
            return order_cut_status;
        }

        public List<RecommendedProgramListData.BallPlanEntity.DataBean> getOtherOrderList() {
            return otherOrderList;
        }

        public PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        public String getSetMeal_id() {
            return setMeal_id;
        }

        public String getSetMeal_name() {
            return setMeal_name;
        }

        public String getSetMeal_num() {
            return setMeal_num;
        }

        public String getSetMeal_type() {
            return setMeal_type;
        }

        public String getVip_minus_price() {
            return vip_minus_price;
        }

        public String getVip_pric() {
            return vip_pric;
        }

        public String getVip_str() {
            return vip_str;
        }

        public static class ExpertInfoBean {
            /**
             * The only primitive field in this reply, so it defaults to false when the input omits
             * it. Absence and an explicit false cannot be told apart, unlike the String fields,
             * where absence shows as null.
             */
            private boolean evenRedVisible;
            private String expertDes;
            private String expertsIntroduction;
            private String expertsName;
            private String expertsNickName;
            /**
             * Kept as text, like totalFans. A toggle or counter built on it must parse it or
             * compare it as a string, and must cope with null.
             */
            private String focusStatus;
            /**
             * headPortrait and small_pic are two independent strings. A caller preferring one must
             * fall back to the other itself, since neither getter substitutes a value.
             */
            private String headPortrait;
            private String keep_red;
            private String small_pic;
            private String totalFans;

            public boolean getEvenRedVisible() {
                return evenRedVisible;
            }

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

            public String getFocusStatus() {
                return focusStatus;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getKeep_red() {
                return keep_red;
            }

            public String getSmall_pic() {
                return small_pic;
            }

            public String getTotalFans() {
                return totalFans;
            }
        }

        public static class PlanInfoBean {
            private String discountPrice;
            private String bonusNumber;
            /**
             * No format is enforced on closeTime here, so comparing it with the current time needs
             * the caller's own parsing.
             */
            private String closeTime;
            /**
             * Null when the plan has no content object. Each of its fields can also be null on its
             * own, so a view listing them must skip nulls.
             */
            private ContentInfoBean contentInfo;
            /**
             * The identifier stays a String, so leading zeros and long values survive intact where
             * a numeric field could lose them.
             */
            private String erAgintOrderId;
            private String erIssue;
            /**
             * A text flag: compare it as a string, and note that null means the key was missing.
             */
            private String isBuy;
            /**
             * Only carried here. Which ContentInfoBean fields are filled depends on the input and
             * is not checked against this code.
             */
            private String lotteryClassCode;
            private String recommendTitle;

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getBonusNumber() {
                return bonusNumber;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public ContentInfoBean getContentInfo() {
                return contentInfo;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getIsBuy() {
                return isBuy;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public static class ContentInfoBean {
                /**
                 * One String per content key, each independent and null when missing. A
                 * name-matched mapper fills these only if the upper-case names match the input
                 * keys exactly, so renaming one silently leaves it null.
                 */
                private String BAO_XING;
                private String DU_DAN;
                private String FENG_WEI;
                private String FU_SHI_10_3;
                private String FU_SHI_12_3;
                private String FU_SHI_7_2;
                private String FU_SHI_8_2;
                private String FU_SHI_9_2;
                private String HE_ZHI;
                private String HONG_QIU_12_MA;
                private String HONG_QIU_20_MA;
                private String HONG_QIU_3_DAN;
                private String HONG_QIU_DU_DAN;
                private String HONG_QIU_SHA_6_MA;
                private String HOU_QU_3_MA;
                private String HOU_QU_SHA_6_MA;
                private String LAN_QIU_3_MA;
                private String LAN_QIU_SHA_3_MA;
                private String LIU_MA_ZU_XUAN;
                private String LONG_TOU;
                private String QIAN_QU_10_MA;
                private String QIAN_QU_20_MA;
                private String QIAN_QU_3_DAN;
                private String QIAN_QU_DU_DAN;
                private String QIAN_QU_SHA_6_MA;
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

                public String getFENG_WEI() {
                    return FENG_WEI;
                }

                public String getFU_SHI_10_3() {
                    return FU_SHI_10_3;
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

                public String getHE_ZHI() {
                    return HE_ZHI;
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

                public String getHOU_QU_3_MA() {
                    return HOU_QU_3_MA;
                }

                public String getHOU_QU_SHA_6_MA() {
                    return HOU_QU_SHA_6_MA;
                }

                public String getLAN_QIU_3_MA() {
                    return LAN_QIU_3_MA;
                }

                public String getLAN_QIU_SHA_3_MA() {
                    return LAN_QIU_SHA_3_MA;
                }

                public String getLIU_MA_ZU_XUAN() {
                    return LIU_MA_ZU_XUAN;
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
        }
    }
}
