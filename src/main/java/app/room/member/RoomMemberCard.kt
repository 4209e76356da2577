/*
 * listener starts null and can be replaced at any time. onMemberClick receives the room member
 * concerned.
 */
package app.room.member

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * A room member entry; a tap on it goes to [listener].
 */
class RoomMemberCard {
    interface Listener {
        fun onMemberClick(member: ChatRoomMember)
    }

    var listener: Listener? = null
}
