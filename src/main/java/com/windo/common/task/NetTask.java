package com.windo.common.task;

import com.windo.common.connection.Connection;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A network task run by a {@link ResponseHandler}: it carries a payload to send ({@link #getPayload},
 * e.g. a Connection), receives the reply in {@link #onReceive} and hands its results to its
 * {@link TaskListener} through {@link #dispatchResult}.
 */
public abstract class NetTask implements Task {

    private static final AtomicInteger NEXT_SESSION = new AtomicInteger(1);

    protected final ResponseHandler transport;
    private final int taskId;
    private final short sessionId = (short) NEXT_SESSION.getAndIncrement();
    private TaskListener listener;

    protected NetTask(ResponseHandler transport, int taskId) {
        this.transport = transport;
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }

    @Override
    public short getSessionId() {
        return sessionId;
    }

    @Override
    public boolean isLowPriority() {
        return false;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /** What the dispatcher sends for this task; none by default. */
    protected Object getPayload() {
        return null;
    }

    public void dispatchResult(int status, int taskId, int code, Object result) {
        TaskListener l = listener;
        if (l != null) {
            l.onPostResult(status, taskId, code, result);
        }
    }

    public void postResult(int status, Object result) {
        dispatchResult(status, taskId, -1, result);
    }

    /** The reply body. */
    public void onReceive(byte[] data) {
    }

    @Override
    public void onError(Exception e) {
        dispatchResult(-1, taskId, -1, null);
    }

    /** Frees what the task holds once it has ended. */
    public void release() {
    }

    protected void closeConnection(Connection connection) {
        connection.cancel();
    }
}
