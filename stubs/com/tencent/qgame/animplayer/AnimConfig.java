// Stand-in for VAP's AnimConfig (the frame configuration passed to render callbacks).
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
