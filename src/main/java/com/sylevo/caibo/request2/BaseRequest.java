package com.sylevo.caibo.request2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sylevo.caibo.service.RequestBuilder;
import com.windo.common.request.Request;
import com.windo.common.request.ResponseHandler;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * A request of the JSON stack. By default it sends the method and fields given to
 * {@link #setForm} and reads the JSON reply as the result type given there (no type: the reply
 * text is the result); the result reaches the callback as (status, type, -1, result).
 */
public abstract class BaseRequest extends Request {

    private String method;
    private String[] namesAndValues = new String[0];
    private Type resultType;

    protected BaseRequest(ResponseHandler dispatcher, int type) {
        super(dispatcher, type);
    }

    /** The method and fields that {@link #send} posts, and the type the JSON reply is read as. */
    protected void setForm(Type resultType, String method, String... namesAndValues) {
        this.resultType = resultType;
        this.method = method;
        this.namesAndValues = namesAndValues;
    }

    @Override
    public void send() {
        execute(RequestBuilder.getInstance().build(method, namesAndValues));
    }

    @Override
    public void onReceive(byte[] data) {
        onBytes(data);
    }

    protected void onBytes(byte[] bytes) {
        onResponse(text(bytes));
    }

    /** A plain text reply (an address, a token) without the line break the server may add. */
    protected void processBytes(byte[] bytes) {
        onResponse(text(bytes).trim());
    }

    public void onResponse(String response) {
        if (resultType == null) {
            onResult(0, response);
            return;
        }
        try {
            onResult(0, new Gson().fromJson(response, resultType));
        } catch (JsonParseException e) {
            onResult(-1, null);
        }
    }

    public void onResult(int status, Object result) {
        postResult(status, getType(), -1, result);
    }

    @Override
    public void onError(Exception e) {
        postResult(-1, getType(), -1, null);
    }

    private static String text(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
