package chatsupport

import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.functions.BiConsumer

/**
 * A member made manager: keeps the fetched member in the admin list and posts the manager change
 * with the tip to show.
 */
class ManagerAddObserver(
    private val account: String,
    private val tips: String?
) : BiConsumer<List<ChatRoomMember>?, Throwable?> {
    override fun accept(members: List<ChatRoomMember>?, throwable: Throwable?) {
        if (members == null) return
        for (member in members) {
            if (member.account == account && RoomManager.findMember(account) == null) {
                RoomManager.adminMembers.add(member)
            }
        }
        ChatRoomManager.postManagerChange(true, account, tips)
    }
}
