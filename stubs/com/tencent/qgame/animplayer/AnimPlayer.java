// Stand-in for VAP's AnimPlayer: holds the audio player the app mutes.
package com.tencent.qgame.animplayer;

public class AnimPlayer {
    public AudioPlayer audioPlayer;
}
