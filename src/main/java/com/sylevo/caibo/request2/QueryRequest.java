package com.sylevo.caibo.request2;

import com.google.gson.reflect.TypeToken;
import com.sylevo.data.bean.MatchItem;
import com.windo.common.request.ResponseHandler;

import java.util.ArrayList;

/**
 * The results of one issue of a lottery kind (type 786); the reply is a JSON array of MatchItem.
 */
public class QueryRequest extends BaseRequest {

    public static final int TYPE_KAIJIANG_DETAIL = 786;

    private QueryRequest(ResponseHandler dispatcher) {
        super(dispatcher, TYPE_KAIJIANG_DETAIL);
    }

    public static QueryRequest create(ResponseHandler dispatcher, String kind, String issue) {
        QueryRequest request = new QueryRequest(dispatcher);
        request.setForm(new TypeToken<ArrayList<MatchItem>>() {
        }.getType(), "kaijiangDetail", "kind", kind, "issue", issue);
        return request;
    }
}
