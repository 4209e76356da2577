/*
 * One object serves two RxJava steps. apply stores a successful ServiceResult's non-null data in
 * UserCache.userCache under currentUid and returns the result unchanged. accept walks a chat-room
 * member list and records the current user's own member entry. It adds each ADMIN through
 * RoomManager.addMember, stores a CREATOR as RoomManager.currentMember, and finally posts room
 * event 10.
 */
package com.drameto.companion.room.net

import app.cache.UserCache
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap

class RoomMemberSyncCallback(private val currentUid :String):Consumer<Any>, Function<Any, Any>  {
    override fun accept(o: Any) {
        (o as List<ChatRoomMember>).run {
            LogUtil2.logInfo("TAG","管理员人数:$size")
            for (member in  o){
                // The checks are independent, so one member can be recorded as the current user
                // and also as an admin or creator.
                if (member.account == currentUid) {
                    RoomManager.emptyMember.chatRoomMember = member
                }
                if (member.memberType == MemberType.ADMIN) {
                    RoomManager.addMember(member)
                }
                if (member.memberType == MemberType.CREATOR) {
                    RoomManager.currentMember = member
                }
            }
            ChatRoomManager.postRoomEvent(10)
        }
    }

    override fun apply(o: Any): Any {
        val result = o as ServiceResult<*>
        if (result.isSuccess&& result.data!=null) {
            (UserCache.userCache as ConcurrentHashMap<String, Any?>)[currentUid] = result.data
        }
        return result
    }

}
