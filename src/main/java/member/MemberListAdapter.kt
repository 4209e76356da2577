/*
 * Keeps room members in a list that drives the item count. A subclass supplies the rows, and
 * addAll appends a page and redraws everything.
 */
package member

import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * Base of a room member list: the members shown, and a listener told when their number changes.
 * The screen that shows the list supplies the rows.
 */
abstract class MemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val myItems: MutableList<ChatRoomMember?> = ArrayList()
    var listener: Listener? = null

    interface Listener {
        fun onCountChanged()
    }

    fun addAll(members: List<ChatRoomMember>) {
        myItems.addAll(members)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = myItems.size
}
