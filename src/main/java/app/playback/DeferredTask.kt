/*
 * Runs one of two deferred playback actions, chosen by the constructor that built it. Kind 0
 * restarts LTA playback on a LtaPlayController using the request's first and second values and the
 * repeat count. Kind 1 shows an AnimView, sets its loop count and plays the given file. target and
 * payload are cast back to the types their constructor stored.
 */
package app.playback

import android.view.View
import com.google.android.exoplayer2.drm.LtaPlayController
import com.tencent.qgame.animplayer.AnimView
import java.io.File

class DeferredTask : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val count: Int
    @JvmField val payload: Any

    override fun run() {
        when (kind) {
            0 -> {
                val state = target as LtaPlayController.PlayRequest
                val owner = payload as LtaPlayController
                val times = count
                // Playback is stopped before it is restarted with the stored request.
                owner.stopLtaPlay()
                owner.startLtaPlay(state.first, state.second, times)
            }

            else -> {
                val view = target as AnimView
                val times = count
                val file = payload as File
                view.visibility = View.VISIBLE
                // -1 means loop without end
                view.setLoop(if (times == -1) 999999 else times)
                view.startPlay(file)
            }
        }
    }

    constructor(state: LtaPlayController.PlayRequest, owner: LtaPlayController, times: Int) {
        kind = 0
        target = state
        payload = owner
        count = times
    }

    constructor(view: AnimView, times: Int, file: File) {
        kind = 1
        target = view
        count = times
        payload = file
    }
}
