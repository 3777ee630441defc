/*
 * Models an expert's detail page: a resultCode and resultDesc envelope around a ResultEntity that
 * gathers four parts, dynamic posts, the expert's base info, history plans and new plans. The
 * history and new plan lists each nest their own match class, where one element describes up to
 * two matches, the second through fields ending in "2". The two match classes name their
 * first-slot fields differently, so code written for one cannot read the other. Almost every value
 * is a String, and only DynamicInfoEntity has a setter, so other fields keep their defaults (null,
 * false or 0) unless filled externally.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BettingExpertDetailBean {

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
         * The three lists and the base-info object are returned as they are, so each can be null
         * and needs a check before use.
         */
        private List<ResultEntity.DynamicInfoEntity> dynamicInfo;
        private ResultEntity.ExpertBaseInfoEntity expertBaseInfo;
        private List<ResultEntity.HistoryPlanListEntity> historyPlanList;
        private List<ResultEntity.NewPlanListEntity> newPlanList;

        public List<ResultEntity.DynamicInfoEntity> getDynamicInfo() {
            return dynamicInfo;
        }

        public ResultEntity.ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }

        public List<ResultEntity.HistoryPlanListEntity> getHistoryPlanList() {
            return historyPlanList;
        }

        public List<ResultEntity.NewPlanListEntity> getNewPlanList() {
            return newPlanList;
        }

        /**
         * One dynamic post with title, cover, content and time. Its id is an int that defaults to
         * 0 when absent, so 0 cannot be told apart from a real id of zero.
         */
        public static class DynamicInfoEntity {
            private String content;
            private String cover;
            private String createTime;
            private int id;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The only setter in this file; it overwrites id on this shared instance, so anything
             * that has already read the old id keeps the stale value.
             */
            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Carries the same eleven fields as the expert info in BallPlanDetailBean plus expertMatch
         * and expertTag, but it is a separate class, so values cannot be passed between the two
         * without copying.
         */
        public static class ExpertBaseInfoEntity {
            /**
             * A primitive boolean that reads false when absent; the getter is getEvenRedVisible
             * rather than an is-prefixed name.
             */
            private boolean evenRedVisible;
            private String expertDes;
            private String expertDetails;
            /**
             * Plain Strings, not structured objects, so any league or hit data inside must be
             * parsed from the text.
             */
            private List<String> expertMatch;
            private String expertsIntroduction;
            private String expertsName;
            private String expertsNickName;
            /**
             * Tag entries, each a num, tag and type triple; null when unset.
             */
            private List<ResultEntity.ExpertBaseInfoEntity.ExpertTagBean> expertTag;
            private String focusStatus;
            private String headPortrait;
            private String keep_red;
            private String small_pic;
            /**
             * The fan total is a String, so parse it before counting or sorting.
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

            public List<String> getExpertMatch() {
                return expertMatch;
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

            public List<ResultEntity.ExpertBaseInfoEntity.ExpertTagBean> getExpertTag() {
                return expertTag;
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

            /**
             * All three fields, including num, are Strings, so a numeric num must be parsed.
             */
            public static class ExpertTagBean {
                private String num;
                private String tag;
                private String type;

                public String getNum() {
                    return num;
                }

                public String getTag() {
                    return tag;
                }

                public String getType() {
                    return type;
                }
            }

            /**
             * League hit statistics: hit count, hit rate, league name and total recommendations,
             * all as Strings, so a rate must be parsed before it can be compared or formatted
             * numerically.
             */
            public static class LeagueMatch {
                private String leagueHitNum;
                private String leagueHitRate;
                private String leagueName;
                private String leagueTotalRecommend;

                public String getLeagueHitNum() {
                    return leagueHitNum;
                }

                public String getLeagueHitRate() {
                    return leagueHitRate;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueTotalRecommend() {
                    return leagueTotalRecommend;
                }
            }
        }

        /**
         * One past plan: a date, order id, hit flag, lottery class code, title and its matches.
         * isHit is a String, so a hit check compares text.
         */
        public static class HistoryPlanListEntity {
            /**
             * The upper-case name sits among camelCase and underscore names; its getter is
             * getDATE_BEFORE.
             */
            private String DATE_BEFORE;
            private String erAgintOrderId;
            private String isHit;
            private String lottery_class_code;
            /**
             * Each element can describe two matches; null when unset.
             */
            private List<ResultEntity.HistoryPlanListEntity.MatchsEntity> matchs;
            private String recommendTitle;

            public String getDATE_BEFORE() {
                return DATE_BEFORE;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getIsHit() {
                return isHit;
            }

            public String getLottery_class_code() {
                return lottery_class_code;
            }

            public List<ResultEntity.HistoryPlanListEntity.MatchsEntity> getMatchs() {
                return matchs;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            /**
             * Holds two match slots per element. The first slot uses unsuffixed names (awayLogo,
             * homeName and so on), the second the same names ending in "2". itmeType is the only
             * field without a second-slot counterpart, so it covers the element rather than one
             * slot. An empty second slot reads as null fields, not as a missing object.
             */
            public static class MatchsEntity {
                private String awayLogo;
                private String awayLogo2;
                private String awayName;
                private String awayName2;
                private String homeLogo;
                private String homeLogo2;
                private String homeName;
                private String homeName2;
                private String itmeType;
                private String leagueName;
                private String leagueName2;
                private String matchesId;
                private String matchesId2;
                private String matchTime;
                private String matchTime2;
                private String playTypeCode;
                private String playTypeCode2;

                public String getAwayLogo() {
                    return awayLogo;
                }

                public String getAwayLogo2() {
                    return awayLogo2;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public String getHomeLogo() {
                    return homeLogo;
                }

                public String getHomeLogo2() {
                    return homeLogo2;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                /**
                 * The getter spelling follows the field exactly, getItmeType.
                 */
                public String getItmeType() {
                    return itmeType;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueName2() {
                    return leagueName2;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchesId2() {
                    return matchesId2;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchTime2() {
                    return matchTime2;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getPlayTypeCode2() {
                    return playTypeCode2;
                }
            }
        }

        /**
         * One current plan. It adds purchase status, close time, discounted price, issue and a
         * subscribe type label to the history fields, all as Strings. Naming mixes er_issue with
         * erAgintOrderId and lotteryClassCode, and each getter copies its field's form.
         */
        public static class NewPlanListEntity {
            private String buy_status;
            private String closeTime;
            private String DATE_BEFORE;
            private String discountPrice;
            private String er_issue;
            private String erAgintOrderId;
            private String lotteryClassCode;
            /**
             * Two-slot match elements like the history plans, but using this class's own match
             * type with different first-slot names.
             */
            private List<ResultEntity.NewPlanListEntity.MatchsEntity> matchs;
            private String recommendTitle;
            private String subscribe_type_str;

            public String getBuy_status() {
                return buy_status;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getDATE_BEFORE() {
                return DATE_BEFORE;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getEr_issue() {
                return er_issue;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public List<ResultEntity.NewPlanListEntity.MatchsEntity> getMatchs() {
                return matchs;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public String getSubscribe_type_str() {
                return subscribe_type_str;
            }

            /**
             * The same two-slot layout as the history match class, but the first-slot logo and
             * type fields end in "1" (awayLogo1, homeLogo1, itmeType1), while there they have no
             * suffix. Team, league, id, time and play-type names keep the unsuffixed first slot.
             * Code reading both classes must call different getters for the first-slot logos and
             * type.
             */
            public static class MatchsEntity {
                private String awayLogo1;
                private String awayLogo2;
                private String awayName;
                private String awayName2;
                private String homeLogo1;
                private String homeLogo2;
                private String homeName;
                private String homeName2;
                /**
                 * Like the history class, the type has no second-slot counterpart, so it applies
                 * to the whole element.
                 */
                private String itmeType1;
                private String leagueName;
                private String leagueName2;
                private String matchesId;
                private String matchesId2;
                private String matchTime;
                private String matchTime2;
                private String playTypeCode;
                private String playTypeCode2;

                public String getAwayLogo1() {
                    return awayLogo1;
                }

                public String getAwayLogo2() {
                    return awayLogo2;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public String getHomeLogo1() {
                    return homeLogo1;
                }

                public String getHomeLogo2() {
                    return homeLogo2;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                public String getItmeType1() {
                    return itmeType1;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueName2() {
                    return leagueName2;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchesId2() {
                    return matchesId2;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchTime2() {
                    return matchTime2;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getPlayTypeCode2() {
                    return playTypeCode2;
                }
            }
        }
    }
}
