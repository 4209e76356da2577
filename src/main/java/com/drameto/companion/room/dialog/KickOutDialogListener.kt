/*
 * Runs when the kick-out dialog is confirmed. It builds an argument map for the target member, and
 * when that member is on a mic it adds seat details and calls pollMicQueue for their seat. It then
 * runs a RoomFileTask on an IO thread and hands the result to KickOutMicAction on the main thread.
 */
package com.drameto.companion.room.dialog

import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.face.RoomFileTask

class KickOutDialogListener(private val dialog: RoomUserInfoDialog) : CheckedCallback {

    private val kickOutText = "30分钟"
    /**
     * Seconds matching the thirty-minute label above (30 × 60 = 1800); both are passed on
     * together, so change them as a pair.
     */
    private val kickOutDurationSeconds = 1800L

    override fun onCheckedChanged(data: DialogManager.DialogData) {
        val args = HashMap<String, Any>(2)
        args["reason"] = "kick"
        with(RoomManager.instance) {
            if (isOnMic(dialog.member?.account ?: "")) {
                val micPosition = findMicKey(dialog.member?.account ?: "")
                args["micPosition"] = micPosition
                args["account"] = dialog.member?.account ?: ""
                args["kickOutTime"] = "你已被请离房间$kickOutText"
                ChatRoomManager.instance.pollMicQueue(micPosition, null)
            }
            ChatRoomManager.instance.also {
                Single.create(
                    RoomFileTask(
                        roomId, dialog.member?.account ?: "", args
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(KickOutMicAction(dialog, kickOutText, kickOutDurationSeconds))
            }
        }
    }
}
