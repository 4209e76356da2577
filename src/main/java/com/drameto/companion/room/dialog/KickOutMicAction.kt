/*
 * Receives the kick task's outcome as an RxJava BiConsumer, where one of the value and the error
 * is null. On error it shows a toast, using a fixed not-in-room message when the error text
 * contains 404. On success it sends a custom RoomQueueMsgAttachment message naming the kicked
 * member and the acting user, and routes the send result to KickOutRoomConsumer. It then publishes
 * a RoomEvent of kind 2 for the kicked account.
 */
package com.drameto.companion.room.dialog

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.BiConsumer
import app.cache.UserCache

class KickOutMicAction constructor(
    private val dialog: RoomUserInfoDialog,
    private val stringTime: String,
    private val time: Long
) : BiConsumer<Any?, Any?> {
    override fun accept(result: Any?, throwable: Any?) {
        val dialog = dialog
        val time = time
        val stringTime = stringTime
        val result = result as Boolean?
        val throwable = throwable as Throwable?
        if (throwable != null) {
            val message = throwable.message
            // Matching is on the message text, so any error whose text contains 404 is reported as
            // the user being absent.
            if (message?.contains("404") == true) {
                ToastUtils2.showToastSafe("用户不在房间")
            } else {
                ToastUtils2.showToastSafe(throwable.message)
            }
        } else {
            val chatRoomManager = ChatRoomManager.instance
            val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                RoomManager.roomId, RoomQueueMsgAttachment(18, 181).apply {
                    uid = dialog.member?.account ?: ""
                    handleUid = UserCache.getCurrentUid()
                    targetNick = dialog.member?.nick ?: ""
                    handleNick = UserCache.instance.getCurrentUserInfo()?.nick
                }
            )
            chatRoomManager.buildMessageSingle(message)
                .subscribe(KickOutRoomConsumer(dialog, stringTime, time), ErrorHandler.PRINT_ERROR)
            LogUtil2.logError("", "kick out mic and room: $result")
            chatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
                kind = 2
                account = dialog.member?.account
            })
        }
    }

}
