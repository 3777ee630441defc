package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with one string value.
 */
public class SingleParamTaskRequest extends TaskRequest {

    public SingleParamTaskRequest(int taskId, TaskListener listener, String param) {
        super(taskId, listener, param);
    }

    public String getParam() {
        return param(0);
    }
}
