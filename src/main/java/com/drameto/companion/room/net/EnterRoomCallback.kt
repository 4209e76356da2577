/*
 * Bridges the chat-room SDK's enter-room callback into an RxJava Single. Success forwards the
 * result data. A failure code or an exception becomes an error on the emitter. Each of the three
 * outcomes is also logged.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.drameto.common.utils.LogUtil2
import io.reactivex.SingleEmitter

/**
 * Passes the SDK enter-room outcome to the SingleEmitter; each outcome is reported once.
 */
class EnterRoomCallback(private val roomId :String, private val callback: SingleEmitter<EnterChatRoomResultData>):RequestCallback<EnterChatRoomResultData> {
    override fun onException(exception: Throwable) {
        callback.onError(exception)
        LogUtil2.logDebugTagged("TAG", "enterRoom: exception=$exception")
    }

    override fun onFailed(code: Int) {
        // The numeric code travels only as the Throwable message, so code 13 surfaces as a
        // Throwable whose message is "13".
        callback.onError(Throwable(code.toString()))
        LogUtil2.logDebugTagged("TAG", "enterRoom: onFailed= code$code")
    }

    override fun onSuccess(data: EnterChatRoomResultData) {
        LogUtil2.logDebugTagged("TAG", "enterRoom: onSuccess= roomId==$roomId")
        callback.onSuccess(data)
    }

}
