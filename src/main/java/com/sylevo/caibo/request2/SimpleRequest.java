package com.sylevo.caibo.request2;

import com.sylevo.caibo.db.UpdateVersonInfo;
import com.windo.common.request.ResponseHandler;

/**
 * Requests with no or few plain values: type 257 (no values, the reply text), the update check
 * (type 258, an UpdateVersonInfo) and a lookup by key (type 259, the reply text).
 */
public class SimpleRequest extends BaseRequest {

    public static final int TYPE_UPDATE_CHECK = 258;
    public static final int TYPE_BY_KEY = 259;

    public SimpleRequest(ResponseHandler dispatcher, int type) {
        super(dispatcher, type);
        setForm(null, "plain");
    }

    /** The update check for the installed version and channel. */
    public static SimpleRequest createWithTwoStrings(ResponseHandler dispatcher, String version, String channel) {
        SimpleRequest request = new SimpleRequest(dispatcher, TYPE_UPDATE_CHECK);
        request.setForm(UpdateVersonInfo.class, "checkUpdate", "version", version, "channel", channel);
        return request;
    }

    public static SimpleRequest createWithKey(ResponseHandler dispatcher, String key) {
        SimpleRequest request = new SimpleRequest(dispatcher, TYPE_BY_KEY);
        request.setForm(null, "byKey", "key", key);
        return request;
    }
}
