/*
 * Handles the result of polling the owner's own seat. Either way it dismisses the activity's
 * dialog. Only on success does it refetch room data, routing the result to CallbackRouter code 21
 * and errors to handleThrowable.
 */
package com.drameto.companion.room.setting

import app.network.api.Callback
import com.drameto.companion.room.manager.RoomManager
import app.callback.CallbackRouter

class RoomMemberCallback(private val activity: VoiceRoomSettingActivity) : Callback<String> {
    override fun onSuccess(data: String?) {
        activity.getDialogManager().dismissDialog("")
        val disposable = activity.viewModel.fetchRoomData(RoomManager.roomUid)
            .subscribe(CallbackRouter(activity, 21), ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
        activity.disposables.add(disposable)
    }

    override fun onError(errorCode: Int, error: String?) {
        activity.getDialogManager().dismissDialog("")
    }
}
