/*
 * Stand-in for Tencent iLive (com.tencent.ilivesdk), which no registry here serves: the answer
 * of an iLive call. Part of the in-memory chat room of the com.tencent.TIM* stand-ins.
 */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
