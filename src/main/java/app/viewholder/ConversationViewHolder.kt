/*
 * Holds the row's check box and a listener that starts null. The checked state reaches onClick as
 * an int, not a Boolean.
 */
package app.viewholder

import android.widget.CheckBox
import app.conversation.ConversationItem

/**
 * A selectable conversation row: its check box and the listener told about each toggle (1 when
 * checked, 0 when not).
 */
class ConversationViewHolder(val row: Row) {
    class Row(val checkBox: CheckBox)

    interface ItemListener {
        fun onClick(item: ConversationItem, checked: Int)
    }

    var itemListener: ItemListener? = null
}
