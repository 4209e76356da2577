/*
 * Recommendations for leaving a room: liked users default to an empty list, and hot rooms may be
 * null.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class LeaveRoomRecommendBean(
    val guestULike: ArrayList<LeaveRoomRecommendUserItemBean> = arrayListOf(),
    val hotRooms: ArrayList<RoomInfo>? = null
) : Serializable
