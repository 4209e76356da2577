/*
 * Receives SVGA playback events: frame progress, errors, the loaded video entity and a finish
 * notice, plus an enabled flag.
 */
package app.svga.callback

import com.opensource.svgaplayer.SVGAVideoEntity

interface SvgaCallback {
    fun onStep(frame: Int, percentage: Double)

    fun isEnabled(): Boolean

    fun onError(code: Int, message: String?)

    fun onVideoReady(entity: SVGAVideoEntity?)

    fun onFinished(finishType: Int)
}
