/*
 * Each subscription fetches the room's whole queue once and emits the value whose key equals the
 * seat position. A single seat read therefore costs a full queue fetch.
 */
package chatsupport

import com.drameto.companion.room.bean.RoomInfo
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.util.Entry
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Reads the chat room queue entry of one seat: its member json, or "" when the seat is empty.
 */
class MicInfoSource(private val roomInfo: RoomInfo, private val position: Int) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        NIMChatRoomSDK.getChatRoomService().fetchQueue(roomInfo.roomId)
            .setCallback(object : RequestCallback<List<Entry<String, String>>> {
                override fun onSuccess(entries: List<Entry<String, String>>) {
                    // Keys are compared as text: position 3 matches key "3".
                    val entry = entries.find { it.key == position.toString() }
                    // A seat with no entry gives "" rather than an error.
                    emitter.onSuccess(entry?.value ?: "")
                }

                override fun onFailed(code: Int) {
                    // The failure code becomes the Throwable's message text.
                    emitter.onError(Throwable(code.toString()))
                }

                override fun onException(exception: Throwable) {
                    emitter.onError(exception)
                }
            })
    }
}
