/*
 * RxJava flatMap step placed after a room message has been sent successfully.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Last step of sending a room message: marks it sent and shows it on the local public screen,
 * since the chat room does not send a message back to its sender.
 */
class MessageReducer(
    private val sent: MutableList<Boolean>,
    private val message: ChatRoomMessage
) : Function<ChatRoomMessage, SingleSource<ChatRoomMessage>> {
    override fun apply(result: ChatRoomMessage): SingleSource<ChatRoomMessage> {
        // Appends true, so the size of sent counts the messages that reached this step.
        sent.add(true)
        ChatRoomManager.publishMessage(message)
        // Emits the message held since construction, not result, so downstream gets the same
        // object that was published.
        return Single.just(message)
    }
}
