/*
 * Connects a NIM send callback to an RxJava SingleEmitter.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.SingleEmitter

/**
 * Passes the outcome of sending a room message to a Single, which gets the message on success.
 */
class ForeverMarkHandler(
    private val emitter: SingleEmitter<in ChatRoomMessage>,
    private val message: ChatRoomMessage
) : RequestCallback<Void> {
    override fun onSuccess(result: Void?) {
        // The Single receives the message given at construction, because the SDK's own result is
        // Void.
        emitter.onSuccess(message)
    }

    override fun onFailed(code: Int) {
        // A failure becomes a plain Throwable whose message is the code as text. For example, code
        // 416 gives the message "416".
        emitter.onError(Throwable(code.toString()))
    }

    override fun onException(exception: Throwable) {
        // Exceptions pass to the Single unchanged.
        emitter.onError(exception)
    }
}
