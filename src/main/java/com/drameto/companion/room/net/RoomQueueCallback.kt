/*
 * Turns the SDK's mic-queue fetch result into an RxJava Single. Success logs every key and value,
 * then emits the list unchanged. A failure code becomes a Throwable whose message is the code. An
 * exception is forwarded as it is.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.util.Entry
import com.drameto.common.utils.LogUtil2
import io.reactivex.SingleEmitter

/**
 * Passes the SDK queue fetch for roomId to a SingleEmitter.
 */
class RoomQueueCallback(
    private val roomId: String,
    private val callback: SingleEmitter<List<Entry<String, String>>>
) : RequestCallback<List<Entry<String, String>>> {
    override fun onFailed(code: Int) {
        LogUtil2.logDebugTagged("VoiceRoomModel",
            "getChatRoomService:fetchQueue onFailed roomId=$roomId,code=$code"
        )
        callback.onError(Throwable(code.toString()))
    }

    override fun onSuccess(param: List<Entry<String, String>>) {
        for (entry in param) {
            val key = entry.key
            LogUtil2.logDebugTagged("queryRoomMicInfo",": key==$key,-----entry.getValue()==${entry.value}")
        }
        LogUtil2.logDebugTagged("VoiceRoomModel",
            "getChatRoomService:fetchQueue onSuccess roomId=$roomId,param=${param.run { param }}"
        )
        callback.onSuccess(param)
    }

    override fun onException(exception: Throwable) {
        callback.onError(exception)
    }

}
