package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with ten string values.
 */
public class ExtendedTaskRequest extends TaskRequest {

    public ExtendedTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
