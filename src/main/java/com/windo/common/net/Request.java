/*
 * Opens an HttpResponse for the url, reads the whole reply and reports to the listener: success
 * only for a 2xx status with a body, otherwise an HTTP status or a STATUS_ code.
 */
package com.windo.common.net;

import com.windo.common.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One HTTP request of the JSON stack: GET of the url, or POST of the form body when posted. The
 * reply goes to the listener once; a cancelled request reports nothing.
 */
public class Request {

    public static final int STATUS_TIMEOUT = 6002;
    public static final int STATUS_IO_ERROR = 6003;
    public static final int STATUS_CONNECT_FAILED = 6004;

    /**
     * Shared by every Request, so ids are unique within the process.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final String url;
    private final String body;
    private volatile RequestListener listener;
    private volatile boolean cancelled;

    /** body: the url-encoded form sent when the request is posted (may be null). */
    public Request(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Runs the exchange on the calling thread. */
    void run(boolean post) {
        // A request cancelled before it starts never opens a connection.
        if (cancelled) {
            return;
        }
        HttpResponse response = new HttpResponse(url, post ? "POST" : "GET");
        int status;
        byte[] data = null;
        try {
            // A POST whose body is null is sent without a body or form header.
            if (post && body != null) {
                status = postForm(response);
            } else {
                status = response.execute();
            }
            // For a status of 400 or more this is the error stream, which may be null; the error
            // body then still reaches onError.
            InputStream in = response.getInputStream();
            data = in == null ? null : readAll(in);
        } catch (SocketTimeoutException e) {
            status = STATUS_TIMEOUT;
        } catch (ConnectException | UnknownHostException e) {
            status = STATUS_CONNECT_FAILED;
        } catch (IOException e) {
            status = STATUS_IO_ERROR;
        }
        // The volatile listener is read once so the null check and the call use the same object.
        RequestListener l = listener;
        if (cancelled || l == null) {
            return;
        }
        // A timeout leaves status 6002 and data null, so it goes to onError(id, 6002, null,
        // response).
        if (status >= 200 && status < 300 && data != null) {
            l.onSuccess(id, data, response);
        } else {
            l.onError(id, status, data, response);
        }
    }

    private int postForm(HttpResponse response) throws IOException {
        response.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The body is encoded as UTF-8 to match the charset named in the header.
        return response.execute(body.getBytes("UTF-8"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
