package com.windo.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP exchange: set request headers, {@link #execute} it, then read the status, headers and
 * body. Executing again (e.g. after changing the Range header) opens a new connection.
 */
public class HttpResponse {

    private static final int TIMEOUT_MS = 20000;

    private final String url;
    private final String method;
    private final java.util.LinkedHashMap<String, String> requestHeaders = new java.util.LinkedHashMap<>();
    private HttpURLConnection connection;
    private int responseCode = -1;

    public HttpResponse(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void setHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    /** Sends the request and returns the status code. */
    public int execute() throws IOException {
        return execute(null);
    }

    /** Sends the request with the body given (none when null) and returns the status code. */
    public int execute(byte[] body) throws IOException {
        if (connection != null) {
            connection.disconnect();
        }
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        for (java.util.Map.Entry<String, String> e : requestHeaders.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        if (body != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
        }
        responseCode = connection.getResponseCode();
        return responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The reply's header, or null before {@link #execute}. */
    public String getHeader(String name) {
        return connection == null ? null : connection.getHeaderField(name);
    }

    public long getContentLength() {
        return connection == null ? -1 : connection.getContentLength();
    }

    public InputStream getInputStream() throws IOException {
        return responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
    }
}
