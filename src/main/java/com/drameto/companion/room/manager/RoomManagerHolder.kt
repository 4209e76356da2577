/*
 * init only hands back the ChatRoomManager object; the first use of that object runs its
 * initialisation.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.nim.chatroom.ChatRoomManager

/**
 * Creates the chat room manager once the IM is ready; it registers the chat room observers.
 */
object RoomManagerHolder {
    fun init(): ChatRoomManager {
        return ChatRoomManager
    }
}
