/*
 * Models the detail view of one ball plan: a resultCode and resultDesc envelope around a
 * ResultBean that joins three parts, the expert who published it, the plan itself with its
 * per-match content rows, and a list of the expert's other orders. The other-orders list reuses
 * the row type nested in RecommendedProgramListData, so a change to that class changes this
 * response's shape too. Apart from two booleans, values are Strings, and nothing here assigns
 * them, so unset fields read as null, or false for the booleans.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BallPlanDetailBean {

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
        /**
         * Single nested objects; any of the three can be null when absent, and the getters pass
         * that null through.
         */
        private ResultBean.ExpertInfoBean expertInfo;
        /**
         * The element type is RecommendedProgramListData.BallPlanEntity.DataBean, not a class in
         * this file, so these rows can go straight to code that handles that list's rows.
         */
        private List<RecommendedProgramListData.BallPlanEntity.DataBean> otherOrderList;
        private ResultBean.PlanInfoBean planInfo;

        public ResultBean.ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        public List<RecommendedProgramListData.BallPlanEntity.DataBean> getOtherOrderList() {
            return otherOrderList;
        }

        public ResultBean.PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        public static class ExpertInfoBean {
            /**
             * A primitive boolean, so a missing value reads as false; its getter is named
             * getEvenRedVisible rather than the is-prefixed form used for free below.
             */
            private boolean evenRedVisible;
            private String expertDes;
            private String expertDetails;
            private String expertsIntroduction;
            private String expertsName;
            private String expertsNickName;
            private String focusStatus;
            private String headPortrait;
            /**
             * A String, not a number or boolean, so callers compare it by its text.
             */
            private String keep_red;
            private String small_pic;
            /**
             * Fan total held as a String, so parse it before any arithmetic.
             */
            private String totalFans;

            public boolean getEvenRedVisible() {
                return evenRedVisible;
            }

            public String getExpertDes() {
                return expertDes;
            }

            public String getExpertDetails() {
                return expertDetails;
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

        /**
         * The plan's own data: status and close time, price fields, purchase flag, meal-package
         * fields and the list of content rows.
         */
        public static class PlanInfoBean {
            private String closeStatus;
            private String closeTime;
            /**
             * One ContentInfoBean per match in the plan; null when unset.
             */
            private List<ResultBean.PlanInfoBean.ContentInfoBean> contentInfo;
            private String deny_reason;
            private String discountPrice;
            private String erIssue;
            /**
             * A String rather than a boolean, so a purchased check compares its text; a null here
             * is neither bought nor not bought to that comparison.
             */
            private String isBuy;
            private String orderStatus;
            private String recommendExplain;
            private String recommendTitle;
            /**
             * The four setMeal fields, including setMeal_num, are all Strings and have no link to
             * the price fields.
             */
            private String setMeal_id;
            private String setMeal_name;
            private String setMeal_num;
            private String setMeal_type;
            /**
             * A String like the other prices; parse it before any arithmetic.
             */
            private String vip_pric;
            /**
             * The only boolean on the plan; it defaults to false when absent, so an unfilled plan
             * reads as not free.
             */
            private boolean free;

            public String getCloseStatus() {
                return closeStatus;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public List<ResultBean.PlanInfoBean.ContentInfoBean> getContentInfo() {
                return contentInfo;
            }

            public String getDeny_reason() {
                return deny_reason;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getErIssue() {
                return erIssue;
            }

            public String getIsBuy() {
                return isBuy;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public String getRecommendTitle() {
                return recommendTitle;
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

            public String getVip_pric() {
                return vip_pric;
            }

            /**
             * The one is-prefixed getter in this class, matching the boolean free field.
             */
            public boolean isFree() {
                return free;
            }

            /**
             * One match's recommendation data: teams, logos, scores, league, time, odds and the
             * recommended content. Scores and odds are Strings, so a missing score stays null
             * rather than 0, and numeric use needs parsing.
             */
            public static class ContentInfoBean {
                /**
                 * Naming is mixed here: logos and scores use underscores (away_logo, host_logo,
                 * home_score), while team names are camelCase (awayName, homeName); each getter
                 * mirrors its field name exactly.
                 */
                private String away_logo;
                private String away_score;
                private String awayName;
                private String home_score;
                private String homeName;
                private String host_logo;
                /**
                 * Held as a String, so callers compare its text rather than testing a boolean.
                 */
                private String isMain;
                private String itemType;
                private String leagueName;
                private String matchesId;
                private String matchResult;
                private String matchTime;
                private String odds;
                private String playTypeCode;
                private String recommendContent;
                /**
                 * rqOdds and rqs are separate Strings from odds, with no rule here linking the
                 * three values.
                 */
                private String rqOdds;
                private String rqs;

                public String getAway_logo() {
                    return away_logo;
                }

                public String getAway_score() {
                    return away_score;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getHome_score() {
                    return home_score;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHost_logo() {
                    return host_logo;
                }

                public String getIsMain() {
                    return isMain;
                }

                public String getItemType() {
                    return itemType;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchResult() {
                    return matchResult;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getOdds() {
                    return odds;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getRqOdds() {
                    return rqOdds;
                }

                public String getRqs() {
                    return rqs;
                }
            }
        }
    }
}
