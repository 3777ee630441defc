/*
 * Holds a result with a hasContent string and a content object that splits items into a guest list
 * and a home list, each item carrying one string. The two lists are independent fields, so either
 * can be null or empty while the other has items.
 */
package com.valrovo.expert.data;

import java.util.List;

public class InfoStationData {

    private DataBean result;
    private String resultCode;

    public DataBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private DataBean.Content content;
        /**
         * hasContent is a String, not a boolean, so callers must compare its text. Nothing here
         * derives it from whether content or its lists are present.
         */
        private String hasContent;

        public DataBean.Content getContent() {
            return content;
        }

        public String getHasContent() {
            return hasContent;
        }

        public static class Content {
            private List<DataBean.Content.ContentBean> guestAvail;
            private List<DataBean.Content.ContentBean> homeAvail;

            public List<DataBean.Content.ContentBean> getGuestAvail() {
                return guestAvail;
            }

            public List<DataBean.Content.ContentBean> getHomeAvail() {
                return homeAvail;
            }

            public static class ContentBean {
                private String contentD;

                public String getContentD() {
                    return contentD;
                }
            }
        }
    }
}
