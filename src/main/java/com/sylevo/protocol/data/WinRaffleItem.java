/*
 * Carries one winner's user name, prize name and win time as strings set through setters; no value
 * is checked or converted.
 */
package com.sylevo.protocol.data;

/**
 * One winner of the raffle list.
 */
public class WinRaffleItem {

    private String userName;
    private String prizeName;
    private String winTime;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }
}
