package com.windo.common.task;

/**
 * A reply body for the task of a session.
 */
public class TaskResponse {

    final ResponseHandler handler;
    final Short sessionId;
    final byte[] data;

    public TaskResponse(ResponseHandler handler, Short sessionId, byte[] data) {
        this.handler = handler;
        this.sessionId = sessionId;
        this.data = data;
    }
}
