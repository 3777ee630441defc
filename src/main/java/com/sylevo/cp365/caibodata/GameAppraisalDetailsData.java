/*
 * Holds a reply with a code and one DataBean: a comment's id, author fields, time, content, praise
 * count and praise state, plus a list of ReplyContentBean replies with similar fields and two
 * remarks. The comment itself is read only. Each reply has setters for its praise count and state,
 * so a reply row can be changed in place after the reply is read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A comment with its replies.
 */
public class GameAppraisalDetailsData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickName;
        /**
         * isOwn and the praise fields are text, not booleans or numbers, so any comparison has to
         * be done on strings.
         */
        private String isOwn;
        private String userName;
        private String head;
        private String createTime;
        private String content;
        private String praiseNum;
        private String praiseStatus;
        /**
         * Stays null unless filled, so callers must check it before iterating the replies.
         */
        private List<ReplyContentBean> replyContent;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIsOwn() {
            return isOwn;
        }

        public String getUserName() {
            return userName;
        }

        public String getHead() {
            return head;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public String getPraiseStatus() {
            return praiseStatus;
        }

        public List<ReplyContentBean> getReplyContent() {
            return replyContent;
        }

        public static class ReplyContentBean {

            private String id;
            private String content;
            private String nickName;
            private String head;
            private String isOwn;
            private String createTime;
            private String remarks;
            private String remarks1;
            private String praiseNum;
            private String praiseStatus;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHead() {
                return head;
            }

            public String getIsOwn() {
                return isOwn;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getRemarks1() {
                return remarks1;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            /**
             * Together with setPraiseStatus, this lets one reply's praise change locally. Because
             * the field is a String, moving from "3" to "4" means the caller parses the value,
             * adds one and writes the text back.
             */
            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(String praiseStatus) {
                this.praiseStatus = praiseStatus;
            }
        }
    }
}
