/*
 * Each task builds its request packet once, in the constructor, from the caller's strings followed
 * by the context's strings, and wraps it in a connection to the packet URL that getPayload
 * returns. onReceive reads the reply code first: an error reply is forwarded with its type and
 * message; any other reply is parsed by task id and passed to dispatchResult, except login, whose
 * session id goes to the observer instead. release closes the connection once and drops it.
 */
package com.sylevo.protocol.task;

import com.sylevo.api.model.HeartbeatResult;
import com.sylevo.api.response.InstallCheckResult;
import com.sylevo.protocol.core.Packet;
import com.sylevo.protocol.model.RequestContext;
import com.windo.common.connection.Connection;
import com.windo.common.task.NetTask;
import com.windo.common.task.ResponseHandler;
import com.windo.common.task.TaskObserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * A task of the request manager: a packet with the task id as request code and the string values,
 * then the context's values. The reply is read by task id: 1103 heartbeat, 1104 install check,
 * 2560 login (its observer hears event 2000); an error reply reaches the listener as
 * (3000, task id, error type, message).
 */
public class RequestTask extends NetTask {

    public static final int TASK_HEARTBEAT = 1103;
    public static final int TASK_INSTALL_CHECK = 1104;
    public static final int TASK_LOGIN = 2560;
    public static final int EVENT_LOGGED_IN = 2000;

    private Connection connection;
    private TaskObserver observer;

    private RequestTask(ResponseHandler transport, int taskId, RequestContext context, String... values) {
        super(transport, taskId);
        // A null context adds nothing; otherwise its values follow the caller's, e.g. values {a}
        // and context values {b, c} give {a, b, c}.
        String[] extra = context == null ? new String[0] : context.getValues();
        String[] all = new String[values.length + extra.length];
        System.arraycopy(values, 0, all, 0, values.length);
        System.arraycopy(extra, 0, all, values.length, extra.length);
        connection = new Connection(Packet.getUrl(), Packet.build(taskId, all));
    }

    /**
     * Only this factory sets an observer, so only tasks made here can report a login; the identity
     * is the one caller string sent.
     */
    public static RequestTask create(ResponseHandler transport, int taskId, RequestContext context, String identity, TaskObserver observer) {
        RequestTask task = new RequestTask(transport, taskId, context, identity);
        task.observer = observer;
        return task;
    }

    public static RequestTask create(ResponseHandler transport, int taskId, String... params) {
        return new RequestTask(transport, taskId, null, params);
    }

    public static RequestTask createForQuery(ResponseHandler transport, int taskId, RequestContext context) {
        return new RequestTask(transport, taskId, context);
    }

    public static RequestTask createForQuery(ResponseHandler transport, int taskId, String first, String second, String third) {
        return new RequestTask(transport, taskId, null, first, second, third);
    }

    @Override
    protected Object getPayload() {
        return connection;
    }

    @Override
    public void onReceive(byte[] data) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        int taskId = getTaskId();
        try {
            short code = Packet.readCode(dis);
            // An error reply ends handling here, before any parsing by task id.
            if (code == Packet.ERROR_CODE) {
                Packet.Error error = Packet.Error.read(dis);
                dispatchResult(Packet.ERROR_CODE, taskId, error.type, error.message);
                return;
            }
            switch (taskId) {
                case TASK_HEARTBEAT:
                    // Successes go out with code 0 and -1 in the slot where error replies carry
                    // the error type.
                    dispatchResult(0, taskId, -1, HeartbeatResult.parse(dis, code));
                    break;
                case TASK_INSTALL_CHECK:
                    dispatchResult(0, taskId, -1, InstallCheckResult.parse(dis, code));
                    break;
                case TASK_LOGIN:
                    // The leading string is skipped; the second is the session id, which is
                    // dropped when there is no observer.
                    Packet.readString(dis);
                    String sessionId = Packet.readString(dis);
                    if (observer != null) {
                        observer.onEvent(EVENT_LOGGED_IN, sessionId);
                    }
                    break;
                default:
                    // Other task ids get no parsing and reach the listener with a null result.
                    dispatchResult(0, taskId, -1, null);
                    break;
            }
        } catch (IOException e) {
            // Any read failure, such as a body that ends before a field, goes to onError instead
            // of a result.
            onError(e);
        }
    }

    @Override
    public void release() {
        // The null check makes a repeated call do nothing.
        if (connection != null) {
            closeConnection(connection);
            connection = null;
        }
    }
}
