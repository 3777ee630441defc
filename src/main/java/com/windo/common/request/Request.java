package com.windo.common.request;

import com.windo.common.handler.RequestCallback;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request of the JSON stack, kept by its {@link ResponseHandler} under its id. {@link #send}
 * builds the network request and passes it to {@link #execute}; the reply comes to
 * {@link #onReceive}, a failure to {@link #onFailure}. Results go to the callback through
 * {@link #postResult}.
 */
public abstract class Request implements RequestCallback {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final short id = (short) NEXT_ID.getAndIncrement();
    private final ResponseHandler dispatcher;
    private final int type;
    private ResponseCallback callback;

    protected Request(ResponseHandler dispatcher, int type) {
        this.dispatcher = dispatcher;
        this.type = type;
    }

    @Override
    public short getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public ResponseHandler getDispatcher() {
        return dispatcher;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isPost() {
        return true;
    }

    /** Builds the network request for this request and passes it to {@link #execute}. */
    public abstract void send();

    protected void execute(Object netRequest) {
        dispatcher.send(netRequest, this);
    }

    /** The reply body. */
    public abstract void onReceive(byte[] data);

    /** The error code of a failed exchange (see handler.ResponseHandler) and the error body. */
    public void onFailure(int errorCode, byte[] data) {
        onError(new IOException("request failed: " + errorCode));
    }

    public void postResult(int status, int type, int code, Object result) {
        ResponseCallback cb = callback;
        if (cb != null) {
            cb.onPostResult(status, type, code, result);
        }
    }
}
