// Stand-in for ExoPlayer's private MediaCodecUtil.ScoreProvider (obfuscated MediaCodecUtil.f), which no artifact exposes.
package com.google.android.exoplayer2.mediacodec;

import androidx.annotation.Nullable;

public interface ScoreProvider<T> {
    int a(@Nullable T t);
}
