/*
 * Mutable record of one member in a room; with no arguments it starts with empty strings, room id
 * 0, offline, and level 0.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class NimMembersInfo(
    var accid: String = "",
    /**
     * 房间id
     */
    var roomid: Long = 0L,
    var avator: String = "",
    var ext: String = "",
    var nick: String = "",
    var type: String = "",
    var isOnlineStat: Boolean = false,
    var level: Int = 0
) : Serializable
