package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with two string values.
 */
public class BasicTaskRequest extends TaskRequest {

    public BasicTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
