package com.windo.common.handler;

/**
 * A request as the handlers see it: its id, whether it is POSTed, and where a send error goes.
 */
public interface RequestCallback {

    short getId();

    boolean isPost();

    void onError(Exception e);
}
