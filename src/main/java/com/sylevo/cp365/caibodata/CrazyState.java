package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply with the state flags of a post.
 */
public class CrazyState {

    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
