/*
 * Handles taps on a tip row. Without an adapter pkListener it does nothing; otherwise it marks the
 * attachment clicked, redraws the row at position and passes the attachment's uid to onUserClick.
 */
package app.chat.room

import android.view.View
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment

/**
 * Click listener for "tip" messages in the message list.
 */
class TipClickListener(private val adapter: MessageAdapter, private val tipAttachment: RoomTipAttachment, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.pkListener != null) {
            tipAttachment.clicked = true
            adapter.notifyItemChanged(position)
            adapter.pkListener?.onUserClick(tipAttachment.uid)
        }
    }
}
