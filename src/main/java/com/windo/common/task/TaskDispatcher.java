package com.windo.common.task;

/**
 * Sends what a task carries and hands the replies to the {@link ResponseHandler}.
 */
public abstract class TaskDispatcher {

    protected ResponseHandler responseHandler;

    public TaskDispatcher(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    /** Sends the payload of the task. */
    public abstract void attach(Object payload, Task task);

    /** Stops the task's exchange; its reply, if any, is dropped. */
    public abstract void unregister(Task task);
}
