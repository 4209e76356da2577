/*
 * Reacts to the MediaPlayer becoming ready by marking the player as playing and starting it. It
 * then resizes the video container to the largest box that fits the screen with the video's aspect
 * ratio, centres it with equal margins, and schedules the first progress update.
 */
package app.video;

import android.media.MediaPlayer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.common.utils.ScreenUtils;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer;

/**
 * Starts playback once prepared, fits the video view to the screen and
 * schedules the progress updates.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final SimpleVideoPlayer player;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SimpleVideoPlayer videoPlayer = this.player;
        videoPlayer.playState = SimpleVideoPlayer.PlayState.playing;
        // start is called before the null check below, so mediaPlayer must already be set when
        // this callback runs.
        videoPlayer.mediaPlayer.start();
        MediaPlayer mediaPlayer2 = videoPlayer.mediaPlayer;
        if (mediaPlayer2 != null) {
            int videoWidth = mediaPlayer2.getVideoWidth();
            int videoHeight = videoPlayer.mediaPlayer.getVideoHeight();
            // Zero sizes, reported when the size is not yet known or there is no video track, skip
            // resizing and avoid dividing by zero.
            if (videoWidth > 0 && videoHeight > 0) {
                int screenWidth = ScreenUtils.getDisplayWidth();
                int screenHeight = ScreenUtils.getDisplayHeight();
                // fit the video inside the screen while keeping its aspect ratio
                float videoDisplayRatio = (float) videoWidth / videoHeight;
                float containerDisplayRatio = (float) screenWidth / screenHeight;
                // When the screen is relatively wider than the video, the video fills the height
                // and is centred with side margins.
                if (containerDisplayRatio > videoDisplayRatio) {
                    int newWidth = (videoWidth * screenHeight) / videoHeight;
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.viewHolder.videoContainer.getLayoutParams();
                    params.width = newWidth;
                    params.height = screenHeight;
                    int marginSides = (screenWidth - newWidth) / 2;
                    params.setMargins(marginSides, 0, marginSides, 0);
                    videoPlayer.viewHolder.videoContainer.setLayoutParams(params);
                } else {
                    int newHeight = (videoHeight * screenWidth) / videoWidth;
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.viewHolder.videoContainer.getLayoutParams();
                    params.width = screenWidth;
                    params.height = newHeight;
                    int marginTop = (screenHeight - newHeight) / 2;
                    params.setMargins(0, marginTop, 0, marginTop);
                    videoPlayer.viewHolder.videoContainer.setLayoutParams(params);
                }
            }
        }
        // The first progress refresh runs 100 ms after start.
        videoPlayer.postDelayed(videoPlayer.updateProgressRunnable, 100L);
    }

    public VideoPreparedListener(SimpleVideoPlayer player) {
        this.player = player;
    }
}
