package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with four string values.
 */
public class CompositeTaskRequest extends TaskRequest {

    public CompositeTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
