/*
 * Holds the head of a football match in two shapes. DataBean sits inside a reply with a code and
 * carries ids, names, dates and status, all as Strings. MatchData stands alone, is wrapped by
 * MatchDetailData, and carries names, goals, status text, images and a LiveUrlBean taken from
 * MatchAnalysisBasketballData. The two shapes name their fields differently, partly snake_case in
 * DataBean and camelCase in MatchData, so one cannot be read in place of the other. Only getters
 * are exposed throughout.
 */
package com.sylevo.cp365.caibodata;

/**
 * The head data of a football match.
 */
public class MatchAnalysisDetailData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every identifier here (eventId, lotteryId, match_id, matchNo, league_id) is a String and
         * must be compared as text.
         */
        private String eventId;
        private String home_name;
        private String guest_name;
        /**
         * match_date, matchDay and match_time are kept apart; nothing in this class combines or
         * parses them.
         */
        private String match_date;
        private String matchDay;
        private String lotteryId;
        private String missue;
        private String match_id;
        private String matchNo;
        private String match_time;
        private String league_id;
        private String match_status;

        public String getEventId() {
            return eventId;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getMatch_date() {
            return match_date;
        }

        public String getMatchDay() {
            return matchDay;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getMissue() {
            return missue;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getLeague_id() {
            return league_id;
        }

        public String getMatch_status() {
            return match_status;
        }
    }

    /**
     * No reply type in this file contains MatchData; it is reached through
     * MatchDetailData.getData.
     */
    public static class MatchData {

        private String hostName;
        private String guestName;
        private String matchStatus;
        /**
         * Goals and half-time goals are Strings, so sums or comparisons need parsing first.
         */
        private String hostGoal;
        private String guestGoal;
        private String hostGoalHalf;
        private String guestGoalHalf;
        private String is30min;
        private String hostTeamMsgUrl;
        private String guestTeamMsgUrl;
        private String hostImage;
        private String guestImage;
        private String matchDate;
        private String matchStatusDes;
        private String matchMinutes;
        private String rounds;
        private String isAttention;
        /**
         * Reuses the basketball video type, so football and basketball heads expose the same
         * cartoon URL, live list and replay list shape.
         */
        private MatchAnalysisBasketballData.LiveUrlBean liveUrl;

        public String getHostName() {
            return hostName;
        }

        public String getGuestName() {
            return guestName;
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

        public String getHostGoalHalf() {
            return hostGoalHalf;
        }

        public String getGuestGoalHalf() {
            return guestGoalHalf;
        }

        public String getIs30min() {
            return is30min;
        }

        public String getHostTeamMsgUrl() {
            return hostTeamMsgUrl;
        }

        public String getGuestTeamMsgUrl() {
            return guestTeamMsgUrl;
        }

        public String getHostImage() {
            return hostImage;
        }

        public String getGuestImage() {
            return guestImage;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchStatusDes() {
            return matchStatusDes;
        }

        public String getMatchMinutes() {
            return matchMinutes;
        }

        public String getRounds() {
            return rounds;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public MatchAnalysisBasketballData.LiveUrlBean getLiveUrl() {
            return liveUrl;
        }
    }
}
