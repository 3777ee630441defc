/*
 * Connects network connections to tasks. register records which task session owns a connection id,
 * sets itself as the connection's listener and starts the connection on the executor. When data
 * arrives, it is un-gzipped if the header says so, both records are dropped, and a TaskResponse is
 * posted to the response handler. Failures are instead mapped to an error code and reported
 * through onFailure, and unregister cancels a connection that is still pending. Both tables change
 * only while the pendingRequests lock is held, so each connection yields at most one response or
 * failure.
 */
package com.sylevo.request;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.connection.Connection;
import com.windo.common.connection.ConnectionExecutor;
import com.windo.common.connection.ConnectionListener;
import com.windo.common.http.ResponseInfo;
import com.windo.common.http.util.GzipUtil;
import com.windo.common.task.ResponseHandler;
import com.windo.common.task.Task;
import com.windo.common.task.TaskDispatcher;
import com.windo.common.task.TaskResponse;

import java.io.InputStream;
import java.util.Hashtable;

public class ResponseDispatcher extends TaskDispatcher implements ConnectionListener
{
    /**
     * Connection id (Integer) mapped to the owning task's session id (Short).
     */
    Hashtable pendingRequests = new Hashtable();
    /**
     * Task session id (Short) mapped to its Connection, so unregister can find and cancel it.
     */
    Hashtable requestSessions = new Hashtable();
    ConnectionExecutor handler = null;

    public ResponseDispatcher(ResponseHandler dataHandler, ConnectionExecutor handler)
    {
        super(dataHandler);
        this.handler = handler;
    }

    @Override
    public void onResponse(int requestId, int statusCode, byte[] data, ResponseInfo meta)
    {
        // A failed unzip drops the body and forces status 603 before the mapping below.
        if (data != null && meta != null)
        {
            try
            {
                String encoding = meta.getHeader("Content-Encoding");
                if (encoding != null && encoding.equals("gzip"))
                {
                    data = GzipUtil.unzip(data);
                }
            }
            catch (Exception e){
            	 ThrowableExtension.printStackTrace(e);
                data = null;
                statusCode = 603;
            }
        }

        int res = 0;

        // Maps transport codes to task error codes: 6002 to 602, 6003 to 603, 6004 to 601, and
        // anything else to 604. So the 603 forced above ends up as 604.
        switch(statusCode)
        {
            case 6002:
                res = 602;
                break;
            case 6003:
                res = 603;
                break;
            case 6004:
                res = 601;
                break;
            default:
                res = 604;
        }

        synchronized(pendingRequests)
        {
            // Removing under the lock means a late or second callback for this id finds nothing
            // and reports nothing.
            Short session = (Short)pendingRequests.remove(new Integer(requestId));
            if (session != null)
            {
                requestSessions.remove(session);
                responseHandler.onFailure(session, res, data);
            }
        }
    }

    @Override
    public void onStream(int requestId, InputStream dataStream, long dataLength, ResponseInfo meta)
    {
        // Streamed bodies are ignored; no response or failure is posted for them.
        ;
    }

    @Override
    public void onData(int requestId, byte[] data, ResponseInfo meta)
    {
        try
        {
            String encoding = meta.getHeader("Content-Encoding");
            if (encoding != null && encoding.equals("gzip"))
            {
                data = GzipUtil.unzip(data);
            }
        }
        catch (Exception e){
            // An unzip failure becomes a failure report (603, which maps to 604), and no data is
            // posted.
            onResponse(requestId, 603, null, meta);
            ThrowableExtension.printStackTrace(e);
            return;
        }
        synchronized(pendingRequests)
        {
            Integer id = new Integer(requestId);
            // Data for an id that has already failed or been unregistered is dropped.
            if (pendingRequests.containsKey(id))
            {
                Short session = (Short)pendingRequests.remove(id);
                requestSessions.remove(session);

                TaskResponse rsp = new TaskResponse(this.responseHandler, session, data);
                this.responseHandler.postResponse(rsp);
            }
        }
    }

    public void register(Connection request, Task task)
    {
        synchronized(pendingRequests)
        {
            Short session = new Short(task.getSessionId());
            boolean isLowPriority = task.isLowPriority();
            Integer reqID = new Integer(request.getId());

            pendingRequests.put(reqID, session);
            requestSessions.put(session, request);

            // The listener is set before execution so that every callback from this connection
            // comes back to this dispatcher.
            request.setListener(this);
            handler.execute(request, isLowPriority);
        }
    }

    @Override
    public void unregister(Task task)
    {
        synchronized(pendingRequests)
        {
            Short session = new Short(task.getSessionId());
            // Cancels only a connection that is still pending; after a response, both entries are
            // gone and this does nothing.
            if (requestSessions.containsKey(session))
            {
                Connection request = (Connection) requestSessions.remove(session);
                request.cancel();
                pendingRequests.remove(new Integer(request.getId()));
            }
        }
    }

    @Override
    public void attach(Object anObject, Task task)
    {
        if (anObject instanceof Connection)
        {
            register((Connection)anObject, task);
        }
        else
        {
            // Any object that is not a Connection fails the task; ProtocolTask reports that
            // failure as result 701.
            task.onError(new IllegalArgumentException());
        }
    }
}
