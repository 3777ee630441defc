/*
 * Holds a detail response: a result code and a description, plus a result with text content, a
 * list of expert records and a list of plan records. Each plan record nests a list of match
 * records and an explanation string, so the path to one match is getResult(), then getPlanInfo(),
 * then getContentInfo(). Every level is a plain holder with no setters, so any of them may be null
 * and callers must guard each step.
 */
package com.valrovo.expert.data;

import java.util.List;

public class FlavoringBagDetailData {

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
        private String content;
        /**
         * The expert and plan lists are separate fields, and nothing in this class pairs them by
         * index. Any line-up between them depends only on the order of the data as it was filled.
         */
        private List<ResultBean.ExpertInfoBean> expertInfo;
        private List<ResultBean.PlanInfoBean> planInfo;

        public String getContent() {
            return content;
        }

        public List<ResultBean.ExpertInfoBean> getExpertInfo() {
            return expertInfo;
        }

        public List<ResultBean.PlanInfoBean> getPlanInfo() {
            return planInfo;
        }

        public static class ExpertInfoBean {
            private String expertsName;
            private String expertsNickName;
            private String headPortrait;

            public String getExpertsName() {
                return expertsName;
            }

            public String getExpertsNickName() {
                return expertsNickName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }
        }

        public static class PlanInfoBean {
            /**
             * A null contentInfo and an empty one are different states, and getContentInfo()
             * returns whichever was stored. Callers that iterate should check for null first.
             */
            private List<ResultBean.PlanInfoBean.ContentInfoBean> contentInfo;
            private String recommendExplain;

            public List<ResultBean.PlanInfoBean.ContentInfoBean> getContentInfo() {
                return contentInfo;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public static class ContentInfoBean {
                /**
                 * Field names mix snake_case and camelCase, for example away_logo beside awayName.
                 * The getters keep each spelling, so code that looks a field up by name must use
                 * the exact form.
                 */
                private String away_logo;
                private String awayName;
                private String homeName;
                private String host_logo;
                private String leagueName;
                private String matchesId;
                private String matchResult;
                private String matchTime;
                /**
                 * odds, rqOdds and rqs are Strings, not numbers. Any arithmetic or ordering needs
                 * parsing, and the caller must handle a null or blank value.
                 */
                private String odds;
                private String playTypeCode;
                private String recommendContent;
                private String rqOdds;
                private String rqs;

                public String getAway_logo() {
                    return away_logo;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHost_logo() {
                    return host_logo;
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
