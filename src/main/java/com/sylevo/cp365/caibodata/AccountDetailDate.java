/*
 * Holds, for each of three kinds of entry list, the years that have entries and the months within
 * each year. The three lists under DataBean share one element type, so the same handling serves
 * any of them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The years and months that have account entries.
 */
public class AccountDetailDate {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DateMapBean> allDateMap;
        private List<DateMapBean> xianjinDateMap;
        private List<DateMapBean> goldDateMap;

        public List<DateMapBean> getAllDateMap() {
            return allDateMap;
        }

        public List<DateMapBean> getXianjinDateMap() {
            return xianjinDateMap;
        }

        public List<DateMapBean> getGoldDateMap() {
            return goldDateMap;
        }

        public static class DateMapBean {

            private String year;
            /**
             * Months are strings, one list per year; a year whose month list was never filled
             * returns null, not an empty list.
             */
            private List<String> month;

            public String getYear() {
                return year;
            }

            public List<String> getMonth() {
                return month;
            }
        }
    }
}
