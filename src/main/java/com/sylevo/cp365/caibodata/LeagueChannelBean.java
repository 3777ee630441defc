/*
 * Holds a list of DataBean rows, each with a league id, a tag flag and a league name, all as text.
 * There is no code field.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The leagues of the data tab.
 */
public class LeagueChannelBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String league_id;
        private String tag_flag;
        private String league_name;

        public String getLeague_id() {
            return league_id;
        }

        public String getTag_flag() {
            return tag_flag;
        }

        public String getLeague_name() {
            return league_name;
        }
    }
}
