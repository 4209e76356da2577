/*
 * Runs when the user confirms leave mode and clears mic seats around the owner seat, keyed -1. It
 * reads the room and the owner's seat key from RoomManager, then issues pollMicQueue calls whose
 * callbacks refresh room data, move a displaced member or transfer the owner seat. Nothing happens
 * when no room is loaded.
 */
package com.drameto.companion.room.setting

import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomManager

class OffModeDialogListener(private val activity: VoiceRoomSettingActivity) : CheckedCallback {
    override fun onCheckedChanged(data: DialogManager.DialogData) {
        val roomInfo = RoomManager.roomInfo
        if (roomInfo != null) {
            val key = RoomManager.findMicKey(roomInfo.uid)
            val account: String
            val nick: String
            // Int.MIN_VALUE means the owner holds no seat. Otherwise the owner's seat is polled,
            // and if it is not -1 while -1 is occupied, that occupant is polled too and then moved
            // by KickMemberCallback, without waiting for the first poll.
            if (key != Int.MIN_VALUE) {
                ChatRoomManager.pollMicQueue(key, RoomMemberCallback(activity))
                if (key != -1) {
                    val micQueueInfo = RoomManager.getMicQueueInfo(-1)
                    //如果房主位有人
                    if (micQueueInfo?.chatRoomMember != null) {
                        val chatRoomMember = micQueueInfo.chatRoomMember
                        account = chatRoomMember?.account ?: ""
                        nick = chatRoomMember?.nick ?: ""
                        ChatRoomManager.pollMicQueue(
                            -1,
                            KickMemberCallback(account, nick, roomInfo, activity)
                        )
                    }
                }
            } else {
                val roomMasterMic: RoomQueueInfo? = RoomManager.getMicQueueInfo(-1)
                // With seat -1 empty only room data is refetched, and index 0 shows the result as
                // a toast string. Otherwise its occupant goes to TransferOwnerCallback, with an
                // empty account or nick when null.
                if (roomMasterMic?.chatRoomMember == null) {
                    val disposable = activity.viewModel.fetchRoomData(RoomManager.roomUid)
                        .subscribe(
                            RoomSettingCallbackDispatcher.LOG_STRING_RESULT,
                            androidx.constraintlayout.core.state.c.z
                        )
                    activity.disposables.add(disposable)
                } else {
                    val chatRoomMember = roomMasterMic.chatRoomMember
                    account = chatRoomMember?.account ?: ""
                    nick = chatRoomMember?.nick ?: ""
                    ChatRoomManager.pollMicQueue(
                        -1,
                        TransferOwnerCallback(activity, account, nick, roomInfo)
                    )
                }
            }
        }
    }
}
