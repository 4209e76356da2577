/*
 * Adapts a NIM RequestCallback for a chat room member to the app's Callback<String>.
 */
package com.drameto.companion.nim.chatroom

import app.network.api.Callback
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * Reports a chat room blacklist change to the caller's callback.
 */
class BlackListCallback(private val callback: Callback<String>) : RequestCallback<ChatRoomMember> {
    override fun onSuccess(result: ChatRoomMember?) {
        // Success passes the member's account, or null when the SDK gives no member.
        callback.onSuccess(result?.account)
    }

    override fun onFailed(code: Int) {
        // The SDK's failure code is used both as the error code and inside the message text.
        callback.onError(code, "操作失败,code=$code")
    }

    override fun onException(exception: Throwable) {
        // Exceptions use -1 as the code and pass on the exception's message.
        callback.onError(-1, exception.message)
    }
}
