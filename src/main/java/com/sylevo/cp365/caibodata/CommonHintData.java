/*
 * Holds a reply with a code, a message and a DataBean made of a list of title-and-message pairs
 * plus two contact strings. The nested DestroyListBean is one title with its message, and the
 * pairs are kept in list order.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The texts of the account-deletion screen.
 */
public class CommonHintData {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null unless filled, so check it before looping over the pairs.
         */
        private List<DestroyListBean> destroy_list;
        private String destroy_hd_phone;
        private String destroy_hd_weixin;

        public List<DestroyListBean> getDestroy_list() {
            return destroy_list;
        }

        public String getDestroy_hd_phone() {
            return destroy_hd_phone;
        }

        public String getDestroy_hd_weixin() {
            return destroy_hd_weixin;
        }

        public static class DestroyListBean {

            private String title;
            private String message;

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
