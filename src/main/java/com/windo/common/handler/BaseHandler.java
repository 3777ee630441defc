package com.windo.common.handler;

/**
 * Sends requests over some transport and reports the replies to its {@link ResponseHandler}.
 */
public abstract class BaseHandler {

    protected ResponseHandler responseHandler;

    public BaseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public abstract void sendRequest(Object request, RequestCallback callback);

    public abstract void cancelRequest(RequestCallback callback);
}
