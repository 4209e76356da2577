/*
 * Runnable that resets the banner after a playback error and then forwards the message to the
 * callback.
 */
package com.drameto.companion.room.wiget

import com.netease.nimlib.session.a0_2

class FinishWithMessageRunnable(private val bannerView: RoomBannerView, private val autoPlay: Boolean,
        private val message: String?,
        private val endCallback: (String) -> Unit) : Runnable {

    override fun run() {
        bannerView.showBanner(autoPlay, false)
        // When the message is null, the banner is still reset but endCallback is not called.
        message?.let { endCallback.invoke(it) }
        bannerView.removeCallbacks(a0_2.e)
    }
}
