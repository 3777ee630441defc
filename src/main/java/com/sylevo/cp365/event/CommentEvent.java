package com.sylevo.cp365.event;

/**
 * A reply was added to the comment with this id.
 */
public class CommentEvent {
    private String commentId;

    public CommentEvent(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
