/*
 * Rx mapping step that takes a room info fetch result, stores the room in RoomManager on success,
 * then returns a Single that enters the NIM chat room for that room. Entering happens only when
 * the returned Single is subscribed, and each subscription enters again.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.net.EnterRoomCallback
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Reloading the room after reconnecting: keeps the fetched room info and enters the chat room
 * again (retryCount is the SDK's retry count). position is the seat the screen was on.
 */
class RoomQueueMapper(
    private val roomInfo: RoomInfo,
    private val retryCount: Int,
    private val position: Int
) : Function<ServiceResult<RoomInfo?>?, SingleSource<EnterChatRoomResultData>> {
    override fun apply(result: ServiceResult<RoomInfo?>): SingleSource<EnterChatRoomResultData> {
        val fetched = result.data
        // A failed or empty result leaves whatever RoomManager already holds.
        if (result.isSuccess && fetched != null) {
            RoomManager.roomInfo = fetched
        }
        // Prefers RoomManager's room, which is the fetched one after a success, and falls back to
        // the room passed in.
        val roomId = RoomManager.roomInfo?.roomId ?: roomInfo.roomId
        // The Single can finish only through the emitter handed to EnterRoomCallback.
        return Single.create { emitter ->
            NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(EnterChatRoomData(roomId), retryCount)
                .setCallback(EnterRoomCallback(roomId, emitter))
        }
    }
}
