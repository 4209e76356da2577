/*
 * Handles the result of polling a member off the owner seat. On success it moves that member, by
 * account and nick, to a free mic in the room. On failure it wraps the code and message into a
 * ResponseThrowable for handleThrowable.
 */
package com.drameto.companion.room.setting

import app.network.api.Callback
import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.utils.handleThrowable

class KickMemberCallback(
    private val account: String,
    private val nick: String,
    private val roomInfo: RoomInfo,
    private val activity: VoiceRoomSettingActivity
) : Callback<String> {
    override fun onSuccess(data: String?) {
        // The response data is unused, and move errors go to SHOW_ERROR_TOAST, whose index 1 hands
        // them to handleThrowable.
        val disposable = ChatRoomManager.moveToFreeMic(account, nick, roomInfo.roomId)
            .subscribe(RoomDialogDispatcher.ON_MOVE_MIC_SUCCESS, RoomSettingCallbackDispatcher.SHOW_ERROR_TOAST)
        activity.disposables.add(disposable)
    }

    override fun onError(errorCode: Int, error: String?) {
        handleThrowable(ResponseThrowable(errorCode, error))
    }
}
