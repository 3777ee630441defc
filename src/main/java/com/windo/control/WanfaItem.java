package com.windo.control;

/**
 * A play way (wanfa) of a lottery, by its code.
 */
public class WanfaItem {

    private final String playWay;

    public WanfaItem(String playWay) {
        this.playWay = playWay;
    }

    public String getPlayWay() {
        return playWay;
    }
}
