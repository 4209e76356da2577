// Stand-in for ExoPlayer's DrmSessionEventListener internals under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2.drm;

public class c {
    public static class a_2 {
        public void b() {
        }

        public void c() {
        }
    }
}
