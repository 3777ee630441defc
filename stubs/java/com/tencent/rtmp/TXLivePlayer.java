/*
 * Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp), a renderer that no registry
 * here serves. It accepts the program's calls and reports no stream: startPlay and resume tell
 * the listener PLAY_ERR_NET_DISCONNECT (on the main thread, as the SDK reports events), and
 * isPlaying() stays false.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    /** Returns 0 (started), as the SDK does for a url it accepts; the stream then fails. */
    public int startPlay(String playUrl, int playType) {
        this.url = playUrl;
        reportNoStream();
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public int seek(int time) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
        if (url != null) {
            reportNoStream();
        }
    }

    private void reportNoStream() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePlayListener listener = playListener;
                if (listener != null && url != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                }
            }
        });
    }
}
