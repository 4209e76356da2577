/*
 * Shows chat room messages in a RecyclerView with a tip label laid over it. The messages list is
 * the adapter's own backing list. MessageListController appends batches to it, which
 * MessageBatchFlusher hands over every 400 ms, and MessageScrollListener tracks whether the user
 * is at the bottom and trims old rows. Attaching to a window seeds the list from
 * RoomManager.messageHistory and subscribes to RoomManager.messageProcessor; detaching releases
 * the controller.
 */
package app.chat.room

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchCallback
import app.ui.action.SwitchClickRouterExtended
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.LinkedList
import kotlin.math.max
import ui.decoration.DividerDecoration

/**
 * Custom view that displays chat room messages and handles auto scrolling.
 */
class MessageView(context: Context) : FrameLayout(context, null, 0) {
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var tipsView: TextView
    lateinit var adapter: MessageAdapter
    lateinit var messageBatcher: MessageListController
    var chatRoomSubscription: LambdaSubscriber<*>? = null
    var trimSubscription: ConsumerSingleObserver<*>? = null
    /**
     * This is the same instance as adapter.messages, so any change here changes the rows the
     * adapter shows.
     */
    val messages = LinkedList<ChatRoomMessage>()
    /**
     * Set by MessageScrollListener and read in showTipsOrScrollToBottom to choose between showing
     * the tip and scrolling.
     */
    @Volatile
    var atBottom = true
    /**
     * True while a trim is in flight; MessageScrollListener sets it and TrimCompleteConsumer
     * clears it.
     */
    var trimming = false

    init {
        initView()
    }

    fun setOnClick(listener: OnTipActionListener?) {
        adapter.pkListener = listener
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lp.rightMargin = 80.dpToPxRounded
        lp.leftMargin = 15.dpToPxRounded
        lp.bottomMargin = 10.dpToPxRounded
        recyclerView = RecyclerView(context).apply { layoutParams = lp }
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.isHorizontalScrollBarEnabled = false
        // Returning false leaves the touch to the RecyclerView, so scrolling still works;
        // performClick is still reported for each event.
        recyclerView.setOnTouchListener { v, _ ->
            v.performClick()
            false
        }
        addView(recyclerView)

        recyclerView.layoutManager = layoutManager
        val orientation = layoutManager.orientation
        recyclerView.addItemDecoration(DividerDecoration(context, orientation, 3))
        adapter = MessageAdapter(context)
        LogUtil2.logDebugTagged("kovar", "chatRoomMessages == $messages")
        adapter.messages = messages
        recyclerView.adapter = adapter

        tipsView = TextView(context)
        val tipsWidth = 100.dpToPxRounded
        val tipsHeight = 30.dpToPxRounded
        val tipsParams = FrameLayout.LayoutParams(tipsWidth, tipsHeight)
        tipsParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        tipsParams.bottomMargin = 59.dpToPxRounded
        tipsView.gravity = Gravity.CENTER
        tipsView.setTextColor(resources.getColor(R.color.appColor))
        tipsView.layoutParams = tipsParams
        tipsView.visibility = GONE
        tipsView.setOnClickListener(SwitchClickRouterExtended(this@MessageView, 23))
        addView(tipsView)

        recyclerView.addOnScrollListener(MessageScrollListener(this))
        // The controller needs the adapter, and the flusher must be assigned to controller.batcher
        // before enqueue can buffer anything. batchSize (400) becomes the flush delay in
        // milliseconds.
        messageBatcher = MessageListController(adapter, MessageViewCallback(this))
        val batcher = messageBatcher.batchSize
        val flusher = MessageBatchFlusher(messageBatcher, batcher)
        messageBatcher.batcher = flusher
        // Starts the loop: the first run is posted right away, and each run posts itself again.
        flusher.schedule()
        LogUtil2.logDebugTagged("MessageView", ": initView end")
    }

    /**
     * Refresh cached messages and resubscribe to incoming room messages.
     */
    fun refreshMessages() {
        // A live subscription means the list is already being fed, so reattaching does nothing.
        if (chatRoomSubscription != null && !chatRoomSubscription!!.isDisposed) {
            return
        }

        val tmpList = RoomManager.messageHistory
        val adapterSize = adapter.messages.size
        LogUtil2.logDebugTagged("kovar", ": tmpList size=" + tmpList.size + ",adapterSize=" + adapterSize)
        // Reloads only when the history holds more than is shown, and keeps at most its last 190
        // entries. For example, 500 in history gives subList(310, 500), while 150 gives max(0,
        // -40) = 0, so all 150 are kept.
        if (tmpList.isNotEmpty() && tmpList.size > adapterSize) {
            messages.clear()
            messages.addAll(tmpList.subList(max(0, tmpList.size - 200 + 10), tmpList.size))
            adapter.notifyDataSetChanged()
        }

        if (adapter.itemCount > 1) {
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }

        // The cast to LambdaSubscriber lets later calls check isDisposed and dispose it.
        chatRoomSubscription = RoomManager.messageProcessor.subscribe(DispatchCallback(this@MessageView, 23)) as LambdaSubscriber<*>
    }

    /**
     * Show the tips view or scroll to bottom based on current position.
     */
    fun showTipsOrScrollToBottom() {
        LogUtil2.logInfo("TAG", "showTipsOrScrollToBottom $atBottom")
        // Away from the bottom, the tip is shown, and past 300 rows the list still scrolls to the
        // end. At the bottom, it follows the newest row when there is more than one.
        if (!atBottom) {
            tipsView.visibility = VISIBLE
            if (adapter.itemCount > 300) {
                recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        } else {
            if (adapter.itemCount > 1) {
                recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    fun setKeyboardShown(shown: Boolean) {
    }

    fun disposeSubscriptions() {
        if (chatRoomSubscription != null && !chatRoomSubscription!!.isDisposed) {
            chatRoomSubscription?.dispose()
        }
        if (trimSubscription != null) {
            trimSubscription?.dispose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshMessages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil2.logDebugTagged("MessageView", ": onDetachedFromWindow")
        // Stops the flusher loop and drops the controller's references; the room subscription is
        // left to disposeSubscriptions.
        messageBatcher.release()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
