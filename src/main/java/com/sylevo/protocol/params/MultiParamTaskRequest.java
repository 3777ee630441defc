package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with eight string values.
 */
public class MultiParamTaskRequest extends TaskRequest {

    public MultiParamTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }
}
