/*
 * Plays one video path on a SurfaceView through a MediaPlayer. play starts playback only once
 * canvasClipOrdinal is true. startPlayback then builds a fresh player, binds it to the surface
 * holder and prepares it asynchronously, with the prepared and completion listeners receiving this
 * view. While playState is playing, updateProgressRunnable re-posts itself every 100 ms to move
 * the progress bar and the elapsed time. Detaching from the window ends that loop and releases the
 * player.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gxqz.yeban.R;

import java.io.IOException;
import java.util.Locale;

import app.databinding.ProgressPageBinding;
import app.ui.action.ActionClickListener;
import app.ui.action.SwitchClickRouter;
import app.ui.action.SwitchClickRouterExtended;
import app.video.VideoCompletionListener;
import app.video.VideoPreparedListener;
import app.video.VideoSurfaceCallback;

/**
 * Plays one video file (chat_simple_player_view): a surface, a big play button and a control bar
 * with the play/pause icon, progress and times.
 */
public class SimpleVideoPlayer extends ConstraintLayout {
    public enum PlayState {
        playing, pause, stop
    }

    public final ViewHolder viewHolder;
    public MediaPlayer mediaPlayer;
    /**
     * Starts as stop, so the first handleClick goes through play().
     */
    public PlayState playState = PlayState.stop;
    public String videoPath;
    /**
     * True while the video surface exists.
     */
    public boolean canvasClipOrdinal;
    public final Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself: once the player is gone or the state leaves playing, it is
            // not posted again.
            if (mediaPlayer != null && playState == PlayState.playing) {
                int duration = mediaPlayer.getDuration();
                int position = mediaPlayer.getCurrentPosition();
                // Progress is a percentage: at 30 s of a 120 s video, 30000 * 100 / 120000 = 25. A
                // duration of 0 or less shows 0 instead of dividing by zero. position * 100 fits
                // in an int for positions up to about 21,474,836 ms.
                viewHolder.seekBar.setProgress(duration > 0 ? position * 100 / duration : 0);
                viewHolder.timeText.setText(formatTime(position));
                postDelayed(this, 100L);
            }
        }
    };

    /**
     * Maps the binding's views to their role in the player, so the rest of the class reads views
     * only through these fields.
     */
    public static final class ViewHolder {
        public final View root;
        public final ImageView playButton;
        public final ImageView actionIcon;
        public final LinearProgressIndicator seekBar;
        public final TextView timeText;
        public final TextView totalText;
        public final SurfaceView videoContainer;

        ViewHolder(ProgressPageBinding binding) {
            root = binding.group;
            playButton = binding.ivNav;
            actionIcon = binding.ivReport;
            seekBar = binding.progressBar;
            timeText = binding.tvEffectName;
            totalText = binding.tvWaiting;
            videoContainer = binding.surfaceView;
        }
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_simple_player_view, this, true);
        viewHolder = new ViewHolder(binding);
        // Registered in the constructor, before any playback, so the surface's lifecycle reaches
        // this view through VideoSurfaceCallback.
        viewHolder.videoContainer.getHolder().addCallback(new VideoSurfaceCallback(this));
        viewHolder.videoContainer.setOnClickListener(new SwitchClickRouter(this, 11));
        viewHolder.actionIcon.setOnClickListener(new SwitchClickRouterExtended(this, 11));
        viewHolder.playButton.setOnClickListener(new ActionClickListener(this, 12));
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    /**
     * Starts from the beginning once the surface exists (the surface callback starts it otherwise).
     */
    public void play() {
        if (canvasClipOrdinal) {
            startPlayback();
        }
    }

    public void handleClick() {
        // Stopped: play() starts from the beginning. Paused with a player: playback resumes where
        // it stopped, the big play button hides and the progress loop restarts, since the loop
        // ended when the state left playing. Any other case, including playing, does nothing here.
        if (playState == PlayState.stop) {
            play();
        } else if (playState == PlayState.pause && mediaPlayer != null) {
            mediaPlayer.start();
            playState = PlayState.playing;
            viewHolder.playButton.setVisibility(View.GONE);
            postDelayed(updateProgressRunnable, 100L);
        }
    }

    public void startPlayback() {
        // With no path set, no player is created and nothing changes.
        if (videoPath == null) {
            return;
        }
        // The previous player is released first, so only one player is bound to the surface.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Bound to the surface holder before preparing, so frames go to the SurfaceView.
        mediaPlayer.setDisplay(viewHolder.videoContainer.getHolder());
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        try {
            mediaPlayer.setDataSource(videoPath);
            // prepareAsync returns at once, and the end of preparation is reported to
            // VideoPreparedListener. The big play button hides as soon as preparation starts.
            mediaPlayer.prepareAsync();
            viewHolder.playButton.setVisibility(View.GONE);
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void updateControls(boolean show) {
        // The progress bar and both times are shown or hidden together; the play button and the
        // action icon are left alone.
        int visibility = show ? View.VISIBLE : View.GONE;
        viewHolder.seekBar.setVisibility(visibility);
        viewHolder.timeText.setVisibility(visibility);
        viewHolder.totalText.setVisibility(visibility);
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 65000 gives "01:05".
     */
    public String formatTime(long millis) {
        // Integer division drops the milliseconds. Minutes are not capped at 59, so 3,725,000 ms
        // gives "62:05".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the progress loop and frees the player. A later play on this view builds a new
        // player through startPlayback.
        removeCallbacks(updateProgressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
