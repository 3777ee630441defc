package com.sylevo.caibo.request2;

import com.google.gson.reflect.TypeToken;
import com.sylevo.caibo.db.KaijiangIssueBean;
import com.windo.common.request.ResponseHandler;

import java.util.ArrayList;

/**
 * The issues of a results list by its name (for example "201_kaijiang"); the reply is a JSON
 * array of KaijiangIssueBean.
 */
public class StatusRequest extends BaseRequest {

    private StatusRequest(ResponseHandler dispatcher, int type) {
        super(dispatcher, type);
    }

    public static StatusRequest create(ResponseHandler dispatcher, int type, String name) {
        StatusRequest request = new StatusRequest(dispatcher, type);
        request.setForm(new TypeToken<ArrayList<KaijiangIssueBean>>() {
        }.getType(), "kaijiangIssues", "name", name);
        return request;
    }
}
