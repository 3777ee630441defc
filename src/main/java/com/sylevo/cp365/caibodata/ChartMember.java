/*
 * Holds a reply listing ranked players: a code string and DataBean rows, each with a photo, a row
 * number, a short name, a team name, a record value and two link strings. Every field is text and
 * has only a getter, so the values come from whatever fills the object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One player ranking of a basketball league.
 */
public class ChartMember {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String PLAYER_PHOTO;
        /**
         * The row number is text, so sorting by it as a string puts "10" before "2". Parse it
         * first if order matters.
         */
        private String ROWNUM;
        private String PLAYER_NAME_SHORT;
        private String TEAM_NAME_CH;
        private String RECORD;
        private String REDRICT_TEAM_URL;
        private String REDRICT_URL;

        public String getPLAYER_PHOTO() {
            return PLAYER_PHOTO;
        }

        public String getROWNUM() {
            return ROWNUM;
        }

        public String getPLAYER_NAME_SHORT() {
            return PLAYER_NAME_SHORT;
        }

        public String getTEAM_NAME_CH() {
            return TEAM_NAME_CH;
        }

        public String getRECORD() {
            return RECORD;
        }

        public String getREDRICT_TEAM_URL() {
            return REDRICT_TEAM_URL;
        }

        public String getREDRICT_URL() {
            return REDRICT_URL;
        }
    }
}
