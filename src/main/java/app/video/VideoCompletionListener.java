/*
 * When playback reaches its end, returns the player's UI and state to a stopped-at-start look. The
 * controls are shown with the resume icon, progress and time are reset to zero, and the periodic
 * progress updates are removed.
 */
package app.video;

import android.media.MediaPlayer;
import android.view.View;

import com.gxqz.yeban.R;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer;

/**
 * Resets the player controls when playback completes.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SimpleVideoPlayer player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SimpleVideoPlayer videoPlayer = this.player;
        videoPlayer.viewHolder.root.setVisibility(View.VISIBLE);
        videoPlayer.viewHolder.playButton.setImageResource(R.drawable.ic_video_resume);
        videoPlayer.viewHolder.seekBar.setProgress(0);
        videoPlayer.updateControls(false);
        videoPlayer.playState = SimpleVideoPlayer.PlayState.stop;
        videoPlayer.viewHolder.timeText.setText(videoPlayer.formatTime(0));
        // Removes the pending updateProgressRunnable that VideoPreparedListener posts, so progress
        // stops changing after completion.
        videoPlayer.removeCallbacks(videoPlayer.updateProgressRunnable);
    }

    public VideoCompletionListener(SimpleVideoPlayer player) {
        this.player = player;
    }
}
