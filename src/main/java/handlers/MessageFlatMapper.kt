/*
 * Turns a room message into a Single that sends it through the chat room SDK. The operator check
 * runs before any network call; success emits the same message, and a failure code or an exception
 * errors the Single.
 */
package handlers

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Sends the room message, unless the local anti-spam check blocked it (operator 2).
 */
class MessageFlatMapper(private val operators: List<Int>) : Function<ChatRoomMessage, SingleSource<ChatRoomMessage>> {
    override fun apply(message: ChatRoomMessage): SingleSource<ChatRoomMessage> {
        // A blocked message errors at once, so nothing is sent.
        if (operators.contains(2)) {
            return Single.error(Throwable("消息包含敏感内容，发送失败"))
        }
        // Sending starts only when the returned Single is subscribed.
        return Single.create { emitter ->
            NIMChatRoomSDK.getChatRoomService().sendMessage(message, false)
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        emitter.onSuccess(message)
                    }

                    override fun onFailed(code: Int) {
                        emitter.onError(Throwable("发送失败,code=$code"))
                    }

                    override fun onException(exception: Throwable) {
                        emitter.onError(exception)
                    }
                })
        }
    }
}
