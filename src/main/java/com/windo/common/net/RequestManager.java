package com.windo.common.net;

/**
 * Runs {@link Request}s.
 */
public interface RequestManager {

    /** Queues the request; post says whether it is POSTed (else a GET). */
    void addRequest(Request request, boolean post);
}
