/*
 * Turns request parameter objects into network tasks and hands each one to a single shared
 * ResponseHandler, then returns the task's session id to the caller. The constructor links that
 * handler to a ResponseDispatcher backed by a ConnectionExecutor, so every task executed here
 * reaches the connection layer through it. Each send overload picks a RequestTask or ProtocolTask
 * factory to match the request's fields, then passes the task to dispatch. dispatch registers the
 * request as a named callback when an identity is given, sets the listener and executes the task.
 * Packet requests sent with a listener are also remembered by type for getRequest.
 */
package com.sylevo.request;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.protocol.callback.RequestCallback;
import com.sylevo.protocol.core.BaseRequest;
import com.sylevo.protocol.model.RequestContext;
import com.sylevo.protocol.params.BasicTaskRequest;
import com.sylevo.protocol.params.CompositeTaskRequest;
import com.sylevo.protocol.params.CredentialQueryProtocolRequest;
import com.sylevo.protocol.params.DetailedTaskRequest;
import com.sylevo.protocol.params.ExtendedTaskRequest;
import com.sylevo.protocol.params.MultiParamTaskRequest;
import com.sylevo.protocol.params.QueryTaskRequest;
import com.sylevo.protocol.params.SimpleTaskRequest;
import com.sylevo.protocol.params.SingleParamTaskRequest;
import com.sylevo.protocol.params.StandardTaskRequest;
import com.sylevo.protocol.params.UserExtraProtocolRequest;
import com.sylevo.protocol.params.UserParamProtocolRequest;
import com.sylevo.protocol.params.UserProtocolRequest;
import com.sylevo.protocol.params.UserQueryProtocolRequest;
import com.sylevo.task.ProtocolTask;
import com.sylevo.protocol.task.RequestTask;
import com.windo.common.connection.ConnectionExecutor;
import com.windo.common.task.NetTask;
import com.windo.common.task.ResponseHandler;
import com.windo.common.task.TaskListener;
import com.windo.common.task.TaskObserver;

import java.util.Hashtable;

public class RequestManager {
    /**
     * Shared by every task built here; it can only route tasks after the constructor has set its
     * dispatcher.
     */
    ResponseHandler transport = null;

    /**
     * Created on the first getInstance call and reused on every later call.
     */
    private static RequestManager instance = null;

    /** The last packet request sent of each type, for a resend. */
    private final Hashtable<Integer, BaseRequest> requests = new Hashtable<Integer, BaseRequest>();

    private RequestManager()
    {
        // The handler and the dispatcher refer to each other: the dispatcher is built around the
        // handler and then set back on it, so execute calls on the handler reach the
        // ConnectionExecutor.
        transport = new ResponseHandler();
        ResponseDispatcher dis = new ResponseDispatcher(transport, new ConnectionExecutor());
        transport.setDispatcher(dis);
    }

    public static RequestManager getInstance()
    {
        if (null == instance) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Sends a RequestTask with the fixed task id 2560, built from the context, identity and
     * observer. It passes nulls to dispatch, so no callback is registered and no listener is set.
     * BaseTask's relogin uses this overload with the account's user name.
     */
    public short send(RequestContext extObject, String identity, TaskObserver callback)
    {
        RequestTask task = RequestTask.create(transport, 2560, extObject, identity, callback);
        dispatch(task, null, null, null);
        return task.getSessionId();
    }

    public short send(String identity, BasicTaskRequest req)
    {
        // The identity overloads below all follow one pattern: the task id and parameters come
        // from the request, and the request itself is registered as the callback under identity.
        RequestTask task = RequestTask.create(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, ExtendedTaskRequest req)
    {
        RequestTask task = RequestTask.create(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam(), req.getThirdParam(), req.getFourthParam(), req.getFifthParam(), req.getSixthParam(), req.getSeventhParam(), req.getEighthParam(), req.getNinthParam(), req.getTenthParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(TaskListener listener, RequestContext extObject)
    {
        // Query task with the fixed id 1103; no identity is passed, so only the listener hears the
        // result.
        RequestTask task = RequestTask.createForQuery(transport, 1103, extObject);

        dispatch(task, listener, null, null);
        return task.getSessionId();
    }

    /**
     * Sends a screen's packet request; the listener hears its result. The request is kept under its
     * type until the next one of that type.
     */
    public short send(TaskListener listener, BaseRequest request)
    {
        // A later request of the same type replaces this one in the table; the request object
        // itself is executed as the task.
        requests.put(request.getType(), request);
        return dispatch(request, listener, null, null);
    }

    public BaseRequest getRequest(int type)
    {
        // Returns null for a type that was never sent through the listener overload above.
        return requests.get(type);
    }

    public short send(String identity, CredentialQueryProtocolRequest req)
    {
        // Uses the user-and-password query factory, which builds its connection through the
        // extended query path.
        ProtocolTask task = ProtocolTask.createForQuery(transport, req.getTaskId(), req.getUser(), req.getPassword(), req.getContext());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, QueryTaskRequest req)
    {
        RequestTask task = RequestTask.createForQuery(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam(), req.getThirdParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, CompositeTaskRequest req)
    {
        RequestTask task = RequestTask.create(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam(), req.getThirdParam(), req.getFourthParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, SimpleTaskRequest req)
    {
        RequestTask task = RequestTask.create(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam(), req.getThirdParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, StandardTaskRequest req)
    {
        RequestTask task = RequestTask.create(transport, req.getTaskId(), req.getFirstParam(), req.getSecondParam(), req.getThirdParam());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, UserProtocolRequest req)
    {
        // The ProtocolTask overloads keep the user name on the task, where the 1573 parser reads
        // it.
        ProtocolTask task = ProtocolTask.create(transport, req.getTaskId(), req.getUser(), req.getContext());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, UserExtraProtocolRequest req)
    {
        ProtocolTask task = ProtocolTask.create(transport, req.getTaskId(), req.getUser(), req.getExtra(), req.getContext());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, UserParamProtocolRequest req)
    {
        ProtocolTask task = ProtocolTask.create(transport, req.getTaskId(), req.getUser(), req.getParam(), req.getContext());
        dispatch(task, req.getListener(), identity, req);
        return task.getSessionId();
    }

    public short send(String identity, UserQueryProtocolRequest req)
    {
        ProtocolTask task = ProtocolTask.createForQuery(transport, req.getTaskId(), req.getUser(), req.getContext());
        dispatch(task, req.getListener(), identity, req);
		return task.getSessionId();
    }

    protected short dispatch(NetTask task, TaskListener listener, String identity, RequestCallback callback)
    {
        // Registration needs all three values. A null or empty identity (as in the 2560 and 1103
        // sends) or a null callback skips registration, but the task is still executed.
        if (identity != null && !identity.equals("") && callback != null) {
            CaiboApp.registerCallback(identity, callback);
        }
        // The listener is set before execute, so the task already carries it when it is handed to
        // the transport.
        task.setListener(listener);
        transport.execute(task);
		
        // The send overloads return this same session id after calling this method.
        return task.getSessionId();
    }

    public short send(String identity, DetailedTaskRequest request) {
        // Nine parameters; MultiParamTaskRequest below passes eight and ExtendedTaskRequest above
        // passes ten.
        RequestTask task = RequestTask.create(transport, request.getTaskId(), request.getFirstParam(), request.getSecondParam(), request.getThirdParam(), request
                .getFourthParam(), request.getFifthParam(), request.getSixthParam(), request.getSeventhParam(), request.getEighthParam(), request.getNinthParam());
        dispatch(task, request.getListener(), identity, request);
        return task.getSessionId();
    }

    public short send(String identity, MultiParamTaskRequest request) {
        RequestTask task = RequestTask
                .create(transport, request.getTaskId(), request.getFirstParam(), request.getSecondParam(), request.getThirdParam(), request.getFourthParam(),
                        request.getFifthParam(),request.getSixthParam(),request.getSeventhParam(),request.getEighthParam());
        dispatch(task, request.getListener(), identity, request);
        return task.getSessionId();
    }

    public short send(String identity, SingleParamTaskRequest request) {
        // Single-parameter form of the same pattern.
        RequestTask task = RequestTask.create(transport, request.getTaskId(), request.getParam());
        dispatch(task, request.getListener(), identity, request);
        return task.getSessionId();
    }
}
