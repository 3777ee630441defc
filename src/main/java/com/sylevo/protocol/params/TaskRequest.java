/*
 * Holds what every request parameter class shares and hands out its string values by position
 * through ten fixed getters. Subclasses pass their values as varargs, so a subclass that passes
 * none stores an empty array, and every getter then returns null.
 */
package com.sylevo.protocol.params;

import com.sylevo.protocol.callback.RequestCallback;
import com.windo.common.task.TaskListener;

/**
 * The common part of the request parameter classes: the task id, the listener and the string
 * values by position (a value past the given ones is null).
 */
public abstract class TaskRequest implements RequestCallback {

    private final int taskId;
    private final TaskListener listener;
    private final String[] params;

    protected TaskRequest(int taskId, TaskListener listener, String... params) {
        this.taskId = taskId;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    @Override
    public TaskListener getListener() {
        return listener;
    }

    protected String param(int index) {
        // An index at or past the stored count gives null instead of throwing. With two values,
        // getThirdParam through getTenthParam all return null.
        return index < params.length ? params[index] : null;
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
