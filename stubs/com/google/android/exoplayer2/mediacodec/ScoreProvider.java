// Stand-in for ExoPlayer's private MediaCodecUtil.ScoreProvider (obfuscated MediaCodecUtil.f), which no artifact exposes.
package com.google.android.exoplayer2.mediacodec;

public interface ScoreProvider<T> {
    int a(T t);
}
