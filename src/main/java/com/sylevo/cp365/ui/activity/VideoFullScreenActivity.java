/*
 * Full-screen player screen that borrows the shared TXLivePlayer from the LivePlayerManager
 * singleton and renders it into its own video view and control bar. On open it copies the
 * manager's progress and duration into the control bar and sets the seek-requested flag, which
 * onDestroy clears. Back and the scale-down button both go through initComponent. That method
 * hands the current progress, duration and playing state back through bindControl, sets RESULT_OK
 * and finishes. While the screen is open, onPause pauses a playing player and onResume restarts
 * it, but only if onPause was the one that paused it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.rtmp.TXLivePlayer;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.VideoFullBinding;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.helper.LivePlayerManager;

public class VideoFullScreenActivity extends BaseActivity {
    VideoFullBinding binding;
    private TXLivePlayer player;
    /**
     * Set only when onPause itself paused a playing player. onResume uses it to decide whether to
     * resume, then clears it.
     */
    boolean pausedWhilePlaying;
    /**
     * Set when leaving the screen, so the onPause that follows finish() leaves the shared player
     * running for the screen it returns to.
     */
    boolean exiting;

    /**
     * The only exit path, used by both back and the scale-down button. It must run before
     * onDestroy() drops player.
     */
    private void initComponent() {
        exiting = true;
        setResult(Activity.RESULT_OK);
        // Progress, duration and the playing state are read before videoView.onDestroy() and
        // finish(), while the control bar and player still hold them.
        LivePlayerManager.getInstance().bindControl(binding.customControl.getProgress(), binding.customControl.getDuration(),
                player != null && player.isPlaying());
        binding.videoView.onDestroy();
        finish();
    }

    /**
     * Does nothing when the manager has no player, so the screen then shows only the play button.
     */
    private void setupPlayer() {
        if (null != player) {
            player.setPlayerView(binding.videoView);
            // Only the end and play callbacks act here: onEnded shows the replay button and onPlay
            // hides it. Pause and resume change nothing on this screen.
            binding.customControl.attachPlayer(player, new CustomControl.PlaybackCallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onEnded() {
                    binding.playButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPlay() {
                    binding.playButton.setVisibility(View.GONE);
                }
            });
            // Starts the control bar at the position and length kept by the manager, so the view
            // continues from where the previous screen stopped.
            binding.customControl.setProgress(LivePlayerManager.getInstance().getProgress());
            binding.customControl.setDuration(LivePlayerManager.getInstance().getDuration());
            if (player.isPlaying()) {
                LivePlayerManager.getInstance().startPlay();
            }

            binding.customControl.setNeedSeek(true);
            binding.customControl.showDefault();
            binding.customControl.updateSeekEnabled();
        }
    }

    @Override
    public void onBackPressed() {
        initComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays true for the whole life of this screen and is reset to false in onDestroy.
        LivePlayerManager.getInstance().setSeekRequested(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_videofull);
        player = LivePlayerManager.getInstance().player;

        // The screen is kept on only when playback is already running at open.
        if (player != null && player.isPlaying()) {
            binding.customControl.setKeepScreenOn(true);
        }

        setupPlayer();

        if (player != null && player.isPlaying()) {
            binding.playButton.setVisibility(View.GONE);
        } else {
            binding.playButton.setVisibility(View.VISIBLE);
        }

        ((ImageView) binding.customControl.findViewById(R.id.mediacontroller_fullscreen)).setImageResource(R.drawable.ic_video_fullscreen_scaledown);
        // The full-screen button shows the scale-down icon and acts as a second exit, the same as
        // back.
        binding.customControl.findViewById(R.id.mediacontroller_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initComponent();
            }
        });

        binding.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN toggles the controller. Returning true for every event means
                // the video view consumes the whole gesture.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (binding.customControl.isControllerShowing()) {
                            binding.customControl.hide();
                        } else {
                            binding.customControl.showDefault();
                        }
                        break;
                }
                return true;
            }
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // Replays from the beginning: seek to 0, then resume.
                    player.seek(0);
                    player.resume();
                }
                binding.playButton.setVisibility(View.GONE);
                binding.customControl.setPlayEnd(false);
            }
        });

        Log.d("VideoFullScreen","onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("VideoFullScreen","onDestroy");
        // Removes the full-screen flag that onCreate added and clears the seek request. Dropping
        // the player reference does not stop the shared player.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LivePlayerManager.getInstance().setSeekRequested(false);
        player = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("VideoFullScreen","onPause");
        // Not paused while exiting, because the player is handed back still running.
        if (player != null && player.isPlaying() && !exiting) {
            pausedWhilePlaying = true;
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("VideoFullScreen","onResume");
        if (player != null && pausedWhilePlaying) {
            player.resume();
        }
        pausedWhilePlaying = false;
    }


}
