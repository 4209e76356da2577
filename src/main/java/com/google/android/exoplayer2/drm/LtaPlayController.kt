/*
 * Holds the last started play request and its repeat count in public mutable fields; stopLtaPlay
 * resets them to null and 0, and each startLtaPlay overwrites both.
 */
package com.google.android.exoplayer2.drm

/**
 * Keeps the play that was started (its two values and repeat count) until it is stopped.
 */
class LtaPlayController {

    var current: PlayRequest? = null
    var times = 0

    class PlayRequest(val first: Any?, val second: Any?)

    fun stopLtaPlay() {
        current = null
        times = 0
    }

    fun startLtaPlay(first: Any?, second: Any?, times: Int) {
        current = PlayRequest(first, second)
        this.times = times
    }
}
