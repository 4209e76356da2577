/*
 * Wraps the chat room SDK's member fetch in an Rx Single. Subscribing asks for the given accounts
 * in the current room, and FetchMembersCallback completes the emitter.
 */
package handlers

import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.FetchMembersCallback
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Fetches the given accounts as members of the current chat room. */
class MemberSource(private val accounts: List<String>) : SingleOnSubscribe<List<ChatRoomMember>> {
    override fun subscribe(emitter: SingleEmitter<List<ChatRoomMember>>) {
        // RoomManager.roomId is read at subscribe time, not at construction.
        NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(RoomManager.roomId, accounts)
            .setCallback(FetchMembersCallback(emitter))
    }
}
