/*
 * One recommended user entry; every field defaults to an empty string or 0.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class LeaveRoomRecommendUserItemBean(
    val ownerAvatar: String = "",
    val sore: Int = 0,
    val title: String = "",
    val uid: String = ""
) : Serializable
