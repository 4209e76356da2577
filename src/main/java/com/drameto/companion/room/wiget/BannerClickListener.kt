/*
 * Handles a tap on a gift banner by jumping to the room the banner names. Empty targets are
 * ignored. Tapping the current room's banner shows a toast instead of jumping.
 */
package com.drameto.companion.room.wiget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drameto.companion.nim.custom.attachment.BannerGiftAttachment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2

class BannerClickListener(
    private val attachment: BannerGiftAttachment,
    private val constraintLayout: ConstraintLayout,
    private val bannerView: RoomBannerView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val attach = attachment
        val bl = constraintLayout
        val rv = bannerView

        // Banners with no target do nothing, and any running animation is left as it is.
        if (attach.skipContent.isNullOrEmpty()) {
            return
        }

        bl.clearAnimation()
        // A null roomInfo compares against "", which cannot match here because skipContent is
        // non-empty.
        if (attach.skipContent == (RoomManager.roomInfo?.uid ?: "")) {
            ToastUtils2.showToastSafe("已进入该房间")
            return
        }

        // The banner is hidden even when no clickCallback is set.
        rv.clickCallback?.invoke(attach.skipContent ?: "")
        rv.visibility = View.GONE

    }
}
