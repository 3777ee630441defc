/*
 * Stand-in for Tencent LiteAV's TXLiveConstants (com.tencent.rtmp), which no registry here
 * serves: the player event codes and event keys the program reads, with the SDK's values.
 */
package com.tencent.rtmp;

public final class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    private TXLiveConstants() {
    }
}
