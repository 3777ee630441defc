/*
 * Holds goal figures for both sides of a match: one GoalsLoseSumBean with averages and ratios for
 * host and guest, and a list of GoalsTotalBean rows, each pairing a goal value with host and guest
 * counts. Every figure is a string, so any sum, comparison or chart must parse it first and handle
 * null or non-numeric text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Goals scored and conceded by both teams of a match.
 */
public class TechnicalSideData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single summary object, unlike goalsTotal, which is a list of rows.
         */
        private GoalsLoseSumBean goalsLoseSum;
        private List<GoalsTotalBean> goalsTotal;

        public GoalsLoseSumBean getGoalsLoseSum() {
            return goalsLoseSum;
        }

        public List<GoalsTotalBean> getGoalsTotal() {
            return goalsTotal;
        }

        public static class GoalsLoseSumBean {

            /**
             * The fields come in pairs for each side: a value and its Ratio, once for Goal and
             * once for loseGoal, giving eight fields in all.
             */
            private String hostAverageGoal;
            private String hostAverageGoalRatio;
            private String hostAverageloseGoal;
            private String hostAverageloseGoalRatio;
            private String guestAverageGoal;
            private String guestAverageGoalRatio;
            private String guestAverageloseGoal;
            private String guestAverageloseGoalRatio;

            public String getHostAverageGoal() {
                return hostAverageGoal;
            }

            public String getHostAverageGoalRatio() {
                return hostAverageGoalRatio;
            }

            public String getHostAverageloseGoal() {
                return hostAverageloseGoal;
            }

            public String getHostAverageloseGoalRatio() {
                return hostAverageloseGoalRatio;
            }

            public String getGuestAverageGoal() {
                return guestAverageGoal;
            }

            public String getGuestAverageGoalRatio() {
                return guestAverageGoalRatio;
            }

            public String getGuestAverageloseGoal() {
                return guestAverageloseGoal;
            }

            public String getGuestAverageloseGoalRatio() {
                return guestAverageloseGoalRatio;
            }
        }

        public static class GoalsTotalBean {

            /**
             * Each row holds one goal value next to two host fields and two guest fields, all kept
             * as text.
             */
            private String hostSum;
            private String goal;
            private String guestSum;
            private String hostGoal;
            private String guestGoal;

            public String getHostSum() {
                return hostSum;
            }

            public String getGoal() {
                return goal;
            }

            public String getGuestSum() {
                return guestSum;
            }

            public String getHostGoal() {
                return hostGoal;
            }

            public String getGuestGoal() {
                return guestGoal;
            }
        }
    }
}
