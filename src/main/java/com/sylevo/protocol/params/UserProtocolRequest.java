/*
 * Holds a user name and a context beside the task id and listener kept by TaskRequest, all fixed
 * at construction.
 */
package com.sylevo.protocol.params;

import com.sylevo.protocol.model.RequestContext;
import com.windo.common.task.TaskListener;

/**
 * A protocol request with the user name, and the request context.
 */
public class UserProtocolRequest extends TaskRequest {

    private final String user;
    private final RequestContext context;

    /**
     * Neither value is checked for null; the getters return exactly what was passed here.
     */
    public UserProtocolRequest(int taskId, TaskListener listener, String user, RequestContext context) {
        super(taskId, listener);
        this.user = user;
        this.context = context;
    }

    public String getUser() {
        return user;
    }

    public RequestContext getContext() {
        return context;
    }
}
