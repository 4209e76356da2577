package com.drameto.companion.room.setting

import callback.ResultCallback
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomManagerActions
import handler.RoomDataHandler

/**
 * Both outcomes dismiss the dialog. Only success refreshes the room data, with handler code 21.
 */
class RoomMemberCallback(private val activity: VoiceRoomSettingActivity) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        activity.dialogManager.dismissDialog("")
        val disposable = activity.viewModel.fetchRoomData(RoomManager.roomUid)
            .subscribe(RoomDataHandler(activity, 21), RoomManagerActions.ON_FETCH_ROOM_ERROR)
        activity.disposables.add(disposable)
    }

    override fun onError(errorCode: Int, error: String) {
        activity.dialogManager.dismissDialog("")
    }
}
