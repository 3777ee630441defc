/*
 * Stand-in for Tencent iLive's ILiveLoginManager (com.tencent.ilivesdk.core), which no registry
 * here serves. As in the SDK, login and logout hand on to the IM (here the in-memory room of the
 * com.tencent.TIM* stand-ins); IM errors come back with module "IMSDK".
 */
package com.tencent.ilivesdk.core;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {

    private static final String MODULE = "IMSDK";
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        TIMManager.getInstance().login(id, sig, handOn(callBack));
    }

    public void iLiveLogout(ILiveCallBack callBack) {
        TIMManager.getInstance().logout(handOn(callBack));
    }

    @SuppressWarnings("unchecked")
    private static TIMCallBack handOn(final ILiveCallBack callBack) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(0);
            }
        };
    }
}
