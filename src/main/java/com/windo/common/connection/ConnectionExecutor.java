package com.windo.common.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs connections on background threads: normal ones on a small pool, low-priority ones one at a
 * time on their own thread so they never hold up the others.
 */
public class ConnectionExecutor {

    private final ExecutorService normal = Executors.newFixedThreadPool(3);
    private final ExecutorService lowPriority = Executors.newSingleThreadExecutor();

    public void execute(final Connection connection, boolean isLowPriority) {
        (isLowPriority ? lowPriority : normal).execute(new Runnable() {
            @Override
            public void run() {
                connection.run();
            }
        });
    }
}
