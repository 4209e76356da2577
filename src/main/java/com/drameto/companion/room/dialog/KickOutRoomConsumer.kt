/*
 * Runs after the kick notice message is sent. It notifies the dialog's listener through
 * onUserBlacklisted, posts a room tip naming the kicked user, and sends kickFromMic with the
 * clicked uid, seat position and duration. The tip needs a nickname, so when the member has none
 * the user info is fetched and passed to RoomCallback with the duration text instead.
 */
package com.drameto.companion.room.dialog

import android.text.TextUtils
import androidx.appcompat.view.IoMainTransformer
import androidx.constraintlayout.core.state.g_2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import app.callback2.RoomCallback
import io.reactivex.functions.Consumer
import app.cache.UserCache

class KickOutRoomConsumer constructor(
    private val dialog: RoomUserInfoDialog,
    private val stringTime: String,
    private val time: Long
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val dialog = dialog
        val t = t as ChatRoomMessage?
        dialog.listener?.onUserBlacklisted(dialog.member?.account ?: "")
        if (TextUtils.isEmpty(dialog.member?.nick)) {
            UserCache.instance
                .fetchUserInfo(dialog.member?.account ?: "", true)
                .compose(IoMainTransformer.create())
                .subscribe(RoomCallback(dialog, stringTime, 4), RoomDialogDispatcher.LOG_ERROR)
        } else {
            ChatRoomManager.instance.sendSimpleRoomTips(
                RoomManager.roomInfo!!.roomId,
                "系统：${dialog.member?.nick}已被管理员请离本房间",
                dialog.clickTargetUid,
                "你已被请离房间${stringTime}"
            ).subscribe()
        }
        // This request is sent whichever tip branch ran, and its errors are dropped through
        // IGNORE_ERROR.
        VoiceRoomModel.getApi()
            .kickFromMic(
                RoomManager.roomUid,
                UserCache.getCurrentUid(),
                dialog.clickTargetUid,
                dialog.position,
                time
            )
            ?.compose(IoMainTransformer.create())
            ?.subscribe(g_2.A, RoomDialogDispatcher.IGNORE_ERROR)
    }
}
