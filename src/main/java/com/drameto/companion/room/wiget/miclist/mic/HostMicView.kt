/*
 * Renders the host seat of the mic list by inflating view_mic_host into itself through data
 * binding, then letting MicSeatView look up and prepare its views. setupLayout picks one of four
 * looks: a seat bound to its member, a leave-mode placeholder naming the room owner, a locked seat
 * or an empty seat. Gift-value observation starts only when the seat has room mic data. The
 * position label stays hidden once a member is bound or the label is refreshed.
 */
package com.drameto.companion.room.wiget.miclist.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.cache.UserCache
import app.databinding.MicSeatBaseBinding
import app.room.mic.MicSeatView
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.room.manager.RoomManager

class HostMicView(context: Context, attrs: AttributeSet?) : MicSeatView(context, attrs) {
    init {
        DataBindingUtil.inflate<MicSeatBaseBinding>(
            LayoutInflater.from(context),
            R.layout.view_mic_host,
            this,
            true
        )
        findViews()
        initSeat()
    }

    override fun setupLayout() {
        // With no micInfo or no roomMicInfo the seat shows as empty and unmuted, and
        // observeGiftValue is never reached.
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
            LogUtil2.logDebugTagged("mira", "isLeaveMode=" + RoomManager.isLeaveMode())
            LogUtil2.logDebugTagged("mira", "mCurrentRoomInfo?.isLeaveMode == " + RoomManager.roomInfo?.leaveMode)
            // In leave mode a seat with no member still shows the owner badge and avatar, and the
            // nickname is loaded for RoomManager.roomUid; lock and mute state are not shown.
            if (RoomManager.isLeaveMode()) {
                tvLabelLeaveMode?.show()
                ivAvatar?.visibility = VISIBLE
                ivLockImage?.visibility = INVISIBLE
                ivUpImage?.visibility = INVISIBLE
                ivManager?.visibility = VISIBLE
                tvPosition?.hide()
                ivManager?.setImageResource(R.drawable.room_ic_owner)
                // A failed fetch is ignored, so the nickname keeps its previous text.
                UserCache.instance.fetchUserInfo(RoomManager.roomUid, true)
                    .subscribe({ result -> tvNick?.text = result.data?.nick }, { })

            } else if (roomMicInfo.isMicLock) {
                showLockedSeat(roomMicInfo.isMicMute)
            } else {
                showEmptySeat(roomMicInfo.isMicMute)
            }
            tvPosition?.setBackgroundResource(R.drawable.shape_white14_r7)
        }
        observeGiftValue()
    }

    override fun bindMember(chatRoomMember: ChatRoomMember) {
        super.bindMember(chatRoomMember)
        tvPosition?.hide()
    }

    /**
     * isOnline is not used, so every refresh clears the nickname and hides the position label.
     */
    override fun refreshSeatLabel(isOnline: Boolean) {
        tvNick?.text = ""
        tvPosition?.hide()
    }
}
