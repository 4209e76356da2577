/*
 * Serves as the result handler of a member fetch. It looks for account among the fetched members,
 * updates RoomManager's admin list, and then calls ChatRoomManager.postManagerChange with true,
 * the account and tips.
 */
package chatsupport

import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.functions.BiConsumer

/**
 * A member made manager: keeps the fetched member in the admin list (or gives the record kept there
 * its role) and posts the manager change with the tip to show.
 */
class ManagerAddObserver(
    private val account: String,
    private val tips: String?
) : BiConsumer<List<ChatRoomMember>?, Throwable?> {
    override fun accept(members: List<ChatRoomMember>?, throwable: Throwable?) {
        // A null list ends without posting anything. throwable is not looked at in either case.
        if (members == null) return
        for (member in members) {
            if (member.account == account) {
                // A record already kept (the user's own, as entered) takes the new role.
                val kept = RoomManager.findMember(account)
                if (kept == null) {
                    // For example, with fetched members a and b, account b, and no kept record for
                    // b, b is appended. If a record exists, only its memberType is copied.
                    RoomManager.adminMembers.add(member)
                } else {
                    kept.memberType = member.memberType
                }
            }
        }
        // Posted for any non-null list, even one that did not contain account.
        ChatRoomManager.postManagerChange(true, account, tips)
    }
}
