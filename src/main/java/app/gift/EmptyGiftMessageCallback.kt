/*
 * A chat room message callback that ignores both success and error.
 */
package app.gift

import app.network.api.Callback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class EmptyGiftMessageCallback : Callback<ChatRoomMessage> {
    override fun onSuccess(data: ChatRoomMessage?) {
    }

    override fun onError(code: Int, error: String?) {
    }
}
