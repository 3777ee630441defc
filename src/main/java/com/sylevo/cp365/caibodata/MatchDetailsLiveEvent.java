/*
 * Holds the live events of a football match: home and status strings plus a list of MsgListBean
 * entries, each with a minute, a side marker, a type and a name, all Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The events of a live football match (goals, cards, ...).
 */
public class MatchDetailsLiveEvent {

    private String home;
    private String status;
    private List<MsgListBean> msgList;

    public String getHome() {
        return home;
    }

    public String getStatus() {
        return status;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public static class MsgListBean {

        private String mins;
        /**
         * isHome is a String, so a side check must compare text with equals.
         */
        private String isHome;
        private String type;
        private String name;

        public String getMins() {
            return mins;
        }

        public String getIsHome() {
            return isHome;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
