/*
 * Turns a confirmed choice in a check dialog into an admin request for the member shown in the
 * user info dialog. actionType 3 or 4 calls releaseRoomAdmin and reports through
 * ManageResultCallback. Any other value calls setRoomAdmin with actionType and reports through
 * MuteResultCallback.
 */
package com.drameto.companion.room.dialog

import app.network.api.ApiService
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.room.manager.RoomManager
import app.network.ApiFactory

class ManageActionListener(val actionType: Int, private val dialog: RoomUserInfoDialog) : CheckedCallback {

    override fun onCheckedChanged(data: DialogManager.DialogData) {
        if (actionType == 3 || actionType == 4) {
            // A null member sends an empty account string, and the data argument is never read.
            ApiFactory.create(ApiService::class.java).releaseRoomAdmin(RoomManager.roomUid,
                    dialog.member?.account ?: "",
                    dialog.myUid)
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(ManageResultCallback(dialog, actionType))
        } else {
            ApiFactory.create(ApiService::class.java).setRoomAdmin(RoomManager.roomUid,
                    dialog.member?.account ?: "",
                    dialog.myUid,
                    actionType)
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(MuteResultCallback(dialog, actionType))
        }
    }
}
