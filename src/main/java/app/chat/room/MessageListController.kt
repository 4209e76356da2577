/*
 * Receives chat room messages in two stages. enqueue adds each one to the flusher's pending list,
 * and the flusher later calls appendMessages on the main thread. appendMessages adds the messages
 * to the adapter's list and merges the row notifications into one delayed handler message. release
 * detaches the flusher and drops the references, which ends the cycle.
 */
package app.chat.room

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.LogUtil2

class MessageListController(
    var adapter: MessageAdapter?,
    var callback: MessageBatchCallback?
) {
    var batcher: MessageBatchFlusher? = null
    /**
     * MessageView passes this value as the flusher's delay, so batches flush every 400 ms.
     */
    var batchSize = 400
    val pendingMessages = ArrayList<ChatRoomMessage>()
    var uiHandler:Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            adapter?.let {
                val upDataSize = (msg.obj as List<ChatRoomMessage?>).size
                val curPageSize = it.messages.size
                LogUtil2.logDebugTagged("TAG", "handleMessage: upDataSize=$upDataSize,curPageSize=$curPageSize")

                // pendingMessages holds every item added since the last notify, and the adapter
                // list already ends with them. For example, 10 rows plus batches of 3 and 2 give
                // 15 rows, so positions 10 to 14 are inserted.
                it.notifyItemRangeInserted(curPageSize - upDataSize, upDataSize)
                callback?.onBatchReady()
                pendingMessages.clear()
            }
        }
    }

    fun release(){
        batcher?.let {
            it.handler.removeCallbacks(it)
            it.listener = null
            it.pending?.clear()
            it.pending = null
        }
        adapter = null
        uiHandler = null
        callback = null
    }

    fun enqueue(chatMsg: ChatRoomMessage) {
        // enqueue messages
        batcher?.let {
            synchronized(MessageBatchFlusher.LOCK) {
                val pending = it.pending
                pending?.add(chatMsg)
            }
        }
    }

    fun appendMessages(list: List<ChatRoomMessage>) {
        adapter!!.messages.addAll(list)
        pendingMessages.addAll(list)
        // The first batch queues a notify 1000 ms later; later batches within that window join
        // it, so one notify covers every batch within that window.
        if (uiHandler?.hasMessages(100) == true) return
        val message = Message()
        message.what = 100
        message.obj = pendingMessages
        uiHandler?.sendMessageDelayed(message,1000)
    }

    interface MessageBatchCallback {
        fun onBatchReady()
    }
}
