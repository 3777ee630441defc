/*
 * Holds the reply for a single inbox message: a reply code plus one DataBean with the sender's
 * head and nick_name, the message title, content and create_time, and the jump fields. Nothing in
 * the class assigns a field, so every value is null until the object is filled from outside, and
 * callers must check getData() before reading it.
 */
package com.sylevo.cp365.caibodata;

/**
 * One message of the user's inbox.
 */
public class MyNewsDetailData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String head;
        private String nick_name;
        private String title;
        private String content;
        private String create_time;
        /**
         * jump_type is kept as text, and the target fields next to it (expert_code, expert_name,
         * lottery_class_code, ball_code, playId, jump_url) are separate nullable strings with no
         * link between them enforced here.
         */
        private String jump_type;
        private String expert_code;
        private String expert_name;
        private String lottery_class_code;
        private String ball_code;
        private String playId;
        private String jump_url;

        public String getHead() {
            return head;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getExpert_code() {
            return expert_code;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getLottery_class_code() {
            return lottery_class_code;
        }

        public String getBall_code() {
            return ball_code;
        }

        public String getPlayId() {
            return playId;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
