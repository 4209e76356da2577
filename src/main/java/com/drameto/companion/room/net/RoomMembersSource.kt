/*
 * Turns a NIM chat room member fetch into an RxJava Single: each subscription asks ChatRoomService
 * for up to limit members of the given query type from timestamp, and FetchMembersCallback hands
 * the result or error to the emitter.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.room.bean.RoomInfo
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class RoomMembersSource(private val roomInfo: RoomInfo, private val queryType: MemberQueryType,
                        private val timestamp: Long, private val limit: Int) : SingleOnSubscribe<List<ChatRoomMember>> {
    override fun subscribe(emitter: SingleEmitter<List<ChatRoomMember>>) {
        NIMChatRoomSDK.getChatRoomService()
            .fetchRoomMembers(roomInfo.roomId, queryType, timestamp, limit)
            .setCallback(FetchMembersCallback(emitter))
    }
}
