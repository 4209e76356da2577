/*
 * Links the SurfaceView lifecycle to playback. The player's canvasClipOrdinal field serves as the
 * flag that playback has been started for the current surface.
 */
package app.video;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer;

/**
 * Starts playback the first time the surface is created and clears the
 * surface flag when it is destroyed.
 */
public final class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final SimpleVideoPlayer player;

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder holder) {
        SimpleVideoPlayer p = this.player;
        // Repeated creation callbacks while the flag is set start nothing, so startPlayback runs
        // once per surface.
        if (p.canvasClipOrdinal) {
            return;
        }
        p.canvasClipOrdinal = true;
        p.startPlayback();
    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Clearing the flag lets the next created surface start playback again.
        this.player.canvasClipOrdinal = false;
    }

    public VideoSurfaceCallback(SimpleVideoPlayer player) {
        this.player = player;
    }
}
