/*
 * Consumer that ignores the request result beyond casting it to ServiceResult and then asks the
 * room model to put uid on mic slot index in roomInfo's room, with a RoomQueueCallback.
 */
package com.drameto.companion.room.manager

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.RoomInfo
import io.reactivex.functions.Consumer

class RoomJoinCallback(
    val index: Int,
    val uid: String,
    val roomInfo: RoomInfo,
    val needStatistics: Boolean,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val result = t as ServiceResult<*>
        VoiceRoomLogicManager.getRoomModel().upMic(
            index,
            uid,
            roomInfo.roomId,
            needStatistics,
            RoomQueueCallback()
        )
    }
}
