/*
 * Only the nested Listener is declared here; each onResult call carries one ChatMessageItem.
 */
package app.loader

import app.chat.ChatMessageItem

/**
 * Loads a chat message for a presenter; the listener gets the loaded message.
 */
class ResultLoader {
    interface Listener {
        fun onResult(item: ChatMessageItem)
    }
}
