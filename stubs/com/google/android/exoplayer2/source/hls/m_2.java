// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (HlsMediaPeriod).
package com.google.android.exoplayer2.source.hls;

public class m_2 {
    public boolean C;

    public void D() {
    }
}
