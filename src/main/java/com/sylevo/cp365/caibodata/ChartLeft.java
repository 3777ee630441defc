/*
 * Gives a code and a list of entries, each holding a value and a name plus a selected flag.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The left list of a player ranking page (the ranking kinds).
 */
public class ChartLeft {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String value;
        private String name;
        /**
         * The only mutable field in the class. It starts false and changes only through
         * setSelected, so marking one entry leaves the others as they were.
         */
        private boolean selected;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
