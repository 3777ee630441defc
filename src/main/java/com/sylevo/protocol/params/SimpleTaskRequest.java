package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with three string values.
 */
public class SimpleTaskRequest extends TaskRequest {

    public SimpleTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
