package com.sylevo.protocol.callback;

import com.windo.common.task.TaskListener;

/**
 * A request of the task stack as it is registered under a caller's identity: its task id and the
 * listener of its result.
 */
public interface RequestCallback {

    int getTaskId();

    TaskListener getListener();
}
