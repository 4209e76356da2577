/*
 * Consumes a chat history result and feeds its messages to RoomManager.addMessage, oldest first.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.room.bean.RoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.functions.Consumer

/**
 * Puts the room's recent chat history on the public screen, leaving out what was sent before the
 * screen was last cleared.
 */
class RoomInfoHandler(private val roomInfo: RoomInfo) : Consumer<Any?> {
    override fun accept(history: Any?) {
        // A null history ends here at once; a value that is not a list fails the cast.
        val messages = (history as List<*>?) ?: return
        for (message in messages.filterIsInstance<ChatRoomMessage>().sortedBy { it.time }) {
            // Only strictly newer messages pass: with cleanScreenTime 1000, messages at 900, 1000
            // and 1200 leave just 1200.
            if (message.time > roomInfo.cleanScreenTime) {
                RoomManager.addMessage(message)
            }
        }
    }
}
