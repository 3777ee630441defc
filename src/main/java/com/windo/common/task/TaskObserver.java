package com.windo.common.task;

/**
 * Observes events of a task (an event id and its values).
 */
public interface TaskObserver {

    void onEvent(int eventId, Object... params);
}
