/*
 * A caller creates a Connection, sets its listener and passes it to ConnectionExecutor, whose
 * thread calls run; the reply is read whole into memory and at most one listener method is called.
 * Failures become the STATUS codes instead of being thrown, and the volatile fields let run see
 * cancel or setListener called from another thread.
 */
package com.windo.common.connection;

import com.windo.common.http.ResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One binary request: the body is POSTed to the url (GET when there is no body) and the reply goes
 * to the listener once. A cancelled connection reports nothing.
 */
public class Connection {

    public static final int STATUS_TIMEOUT = 6002;
    public static final int STATUS_IO_ERROR = 6003;
    public static final int STATUS_CONNECT_FAILED = 6004;

    /**
     * Shared by every instance, so ids are distinct within the process and start at 1.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TIMEOUT_MS = 20000;

    private final int id = NEXT_ID.getAndIncrement();
    private final String url;
    private final byte[] body;
    private volatile ConnectionListener listener;
    private volatile boolean cancelled;

    public Connection(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Runs the exchange on the calling thread. */
    void run() {
        if (cancelled) {
            return;
        }
        HttpURLConnection conn = null;
        int status;
        byte[] data = null;
        ResponseInfo info = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            status = conn.getResponseCode();
            info = new ResponseInfo(conn.getHeaderFields());
            // At 400 or above the body comes from the error stream, which may be null, leaving
            // data null.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            data = in == null ? null : readAll(in);
        } catch (SocketTimeoutException e) {
            status = STATUS_TIMEOUT;
        } catch (ConnectException | UnknownHostException e) {
            status = STATUS_CONNECT_FAILED;
        } catch (IOException e) {
            status = STATUS_IO_ERROR;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The listener is read once so a concurrent setListener cannot change it between the null
        // check and the call; cancel is checked again because it may arrive during the exchange.
        ConnectionListener l = listener;
        if (cancelled || l == null) {
            return;
        }
        // onData needs a 2xx status and a body; everything else, including failures where data and
        // info are still null, goes to onResponse.
        if (status >= 200 && status < 300 && data != null) {
            l.onData(id, data, info);
        } else {
            l.onResponse(id, status, data, info);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
