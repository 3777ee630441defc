/*
 * Holds the lineups of a match: a DataBean with a lineup list and a backup list of UserBean
 * players, each with an image, a short name, a position, a number and redrict_url, all Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The lineups of a match.
 */
public class MatchGroupData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Starters and substitutes share UserBean, so one row layout can show either list.
         */
        private List<UserBean> lineup;
        private List<UserBean> backup;

        public List<UserBean> getLineup() {
            return lineup;
        }

        public List<UserBean> getBackup() {
            return backup;
        }

        public static class UserBean {

            private String player_image;
            private String name_simply;
            private String player_location;
            private String player_number;
            private String redrict_url;

            public String getPlayer_image() {
                return player_image;
            }

            public String getName_simply() {
                return name_simply;
            }

            public String getPlayer_location() {
                return player_location;
            }

            public String getPlayer_number() {
                return player_number;
            }

            public String getRedrict_url() {
                return redrict_url;
            }
        }
    }
}
