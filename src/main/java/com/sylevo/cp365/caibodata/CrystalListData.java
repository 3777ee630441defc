/*
 * Holds a reply with a code and a DataBean listing CrystalListBean options, each made of a
 * payAmount text and a selected flag.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The recharge amounts offered.
 */
public class CrystalListData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CrystalListBean> crystal;

        public List<CrystalListBean> getCrystal() {
            return crystal;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so its name is
     * CrystalListData.CrystalListBean.
     */
    public static class CrystalListBean {

        private String payAmount;
        /**
         * The only field in this file with a setter. It starts false, and setSelected lets the
         * flag track a choice after the list is read.
         */
        private boolean selected;

        public String getPayAmount() {
            return payAmount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
