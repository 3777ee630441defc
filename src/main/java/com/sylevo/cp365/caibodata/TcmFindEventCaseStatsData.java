/*
 * Holds the live statistics reply of a football match: a code, a message and a DataBean with two
 * lists. One is a list of CaseBean events, each holding only a caseTime. The other is a list of
 * StatsBean rows, each pairing a home and an away value under a statsId. All values are strings,
 * and the statsId tells which statistic a row is.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Live statistics of a football match.
 */
public class TcmFindEventCaseStatsData {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * case is a Java keyword, so Gson maps the JSON key "case" onto caseX through this
         * annotation. Without it the list would stay null.
         */
        @SerializedName("case")
        private List<CaseBean> caseX;
        private List<StatsBean> stats;

        public List<CaseBean> getCaseX() {
            return caseX;
        }

        public List<StatsBean> getStats() {
            return stats;
        }

        public static class CaseBean {

            private String caseTime;

            public String getCaseTime() {
                return caseTime;
            }
        }

        public static class StatsBean {

            private String homeTeamValue;
            private String awayTeamValue;
            private String statsId;

            public String getHomeTeamValue() {
                return homeTeamValue;
            }

            public String getAwayTeamValue() {
                return awayTeamValue;
            }

            public String getStatsId() {
                return statsId;
            }
        }
    }
}
