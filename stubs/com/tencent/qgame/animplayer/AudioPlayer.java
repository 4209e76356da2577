// Stand-in for VAP's AudioPlayer: the audio track of a playing animation (none here).
package com.tencent.qgame.animplayer;

import android.media.AudioTrack;

public class AudioPlayer {
    public AudioTrack audioTrack;
}
