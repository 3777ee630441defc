package com.valrovo.corelib.util.glideutil;

import b.ac;
import b.u;

import c.e;
import c.h;
import c.l;
import c.s;

import java.io.IOException;

public class ProgressResponseBody extends ac {

    private final ac responseBody;
    private final ProgressListener listener;
    private e cachedSource;

    public ProgressResponseBody(ac responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public u contentType() {
        return responseBody.contentType();
    }

    @Override
    public e source() {
        // Wrapped once and cached, so repeated calls share one source and the byte count carries
        // over.
        if (cachedSource == null) {
            cachedSource = l.a(wrapSource(responseBody.source()));
        }
        return cachedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long totalBytesRead = 0L;
            @Override public long read(c.c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read: reads of 4096, 4096 and then -1 with length 8192 report
                // 4096/8192, 8192/8192, then 8192/8192 finished.
                listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

}
