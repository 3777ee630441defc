package com.sylevo.protocol.params;

import com.sylevo.protocol.model.RequestContext;
import com.windo.common.task.TaskListener;

/**
 * A protocol request with the user name and password, sent as a query, and the request context.
 */
public class CredentialQueryProtocolRequest extends TaskRequest {

    private final String user;
    private final String password;
    private final RequestContext context;

    public CredentialQueryProtocolRequest(int taskId, TaskListener listener, String user, String password, RequestContext context) {
        super(taskId, listener);
        this.user = user;
        this.password = password;
        this.context = context;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public RequestContext getContext() {
        return context;
    }
}
