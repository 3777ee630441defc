/*
 * Base for tasks whose reply is a binary stream that opens with a short message id. Id 3000
 * carries an error block; any other id goes to the subclass's parseBody. For error type 1, if a
 * stored account exists and attempts remain, it sends a relogin request instead of reporting the
 * error. The attempt counter and the user tag are static, so all tasks share them, and the counter
 * restarts when the app's user identity changes.
 */
package com.sylevo.task;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.protocol.model.RequestContext;
import com.sylevo.request.RequestManager;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;
import com.windo.common.task.NetTask;
import com.windo.common.task.ResponseHandler;
import com.windo.common.task.TaskObserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class BaseTask extends NetTask {
    /**
     * The counter starts at 1, so relogin runs at counts 1, 2 and 3; at 4 the error is passed on
     * instead.
     */
    private final int maxReloginTimes = 3;
    private static int reloginTimes = 1;
    TaskObserver callback;

    /**
     * 当前用户标识，判断是否还是当前用户
     */
    private static String userTag = "BaseTask";

    protected BaseTask(ResponseHandler transport, int taskId) {
        super(transport, taskId);
        // The observer handed to relogin turns event 2000 into a 2000 result for this task and
        // ignores all other events.
        callback = new TaskObserver() {
            @Override
            public void onEvent(int taskIdentifier, Object... params) {
                if (taskIdentifier == 2000) {
                    BaseTask.this.dispatchResult(2000, BaseTask.this.getTaskId(), -1, "");
                }
            }
        };
    }

    /**
     * 自动登录方法
     */
    private void relogin(TaskObserver caiboObserver) {
        // Without a stored account nothing is sent; handleError passes the error on instead.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            String username = account.userName;
            RequestManager.getInstance().send(RequestContext.createDefault(), username, caiboObserver);
        }
    }

    /**
     * Reads the error block's fields in order: a time string, a one-byte error type, then a
     * message string.
     */
    private void handleError(DataInputStream dis) {
        try {
            DebugLog.log("BaseTask", "返回消息ID:3000");
            DebugLog.log("BaseTask", "系统时间：" + DataReader.readString(dis));
            byte errType = dis.readByte();
            DebugLog.log("BaseTask", "异常代码：" + errType);
            String errMsg = DataReader.readString(dis);
            DebugLog.log("BaseTask", "异常详情：" + errMsg);
            if (errType == 1) {
                // When the identity differs from the last one seen, the counter restarts at 1.
                if (!userTag.equals(CaiboApp.getUserIdentity())) {
                    userTag = CaiboApp.getUserIdentity();
                    resetReloginTimes();
                }
                // Example: with an account and the counter at 2, this sends a relogin and the
                // counter becomes 3. At 4, or with no account, the 3000 result goes out with the
                // server's message.
                if (reloginTimes > maxReloginTimes || CaiboApp.getInstance().getCurrentAccount() == null) {
                    dispatchResult(3000, getTaskId(), -1, errMsg);
                } else {
                    DebugLog.log("BaseTask", "======user is not login,start relogin!!  times:" + reloginTimes + "======");
                    relogin(callback);
                    reloginTimes++;
                }
            } else {
                dispatchResult(3000, getTaskId(), -1, errMsg);
            }
        } catch (IOException e) {
        	// Read failures are only logged; no result is dispatched for this task.
        	ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
        	ThrowableExtension.printStackTrace(e);
        }
    }

    public static void resetReloginTimes() {
        // Gives the next not-logged-in error three fresh attempts.
        reloginTimes = 1;
    }

    public static void resetUserTag() {
        // Restores the initial tag, so the next type-1 error compares the identity against it and
        // resets the counter.
        userTag = "BaseTask";
    }

    @Override
    public void onReceive(byte[] data) {
        try {
            new String(data, "utf-8");
        } catch (UnsupportedEncodingException e1) {
        	ThrowableExtension.printStackTrace(e1);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);

        try {
            // A big-endian two-byte id, as DataInputStream reads it.
            short messageId = dis.readShort();

            // 3000 为异常消息
            if (messageId == 3000) {
               handleError(dis);
            } else {
                parseBody(dis, messageId);
            }

        } catch (IOException e) {
        	ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Called with the stream positioned just after the message id.
     */
    public abstract void parseBody(DataInputStream dis, short messageId);
}
