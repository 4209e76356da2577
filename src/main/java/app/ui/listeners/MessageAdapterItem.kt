/*
 * Holds a row's mutable message and position plus two listener sets that callers must assign
 * before use. message, bindPosition and clickListener are read-only aliases of the underlying
 * fields.
 */
package app.ui.listeners

import android.view.View
import app.chat.ChatMessageItem

/**
 * One row of a chat message list as the click dispatchers see it: the message it shows, its
 * position and the listeners its clicks go to.
 */
class MessageAdapterItem(
    @JvmField var messageBean: ChatMessageItem,
    @JvmField var position: Int
) {
    /** Clicks on the text or on the whole row. */
    interface Listener {
        fun onTextClick(view: View?, message: ChatMessageItem, text: String)
        fun onItemClick(view: View?, message: ChatMessageItem, item: ChatMessageItem)
    }

    /** Clicks on the parts of a row, with the row's position and message. */
    interface ItemClickListener {
        fun onMessageClick(view: View?, position: Int, message: ChatMessageItem)
        fun onSendFailClick(view: View?, position: Int, message: ChatMessageItem)
        fun onItemActionClick(view: View?, position: Int, message: ChatMessageItem)
        fun onMessageViewClick(view: View?, position: Int, message: ChatMessageItem)
        fun onMenuClick(view: View?, position: Int, message: ChatMessageItem)
    }

    /**
     * Reads messageBean on each access, so it follows later reassignment.
     */
    val message: ChatMessageItem
        get() = messageBean

    val bindPosition: Int
        get() = position

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    lateinit var itemClickListener: ItemClickListener

    /**
     * The same object as itemClickListener, so it throws the same way if that is unset.
     */
    val clickListener: ItemClickListener
        get() = itemClickListener
}
