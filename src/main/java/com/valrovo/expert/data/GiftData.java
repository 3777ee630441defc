/*
 * Holds a response whose result wraps one info object of display strings: two button texts, a
 * content and a name, two prices and two share strings. No level has a setter, so each getter
 * returns null until the fields are filled.
 */
package com.valrovo.expert.data;

public class GiftData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private UserTrialCartInfoBean userTrialCartInfo;

        public UserTrialCartInfoBean getUserTrialCartInfo() {
            return userTrialCartInfo;
        }

        public static class UserTrialCartInfoBean {
            private String buttont_text;
            private String buttont_text_one;
            private String cartContent;
            private String cartName;
            /**
             * Both prices are Strings. Showing a difference or a percentage between old_price and
             * price means parsing them first, and either one may be null or not a number.
             */
            private String old_price;
            private String price;
            private String share;
            private String share_tiele;

            public String getButtont_text() {
                return buttont_text;
            }

            public String getButtont_text_one() {
                return buttont_text_one;
            }

            public String getCartContent() {
                return cartContent;
            }

            public String getCartName() {
                return cartName;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getPrice() {
                return price;
            }

            public String getShare() {
                return share;
            }

            public String getShare_tiele() {
                return share_tiele;
            }
        }
    }
}
