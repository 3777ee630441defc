/*
 * Holds one page of comments: a code, a message, a top-level praise count, an evaluation count and
 * a praise state, plus a DataBean listing EvaluationBean comments. Each comment carries its
 * author, a star value, content, praise data, a reply string and a list of ReplyContentBean
 * replies. Three comment fields have setters (folder, praiseNum, praiseStatus), so a list built
 * from this reply can be changed in place.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of comments on a post, with the praise state of the post.
 */
public class GameCommentListData {

    private String code;
    private String message;
    private String praiseNum;
    private String evaluationCount;
    /**
     * praiseStatus is an int here while praiseNum is text, and an unset status reads 0.
     */
    private int praiseStatus;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<EvaluationBean> evaluation;

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        public static class EvaluationBean {

            /**
             * Starts false unless filled. setFolder lets the caller flip it for one comment, so it
             * can hold a local state.
             */
            private boolean folder;
            private String content;
            private String head;
            private String isOwn;
            private String nickName;
            /**
             * star is an int and reads 0 when unset.
             */
            private int star;
            private String facility;
            private String praiseNum;
            /**
             * reply is a single text value while replyContent holds the reply rows. They are
             * separate fields, and nothing here keeps them in step.
             */
            private String reply;
            private List<ReplyContentBean> replyContent;
            private String createTime;
            private int praiseStatus;
            private String id;

            public boolean isFolder() {
                return folder;
            }

            public void setFolder(boolean folder) {
                this.folder = folder;
            }

            public String getContent() {
                return content;
            }

            public String getHead() {
                return head;
            }

            public String getIsOwn() {
                return isOwn;
            }

            public String getNickName() {
                return nickName;
            }

            public int getStar() {
                return star;
            }

            public String getFacility() {
                return facility;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getReply() {
                return reply;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            /**
             * Takes an int, unlike the String praise state of the GameAppraisalDetailsData
             * replies, so values can't pass between the two without conversion.
             */
            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public String getId() {
                return id;
            }

            /**
             * Has only four text fields, fewer than the reply type of GameAppraisalDetailsData,
             * and no setters.
             */
            public static class ReplyContentBean {

                private String isOwn;
                private String remarks;
                private String nickName;
                private String content;

                public String getIsOwn() {
                    return isOwn;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
