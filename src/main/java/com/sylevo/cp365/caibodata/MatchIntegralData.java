package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The league standings of both teams of a football match (all, home and away games per team).
 */
public class MatchIntegralData {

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

        /** One standings line: which games, played, won, drawn, lost, goals for/against, points, rank. */
        public static class ListBean {

            private String type;
            private String played;
            private String win;
            private String draw;
            private String lose;
            private String goals;
            private String against;
            private String score;
            private String rank;

            @Override
            public String toString() {
                return type + "  " + played + "  " + win + "/" + draw + "/" + lose + "  " + goals + ":" + against
                        + "  " + score + "  " + rank;
            }
        }
    }
}
