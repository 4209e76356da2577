/*
 * As an RxJava BiConsumer it receives either a result or an error. Only an error is acted on, and
 * postValue lets that happen off the main thread.
 */
package com.drameto.companion.room

import io.reactivex.functions.BiConsumer

/**
 * Result of telling the room about changed room info; a failure is shown as a toast.
 */
class RoomInfoSendCallback(private val viewModel: VoiceRoomActivityVM) : BiConsumer<Any?, Throwable?> {
    override fun accept(result: Any?, error: Throwable?) {
        if (error != null) {
            // An error with no message posts an empty string.
            viewModel.toastLiveData.postValue(error.message ?: "")
        }
    }
}
