/*
 * Holds a VIP center result: button and description texts, expiry time, grade, user flags and two
 * price lists, auto_vip_price and vip_price, both of the same item type. Every value is a String
 * except each item's selected flag, and that flag is the only field with a setter.
 */
package com.valrovo.expert.data;

import java.util.List;

public class VIPCenterBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * getAuto_vip_price and getVip_price return the lists themselves, so a caller that marks an
     * item selected changes the item held here, and a missing list comes back null.
     */
    public static class ResultBean {
        private String auto_buttonText;
        private String auto_text;
        private List<ResultBean.VipPriceBean> auto_vip_price;
        private String buttonText;
        private String expire_time;
        private String grade;
        private String text;
        private String user_auto_vip;
        private String user_free;
        private String user_vip;
        private List<ResultBean.VipPriceBean> vip_price;

        public String getAuto_buttonText() {
            return auto_buttonText;
        }

        public String getAuto_text() {
            return auto_text;
        }

        public List<ResultBean.VipPriceBean> getAuto_vip_price() {
            return auto_vip_price;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getGrade() {
            return grade;
        }

        public String getText() {
            return text;
        }

        public String getUser_auto_vip() {
            return user_auto_vip;
        }

        public String getUser_free() {
            return user_free;
        }

        public String getUser_vip() {
            return user_vip;
        }

        public List<ResultBean.VipPriceBean> getVip_price() {
            return vip_price;
        }

        /**
         * One price item, with price, old_price and time as Strings. selected defaults to false
         * and changes only through setSelected, so keeping a single selected item across a list is
         * left to the caller, which must clear the others.
         */
        public static class VipPriceBean {
            private String isyear;
            private String old_price;
            private String price;
            private String subscribeParam;
            private String text;
            private String time;
            private boolean selected;

            public String getIsyear() {
                return isyear;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getPrice() {
                return price;
            }

            public String getSubscribeParam() {
                return subscribeParam;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
