package com.windo.common.task;

import com.windo.common.request.ResponseCallback;

/**
 * The listener of a {@link NetTask}: it hears the task's results as a {@link ResponseCallback}.
 */
public interface TaskListener extends ResponseCallback {
}
