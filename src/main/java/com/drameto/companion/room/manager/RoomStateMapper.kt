/*
 * Rx step that ignores its input, asks again for the seat remembered in
 * ChatRoomManager.roomQueueInfo for the current user, clears that saved seat and emits
 * RoomManager.micQueueMap.
 */
package com.drameto.companion.room.manager

import android.util.SparseArray
import app.cache.UserCache
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Last step of reloading the room after reconnecting: the user takes again the seat held when
 * the connection dropped, if it is free; emits the seats.
 */
class RoomStateMapper(private val roomInfo: RoomInfo) : Function<Any?, SingleSource<SparseArray<RoomQueueInfo>>> {
    override fun apply(members: Any): SingleSource<SparseArray<RoomQueueInfo>> {
        val saved = ChatRoomManager.roomQueueInfo
        val position = saved?.roomMicInfo?.position
        val uid = UserCache.getCurrentUid()
        // All of these must hold: a saved seat with a position, held by the current uid, with the
        // user not already on a seat.
        if (saved != null && position != null && saved.chatRoomMember?.account == uid && !RoomManager.isOnMic(uid)) {
            // The seat request runs on its own; its result goes to RoomQueueCallback and does not
            // delay the emitted seats.
            VoiceRoomLogicManager.getRoomModel().upMic(position, uid, roomInfo.roomId, true, RoomQueueCallback())
        }
        // Cleared in every case, so a later reload never takes a stale seat again.
        ChatRoomManager.roomQueueInfo = null
        return Single.just(RoomManager.micQueueMap)
    }
}
