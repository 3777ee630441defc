/*
 * Holds a user name, one more string and a context beside the task id and listener that
 * TaskRequest keeps. All are fixed at construction, and each getter returns the same reference it
 * was given.
 */
package com.sylevo.protocol.params;

import com.sylevo.protocol.model.RequestContext;
import com.windo.common.task.TaskListener;

/**
 * A protocol request with the user name and one value, and the request context.
 */
public class UserParamProtocolRequest extends TaskRequest {

    private final String user;
    private final String param;
    private final RequestContext context;

    /**
     * The task id and listener go to TaskRequest first, as Java requires, before the three final
     * fields are set.
     */
    public UserParamProtocolRequest(int taskId, TaskListener listener, String user, String param, RequestContext context) {
        super(taskId, listener);
        this.user = user;
        this.param = param;
        this.context = context;
    }

    public String getUser() {
        return user;
    }

    public String getParam() {
        return param;
    }

    public RequestContext getContext() {
        return context;
    }
}
