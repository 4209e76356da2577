/*
 * Carries a mutable message and position for a menu entry. itemClickListener must be assigned
 * before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui.listeners

import app.chat.ChatMessageItem

/**
 * One entry of a chat message's menu: the message and its row position, and where the click goes.
 */
class MessageMenuItem(
    @JvmField var messageBean: ChatMessageItem,
    @JvmField var position: Int
) {
    lateinit var itemClickListener: MessageAdapterItem.ItemClickListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
