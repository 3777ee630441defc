/*
 * Runs each queued Request's exchange on one of three pooled worker threads.
 */
package com.windo.common.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a small pool of background threads.
 */
public class HttpConnection implements RequestManager {

    /**
     * At most three exchanges run at once; further requests wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    @Override
    public void addRequest(final Request request, final boolean post) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request.run(post);
            }
        });
    }
}
