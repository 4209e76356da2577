/*
 * Runs a main-thread loop that, every delayMillis, hands the messages collected in pending to
 * MessageListController.appendMessages and then empties the list. MessageListController.enqueue
 * fills pending from any thread under the shared LOCK. Once release sets listener to null, run
 * returns without posting itself again, so the loop ends.
 */
package app.chat.room

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * Periodically flushes pending messages to the listener on the main thread.
 */
class MessageBatchFlusher(var listener: MessageListController?, val delayMillis: Int) : Runnable {
    val handler = Handler(Looper.getMainLooper())
    var pending: ArrayList<ChatRoomMessage>? = ArrayList()

    fun schedule() {
        // Removing first keeps at most one copy of this runnable queued.
        handler.removeCallbacks(this)
        handler.post(this)
    }

    override fun run() {
        if (listener == null) return
        val buffer = pending
        if (buffer != null && buffer.isEmpty()) {
            handler.removeCallbacks(this)
            handler.postDelayed(this, delayMillis.toLong())
            return
        } else {
            synchronized(LOCK) {
                val listenerLocal = listener
                if (listenerLocal != null) {
                    val processed = pending
                    listenerLocal.appendMessages(processed ?: ArrayList<ChatRoomMessage>())
                }
                // appendMessages copies the items out with addAll, so clearing afterwards loses
                // nothing.
                pending!!.clear()
            }
        }
        handler.removeCallbacks(this)
        handler.postDelayed(this, delayMillis.toLong())
    }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
