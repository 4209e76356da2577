/*
 * After a request emits its result, this Consumer shows a toast and sends a room tip to the
 * current room, passing retryCount plus one as a string. An empty room id is used when no room is
 * set.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.Consumer

/** 请求成功后发送房间提示消息 */
class RoomMessageSender(val retryCount: Int, val tipContent: String) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val result = t as ServiceResult<*>
        ToastUtils2.showToastSafe("")
        ChatRoomManager.sendSimpleRoomTips(RoomManager.roomInfo?.roomId ?: "", "${retryCount + 1}", tipContent, "")
            .subscribe(androidx.constraintlayout.core.state.d.w, androidx.constraintlayout.core.state.b_2.C)
    }
}
