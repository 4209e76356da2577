/*
 * Plain fields filled from the admin list; RoomAdminAdapter shows nick and avatar.
 */
package com.drameto.companion.room.setting

/**
 * One admin of the room as the admin list returns it. Role 1 is a super admin.
 */
class RoomAdminBean {
    var uid: Long = 0
    var role: Int = 0
    var nick: String? = null
    var avatar: String? = null
}
