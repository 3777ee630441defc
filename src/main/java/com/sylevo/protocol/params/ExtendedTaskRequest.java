package com.sylevo.protocol.params;

import com.windo.common.task.TaskListener;

/**
 * A task request with ten string values.
 */
public class ExtendedTaskRequest extends TaskRequest {

    public ExtendedTaskRequest(int taskId, TaskListener listener, String... params) {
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

    public String getFourthParam() {
        return param(3);
    }

    public String getFifthParam() {
        return param(4);
    }

    public String getSixthParam() {
        return param(5);
    }

    public String getSeventhParam() {
        return param(6);
    }

    public String getEighthParam() {
        return param(7);
    }

    public String getNinthParam() {
        return param(8);
    }

    public String getTenthParam() {
        return param(9);
    }
}
