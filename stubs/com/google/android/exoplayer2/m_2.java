// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (ExoPlayerImplInternal).
package com.google.android.exoplayer2;

import app.dispatch.PlaybackState;

public class m_2 {
    public static class d {
        public PlaybackState b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d(PlaybackState playbackInfo) {
            this.b = playbackInfo;
        }
    }
}
