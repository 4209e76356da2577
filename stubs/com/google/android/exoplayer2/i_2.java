// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (DeviceInfo).
package com.google.android.exoplayer2;

public class i_2 {
    public final int a;
    public final int b;
    public final int c;

    public i_2(int playbackType, int minVolume, int maxVolume) {
        this.a = playbackType;
        this.b = minVolume;
        this.c = maxVolume;
    }
}
