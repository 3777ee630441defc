package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with three string values.
 */
public class QueryTaskRequest extends TaskRequest {

    public QueryTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
