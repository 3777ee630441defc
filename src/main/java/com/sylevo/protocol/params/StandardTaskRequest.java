package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with three string values.
 */
public class StandardTaskRequest extends TaskRequest {

    public StandardTaskRequest(int taskId, TaskListener listener, String... params) {
        super(taskId, listener, params);
    }

    public String getFirstParam() {
        return param(0);
    }

    public String getSecondParam() {
        return param(1);
    }

    public String getThirdParam() {
        return param(2);
    }
}
