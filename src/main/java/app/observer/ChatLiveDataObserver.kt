/*
 * Updates chat and room screens when LiveData changes, with one observer class that picks its
 * branch by the flag given at construction. The flag decides which type target and value are cast
 * to, so a mismatched pair throws ClassCastException on the first change. Flag 0 updates
 * attachment transfer progress on one message, and flag 1 refreshes messages named in team read
 * receipts. Flag 2 adds or removes conversation list rows and then toggles the empty view, flag 3
 * passes the banner state to the voice room, and every other flag shows the mic seat charm layout.
 * Each branch reads only its own target's views and adapters, and no state is kept between calls.
 */
package app.observer

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.IMTeamMessageReceiptInfo
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.drameto.companion.nim.msgpage.uikit.chatui.view.ChatView
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView
import com.drameto.companion.room.VoiceRoomActivity
import conversation.ConversationFragment
import conversationlist.ConversationListAdapter
import app.chat.ChatMessageItem
import app.room.mic.MicSeatView
import app.conversation.ConversationItem

/**
 * 按 flag 分发各 LiveData 回调
 */
class ChatLiveDataObserver(val target: Any, val flag: Int) :
    Observer<Any?> {
    /**
     * Runs once per LiveData emission; the flag never changes, so every call from one instance
     * takes the same branch.
     */
    override fun onChanged(value: Any?) {
        when (flag) {
            0 -> {
                val holder = target as ChatFileMessageHolder
                // Unchecked generic cast: only the outer FetchResult type is checked at runtime,
                // and the AttachmentProgress cast below fails if the data is of another type.
                val progress = value as FetchResult<AttachmentProgress>
                run {
                    val chatInfoView: ChatView = holder.binding.chatView
                    val attachmentProgress: AttachmentProgress =
                        progress.getData() as AttachmentProgress
                    val listView = chatInfoView.messageListView
                    val adapter = listView.adapter
                    // The message is looked up by the attachment's uuid, so progress for a message
                    // that is not in the loaded list is dropped.
                    val item: ChatMessageItem? = adapter.findMessage(attachmentProgress.uuid)
                    if (item != null) {
                        // Percent is transferred times 100 over total, so 512 of 2048 gives 25f;
                        // with a total of 0, the float division gives NaN or Infinity.
                        var progressPercent = attachmentProgress.transferred * 100f / attachmentProgress.total
                        // An exact match forces 100f, which also covers a zero total where both
                        // values are 0 and the division above gave NaN.
                        if (attachmentProgress.transferred == attachmentProgress.total) {
                            progressPercent = 100f
                        }
                        item.transferredSize = attachmentProgress.transferred
                        item.progress = progressPercent
                        if (progressPercent >= 100f) {
                            ALog.d("ChatKit-UI", "ChatFileViewHolder", "progress=" + progressPercent)
                        }
                        ALog.d(
                            "ChatKit-UI",
                            "ChatFileViewHolder",
                            "progress=" + progressPercent + "message:" + item.hashCode()
                        )
                        // Refreshes only this one item and tags the refresh with the
                        // messageProgress key, instead of rebinding the whole list.
                        adapter.refreshMessage(item, "messageProgress")
                    }
                }
            }
            1 -> run {
                val h = target as ChatHostFragment
                val receiptInfoFetchResult = value as FetchResult<List<IMTeamMessageReceiptInfo>>?
                run {
                    run {
                        if (receiptInfoFetchResult != null && receiptInfoFetchResult.getData() != null) {
                            // Collects the items to refresh so that several receipts for the same
                            // message uuid lead to a single refresh; entries can be null when the
                            // adapter has no message for a uuid.
                            val changedMessageIdList: MutableList<ChatMessageItem?> = ArrayList()
                            for (receiptInfo in receiptInfoFetchResult.getData()) {
                                val uuid = receiptInfo.teamMessageReceipt.msgId
                                var item: ChatMessageItem? = null
                                // Linear scan of the items already collected; a null entry never
                                // matches, so a uuid missing from the adapter is looked up again
                                // each time it appears.
                                for (changedMessageItem in changedMessageIdList) {
                                    val messageInfo = changedMessageItem?.messageInfo
                                    if (messageInfo != null && TextUtils.equals(
                                            messageInfo.message.uuid,
                                            uuid
                                        )
                                    ) {
                                        item = changedMessageItem
                                        break
                                    }
                                }
                                if (item == null) {
                                    val listView = h.binding.chatView.messageListView
                                    val adapter = listView.adapter
                                    // The safe call leaves item null when the adapter is absent,
                                    // and that null is still added to the list.
                                    item = adapter?.findMessage(uuid)
                                    changedMessageIdList.add(item)
                                }
                            }
                            // Refreshes each collected entry once, null entries included, after
                            // every receipt in the batch has been handled.
                            for (modelItem in changedMessageIdList) {
                                h.binding.chatView.messageListView.refreshMessage(modelItem)
                            }
                        }
                    }
                }
            }
            2 -> {
                val conversationFragment = target as ConversationFragment
                val conversationAdd = value as FetchResult<List<ConversationItem>>
                    // Success means new conversations to append; each one is added through addItem
                    // in the order received.
                    if (conversationAdd.getLoadStatus() === LoadStatus.Success) {
                        ALog.d(
                            "ConversationKit-UI",
                            "ConversationFragment",
                            "ChangeLiveData, Success"
                        )
                        val conversationView: ConversationView =
                            conversationFragment.binding.conversationView.conversationView
                        val conversationBean = conversationAdd.getData()
                        val adapter: ConversationListAdapter? = conversationView.adapter
                        if (adapter != null) {
                            ALog.d(
                                "ConversationKit-UI",
                                "ConversationView",
                                "update ConversationBean list, start"
                            )
                            var i = 0
                            while (conversationBean != null && i < conversationBean.size) {
                                adapter.addItem(conversationBean.get(i))
                                ++i
                            }
                            ALog.d(
                                "ConversationKit-UI",
                                "ConversationView",
                                "update ConversationBean list, end"
                            )
                        }
                    } else if (conversationAdd.getLoadStatus() === LoadStatus.Finish && conversationAdd.getType() === FetchResult.FetchType.Remove) {
                        ALog.d(
                            "ConversationKit-UI",
                            "ConversationFragment",
                            "DeleteLiveData, Success"
                        )
                        var conversationDelete: FetchResult<List<ConversationItem>>
                        var i: Int
                        var z: Int
                        // A non-empty removal list deletes matching rows one by one; a null or
                        // empty list instead clears every row.
                        if (conversationAdd.getData() != null && conversationAdd.getData().size >= 1) {
                            conversationDelete = conversationAdd
                            val conversationView: ConversationView =
                                conversationFragment.binding.conversationView.conversationView
                            val conversationBeanList = conversationDelete.getData()
                            val adapter: ConversationListAdapter? = conversationView.adapter
                            if (adapter != null && conversationBeanList != null && conversationBeanList.size >= 1) {
                                for (deleteConversationBean in conversationBeanList) {
                                    i = -1
                                    z = 0
                                    // Finds the first row that equals the item to delete,
                                    // comparing with equals; i stays -1 when no row matches.
                                    while (true) {
                                        if (z < adapter.items.size) {
                                            if (deleteConversationBean
                                                    .equals(adapter.items.get(z))
                                            ) {
                                                i = z
                                                break
                                            }
                                            ++z
                                        } else {
                                            break
                                        }
                                    }
                                    // Each removal shifts later rows up, which is why the index is
                                    // searched again for every deleted item instead of being
                                    // reused.
                                    if (i > -1 && i >= 0 && i < adapter.items.size) {
                                        adapter.items.removeAt(i)
                                        // The row is removed from the data even when notifications
                                        // are disabled; only the RecyclerView notification is
                                        // skipped.
                                        if (adapter.isNotifyEnabled) {
                                            adapter.notifyItemRemoved(i)
                                        }
                                    }
                                }
                            }
                        } else {
                            val conversationView: ConversationView =
                                conversationFragment.binding.conversationView.conversationView
                            val adapter: ConversationListAdapter? = conversationView.adapter
                            if (adapter != null) {
                                // Clearing all rows is always followed by a full
                                // notifyDataSetChanged, whatever isNotifyEnabled says.
                                adapter.items.clear()
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so the empty view shows only when the
                    // list has no rows; this runs after every emission of any status.
                    val i = if (conversationFragment.binding.conversationView.conversationView
                            .dataSize
                        > 0
                    ) 8 else 0
                    conversationFragment.binding.conversationView.setEmptyViewVisible(i)
                }
            3 -> {
                run {
                    val activity = target as VoiceRoomActivity
                    // The room state is set to the inverse of the value, so a shown banner leads
                    // to updateState(false).
                    val showBanner = value as Boolean
                    activity.updateState(!showBanner)
                }
            }
            else -> {
                val mcb = target as MicSeatView
                mcb.llCharmLayout?.setVisibility(View.VISIBLE)
                mcb.llCharmLayout?.setBackgroundResource(mcb.llCharmLayoutBg)
            }
        }
    }
}
