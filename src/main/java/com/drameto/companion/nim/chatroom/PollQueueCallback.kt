/*
 * NIM callback for the queue update when a user moves between seats. On success it tells the
 * server about the move from oldPosition to newPosition and reports to callback.
 */
package com.drameto.companion.nim.chatroom

import app.network.api.Callback
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.util.Entry
import io.reactivex.functions.Consumer

/**
 * The user left the old seat to move to another one: the move is told to the server and the
 * callback then takes the new seat.
 */
class PollQueueCallback(
    private val callback: Callback<String>,
    private val newPosition: Int,
    private val oldPosition: Int,
    private val micUid: String?
) : RequestCallback<Entry<String, String>> {
    override fun onSuccess(result: Entry<String, String>?) {
        // jumpMic is started without waiting for it: callback succeeds at once, and a jumpMic
        // error only prints its stack trace.
        GiftValueRepository.instance.jumpMic(micUid, newPosition, oldPosition)
            .subscribe(Consumer { }, Consumer { it.printStackTrace() })
        callback.onSuccess("下麦成功")
    }

    override fun onFailed(code: Int) {
        // The SDK code appears only in the message text. The callback's code is -1 for both
        // failures and exceptions.
        callback.onError(-1, "下麦失败,code=$code")
    }

    override fun onException(exception: Throwable) {
        callback.onError(-1, "下麦异常:" + exception.message)
    }
}
