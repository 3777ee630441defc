package com.windo.common.task;

import java.io.IOException;
import java.util.Hashtable;

/**
 * The transport of the tasks: keeps each running task by session id, has the dispatcher send its
 * payload, and gives the reply (or the failure) to the task, which is then released.
 */
public class ResponseHandler {

    private final Hashtable<Short, NetTask> tasks = new Hashtable<>();
    private TaskDispatcher dispatcher;

    public void setDispatcher(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void execute(NetTask task) {
        tasks.put(task.getSessionId(), task);
        dispatcher.attach(task.getPayload(), task);
    }

    public void onFailure(Short sessionId, int code, byte[] data) {
        NetTask task = tasks.remove(sessionId);
        if (task != null) {
            task.onError(new IOException("request failed: " + code));
            task.release();
        }
    }

    public void postResponse(TaskResponse response) {
        NetTask task = tasks.remove(response.sessionId);
        if (task != null) {
            task.onReceive(response.data);
            task.release();
        }
    }

}
