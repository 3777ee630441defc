package com.sylevo.protocol.params;

import com.sylevo.protocol.model.RequestContext;
import com.windo.common.task.TaskListener;

/**
 * A protocol request with the user name and a type byte, and the request context.
 */
public class UserExtraProtocolRequest extends TaskRequest {

    private final String user;
    private final byte extra;
    private final RequestContext context;

    public UserExtraProtocolRequest(int taskId, TaskListener listener, String user, byte extra, RequestContext context) {
        super(taskId, listener);
        this.user = user;
        this.extra = extra;
        this.context = context;
    }

    public String getUser() {
        return user;
    }

    public byte getExtra() {
        return extra;
    }

    public RequestContext getContext() {
        return context;
    }
}
