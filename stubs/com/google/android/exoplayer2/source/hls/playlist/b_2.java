// Stand-in for an ExoPlayer 2.x internal under the obfuscated name the dispatch classes use (an HLS multivariant playlist).
package com.google.android.exoplayer2.source.hls.playlist;

public class b_2 {
    public final Object[] a;

    public b_2(Object baseUri, Object tags, Object variants, Object videos, Object audios, Object subtitles,
            Object closedCaptions, Object muxedAudioFormat, Object muxedCaptionFormats, Object hasIndependentSegments,
            Object variableDefinitions, Object sessionKeyDrmInitData) {
        this.a = new Object[] {baseUri, tags, variants, videos, audios, subtitles, closedCaptions, muxedAudioFormat,
                muxedCaptionFormats, hasIndependentSegments, variableDefinitions, sessionKeyDrmInitData};
    }
}
