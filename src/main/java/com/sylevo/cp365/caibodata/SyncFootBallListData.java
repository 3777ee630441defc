/*
 * Holds a batch of live football score updates in oldList. Each OldListBean has matchId,
 * scoreHost, awayHost, start and status, plus home_score_all and guest_score_all. It has the same
 * fields as the basketball update rows plus these two extra score fields, and all of them are
 * strings that stay null unless filled from outside.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Score updates of the football matches being played.
 */
public class SyncFootBallListData {

    private List<OldListBean> oldList;

    public List<OldListBean> getOldList() {
        return oldList;
    }

    public static class OldListBean {

        private String matchId;
        private String scoreHost;
        private String awayHost;
        private String start;
        private String status;
        private String home_score_all;
        private String guest_score_all;

        public String getMatchId() {
            return matchId;
        }

        public String getScoreHost() {
            return scoreHost;
        }

        public String getAwayHost() {
            return awayHost;
        }

        public String getStart() {
            return start;
        }

        public String getStatus() {
            return status;
        }

        public String getHome_score_all() {
            return home_score_all;
        }

        public String getGuest_score_all() {
            return guest_score_all;
        }
    }
}
