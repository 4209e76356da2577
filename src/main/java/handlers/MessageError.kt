/*
 * Turns a Throwable from the send chain into an error call on the callback, passing the
 * Throwable's message, which may be null.
 */
package handlers

import app.network.api.Callback
import io.reactivex.functions.Consumer

/** Reports a failed room message send to the caller's callback, with code -1. */
class MessageError(private val callback: Callback<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.onError(-1, throwable.message)
    }
}
