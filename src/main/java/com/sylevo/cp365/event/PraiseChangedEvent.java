package com.sylevo.cp365.event;

/**
 * The praise count of the comment with this id changed to praiseNum.
 */
public class PraiseChangedEvent {
    private String commentId;
    private String praiseNum;

    public PraiseChangedEvent(String commentId, String praiseNum) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPraiseNum() {
        return praiseNum;
    }
}
