/*
 * Serializable holder of a room game's id, name, uid and icon, each nullable and starting as an
 * empty string.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class RoomGameInfoBean(
    var mgId: String? = "",
    var gameName: String? = "",
    var uid: String? = "",
    var gameIcon: String? = ""
) : Serializable
