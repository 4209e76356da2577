/*
 * Keeps one MediaPlayer and one listener for the whole process. play always stops the current
 * player first, then creates, prepares and starts a new one synchronously. stopAudio releases the
 * player and tells its listener, whether playback ended, failed or was cut short.
 */
package audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the audio messages of the chat pages, one at a time.
 */
public final class AudioPlayerManager {
    private static final AudioPlayerManager instance = new AudioPlayerManager();
    public MediaPlayer player;
    /**
     * Told when the playing message ends or is stopped.
     */
    private MediaPlayer.OnCompletionListener listener;

    public static AudioPlayerManager getInstance() {
        return instance;
    }

    /**
     * Stops what plays and plays the file at path, through the earpiece when earPhone is set.
     */
    public void play(String path, boolean earPhone, MediaPlayer.OnCompletionListener listener) {
        stopAudio();
        player = new MediaPlayer();
        this.listener = listener;
        player.setAudioStreamType(earPhone ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        // A natural end goes through stopAudio, so the player is released and the listener told
        // exactly as on a manual stop.
        player.setOnCompletionListener(done -> stopAudio());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            // An unreadable path ends playback at once, and the new listener is told immediately.
            stopAudio();
        }
    }

    public void stopAudio() {
        if (player != null) {
            MediaPlayer stopped = player;
            MediaPlayer.OnCompletionListener done = listener;
            // The fields are cleared before release and the callback. A listener that calls play
            // or stopAudio therefore finds no current player and cannot release this one again.
            player = null;
            listener = null;
            stopped.release();
            if (done != null) {
                // The listener receives the player after it has been released.
                done.onCompletion(stopped);
            }
        }
    }
}
