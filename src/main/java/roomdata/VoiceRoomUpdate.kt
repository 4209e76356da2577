package roomdata

import com.drameto.companion.room.bean.VoiceRoomUpdateType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import mic.RoomMicInfo

/**
 * Payload of VoiceRoomActivityVM.updateLiveData: what the room screen should update, with the seat
 * position, member and seat state where the update concerns one seat.
 */
class VoiceRoomUpdate(
    val type: VoiceRoomUpdateType,
    val position: Int = 0,
    val member: ChatRoomMember? = null,
    val micInfo: RoomMicInfo? = null
)
