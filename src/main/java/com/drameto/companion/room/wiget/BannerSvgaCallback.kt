/*
 * Forwards SVGA playback events to a RoomBannerView by posting runnables onto the view's message
 * queue, so callers see them on the UI thread. Step events go to stepCallback, and video-ready
 * goes to svgaEndCallback. Errors and finishes both reset the banner through showBanner and then
 * report a string to messageCallback. Whether the adapter is enabled depends on autoPlay.
 */
package com.drameto.companion.room.wiget

import com.opensource.svgaplayer.SVGAVideoEntity
import app.svga.callback.SvgaCallbackAdapter

class BannerSvgaCallback(
    private val bannerView: RoomBannerView,
    private val stepCallback: (Int, Double) -> Unit,
    private val autoPlay: Boolean,
    private val svgaEndCallback: (SVGAVideoEntity) -> Unit,
    private val finishAutoPlay: Boolean,
    private val messageCallback: (String) -> Unit
) : SvgaCallbackAdapter() {

    override fun onStep(frame: Int, percentage: Double) {
        // Each frame posts its own StepRunnable, so steps arrive in the order they were posted.
        bannerView.post(StepRunnable(stepCallback, frame, percentage))
    }

    /**
     * This returns the autoPlay flag given at construction.
     */
    override fun isEnabled(): Boolean {
        return autoPlay
    }

    /**
     * The error code is dropped; only the message is forwarded, and a null message resets the
     * banner without calling messageCallback.
     */
    override fun onError(code: Int, message: String?) {
        bannerView.post(
            FinishWithMessageRunnable(
                bannerView,
                finishAutoPlay,
                message,
                messageCallback
            )
        )
    }

    override fun onVideoReady(entity: SVGAVideoEntity?) {
        // The callback is cast to Any to fit PostedTask's untyped slots; kind 0 selects the SVGA
        // branch, which unwraps the entity with !!, so a null entity throws when the task runs.
        bannerView.post(PostedTask(
            svgaEndCallback as Any, entity, bannerView, 0
        ))
    }

    /**
     * Each onFinished call posts a FinishRunnable, so "onFinished" is reported once per call.
     */
    override fun onFinished(finishType: Int) {
        bannerView.post(
            FinishRunnable(
                bannerView,
                finishAutoPlay,
                messageCallback
            )
        )
    }
}
