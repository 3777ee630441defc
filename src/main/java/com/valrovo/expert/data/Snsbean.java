package com.valrovo.expert.data;

import com.google.gson.Gson;

/**
 * What a user keeps in the chat profile's self signature: read back as JSON by the keys
 * headPic and vipLevel (MessageItem).
 */
public class Snsbean {

    private String headPic;
    private String vipLevel;

    public Snsbean(String headPic, String vipLevel) {
        this.headPic = headPic;
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
