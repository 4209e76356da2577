/*
 * The Consumer at the end of a room message send: on success it reports to the Callback.
 */
package chatsupport

import app.network.api.Callback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.functions.Consumer

/** Reports a sent room message to the caller's callback. */
class MessageSuccess(
    private val callback: Callback<ChatRoomMessage>,
    private val message: ChatRoomMessage
) : Consumer<ChatRoomMessage> {
    override fun accept(sent: ChatRoomMessage) {
        // Reports the message given at construction rather than the emitted value.
        callback.onSuccess(message)
    }
}
