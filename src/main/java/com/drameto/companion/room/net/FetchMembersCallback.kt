/*
 * Adapts the SDK member-fetch callback to an RxJava SingleEmitter. It emits the member list on
 * success and an error otherwise. A failure code is wrapped as a Throwable whose message is the
 * code's text.
 */
package com.drameto.companion.room.net

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.SingleEmitter

class FetchMembersCallback(
    private val callback: SingleEmitter<List<ChatRoomMember>>
) : RequestCallback<List<ChatRoomMember>> {

    override fun onSuccess(data: List<ChatRoomMember>) {
         callback.onSuccess(data)
    }

    override fun onFailed(code: Int) {
        callback.onError(Throwable(code.toString()))
    }

    override fun onException(exception: Throwable) {
        callback.onError(exception)
    }


}
