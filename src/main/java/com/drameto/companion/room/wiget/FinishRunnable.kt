/*
 * Runnable that resets the banner after playback ends, reports "onFinished" to the callback, then
 * removes pending NoOpRunnable.instance posts.
 */
package com.drameto.companion.room.wiget

class FinishRunnable(
    private val bannerView: RoomBannerView,
    private val autoPlay: Boolean,
    private val endCallback: (String) -> Unit
) : Runnable {
    override fun run() {
        bannerView.showBanner(autoPlay, false)
        endCallback.invoke("onFinished")
        bannerView.removeCallbacks(NoOpRunnable.instance)
    }
}
