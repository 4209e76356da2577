/*
 * Connects a NIM Void callback to an RxJava SingleEmitter of Boolean.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.RequestCallback
import io.reactivex.SingleEmitter

/**
 * Passes the outcome of a chat room request without result data to a Single: true on success.
 */
class SingleEmitterCallback(private val emitter: SingleEmitter<in Boolean>) : RequestCallback<Void> {
    override fun onSuccess(result: Void?) {
        emitter.onSuccess(true)
    }

    override fun onFailed(code: Int) {
        // A failure code becomes a Throwable whose message is that code, so callers can read the
        // code back only as text.
        emitter.onError(Throwable(code.toString()))
    }

    override fun onException(exception: Throwable) {
        emitter.onError(exception)
    }
}
