/*
 * Wraps a NIM chat room member, which may be null, with a gender and a member type code that
 * defaults to normal.
 */
package com.drameto.companion.room.bean

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import java.io.Serializable

/**
 * 聊天室成员
 */
data class ChatRoomMemberEx(
    var chatRoomMember: ChatRoomMember? = null,
    var gender: Int = 0, // 性别
    var roomMemberType: Int = MEMBER_TYPE_NORMAL, // 房间成员类型
) : Serializable {
    /**
     * Codes for roomMemberType: normal 0, super admin 1, admin 2, creator 3.
     */
    companion object {
        const val MEMBER_TYPE_NORMAL = 0 // 普通成员
        const val MEMBER_TYPE_SUPER_ADMIN = 1 // 超级管理员
        const val MEMBER_TYPE_ADMIN = 2 // 管理员
        const val MEMBER_TYPE_CREATOR = 3 // 创建者
    }
}
