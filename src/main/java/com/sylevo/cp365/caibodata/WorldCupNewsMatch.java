/*
 * Holds the matches shown above the news list: a code and a list of DataBean, one per match. Each
 * has host and guest names, images and scores, a group, a liveUrl, a match_time and a playId.
 * Every field is a string with only a getter, so scores must be parsed before use and any field
 * may be null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The matches shown above the news list.
 */
public class WorldCupNewsMatch {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * boll_type is text like the rest, and no set of allowed values is checked here.
         */
        private String boll_type;
        private String hostName;
        private String guestName;
        private String hostImage;
        private String guestImage;
        private String group;
        private String liveUrl;
        /**
         * match_status_name and match_status are two separate fields for the status, and nothing
         * here keeps them in step.
         */
        private String match_status_name;
        private String match_status;
        private String match_time;
        private String hostScore;
        private String guestScore;
        private String playId;

        public String getBoll_type() {
            return boll_type;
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

        public String getGroup() {
            return group;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getMatch_status_name() {
            return match_status_name;
        }

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getHostScore() {
            return hostScore;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public String getPlayId() {
            return playId;
        }
    }
}
