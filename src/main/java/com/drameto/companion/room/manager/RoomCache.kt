/*
 * Process-wide singleton holding one room id string that any caller may read or overwrite.
 */
package com.drameto.companion.room.manager

/**
 * The public chat hall's chat room, kept apart from the voice room the user is in.
 */
object RoomCache {
    var roomId: String = ""
}
