/*
 * Holds data for comparing the two teams of a match: their past meetings, each team's recent
 * matches and league matches, three win/same/lost tallies and four summary strings. Every member
 * is read through a getter and nothing here sets a field, so the object is read only after being
 * filled. The three row types are kept separate even where their fields match.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Past meetings, recent matches and league results of both teams of a match.
 */
public class ForcastMainData {

    /**
     * Past meetings as PlayVsBean rows, each with a playtime, league, score, result and both team
     * names. RecentPlayBean has the same shape but is a separate type, so the two lists can't be
     * swapped without conversion.
     */
    private List<PlayVsBean> playvs;
    private List<RecentPlayBean> hostRecentPlay;
    private List<RecentPlayBean> guestRecentPlay;
    /**
     * Tally of the past meetings. The two fields below tally each team's recent matches.
     */
    private PlaywinBean historyPlaywin;
    private PlaywinBean hostRecentPlaywin;
    private PlaywinBean guestRecentPlaywin;
    /**
     * These sums are text, not numbers, unlike the int tallies in PlaywinBean.
     */
    private String hostLeaguePlayScoreSum;
    private String guestLeaguePlayScoreSum;
    private List<LeaguePlayBean> hostLeaguePlay;
    private List<LeaguePlayBean> guestLeaguePlay;
    private String hostLeaguePlaySum;
    private String guestLeaguePlaySum;

    public List<PlayVsBean> getPlayvs() {
        return playvs;
    }

    public List<RecentPlayBean> getHostRecentPlay() {
        return hostRecentPlay;
    }

    public List<RecentPlayBean> getGuestRecentPlay() {
        return guestRecentPlay;
    }

    public PlaywinBean getHistoryPlaywin() {
        return historyPlaywin;
    }

    public PlaywinBean getHostRecentPlaywin() {
        return hostRecentPlaywin;
    }

    public PlaywinBean getGuestRecentPlaywin() {
        return guestRecentPlaywin;
    }

    public String getHostLeaguePlayScoreSum() {
        return hostLeaguePlayScoreSum;
    }

    public String getGuestLeaguePlayScoreSum() {
        return guestLeaguePlayScoreSum;
    }

    public List<LeaguePlayBean> getHostLeaguePlay() {
        return hostLeaguePlay;
    }

    public List<LeaguePlayBean> getGuestLeaguePlay() {
        return guestLeaguePlay;
    }

    public String getHostLeaguePlaySum() {
        return hostLeaguePlaySum;
    }

    public String getGuestLeaguePlaySum() {
        return guestLeaguePlaySum;
    }

    /**
     * Holds win, same and lost counts as ints, which read 0 when unset, so a tally that was never
     * filled reads 0-0-0. The bean itself may still be null if its field was not filled.
     */
    public static class PlaywinBean {

        private int win;
        private int same;
        private int lost;

        public int getWin() {
            return win;
        }

        public int getSame() {
            return same;
        }

        public int getLost() {
            return lost;
        }
    }

    public static class LeaguePlayBean {

        private String result;
        /**
         * isHost is an int and reads 0 when unset, so a missing value can't be told apart from a 0
         * that was actually sent.
         */
        private int isHost;
        private String score;
        private String gname;
        private String hname;

        public String getResult() {
            return result;
        }

        public int getIsHost() {
            return isHost;
        }

        public String getScore() {
            return score;
        }

        public String getGname() {
            return gname;
        }

        public String getHname() {
            return hname;
        }
    }

    /**
     * Has the same six text fields as PlayVsBean in a different order. A change to one shape does
     * not carry over to the other.
     */
    public static class RecentPlayBean {

        private String playtime;
        private String league;
        private String score;
        private String result;
        private String hname;
        private String gname;

        public String getPlaytime() {
            return playtime;
        }

        public String getLeague() {
            return league;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }

        public String getHname() {
            return hname;
        }

        public String getGname() {
            return gname;
        }
    }

    public static class PlayVsBean {

        private String playtime;
        private String league;
        private String score;
        private String result;
        private String hname;
        private String gname;

        public String getPlaytime() {
            return playtime;
        }

        public String getLeague() {
            return league;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }

        public String getHname() {
            return hname;
        }

        public String getGname() {
            return gname;
        }
    }
}
