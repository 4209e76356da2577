/*
 * Renders an ordinary mic seat by inflating view_mic_normal into itself. setupLayout binds the
 * seat's member when there is one, or else shows a locked or empty seat that carries its mute
 * flag, and then starts gift-value observation.
 */
package com.drameto.companion.room.wiget.miclist.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gxqz.yeban.R
import app.room.mic.MicSeatView

class NormalMicView(context: Context, attrs: AttributeSet?) : MicSeatView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_normal, this, true)
        findViews()
        initSeat()
    }

    override fun setupLayout() {
        // Missing micInfo or roomMicInfo leaves an unmuted empty seat and skips observeGiftValue.
        if (micInfo == null) {
            showEmptySeat(false)
            return
        }

        val roomMicInfo = micInfo?.roomMicInfo
        val chatRoomMember = micInfo?.chatRoomMember

        resetViews()
        if (roomMicInfo == null) {
            showEmptySeat(false)
            return
        }

        if (chatRoomMember != null) {
            bindInfo(micInfo)

        } else {
            if (roomMicInfo.isMicLock) {
                showLockedSeat(roomMicInfo.isMicMute)
            } else {
                showEmptySeat(roomMicInfo.isMicMute)
            }
            // Applied only to seats that have no member.
            tvPosition?.setBackgroundResource(R.drawable.shape_whire14_r7)
        }
        observeGiftValue()
    }
}
