/*
 * Passes each batch-ready signal to MessageView.showTipsOrScrollToBottom.
 */
package app.chat.room

class MessageViewCallback(private val messageView: MessageView) : MessageListController.MessageBatchCallback {
    override fun onBatchReady() {
        messageView.showTipsOrScrollToBottom()
    }
}
