/*
 * Holds a reply with a code, a message and a DataBean whose show list gives channels as
 * id-and-name pairs, both as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The news channels.
 */
public class CrazyInfoChannelList {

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
         * Reached through getData().getShow(), and either step can be null when that part was not
         * filled.
         */
        private List<ChannelBean> show;

        public List<ChannelBean> getShow() {
            return show;
        }

        public static class ChannelBean {

            private String channel_id;
            private String channel_name;

            public String getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }
        }
    }
}
