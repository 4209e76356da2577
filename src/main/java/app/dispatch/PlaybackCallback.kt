/*
 * One class plays three callback roles, each reading target as a different type and micPosition as
 * a plain int. It reports playWhenReady with the int to a listener, it logs a room uid and error
 * message with the int, and it trims and emits a message list.
 */
package app.dispatch

import app.chat.room.MessageView
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.RoomInfo
import io.reactivex.functions.Consumer
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import com.google.android.exoplayer2.util.ListenerSet

class PlaybackCallback(
    @JvmField val target: Any?,
    @JvmField val micPosition: Int
) : ListenerSet.Event<Any?>, Consumer<Any?>, ObservableOnSubscribe<Any> {
    /**
     * Swaps the argument order so the MessageView becomes target and the count lands in
     * micPosition.
     */
    constructor(count: Int, messageView: MessageView) : this(messageView, count)

    override fun invoke(listener: Any) {
        val eventTime = target as PlaybackState
        (listener as com.google.android.exoplayer2.w_2.c).onPlayWhenReadyChanged(eventTime.playWhenReady, micPosition)
    }

    override fun accept(error: Any?) {
        val roomInfo = target as RoomInfo
        error as Throwable
        LogUtil2.logDebugTagged(
            "TAG",
            androidx.appcompat.widget.b_2.i("", roomInfo.uid, ",error=", error.message, ",micPosition=")
                .append(micPosition).toString()
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val messageView = target as MessageView
        // Drop the given number of oldest messages before emitting the rest
        var i = 0
        // Removes micPosition items from the front, e.g. 3 with five messages leaves two; the same
        // list object is then emitted.
        while (i < micPosition) {
            i++
            messageView.messages.removeFirst()
        }
        emitter.onNext(messageView.messages)
    }
}
