/*
 * Holds a batch of live basketball score updates as a list of DataBean, each with matchId,
 * scoreHost, awayHost, start and status as text. matchId is the only field that ties an update to
 * a match, and the scores are strings, so numeric use needs parsing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Score updates of the basketball matches being played.
 */
public class SyncBasketBallListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String matchId;
        private String scoreHost;
        private String awayHost;
        private String start;
        private String status;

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
    }
}
