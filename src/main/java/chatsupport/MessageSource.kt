/*
 * Runs when the Single is subscribed. Only a text message with content is checked by the IM SDK's
 * local anti-spam, with "*" as the replacement text. The same message object is always emitted as
 * a success, even when the check says to block it, so callers read operators to decide what to do.
 */
package chatsupport

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * First step of sending a room message: a text message goes through the local anti-spam check.
 * The check's operator is added to operators (1 replaces the text, 2 blocks the message); other
 * messages pass as they are.
 */
class MessageSource(
    private val message: ChatRoomMessage,
    private val sent: MutableList<Boolean>,
    private val operators: MutableList<Int>
) : SingleOnSubscribe<ChatRoomMessage> {
    override fun subscribe(emitter: SingleEmitter<ChatRoomMessage>) {
        if (message.msgType == MsgTypeEnum.text && message.content != null) {
            val result = NIMClient.getService(MsgService::class.java).checkLocalAntiSpam(message.content, "*")
            // Only checked messages add an entry, so operators stays unchanged for any other
            // message.
            operators.add(result.operator)
            if (result.operator == 1) {
                // Changes the content in place on the message that is then emitted.
                message.content = result.content
            }
        }
        emitter.onSuccess(message)
    }
}
