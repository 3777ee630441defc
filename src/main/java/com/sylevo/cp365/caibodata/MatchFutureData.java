/*
 * Holds the coming matches of both teams as two lists of ListBean under one DataBean, one list per
 * side, each entry with a time, a match name, both team names and differ.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The coming matches of both teams of a match.
 */
public class MatchFutureData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> homeList;
        private List<ListBean> guestList;

        public List<ListBean> getHomeList() {
            return homeList;
        }

        public List<ListBean> getGuestList() {
            return guestList;
        }

        public static class ListBean {

            private String matchTime;
            private String matchName;
            private String homeName;
            private String guestName;
            /**
             * differ is a String like every other field here; nothing in this class parses it.
             */
            private String differ;

            public String getMatchTime() {
                return matchTime;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getHomeName() {
                return homeName;
            }

            public String getGuestName() {
                return guestName;
            }

            public String getDiffer() {
                return differ;
            }
        }
    }
}
