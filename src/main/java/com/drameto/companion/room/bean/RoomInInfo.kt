/*
 * Serializable mutable holder of a room's entry data: title, ids, rank lists, permit and favour
 * flags, and one user record.
 */
package com.drameto.companion.room.bean

import com.drameto.companion.user.bean.UserInfo

import java.io.Serializable

class RoomInInfo : Serializable {
    var title: String? = null
    var uid: String? = null
    var roomId: Long = 0
    var isPermitRoom = 0
    var miniRank: List<String>? = null
    var miniWealthRank: List<String>? = null
    var isShowGrabbingEntry = false
    var isFavor = false
    var kryptonRankVo: UserInfo? = null
    var gender = 0
}
