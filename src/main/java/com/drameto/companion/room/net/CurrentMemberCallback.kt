/*
 * Processes a member lookup result. Any member whose account equals the given account becomes
 * RoomManager.emptyMember's chatRoomMember. Every returned member is appended to
 * RoomManager.adminMembers. Failures and exceptions change nothing.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.room.manager.RoomManager

class CurrentMemberCallback(private val account :String):RequestCallback<List<ChatRoomMember>> {
    override fun onSuccess(param: List<ChatRoomMember>) {
        for (member in param){
            if (member.account == account) {
                // If several members match, the last one in the list is kept.
                RoomManager.emptyMember.chatRoomMember = member
            }
        }
        RoomManager.adminMembers.addAll(param)

    }

    override fun onException(exception: Throwable?) {

    }

    override fun onFailed(code: Int) {

    }

}
