package audio;

import android.media.MediaPlayer;

/**
 * Plays the audio messages of the chat pages, one at a time.
 */
public final class AudioPlayerManager {
    private static final AudioPlayerManager instance = new AudioPlayerManager();
    public MediaPlayer player;

    public static AudioPlayerManager getInstance() {
        return instance;
    }

    public void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
