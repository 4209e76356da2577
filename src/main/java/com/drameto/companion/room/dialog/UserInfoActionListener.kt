/*
 * Handles a confirmed choice for the member shown in the user info dialog. When the target is a
 * manager or the menu is showing, it sends releaseRoomAdmin, maps the reply through
 * RoomUserInfoEventHandler and reports via UserInfoResultCallback. Otherwise it sends setMute with
 * true and reports via UserInfoErrorCallback.
 */
package com.drameto.companion.room.dialog

import app.network.api.ApiService
import app.cache.UserCache
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.room.manager.RoomManager
import app.network.ApiFactory

class UserInfoActionListener(private val dialog: RoomUserInfoDialog) : CheckedCallback {

    override fun onCheckedChanged(data: DialogManager.DialogData) {
        if (dialog.isTargetManager || dialog.isMenuShowing) {
            val single = ApiFactory.create(ApiService::class.java).releaseRoomAdmin(
                    RoomManager.roomUid,
                    dialog.member?.account.toString(),
                    UserCache.getCurrentUid())
            // flatMap comes before compose, so the transformer wraps the follow-up step too.
            single.flatMap(RoomUserInfoEventHandler(dialog))
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(UserInfoResultCallback(dialog))
        } else {
            ApiFactory.create(ApiService::class.java).setMute(RoomManager.roomUid,
                    dialog.member?.account ?: "",
                    dialog.myUid,
                    true
            ).compose(androidx.appcompat.view.IoMainTransformer.create()).subscribe(UserInfoErrorCallback(dialog))
        }
    }
}
