/*
 * Handles the first member fetch after entering a room. A non-empty result calls
 * RoomManager.clearMemberLists, adds the returned members to both micMembers and adminMembers, and
 * posts a RoomEvent of type 11 through ChatRoomManager's event processor. It then starts a second
 * lookup by the current user id, whose result CurrentMemberCallback processes. Empty results,
 * failures and exceptions only log or do nothing, so nothing is cleared then.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import app.cache.UserCache
import java.util.ArrayList

class JoinRoomCallback(private val roomId :String, private val account :String) :
    RequestCallback<List<ChatRoomMember>> {
    override fun onException(throwable: Throwable?) {
        throwable?.printStackTrace()
        LogUtil2.logDebugTagged("devuser","exception = $throwable")
    }

    override fun onSuccess(result: List<ChatRoomMember>) {
        if (result.isNotEmpty()) {
            RoomManager.clearMemberLists()
            RoomManager.micMembers.addAll(result)
            RoomManager.adminMembers.addAll(result)
           ChatRoomManager.getEventProcessor().onNext(
                RoomEvent().also {
                    it.type = 11
                }
            )
            LogUtil2.logInfo("TAG","进入房间获取固定成员成功,人数:${result.size}")
            // The lookup is keyed by UserCache.currentUid, while CurrentMemberCallback matches its
            // results against the account passed into this class.
            val currentUid = UserCache.currentUid
            val params = ArrayList<String>().apply {
                add(currentUid)
            }
            NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(
                roomId, params
            ).setCallback(CurrentMemberCallback(account))
        }
    }

    override fun onFailed(code: Int) {
        LogUtil2.logDebugTagged("devuser","code == $code")
    }

}
