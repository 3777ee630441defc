package com.windo.common.task;

/**
 * What the transport needs of a task.
 */
public interface Task {

    short getSessionId();

    boolean isLowPriority();

    void onError(Exception e);
}
