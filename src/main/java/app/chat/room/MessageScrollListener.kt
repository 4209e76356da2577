/*
 * Reacts when the message list stops scrolling. It marks the view as at the bottom when the last
 * row is fully visible or when no row is, and hides the new-message tip. Once more than 200
 * messages are held, it starts a single trim of the first quarter of rows. The trim runs
 * PlaybackCallback on an io thread and finishes on the main thread.
 */
package app.chat.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackHub
import app.dispatch.PlaybackCallback
import com.drameto.common.utils.LogUtil2
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageScrollListener(private val messageView: MessageView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LogUtil2.logDebugTagged("kovar", "msgView going to get findLastCompletelyVisibleItemPosition")
            val layoutm = messageView.layoutManager
            val index = layoutm.findLastCompletelyVisibleItemPosition()
            LogUtil2.logDebugTagged("kovar", "msgView get findLastCompletelyVisibleItemPosition == $index")
            // NO_POSITION (-1) means no item is fully visible, as with an empty list.
            if (index == -1) {
                //设置下表示在底部
                messageView.atBottom = true
            }
            if (index == messageView.adapter.itemCount - 1) {
                val tipsView = messageView.tipsView
                tipsView.setVisibility(View.GONE)
                //设置下表示在底部
                messageView.atBottom = true
                // trimming blocks a second trim until TrimCompleteConsumer resets it; for example,
                // 240 messages give a removeCount of 60.
                if (messageView.messages.size > 200 && !messageView.trimming) {
                    messageView.trimming = true
                    val removeCount = messageView.messages.size / 4
                    LogUtil2.logDebugTagged("MessageView", ": removeCount=" + removeCount)
                    ObservableCreate(PlaybackCallback(removeCount, messageView))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .let { src ->
                            src.doAfterNext(CallbackHub(messageView, 21))
                        }
                        .subscribe(
                            TrimCompleteConsumer(messageView, removeCount),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION
                        )
                }
            }
        }
    }
}
