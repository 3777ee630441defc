/*
 * Holds a reply with a code, a message and a list of DataBean groups. Each group has a status, a
 * name and a list of MatchListBean entries, and each entry adds an id to its own status and name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The leagues the user can pick for the data tab, and the ones picked.
 */
public class LeagueEdit {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String match_status;
        private String match_name;
        private List<MatchListBean> match_list;

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_name() {
            return match_name;
        }

        public List<MatchListBean> getMatch_list() {
            return match_list;
        }

        public static class MatchListBean {

            /**
             * Each entry has its own match_status, separate from its group's, and nothing here
             * keeps the two in step.
             */
            private String match_status;
            private String match_id;
            private String match_name;

            public String getMatch_status() {
                return match_status;
            }

            public String getMatch_id() {
                return match_id;
            }

            public String getMatch_name() {
                return match_name;
            }
        }
    }
}
