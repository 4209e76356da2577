/*
 * A chat room message callback that does nothing on success and logs the code and the error text
 * on failure.
 */
package app.gift

import app.network.api.Callback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.LogUtil2 as LogUtil

class GiftValueLogCallback : Callback<ChatRoomMessage> {
    override fun onSuccess(data: ChatRoomMessage?) {
    }

    override fun onError(code: Int, error: String?) {
        LogUtil.logError("GiftValueMrg", "onFail, $code, $error")
    }
}
