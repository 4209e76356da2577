// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (Player).
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;

public class w_2 {
    public static class a_2 implements Bundleable {
    public static final String c = "c";

        public static final a_2 b = new a_2(null);
        @Nullable
        public final h2.j_2 a;

        public a_2(@Nullable h2.j_2 flags) {
            this.a = flags;
        }

    /**
     * Returns an empty Bundle, unlike Player.Commands.toBundle, which lists the available
     * commands.
     */
    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

    }

    public interface c {
        void onPlayerError(PlaybackException error);

        void onPlayerErrorChanged(@Nullable PlaybackException error);

        void onSeekProcessed();

        void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTimelineChanged(d0_2 timeline, int reason);

        void onAudioAttributesChanged(com.google.android.exoplayer2.audio.a_2 audioAttributes);

        void onDeviceInfoChanged(i_2 deviceInfo);

        void onAvailableCommandsChanged(a_2 availableCommands);
    }
}
