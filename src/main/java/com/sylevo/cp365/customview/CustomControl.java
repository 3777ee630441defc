/*
 * Playback control overlay for a TXLivePlayer, with a control bar (play button, seek bar, current
 * and total time) and a thin bottom progress bar that is shown whenever the bar is hidden. The
 * player pushes events into onPlayEvent, which stores progress and duration in fields and redraws
 * through refresh or updateProgress. Button clicks and seek-bar drags go through
 * SeekAndClickListener back to the player. The flags playEnded, needSeek, tracking and seekEnabled
 * are shared by the event handler and that listener. show and hide swap the two bars, and a posted
 * Runnable hides the control bar after showTimeoutMs.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.LivePlayerManager;

import java.util.Formatter;
import java.util.Locale;

/**
 * Implements the player listener so that, once registered by attachPlayer or setPlayer, player
 * events arrive in onPlayEvent.
 */
public class CustomControl extends FrameLayout implements ITXLivePlayListener {
    private TXLivePlayer player;//播放视频的对象

    private int rewindMs = 5000;//快退时间
    private int fastForwardMs = 15000;//快进时间
    private int showTimeoutMs = 5000;//显示时间

    /**
     * True while the user's finger is on the seek bar, so progress events do not move the thumb
     * mid-drag.
     */
    private boolean tracking;
    /**
     * Becomes true on the first begin or progress event, and is applied to the seek bar only while
     * the control bar is visible.
     */
    boolean seekEnabled = false;
    /**
     * Set by the end event; it pins the play icon and makes the next click restart from zero. A
     * user drag or that restart clears it.
     */
    boolean playEnded = false;
    /**
     * When true, the next begin event seeks to the stored progress, and a play click starts
     * through LivePlayerManager instead of resuming.
     */
    boolean needSeek;

    private VisibilityListener visibilityListener;//控制条出现，消失监听
    HideTitleListener hideListener;//自动隐藏时间监听
    PlaybackCallback playbackCallback;

    private final SeekAndClickListener listener;
    private final TextView timeView;
    private final TextView currentTimeView;
    private final SeekBar seekBar;
    LinearLayout controlsLayout;//控制条
    ProgressBar bottomProgressBar;
    ImageButton playButton;

    private final StringBuilder formatBuilder;
    private final Formatter formatter;

    /**
     * duration and progress use the units reported by player events and also serve as the seek
     * bar's max and position, so a bar position can be passed straight to player.seek.
     */
    int duration;
    int progress;

    public CustomControl(Context context) {
        this(context, null);
    }

    public CustomControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listener = new SeekAndClickListener();
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, which is reused for every call, so formatTime
        // clears it first.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        LayoutInflater.from(context).inflate(R.layout.custom_control_view, this);
        timeView = (TextView) findViewById(R.id.time);
        currentTimeView = (TextView) findViewById(R.id.time_current);
        seekBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        controlsLayout = (LinearLayout) findViewById(R.id.normalcontrol);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottomprogressbar);
        seekBar.setOnSeekBarChangeListener(listener);
        // 1000 is only a starting max; updateProgress replaces it with duration while the view is
        // visible.
        seekBar.setMax(1000);
        bottomProgressBar.setMax(1000);
        playButton = (ImageButton) findViewById(R.id.play);
        playButton.setOnClickListener(listener);
        // No player is attached yet, so this draws the play icon and the stored zero values.
        refresh();
    }

    /**
     * Treats the argument as whole seconds. For example, 3725 gives 1:02:05 and 125 gives 02:05,
     * because the hour field appears only when it is above zero.
     */
    private String formatTime(long timeMs) {
        long totalSeconds = timeMs;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0L ? this.formatter.format("%d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}).toString() : this.formatter.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}).toString();
    }

    /**
     * Posted by scheduleHide; hides the bar, then tells hideListener so the owner can hide related
     * UI at the same moment.
     */
    private final Runnable hideRunnable = new Runnable() {
        public void run() {
            hide();
            if (hideListener != null) {
                hideListener.onAutoHide();
            }
        }
    };

    /**
     * Removes any pending hide first so only one countdown runs; a timeout of zero or less leaves
     * the bar up until hide is called.
     */
    private void scheduleHide() {
        removeCallbacks(hideRunnable);
        if (showTimeoutMs > 0) {
            postDelayed(hideRunnable, showTimeoutMs);
        }
    }

    private void refresh() {
        updatePlayButton();
        updateSeekEnabled();
        updateProgress();
    }

    private void updatePlayButton() {
        // While the bar is hidden the icon is not touched; show calls refresh, which brings it up
        // to date.
        if (isControllerShowing()) {
            boolean requestPlaying = player != null && player.isPlaying();
            // Example: the player is playing but playEnded is true, so the play icon is shown
            // anyway.
            boolean shouldShowPauseButton = !playEnded && (requestPlaying);//播放结束后固定显示播放按钮
            playButton.setImageResource(shouldShowPauseButton ? R.drawable.ic_video_stop : R.drawable.ic_video_play);
        }
    }

    private void updateProgress() {
        // Checks the whole view's visibility rather than the bar's, so the bottom bar keeps
        // updating while the control bar is hidden.
        if (getVisibility() == View.VISIBLE) {
            seekBar.setProgress(progress);
            bottomProgressBar.setProgress(progress);
            currentTimeView.setText(formatTime(progress));
            seekBar.setMax(duration);
            bottomProgressBar.setMax(duration);
            // A zero duration leaves the previous total label (or one given to setTime) in place.
            if (duration > 0) timeView.setText(formatTime(duration));
        }
    }

    /**
     * Unlike updatePlayButton, this sets the icon even while the bar is hidden.
     */
    public void showPlayButton() {
        playButton.setImageResource(R.drawable.ic_video_play);
    }

    /**
     * timeoutMs becomes the stored timeout, so a later showDefault reuses it. The listener
     * receives this view's visibility, not the bar's.
     */
    public void show(int timeoutMs) {
        controlsLayout.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(getVisibility());
        }
        refresh();
        showTimeoutMs = timeoutMs;
        scheduleHide();
    }

    /**
     * Registers this view for player events and keeps the callback that receives onPlay, onPause,
     * onResume and onEnded.
     */
    public void attachPlayer(TXLivePlayer player, PlaybackCallback callback) {
        this.player = player;
        player.setPlayListener(this);
        this.playbackCallback = callback;
        refresh();
    }

    /**
     * Routes through the click listener so toggling follows the same ended, playing and paused
     * rules and restarts the hide countdown.
     */
    public void togglePlay() {
        playButton.performClick();
    }

    public void showDefault() {
        show(showTimeoutMs);
    }

    /**
     * Cancelling the pending hide keeps hideRunnable, and with it onAutoHide, from firing after a
     * manual hide.
     */
    public void hide() {
        controlsLayout.setVisibility(GONE);
        bottomProgressBar.setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(getVisibility());
        }
        removeCallbacks(hideRunnable);
    }

    public boolean isControllerShowing() {
        return controlsLayout.getVisibility() == View.VISIBLE;
    }

    public void updateSeekEnabled() {
        if (isControllerShowing() && seekBar != null) {
            seekBar.setEnabled(seekEnabled);
        }
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * These setters only store values; the display changes on the next refresh or progress event.
     * With needSeek set, the stored progress is the position sought on the next begin event.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
    }

    public void setHideTitle(HideTitleListener hideListener) {
        this.hideListener = hideListener;
    }


    public void setNeedSeek(boolean needSeek) {
        this.needSeek = needSeek;
    }

    public void setPlayEnd(boolean playEnd) {
        this.playEnded = playEnd;
    }

    /**
     * Same as attachPlayer but keeps the current playback callback.
     */
    public void setPlayer(TXLivePlayer player) {
        this.player = player;
        player.setPlayListener(this);
        refresh();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
    }

    public void setShowDurationMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    /**
     * The next updateProgress with a positive duration overwrites this text.
     */
    public void setTime(String time) {
        timeView.setText(time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the hide Runnable from running after detach and drops the player, so clicks do
        // nothing until a player is set again.
        removeCallbacks(hideRunnable);
        player = null;
    }

    public interface HideTitleListener {
        void onAutoHide();
    }

    public interface PlaybackCallback {
        void onEnded();

        void onPause();

        void onPlay();

        void onResume();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private final class SeekAndClickListener implements OnClickListener, SeekBar.OnSeekBarChangeListener {
        @Override
        public void onClick(View v) {
            if (playButton == v && player != null) {
                // Restart path: seek to zero and resume, then return before scheduleHide. The icon
                // is left for the next refresh or event to update.
                if (playEnded) {//若播放结束，重新播放需要从0开始
                    playEnded = false;
                    player.seek(0);
                    player.resume();
                    if (playbackCallback != null) {
                        playbackCallback.onPlay();
                    }
                    return;
                } else if (player.isPlaying()) {
                    player.pause();
                    playButton.setImageResource(R.drawable.ic_video_play);
                    if (playbackCallback != null) {
                        playbackCallback.onPause();
                    }
                } else {
                    // Exactly one of onPlay or onResume fires, chosen by whether any progress has
                    // been recorded.
                    if (playbackCallback != null && progress == 0) {
                        playbackCallback.onPlay();
                    }
                    if (playbackCallback != null && progress != 0) {
                        playbackCallback.onResume();
                    }
                    if (needSeek) {
                        // LivePlayerManager starts playback; the begin event that follows then
                        // seeks to the stored progress because needSeek is still set.
                        LivePlayerManager.getInstance().startPlay();
                    } else {
                        player.resume();
                    }
                    playButton.setImageResource(R.drawable.ic_video_stop);
                }
            }
            // Any click on this listener restarts the countdown, so the bar stays for a full
            // timeout after interaction.
            scheduleHide();
        }

        public void onStartTrackingTouch(SeekBar bar) {
            // Cancels the auto-hide so the bar cannot vanish while the user is dragging.
            removeCallbacks(hideRunnable);
            tracking = true;
        }

        /**
         * The parameter shadows the field; only the label follows the drag, and the stored
         * progress changes on the next progress event.
         */
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) {
                currentTimeView.setText(formatTime(progress));
                //用户拖动进度后清除播放结束状态
                playEnded = false;
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            tracking = false;
            // Seeks to the bar's position, which is in the same units as duration because
            // updateProgress set the bar's max to it.
            player.seek(bar.getProgress());
            scheduleHide();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//播放开始
            seekEnabled = true;
            setKeepScreenOn(true);
            refresh();
            scheduleHide();
            if (needSeek) {//从上次播放节点播放
                // Cleared before seeking so only the first begin event after a restart jumps to
                // the saved position.
                needSeek = false;
                if (player != null) {
                    player.seek(progress);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {//播放进度
            if (!playEnded && !tracking) {//未播放结束才需要更新播放进度
                seekEnabled = true;
                // Example: progress 30 and duration 120 put the thumb at a quarter of the bar.
                progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                // A reported duration of zero keeps both bars and the current-time label at the
                // start.
                if (duration == 0) progress = 0;
                updateProgress();
                playEnded = false;
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {//断网或播放结束
            // A disconnect and an end both refresh and show the play icon, but only the end sets
            // playEnded. After a disconnect, a click resumes instead of restarting from zero.
            if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                playEnded = true;
                // Setting progress to duration makes later redraws show a full bar.
                progress = duration;
                if (playbackCallback != null) {
                    playbackCallback.onEnded();
                }
            }
            refresh();
            showPlayButton();
            setKeepScreenOn(false);//设置屏幕不常亮
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }
}
