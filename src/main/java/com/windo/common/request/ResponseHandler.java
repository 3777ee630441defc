package com.windo.common.request;

import com.windo.common.handler.BaseHandler;
import com.windo.common.handler.ResponseMessage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * The dispatcher of the JSON stack: keeps each running {@link Request} by id, has the request
 * handler send its network request, and gives the reply or failure to the request.
 */
public class ResponseHandler extends com.windo.common.handler.ResponseHandler {

    private final Hashtable<Short, Request> requests = new Hashtable<>();
    private final Set<Short> resubmitted = Collections.synchronizedSet(new HashSet<Short>());
    private BaseHandler requestHandler;

    public void setRequestHandler(BaseHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    public void addRequest(Request request) {
        requests.put(request.getId(), request);
        request.send();
    }

    /** Sends the request again under the same id (also from within its reply handling). */
    public void resubmit(short id) {
        Request request = requests.get(id);
        if (request != null) {
            resubmitted.add(id);
            request.send();
        }
    }

    /** Forgets the request: a reply that still arrives for it is dropped. */
    public void cancel(short id) {
        requests.remove(id);
        resubmitted.remove(id);
    }

    void send(Object netRequest, Request request) {
        requestHandler.sendRequest(netRequest, request);
    }

    @Override
    public void onError(Short requestId, int errorCode, byte[] data) {
        Request request = requests.remove(requestId);
        if (request != null) {
            request.onFailure(errorCode, data);
        }
    }

    @Override
    public void sendResponse(ResponseMessage message) {
        Short id = message.getRequestId();
        Request request = requests.get(id);
        if (request != null) {
            resubmitted.remove(id);
            request.onReceive(message.getData());
            if (!resubmitted.remove(id)) {
                requests.remove(id);
            }
        }
    }
}
