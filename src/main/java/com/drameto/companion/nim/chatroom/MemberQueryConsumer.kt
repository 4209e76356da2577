/*
 * Consumer for a chat room member query that brings RoomManager.adminMembers in line with the role
 * reported for one account.
 */
package com.drameto.companion.nim.chatroom

import com.drameto.companion.room.manager.RoomManager
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.functions.Consumer

/**
 * A member's role was queried again: the admin list follows the member's type. With
 * queryUserCard the manager change is posted so an open user card closes.
 */
class MemberQueryConsumer(
    private val queryUserCard: Boolean,
    private val account: String
) : Consumer<List<ChatRoomMember>> {
    override fun accept(members: List<ChatRoomMember>) {
        for (member in members) {
            // Only entries for account count, so a reply without that account changes nothing.
            if (member.account != account) continue
            val isAdmin = member.memberType == MemberType.ADMIN
            // Removing first and then adding back only admins drops a demoted admin. The list also
            // ends with at most one entry for the account, even if the reply repeats it.
            RoomManager.adminMembers.removeAll { it.account == account }
            if (isAdmin) {
                RoomManager.adminMembers.add(member)
            }
            if (queryUserCard) {
                // The change is posted for admins and non-admins alike, with null as the third
                // argument.
                ChatRoomManager.postManagerChange(isAdmin, account, null)
            }
        }
    }
}
