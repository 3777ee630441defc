/*
 * Data holder for one response: a code string and a list of MatchesBean, each of which wraps its
 * own list of MatchArrayBean rows describing single matches. None of these classes has setters or
 * constructors that write the fields, so every field stays null until something outside them fills
 * it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The matches of one round of a football league.
 */
public class ZhongChaoMatchData {

    private String code;
    /**
     * May be null; each element carries a separate matchArray list, so reaching a match takes two
     * levels of iteration.
     */
    private List<MatchesBean> matches;

    public String getCode() {
        return code;
    }

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public static class MatchesBean {

        /**
         * Can be null or empty, independently for each MatchesBean.
         */
        private List<MatchArrayBean> matchArray;

        public List<MatchArrayBean> getMatchArray() {
            return matchArray;
        }

        public static class MatchArrayBean {

            /**
             * Kept as text, like every field of this class, so no number format is enforced here.
             */
            private String playId;
            private String matchDate;
            private String matchStatus;
            /**
             * The goal counts are Strings, so a caller that compares or adds scores must parse
             * them and handle null or non-numeric text.
             */
            private String hostGoal;
            private String guestGoal;
            private String hostName;
            private String guestName;
            private String hostImage;
            private String guestImage;
            private String hostTeamMsgUrl;
            private String guestTeamMsgUrl;

            public String getPlayId() {
                return playId;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchStatus() {
                return matchStatus;
            }

            public String getHostGoal() {
                return hostGoal;
            }

            public String getGuestGoal() {
                return guestGoal;
            }

            public String getHostName() {
                return hostName;
            }

            public String getGuestName() {
                return guestName;
            }

            public String getHostImage() {
                return hostImage;
            }

            public String getGuestImage() {
                return guestImage;
            }

            public String getHostTeamMsgUrl() {
                return hostTeamMsgUrl;
            }

            public String getGuestTeamMsgUrl() {
                return guestTeamMsgUrl;
            }
        }
    }
}
