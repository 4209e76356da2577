/*
 * Reacts to a chat room kick-out event when isCurrentRoom(roomId) returns false. It reads the
 * account string from the event extension and leaves the room through VoiceRoomModel if
 * RoomManager still holds room info. It then posts event type 2 carrying the event and the
 * account, and only after that releases RoomManager.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel

object KickOutObserver : Observer<ChatRoomKickOutEvent> {
    override fun onEvent(chatRoomKickOutEvent: ChatRoomKickOutEvent) {
        val chatRoom = ChatRoomManager
        val roomId = chatRoomKickOutEvent.roomId
        if (!chatRoom.isCurrentRoom(roomId)) {
            LogUtil2.logError("IMNetEaseManager", "收到踢人信息")
            var account: String? = null
            if (chatRoomKickOutEvent.extension != null) {
                account = chatRoomKickOutEvent.extension!!["account"] as String?
            }
            val manager = RoomManager
            if (manager.roomInfo != null) {
                // Both callbacks are empty, so the leave result and any error are ignored.
                VoiceRoomModel.leaveRoom().subscribe({ }, { })
            }

            val event = RoomEvent()
            event.type = 2
            event.kickOutEvent = chatRoomKickOutEvent
            event.account = account
            chatRoom.getEventProcessor().onNext(event)
            manager.release()
        }
    }
}
