/*
 * Holds a reply with a code and a DataBean of four lists: all, rm, nba and jc. It declares no row
 * types of its own and reuses those nested in LiveLeagueData, so any change to those types changes
 * this reply too.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The basketball leagues of a match day, grouped by letter and by kind.
 */
public class LiveBasketballLeagueData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LiveLeagueData.DataBean.AllBean> all;
        /**
         * rm, nba and jc hold the inner ContentBean type, one level below the AllBean rows of all.
         */
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> rm;
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> nba;
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> jc;

        public List<LiveLeagueData.DataBean.AllBean> getAll() {
            return all;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getRm() {
            return rm;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getNba() {
            return nba;
        }

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getJc() {
            return jc;
        }
    }
}
