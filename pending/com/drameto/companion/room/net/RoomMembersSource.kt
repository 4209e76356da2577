package com.drameto.companion.room.net

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.room.bean.RoomInfo
import v8.t_2
import v8.v_2

class RoomMembersSource(private val roomInfo: RoomInfo, private val queryType: MemberQueryType,
                        private val timestamp: Long, private val limit: Int) : v_2<List<ChatRoomMember>> {
    /**
     * Each call starts one member fetch for roomInfo's room, with the query type, timestamp and
     * limit unchanged. FetchMembersCallback receives the result with the emitter.
     */
    override fun c(emitter: t_2<List<ChatRoomMember>>) {
        NIMChatRoomSDK.getChatRoomService()
            .fetchRoomMembers(roomInfo.getRoomId(), queryType, timestamp, limit)
            .setCallback(FetchMembersCallback(emitter))
    }
}
