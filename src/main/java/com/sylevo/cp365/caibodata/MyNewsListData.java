/*
 * Holds one page of inbox rows as a list of DataBean, each with the sender's nick_name and head,
 * the content, the create_time, an is_read flag and a message_id. The list and every field stay
 * null unless set from outside, since the class has only getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of the user's inbox.
 */
public class MyNewsListData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nick_name;
        private String create_time;
        private String content;
        private String head;
        private String is_read;
        private String message_id;

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getHead() {
            return head;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getMessage_id() {
            return message_id;
        }
    }
}
