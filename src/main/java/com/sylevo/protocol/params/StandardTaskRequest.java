package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with three string values.
 */
public class StandardTaskRequest extends TaskRequest {

    public StandardTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
