/*
 * Wraps the list of newly released plans: resultCode sits beside result, and result holds
 * DataEntity plans that each carry status strings, price, issue, title and a list of match
 * entries. Each match entry can describe two matches, the second through fields ending in "2", but
 * only some fields have that pair. Every value is a String or a list, and nothing here assigns
 * them, so unset ones read as null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class BettingNewReleased {

    private ResultEntity result;
    private String resultCode;

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class ResultEntity {
        /**
         * Null rather than empty when unset; check before iterating.
         */
        private List<ResultEntity.DataEntity> data;

        public List<ResultEntity.DataEntity> getData() {
            return data;
        }

        /**
         * closeStatus, orderStatus and hitStatus are three separate status Strings with no rule
         * here tying them together, so each is read and compared on its own.
         */
        public static class DataEntity {
            private String closeStatus;
            private String discountPrice;
            private String er_issue;
            private String erAgintOrderId;
            private String hitStatus;
            /**
             * The item type sits on the plan, not on each match entry, so one value covers every
             * entry in matchsList.
             */
            private String itemType;
            /**
             * Each element can hold two matches; the list can be null.
             */
            private List<ResultEntity.DataEntity.MatchsListEntity> matchsList;
            private String orderStatus;
            private String recommend_title;

            public String getCloseStatus() {
                return closeStatus;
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

            public String getHitStatus() {
                return hitStatus;
            }

            public String getItemType() {
                return itemType;
            }

            public List<ResultEntity.DataEntity.MatchsListEntity> getMatchsList() {
                return matchsList;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getRecommend_title() {
                return recommend_title;
            }

            /**
             * Holds up to two matches per element: names, scores, logos, league, id and time come
             * in pairs, the second ending in "2". Logos are named guest_logo and host_logo here
             * rather than away and home, unlike the other match classes in this package. Scores
             * are Strings, so a missing score is null, not 0, and must be parsed before any
             * arithmetic.
             */
            public static class MatchsListEntity {
                private String awayName;
                private String awayName2;
                private String awayScore;
                private String awayScore2;
                private String guest_logo;
                private String guest_logo2;
                private String homeName;
                private String homeName2;
                private String homeScore;
                private String homeScore2;
                private String host_logo;
                private String host_logo2;
                private String leagueName;
                private String leagueName2;
                private String matchesId;
                private String matchesId2;
                private String matchTime;
                private String matchTime2;
                /**
                 * playTypeCode and rqs have no second-slot fields, so one value serves both
                 * matches in the element.
                 */
                private String playTypeCode;
                private String rqs;

                public String getAwayName() {
                    return awayName;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public String getAwayScore() {
                    return awayScore;
                }

                public String getAwayScore2() {
                    return awayScore2;
                }

                public String getGuest_logo() {
                    return guest_logo;
                }

                public String getGuest_logo2() {
                    return guest_logo2;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                public String getHomeScore() {
                    return homeScore;
                }

                public String getHomeScore2() {
                    return homeScore2;
                }

                public String getHost_logo() {
                    return host_logo;
                }

                public String getHost_logo2() {
                    return host_logo2;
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

                public String getRqs() {
                    return rqs;
                }
            }
        }
    }
}
