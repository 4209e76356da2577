/*
 * On the main thread after the trim emits, reports the first removeCount rows as removed and
 * clears trimming so another trim can start.
 */
package app.chat.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import io.reactivex.functions.Consumer

class TrimCompleteConsumer(private val view: MessageView, private val removeCount: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val list = o as List<ChatRoomMessage?>
        view.adapter.notifyItemRangeRemoved(0, removeCount)
        view.trimming = false
    }
}
