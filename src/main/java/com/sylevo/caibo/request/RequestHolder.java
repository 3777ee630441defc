/*
 * Holds the activity handler and integer API type given at construction. The setters are private,
 * so both values stay fixed afterwards and are read through the two getters.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.ActivityHandler;

public class RequestHolder extends BaseRequest {

    private ActivityHandler activity;
    private int type;

    public RequestHolder(ActivityHandler activity, int apiType) {
        setActivity(activity);
        setType(apiType);
    }

    private void setType(int type) {
        this.type = type;
    }

    private void setActivity(ActivityHandler activity) {
        this.activity = activity;
    }

    public ActivityHandler getActivity() {
        return this.activity;
    }

    public int getType() {
        return type;
    }
}
