/*
 * Builds the three binding requests and turns their replies into callback results. Each factory
 * fixes the request type and the form fields that BaseRequest.send posts. onResponse then routes
 * by that type: the device binding goes through the base JSON reading into a HongBao, and the
 * other two replies are read here for code and message.
 */
package com.sylevo.caibo.request2;

import com.sylevo.caibo.db.HongBao;
import com.windo.common.request.ResponseHandler;
import com.windo.common.util.json.JsonObjectWrapper;

/**
 * Binding requests. Identity binding (type 791) and full binding (type 793) answer
 * {"code":int,"message":string}, which reaches the callback as (0, type, code, message); the device
 * binding (type 294) answers a HongBao.
 */
public class BindRequest extends BaseRequest {

    public static final int TYPE_BIND = 791;
    public static final int TYPE_BIND_DEVICE = 294;
    public static final int TYPE_BIND_FULL = 793;

    private BindRequest(ResponseHandler dispatcher, int type) {
        super(dispatcher, type);
    }

    public static BindRequest create(ResponseHandler dispatcher, String idNumber, String userId, String trueName, String mobile) {
        BindRequest request = new BindRequest(dispatcher, TYPE_BIND);
        // A null argument is sent as an empty value, because RequestBuilder encodes null as an
        // empty string. The null result type is never consulted, since onResponse reads this reply
        // itself.
        request.setForm(null, "bind", "id_number", idNumber, "userId", userId, "true_name", trueName, "mobile", mobile);
        return request;
    }

    public static BindRequest createExtended(ResponseHandler dispatcher, String imsi, String sid, String time, String platform, String sign) {
        BindRequest request = new BindRequest(dispatcher, TYPE_BIND_DEVICE);
        request.setForm(HongBao.class, "bindDevice", "imsi", imsi, "sid", sid, "time", time, "platform", platform, "sign", sign);
        return request;
    }

    public static BindRequest createFull(ResponseHandler dispatcher, String idNumber, String userId, String trueName, String mobile,
                                         String phone, String payPassword, String bankType) {
        BindRequest request = new BindRequest(dispatcher, TYPE_BIND_FULL);
        request.setForm(null, "bindFull", "id_number", idNumber, "userId", userId, "true_name", trueName, "mobile", mobile,
                "phone", phone, "payPassword", payPassword, "bankType", bankType);
        return request;
    }

    @Override
    public void onResponse(String response) {
        if (getType() == TYPE_BIND_DEVICE) {
            super.onResponse(response);
            return;
        }
        try {
            JsonObjectWrapper json = new JsonObjectWrapper(response);
            // Example: {"code":0,"message":"ok"} posts (0, 791, 0, "ok"). Any exception while
            // reading the reply posts (-1, type, -1, null) instead.
            postResult(0, getType(), json.getInt("code"), json.optString("message"));
        } catch (Exception e) {
            postResult(-1, getType(), -1, null);
        }
    }
}
