/*
 * Holds one process-wide live stream player together with the view and control it is attached to.
 * init stores the URL, views and context, creates and configures the player on first use, binds it
 * to the video view and starts playback. bindControl later re-binds the same player to the view
 * and pushes progress, duration and the player into the control. release stops playback, destroys
 * the view and clears every reference, so the next init builds a fresh player. startPlay and
 * bindControl depend on init having run first.
 */
package com.sylevo.cp365.helper;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.cp365.customview.CustomControl;

public class LivePlayerManager {
    Context context;
    public TXLivePlayer player;
    TXCloudVideoView videoView;
    CustomControl controlView;
    String url;
    int state = 0;
    boolean started = false;
    boolean seekRequested;

    private LivePlayerManager() {
    }

    private static LivePlayerManager instance = null;

    /**
     * Double-checked locking creates the instance once, and every later call returns that same
     * object.
     */
    public static LivePlayerManager getInstance() {

        if (instance == null) {
            synchronized (LivePlayerManager.class) {
                if (instance == null) {
                    instance = new LivePlayerManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String url, TXCloudVideoView videoView, CustomControl controlView) {
        this.url = url;
        this.context = context;
        this.videoView = videoView;
        this.controlView = controlView;
        // An existing player is reused across init calls and only pointed at the new view. A new
        // player gets a cache time that auto-adjusts between 1 and 5.
        if (player == null) {


            TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
            mPlayConfig.setAutoAdjustCacheTime(true);
            mPlayConfig.setMinAutoAdjustCacheTime(1);
            mPlayConfig.setMaxAutoAdjustCacheTime(5);

            player = new TXLivePlayer(context);
            player.setConfig(mPlayConfig);
        }

        player.setPlayerView(videoView);

        startPlay();
    }

    public void startPlay() {
        // Chooses the play type from the URL. An rtmp prefix gives 0; otherwise any URL containing
        // flv gives 1; anything else stays 4. An rtmp URL that also contains flv still gets 0,
        // because the prefix test runs first.
        int playType = 4;
        if (url.startsWith("rtmp")) {
            playType = 0;
        } else if (url.contains("flv")) {
            playType = 1;
        }
        player.startPlay(url, playType);

    }


    private void resetState() {

    }

    public int getProgress() {
        return controlView != null ? controlView.getProgress() : 0;
    }

    public int getDuration() {
        return controlView != null ? controlView.getDuration() : 0;
    }

    /**
     * Returns early when there is no view or player, but once those are set it assumes controlView
     * is non-null. The control is always told to seek, and playback restarts only when play is
     * true.
     */
    public void bindControl(int progress, int duration, boolean play) {
        if (videoView == null || player == null) return;
        resetState();
        player.setPlayerView(videoView);
        controlView.setProgress(progress);
        controlView.setDuration(duration);
        controlView.setPlayer(player);
        controlView.setNeedSeek(true);
        if (play) {
            startPlay();
        }
    }

    /**
     * Playback is stopped and the view destroyed before the references are cleared, since the
     * objects can no longer be reached here afterward.
     */
    public void release() {
        if(player != null) {
            player.stopPlay(false);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        player = null;
        controlView = null;
        videoView = null;
        context = null;
    }

    public boolean isSeekRequested() {
        return seekRequested;
    }

    public void setSeekRequested(boolean seekRequested) {
        this.seekRequested = seekRequested;
    }

}
