/*
 * Implementers receive the item and the hasText flag in one call.
 */
package app.loader

import app.chat.ChatMessageItem

/**
 * A view that shows a loaded message; hasText tells whether the message has text.
 */
interface ResultView {
    fun showResult(item: ChatMessageItem, hasText: Boolean)
}
