package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with nine string values.
 */
public class DetailedTaskRequest extends TaskRequest {

    public DetailedTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
