/*
 * Completes the transfer of the owner seat, -1, after its occupant was polled off. On success it
 * dismisses the dialog, refetches room data and moves that member to a free mic. On failure it
 * only dismisses the dialog.
 */
package com.drameto.companion.room.setting

import app.network.api.Callback
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomManager

class TransferOwnerCallback(
    private val activity: VoiceRoomSettingActivity,
    private val account: String,
    private val nick: String,
    private val roomInfo: RoomInfo
) : Callback<String> {
    override fun onSuccess(data: String?) {
        activity.getDialogManager().dismissDialog("")
        // The refetch and the move are subscribed side by side rather than chained, so either may
        // finish first, and both send errors to handleThrowable.
        val disposable = activity.viewModel.fetchRoomData(RoomManager.roomUid)
            .subscribe(androidx.constraintlayout.core.state.c.A, ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
        activity.disposables.add(disposable)
        val disposable1 = ChatRoomManager.moveToFreeMic(account, nick, roomInfo.roomId)
            .subscribe(androidx.constraintlayout.core.state.d.B, ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
        activity.disposables.add(disposable1)
    }

    override fun onError(errorCode: Int, error: String?) {
        activity.getDialogManager().dismissDialog("")
    }
}
