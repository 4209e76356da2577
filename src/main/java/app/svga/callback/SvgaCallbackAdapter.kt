/*
 * Implements every SvgaCallback method as a no-op, with isEnabled returning true, so subclasses
 * override only the events they need.
 */
package app.svga.callback

import com.opensource.svgaplayer.SVGAVideoEntity

abstract class SvgaCallbackAdapter : SvgaCallback {
    override fun onStep(frame: Int, percentage: Double) {}

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onError(code: Int, message: String?) {}

    override fun onVideoReady(entity: SVGAVideoEntity?) {}

    override fun onFinished(finishType: Int) {}
}
