package com.sylevo.protocol.params;

import com.sylevo.protocol.callback.RequestCallback;
import com.windo.common.task.TaskListener;

/**
 * The common part of the request parameter classes: the task id, the listener and the string
 * values by position.
 */
public abstract class TaskRequest implements RequestCallback {

    private final int taskId;
    private final TaskListener listener;
    private final String[] params;

    protected TaskRequest(int taskId, TaskListener listener, String... params) {
        this.taskId = taskId;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    @Override
    public TaskListener getListener() {
        return listener;
    }

    protected String param(int index) {
        return index < params.length ? params[index] : null;
    }
}
